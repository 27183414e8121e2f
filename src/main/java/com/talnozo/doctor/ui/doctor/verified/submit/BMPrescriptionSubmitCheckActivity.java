/*
 * Shows a read-only preview of a prescription before it goes for review, then asks the presenter
 * to change its state. The data comes from a serialized extra or, when that is absent, from a
 * fetch by id whose success callback fills the same fields. The prescription type from MMKV picks
 * a one-column list of drug rows or a two-column grid of herb rows with usage, method and advice
 * texts. Submitting shows a loading dialog and disables the button. An error re-enables the
 * button; success returns a result or opens a success screen, depending on the "entrance" extra.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMHisPrescriptionDetailDtosBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.List;

import javax.inject.Inject;

public class BMPrescriptionSubmitCheckActivity extends BaseActivity implements BMPrescriptionSubmitCheckContract.View {

    @Inject
    BMPrescriptionSubmitCheckPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    /**
     * At most one dialog is held; bm_showLoading dismisses any earlier one before showing a new
     * one.
     */
    private BMLoadingDialog mLoadingDialog;

    /**
     * Null until set from the extra or by the fetch callback; bm_initData dereferences it, so it
     * must run only after one of those.
     */
    private BMPrescriptionDetailBean mBean;
    /**
     * Comes from the intent, with -1 when absent; it is used both for the fetch and for the state
     * change.
     */
    private int prescriptionId;//处方id
    private String prescriptionType;//处方单类型（西药 or 中药）

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;

    @BindView(R.id.textHint)
    TextView textHint;
    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.textPrescriptionType)
    TextView textPrescriptionType;
    @BindView(R.id.textNo)
    TextView textNo;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.textAge)
    TextView textAge;
    @BindView(R.id.textOffice)
    TextView textOffice;
    @BindView(R.id.textAllergicHistory)
    TextView textAllergicHistory;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textMedicalNo)
    TextView textMedicalNo;
    @BindView(R.id.textDiagnose)
    TextView textDiagnose;
    @BindView(R.id.textSupplement)
    TextView textSupplement;
    @BindView(R.id.llTextSupplement)
    LinearLayout llTextSupplement;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.rl_chinese)
    RelativeLayout rlChinese;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.textRp)
    TextView textRp;
    @BindView(R.id.textUse)
    TextView textUse;
    @BindView(R.id.textUseDesc)
    TextView textUseDesc;
    @BindView(R.id.textMethod)
    TextView textMethod;
    @BindView(R.id.textMethodDesc)
    TextView textMethodDesc;
    @BindView(R.id.textAdvice)
    TextView textAdvice;
    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.textPhysician)
    TextView textPhysician;

    @BindView(R.id.imgPhysician)
    ImageView imgPhysician;

    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_prescription_submit_check;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMPrescriptionSubmitCheckComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before any presenter call, since the fetch below may call back into this view.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());

        Intent intent = getIntent();
        mBean = (BMPrescriptionDetailBean) intent.getSerializableExtra("historyDrugsBean");
        prescriptionId = intent.getIntExtra("prescriptionId", -1);
        // Defaults to "", never null, so the equals checks below are safe to call. An empty or
        // unknown type falls into the grid branch.
        prescriptionType = MMKV.defaultMMKV().getString("prescriptionType", "");

        // getDoctorInfo() is dereferenced directly, so stored doctor info must exist before this
        // screen opens.
        Glide.with(getViewContext()).load(mUserStorage.getDoctorInfo().getSignImgUrl()).into(imgPhysician);

        if (mBean != null) {
            bm_initData();
        } else {
            // With no bean extra, the data is fetched by id, possibly -1.
            // bm_getPrescriptionFromIdSuccess then runs bm_initData.
            mPresenter.bm_getPrescriptionFromId(prescriptionId);
        }

        buttonSubmit.setOnClickListener(v -> {
            // The button stays disabled until bm_onError re-enables it, so repeated taps cannot
            // send duplicate state changes while a request is pending.
            bm_showLoading();
            mPresenter.bm_changePrescriptionState(prescriptionId);
            buttonSubmit.setEnabled(false);
        });
    }

    @Override
    public void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean bean) {
        mBean = bean;
        bm_initData();
    }

    /**
     * Fills every text from mBean and builds the drug adapter; needs mBean and its dept name to be
     * non-null.
     */
    private void bm_initData() {
        if (prescriptionType.equals("\u897f\u836f")) {
            textPrescriptionType.setText("\u628a\u8109\u4e92\u8054\u7f51\u533b\u9662 \u5904\u65b9\u7b3a");
        } else {
            textPrescriptionType.setText("\u628a\u8109\u4e92\u8054\u7f51\u533b\u9662 \u5904\u65b9\u7b3a\uff08\u4e2d\u533b\uff09");
        }
        String visitDate = mBean.getVisitDate();
        // Only the first 10 characters are kept: a 19-character value is cut to its first 10.
        // Shorter, empty or null values pass unchanged, and String.format prints a null as "null".
        String date = (!TextUtils.isEmpty(visitDate) && visitDate.length() >= 10) ? visitDate.substring(0, 10) : visitDate;
        textNo.setText(String.format("No\uff1a%s", mBean.getPerscriptionNo()));
        textName.setText(String.format("\u59d3\u540d\uff1a%s", mBean.getPatientName()));
        textSex.setText(String.format("\u6027\u522b\uff1a%s", mBean.getSexName()));
        textAge.setText(String.format("\u5e74\u9f84\uff1a%d\u5c81", mBean.getPatientAge()));
        textOffice.setText(String.format("\u79d1\u5ba4\uff1a%s", mBean.getDeptName()));
        // The row is hidden when empty, but its text is still set, so it shows correctly if made
        // visible.
        textAllergicHistory.setVisibility(TextUtils.isEmpty(mBean.getAllergicHistory()) ? View.GONE : View.VISIBLE);
        textAllergicHistory.setText(String.format("\u8fc7\u654f\u53f2\uff1a%s", mBean.getAllergicHistory()));
        textDate.setText(String.format("\u65e5\u671f\uff1a%s", date));
        textMedicalNo.setText(String.format("\u95e8\u8bca\u75c5\u5386\u53f7\uff1a%s", mBean.getConsulationNo()));

        String diagnose = "";
        // A dept name containing the fixed substring builds the diagnosis from two parts, each
        // non-empty one followed by ";". Parts "A" and "B" give "A;B;", and two empty parts give
        // "". Otherwise diagDesc is used as is.
        if (mBean.getDeptName().contains("\u4e2d\u533b")) {
            if (!TextUtils.isEmpty(mBean.getDialectical())) {
                diagnose += (mBean.getDialectical() + ";");
            }
            if (!TextUtils.isEmpty(mBean.getDebate())) {
                diagnose += (mBean.getDebate() + ";");
            }
        } else {
            diagnose = mBean.getDiagDesc();
        }
        textDiagnose.setText(String.format("\u8bca\u65ad\uff1a%s", diagnose));

        // The null test is already covered by TextUtils.isEmpty; either way an empty supplement
        // hides the whole row.
        if (mBean.getSupplement() == null || TextUtils.isEmpty(mBean.getSupplement())) {
            llTextSupplement.setVisibility(View.GONE);
        } else {
            llTextSupplement.setVisibility(View.VISIBLE);
            textSupplement.setText(String.format("\u533b\u5e08\u8865\u5145\u8bf4\u660e\uff1a%s", mBean.getSupplement()));
        }

        // The branch the code marks as western drugs uses a vertical list and hides the herb-only
        // block.
        if (prescriptionType.equals("\u897f\u836f")) {
            rlChinese.setVisibility(View.GONE);
            //西药
            List<BMHisPrescriptionDetailDtosBean> hisPrescriptionDetailDtos = mBean.getHisPrescriptionDetailDtos();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
            // Each row shows name and spec in brackets plus the amount. Name N, spec S and amount
            // 2 render as "N(", "S)" and "x2". %d needs an integral amount.
            CommonAdapter<BMHisPrescriptionDetailDtosBean> commonAdapter = new CommonAdapter<BMHisPrescriptionDetailDtosBean>(getViewContext(), R.layout.item_prescription_west_item, hisPrescriptionDetailDtos) {
                @Override
                protected void convert(ViewHolder holder, BMHisPrescriptionDetailDtosBean bean, int position) {
                    TextView textName = holder.getView(R.id.textName);
                    TextView textSpec = holder.getView(R.id.textSpec);
                    TextView textSize = holder.getView(R.id.textSize);
                    TextView textSpecification = holder.getView(R.id.textSpecification);
                    textName.setText(String.format("%s(", bean.getPhamName()));
                    textSpec.setText(String.format("%s)", bean.getPhamSpec()));
                    textSize.setText(String.format("x%d", bean.getAmount()));
                    textSpecification.setText(String.format("\u7528\u6cd5\u7528\u91cf\uff1a%s, \u6bcf\u6b21%s%s, %s\uff0c\u5171\u7528%s\u5929", bean.getAdministration(), bean.getDosage(), bean.getDosageUnits(), bean.getFrequency(), bean.getMedicationDays()));
                }
            };
            mRecyclerView.setAdapter(commonAdapter);
        } else {
            rlChinese.setVisibility(View.VISIBLE);
            // Herb items are laid out two per row.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            //中药
            List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> hisTcmPrescriptionDetails = mBean.getHisTcmPrescriptionDetails();
            CommonAdapter<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> commonAdapter = new CommonAdapter<BMPrescriptionDetailBean.HisTcmPrescriptionDetails>(getViewContext(), R.layout.item_prescription_chinese_item, hisTcmPrescriptionDetails) {
                @Override
                protected void convert(ViewHolder holder, BMPrescriptionDetailBean.HisTcmPrescriptionDetails bean, int position) {
                    TextView textName = holder.getView(R.id.textName);
                    // Without a decocting method name the label is name, space, amount and units,
                    // as in "N 10g". With method M it is "N10g(M)", with no space.
                    textName.setText(bean.getDecoctingMethod() == null || TextUtils.isEmpty(bean.getDecoctingMethod().getName()) ? bean.getPhamName() + " " + bean.getAmount() + bean.getUnits() : bean.getPhamName() + bean.getAmount() + bean.getUnits() + "(" + bean.getDecoctingMethod().getName() + ")");
                }
            };
            mRecyclerView.setAdapter(commonAdapter);

            // The leading space separates the value from its label in the layout.
            textUseDesc.setText(String.format(" %s", mBean.getUsage()));
            textMethodDesc.setText(String.format(" %s", mBean.getProcessMethodName()));

            // Up to three non-empty advice parts are joined, each followed by the same separator
            // character. Only a note X gives X plus that separator.
            String temp = "";
            if (!TextUtils.isEmpty(mBean.getOrderNote())) {
                temp += (mBean.getOrderNote() + "\uff1b");
            }
            if (!TextUtils.isEmpty(mBean.getOrderTime())) {
                temp += (mBean.getOrderTime() + "\uff1b");
            }
            if (!TextUtils.isEmpty(mBean.getOrderAdded())) {
                temp += (mBean.getOrderAdded() + "\uff1b");
            }
            // When all three are empty, textAdvice keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(temp)) {
                textAdvice.setText(temp);
            }
        }
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // A dialog that exists but is not showing is kept, not cleared.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    //请求失败，恢复提交按钮
    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // Re-enabling lets the user retry after any failed request; the button is only disabled in
        // the submit handler.
        buttonSubmit.setEnabled(true);
    }

    //修改处方状态成功
    @Override
    public void bm_changePrescriptionStateSuccess(Integer i) {
        ToastUtil.showToast("\u63d0\u4ea4\u5ba1\u6838\u6210\u529f");
        // Entrance 1, the default, returns RESULT_OK with the id to the caller. Any other value
        // opens the success screen with the bean and id. Both paths finish this screen.
        if (getIntent().getIntExtra("entrance", 1) == 1) {
            Intent intent = new Intent();
            intent.putExtra("prescriptionId", prescriptionId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(getViewContext(), BMQuickAddPrescribeSuccessActivity.class);
            intent.putExtra("patientInfo", mBean);
            intent.putExtra("prescriptionId", prescriptionId);
            startActivity(intent);
            finish();
        }
    }
}
