/*
 * Shows a consultation's patient header and two text inputs for a TCM dialectical and debate
 * entry. The emrId intent extra decides whether the screen is editable or read-only. In editable
 * mode, the submit button checks that both fields are filled, builds a parameter map and hands it
 * to the presenter. On success, the screen returns a summary card to the caller through setResult
 * and finishes. In read-only mode, the inputs are disabled and the presenter fetches the saved
 * record, which bm_getEmrSuccess writes into the fields.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMConsultationSummaryBean;
import com.talnozo.doctor.bean.BMEmrBean;
import com.talnozo.doctor.bean.im.BMSummaryCardBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BMTCMSummaryActivity extends BaseActivity implements BMTCMSummaryContract.View {
    @BindView(R.id.tv_patient_no)
    TextView mTvPatientNo;
    @BindView(R.id.tv_treatment_time)
    TextView mTvTreatmentTime;
    @BindView(R.id.tv_patient_info)
    TextView mTvpatientInfo;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.et_dialectical_input)
    EditText mEtDialecticalInput;
    @BindView(R.id.et_debating_illness_input)
    EditText mEtDebatingIllnessInput;
    @BindView(R.id.btn_affirm_submit)
    Button mBtnAffirmSubmit;
    /**
     * The consultation passed in as the "rowsBean" extra. Setup and submit both dereference it, so
     * the caller must always supply it.
     */
    private BMConsultationSummaryBean summaryBean;
    @Inject
    BMTCMSummaryPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    /**
     * doctorId and emrId fall back to -1 when their extras are absent, and an emrId of -1 is what
     * selects editable mode.
     */
    private int doctorId;
    private String doctorDeptName;
    private int emrId;

    @Override
    protected void bm_initInjector() {
        DaggerBMTCMSummaryComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached before any presenter call, so the bm_getEmr callback below has a
        // target.
        mPresenter.attachView(this);

        summaryBean = (BMConsultationSummaryBean) getIntent().getSerializableExtra("rowsBean");
        emrId = getIntent().getIntExtra("emrId", -1);
        doctorId = getIntent().getIntExtra("doctorId", -1);
        doctorDeptName = getIntent().getStringExtra("doctorDeptName");

        findViewById(R.id.imgBack).setOnClickListener(view -> {
            finish();
        });
        mTvPatientNo.setText(summaryBean.getConsultationNo());

        // Joins name, sex name and age with single spaces and appends the 岁 suffix; for example,
        // an age of 30 ends the text as "30岁".
        mTvpatientInfo.setText(summaryBean.getPatientName() + " " + summaryBean.getSexName() + " " + summaryBean.getPatientAge() + "岁");
        mTvTreatmentTime.setText(getIntent().getStringExtra("treatmentTime"));

        mTvDepartment.setText(doctorDeptName);

        //处于编辑状态
        if (emrId == -1) {
            mBtnAffirmSubmit.setVisibility(View.VISIBLE);

            mEtDebatingIllnessInput.setEnabled(true);
            mEtDialecticalInput.setEnabled(true);
        } else {
            // A record already exists, so both inputs are locked and the submit button is removed
            // before the saved values are requested.
            mEtDebatingIllnessInput.setEnabled(false);
            mEtDialecticalInput.setEnabled(false);

            mBtnAffirmSubmit.setVisibility(View.GONE);

            //根据问诊ID查看中医辨证辨病
            mPresenter.bm_getEmr(summaryBean.getId());
        }

        mBtnAffirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialectical field is checked first. Because of trim(), text made only of
                // spaces counts as empty.
                if (TextUtils.isEmpty(mEtDialecticalInput.getText().toString().trim())) {
                    ToastUtil.showToast("请填写辨证");
                    // Focus moves to the empty field 200 ms after the toast is shown.
                    mEtDialecticalInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEtDialecticalInput.requestFocus();
                        }
                    }, 200);

                    return;
                }
                // Reached only when the dialectical field is filled; the same empty-check and
                // focus rule then applies to the debate field.
                if (TextUtils.isEmpty(mEtDebatingIllnessInput.getText().toString().trim())) {
                    ToastUtil.showToast("请填写辨病");
                    mEtDebatingIllnessInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEtDebatingIllnessInput.requestFocus();
                        }
                    }, 200);

                    return;
                }

                //点击提交，添加中医辨证辨病记录
                Map<String, Object> map = new HashMap<>();
                // The map holds the trimmed texts, so no leading or trailing spaces are sent.
                // doctorId is -1 here if the extra was missing.
                map.put("consultationId", summaryBean.getId());
                map.put("debate", mEtDebatingIllnessInput.getText().toString().trim());
                map.put("dialectical", mEtDialecticalInput.getText().toString().trim());
                map.put("doctorDeptName", doctorDeptName);
                map.put("doctorId", doctorId);

                //调用添加中医辨病辨证接口
                mPresenter.bm_addNewTCMSummary(map);
            }
        });
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_summary;
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors from either presenter call are handed to the base activity's bm_loadError.
        bm_loadError(e);
    }

    @Override
    public void bm_onAddNewTCMSummarySuccess() {
        // Builds a card keyed "health_summaryCard" holding the consultation id, the patient name
        // and the doctor name from mUserStorage.getDoctorInfo(). It returns the card as the
        // "summaryCard" extra with RESULT_OK, then closes the screen.
        ToastUtil.showToast("提交成功");

        Intent intent = new Intent();

        BMSummaryCardBean summaryCardBean = new BMSummaryCardBean();
        summaryCardBean.setKey("health_summaryCard");

        BMSummaryCardBean.Content content = new BMSummaryCardBean.Content();
        content.setId(summaryBean.getId());
        content.setPatientName(summaryBean.getPatientName());
        content.setDoctorName(mUserStorage.getDoctorInfo().getName());

        summaryCardBean.setContent(content);

        intent.putExtra("summaryCard", summaryCardBean);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_getEmrSuccess(BMEmrBean resultPageBean) {
        // Only reached in read-only mode, since bm_getEmr is requested only there; it fills the
        // disabled inputs with the fetched record.
        mEtDialecticalInput.setText(resultPageBean.getDialectical());
        mEtDebatingIllnessInput.setText(resultPageBean.getDebate());
    }
}
