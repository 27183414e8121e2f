/*
 * Shows the result screen after a prescription or treatment sheet is issued, and lets the user
 * send its share link through one of two dialogs. On setup it reads a detail bean and an id from
 * the intent, asks the presenter for a share URL, and fills the patient and diagnosis text from
 * the bean. The URL arrives later through either View callback into the shared shareUrl field.
 * Until then, both send buttons only show a toast. Setup calls mPresenter at once, so injection
 * must already have filled it.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog.SendScanDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog.SendWechatDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

public class BMQuickAddPrescribeSuccessActivity extends BaseActivity implements BMQuickAddPrescribeSuccessContract.View {


    @Inject
    BMQuickAddPrescribeSuccessPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_send_wechat)
    TextView mTvSendWeChat;
    @BindView(R.id.tv_send_scan)
    TextView mTvSendScan;
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.tv_patient_phone)
    TextView mTvPatientPhone;
    @BindView(R.id.tv_patient_diagnosis)
    TextView mTvPatientDiagnosis;
    @BindView(R.id.tv_tip1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;
    @BindView(R.id.ll_show_phone_root)
    LinearLayout mLlShowPhoneRoot;

    /**
     * Detail read from the "patientInfo" extra. When it is null, the header text keeps its layout
     * defaults and the share request takes the non-treatment branch.
     */
    private BMPrescriptionDetailBean mBean;
    /**
     * Stays null until a presenter callback sets it. Both send buttons check it before opening a
     * dialog.
     */
    private String shareUrl;
    /**
     * Holds -1 when the intent has no "prescriptionId" extra, and that value is still sent to the
     * presenter.
     */
    private int prescriptionId;//处方id

    @Override
    public int bm_initContentView() {
        return R.layout.activity_quick_add_success;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMQuickAddPrescribeSuccessComponent.builder().applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    /**
     * Runs in a fixed order: attach the view, read the extras, request the URL, wire the
     * listeners, then fill the text.
     */
    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        // mBean and its type id may be null here, so both are checked before the type id is read.
        mBean = (BMPrescriptionDetailBean) getIntent().getSerializableExtra("patientInfo");
        // Defaults to -1 when the extra is absent.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);

        //请求分享链接,治疗单和处方接口不同
        if (null != mBean && null != mBean.getPerscriptionTypeId() && mBean.getPerscriptionTypeId() == 3) { //3=治疗单
            // Type 3 takes the physiotherapy endpoint. A missing bean, a missing type id, or any
            // other value falls to bm_getShareUrl.
            mPresenter.bm_getPhysiotherapyShareUrl(prescriptionId);
        } else {
            mPresenter.bm_getShareUrl(prescriptionId);
        }

        uniteTitle.setBackListener(-1, view -> finish());
        mTvSendWeChat.setOnClickListener(view -> {
            // Catches both a null and an empty URL, for example a tap before the response arrives
            // or after a failed request.
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtil.showToast("二维码链接异常");
                return;
            }
            SendWechatDialog sendWechatDialog = new SendWechatDialog(getViewContext(), shareUrl, mBean);
            // A non-cancelable dialog is not dismissed by the back key or by an outside touch.
            sendWechatDialog.setCancelable(false);
            sendWechatDialog.show();
        });
        mTvSendScan.setOnClickListener(view -> {
            if (TextUtils.isEmpty(shareUrl)) {
                ToastUtil.showToast("二维码链接异常");
                return;
            }
            SendScanDialog sendScanDialog = new SendScanDialog(getViewContext(), shareUrl, mBean);
            sendScanDialog.setCancelable(false);
            sendScanDialog.show();
        });
        // The header is filled only when both the bean and its type id are present.
        if (null != mBean && null != mBean.getPerscriptionTypeId()) {
            if (3 == mBean.getPerscriptionTypeId()) {
                //治疗单
                uniteTitle.setTitleName("治疗单");
                mTvTip1.setText("治疗单开具成功");
                mTvTip2.setVisibility(View.GONE);
                //设置患者基本信息
                mTvPatientInfo.setText(mBean.getPatientName() + " " + (mBean.getPatientSex() == 1 ? "男" : "女") + " " + mBean.getPatientAge() + "岁");
                // Type 3 hides the phone row, so the phone text is never set for it.
                mLlShowPhoneRoot.setVisibility(View.GONE);
                //设置诊断
                mTvPatientDiagnosis.setText(mBean.getDiagDesc());
            } else {
                //处方
                //设置患者基本信息
                mTvPatientInfo.setText(mBean.getPatientName() + " " + (mBean.getPatientSex() == 1 ? "男" : "女") + " " + mBean.getPatientAge() + "岁");
                mTvPatientPhone.setText(mBean.getPatientPhone());
                //设置诊断
                if (mBean.getPerscriptionTypeId() == 2) {
                    // Type 2 joins debate and dialectical with ";". Debate "X" with an empty
                    // dialectical gives "X;". An empty debate gives "" even when dialectical is
                    // set.
                    mTvPatientDiagnosis.setText(!TextUtils.isEmpty(mBean.getDebate()) ? (mBean.getDebate() + ";" + (!TextUtils.isEmpty(mBean.getDialectical()) ? mBean.getDialectical() : "")) : "");
                } else {
                    // Every other type shows diagDesc, with null or empty shown as "".
                    mTvPatientDiagnosis.setText((!TextUtils.isEmpty(mBean.getDiagDesc()) ? mBean.getDiagDesc() : ""));
                }
            }
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors from either request reach the base handler, and shareUrl stays unset.
        bm_loadError(e);
    }

    @Override
    public void bm_onShareUrlDataSuccess(String shareUrl) {
        // Both callbacks write the same field, so the last response to arrive wins.
        this.shareUrl = shareUrl;
    }

    @Override
    public void bm_onPhysiotherapyShareUrlSuccess(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
