/*
 * Screen for a Chinese-medicine prescription that is waiting to be sent. On start it asks the
 * presenter for share data for the prescription id taken from the intent and stores the result.
 * Each of its two buttons then opens a non-cancelable SendWechatDialog or SendScanDialog built
 * from the stored QR-code URL. The id arrives only through forward(), which stores it under the
 * "prescriptionId" extra that bm_initUiAndListener reads.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.WaitSendResultBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog.SendScanDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.dialog.SendWechatDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

/**
 * 功能：中药待发送
 */
public class BMPrescriptionWaitSendActivity extends BaseActivity implements BMPrescriptionWaitSendContract.View {
    @Inject
    BMPrescriptionWaitSendPresenter mPresenter;
    @BindView(R.id.uniteTitle)
    UniteTitle mUniteTitle;
    @BindView(R.id.tv_send_wechat)
    TextView mTvSendWechat;
    @BindView(R.id.tv_send_scan)
    TextView mTvSendScan;

    @Inject
    BMUserStorage bmUserStorage;
    private Integer prescriptionId;
    /**
     * Null until bm_onShareUrlDataSuccess runs, so taps on either button before the share data
     * arrives do nothing.
     */
    private WaitSendResultBean resultBean;


    public static void forward(Context context, int prescriptionId) {
        Intent intent = new Intent(context, BMPrescriptionWaitSendActivity.class);
        intent.putExtra("prescriptionId", prescriptionId);
        context.startActivity(intent);
    }

    @Override
    protected void bm_initInjector() {
        // Builds a fresh component for each activity instance and injects the presenter and user
        // storage before the UI setup uses them.
        DaggerBMPrescriptionWaitSendComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view must be attached before the request below, because the presenter's callbacks
        // call it directly.
        mPresenter.attachView(this);
        mUniteTitle.setBackListener(-1, v -> finish());
        // Falls back to -1 when the extra is missing, and that value is sent to the presenter
        // unchanged.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);
        //获取分享URL
        mPresenter.bm_getShareUrl(prescriptionId);
        // Built once and shared by both dialogs. getDoctorInfo() must return non-null here, or
        // this line throws during setup.
        BMPrescriptionDetailBean bean = new BMPrescriptionDetailBean();
        bean.setDoctorName(bmUserStorage.getDoctorInfo().getName());
        bean.setPerscriptionTypeId(4);
        mTvSendWechat.setOnClickListener(v -> {
            if (resultBean != null) {
                SendWechatDialog dialog = new SendWechatDialog(getViewContext(), resultBean.getQrCodeUrl(), bean);
                // The dialog cannot be dismissed with the back key or by touching outside it.
                dialog.setCancelable(false);
                dialog.show();
            }
        });

        mTvSendScan.setOnClickListener(v -> {
            if (resultBean != null) {
                SendScanDialog dialog = new SendScanDialog(getViewContext(), resultBean.getQrCodeUrl(), bean);
                dialog.setCancelable(false);
                dialog.show();
            }
        });

    }


    @Override
    public void bm_onError(Throwable e) {
        // Errors are handed to the base-class handler, and resultBean is left as it was.
        bm_loadError(e);
    }

    /**
     * 获取分享URl的响应
     */
    @Override
    public void bm_onShareUrlDataSuccess(WaitSendResultBean resultBean) {
        // A later response replaces an earlier one; the dialogs always read the most recent value.
        this.resultBean = resultBean;
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_prescription_wait_send;
    }

}
