/*
 * Edits or shows the consultation summary for one consultation: preliminary diagnosis, illness
 * summary and treatment advice. Setup reads the extras, fills the patient header and, when a
 * summary exists or the screen is read-only, asks the presenter for the stored content by
 * consultation id. Save checks the three fields, then calls add when emrId is -1 and change
 * otherwise. Either success builds a summary card from the final emrId and returns it as the
 * result. The diagnosis comes from a search screen and is kept in diagDesc, separate from its
 * label.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMConsultationSummaryBean;
import com.talnozo.doctor.bean.BMEmrBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.im.BMSummaryCardBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.diagnosissearch.BMDiagnosisSearchActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 西医问诊小结（病历）：初步诊断、病情摘要、处理意见
 * <p>
 * extras：rowsBean（BMConsultationSummaryBean，必传）；emrId（-1 表示还没有小结，填写后新增；否则修改已有小结）；
 * notChange（true 时只查看）；doctorId、doctorDeptName、treatmentTime。
 * 提交成功后以 RESULT_OK 返回小结卡片 "summaryCard"（BMSummaryCardBean）。
 */
public class BMConsultationSummaryActivity extends BaseActivity implements BMConsultationSummaryContract.View {

    /**
     * Request code for the diagnosis search screen.
     */
    private static final int REQUEST_DIAGNOSIS = 1000;
    /**
     * Denominator shown in both counters; the watcher only updates the label.
     */
    private static final int MAX_WORDS = 500;

    @Inject
    BMConsultationSummaryPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textNo)
    TextView textNo;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textSex)
    TextView textSex;
    @BindView(R.id.textAge)
    TextView textAge;
    @BindView(R.id.textDepartment)
    TextView textDepartment;
    @BindView(R.id.textViewPreliminaryDiagnosisChoose)
    TextView textViewPreliminaryDiagnosisChoose;
    @BindView(R.id.editTextPatient)
    EditText editTextPatient;
    @BindView(R.id.textViewPatientWordCount)
    TextView textViewPatientWordCount;
    @BindView(R.id.linearLayoutPreliminaryDiagnosisChoose)
    RelativeLayout linearLayoutPreliminaryDiagnosisChoose;
    @BindView(R.id.editTextSuggest)
    EditText editTextSuggest;
    @BindView(R.id.textViewSuggestWordCount)
    TextView textViewSuggestWordCount;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    private BMConsultationSummaryBean summaryBean;
    /**
     * -1 means there is no summary yet. It is replaced by the id from stored content or from a
     * successful add, and it is sent as "id" when the summary is changed.
     */
    private int emrId;
    private boolean notChange;
    private int doctorId;
    private String doctorDeptName;
    /**
     * 选中的初步诊断
     */
    private String diagDesc;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_consultation_summary;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMConsultationSummaryComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());

        // Without rowsBean nothing can be shown or saved, so the screen shows a toast and closes
        // at once.
        summaryBean = (BMConsultationSummaryBean) getIntent().getSerializableExtra("rowsBean");
        emrId = getIntent().getIntExtra("emrId", -1);
        notChange = getIntent().getBooleanExtra("notChange", false);
        doctorId = getIntent().getIntExtra("doctorId", -1);
        doctorDeptName = getIntent().getStringExtra("doctorDeptName");
        if (summaryBean == null) {
            ToastUtil.showToast("传递数据异常");
            finish();
            return;
        }

        textNo.setText(summaryBean.getConsultationNo());
        textTime.setText(getIntent().getStringExtra("treatmentTime"));
        textName.setText(summaryBean.getPatientName());
        textSex.setText(summaryBean.getSexName());
        // The age is shown with the unit 岁 appended.
        textAge.setText(summaryBean.getPatientAge() + "岁");
        textDepartment.setText(doctorDeptName);

        editTextPatient.addTextChangedListener(new WordCountWatcher(textViewPatientWordCount));
        editTextSuggest.addTextChangedListener(new WordCountWatcher(textViewSuggestWordCount));
        // Both counters start at 0/500. Filling the editors later through setText also fires the
        // watchers.
        textViewPatientWordCount.setText("0/" + MAX_WORDS);
        textViewSuggestWordCount.setText("0/" + MAX_WORDS);

        // Read-only mode disables both editors and the diagnosis row and hides the save button, so
        // there is no way to save.
        if (notChange) {
            // 只查看
            editTextPatient.setEnabled(false);
            editTextSuggest.setEnabled(false);
            linearLayoutPreliminaryDiagnosisChoose.setEnabled(false);
            buttonSave.setVisibility(View.GONE);
        } else {
            // Only editable mode opens the search, and its result arrives in onActivityResult
            // under REQUEST_DIAGNOSIS.
            linearLayoutPreliminaryDiagnosisChoose.setOnClickListener(v ->
                    startActivityForResult(new Intent(getViewContext(), BMDiagnosisSearchActivity.class), REQUEST_DIAGNOSIS));
            buttonSave.setVisibility(View.VISIBLE);
            buttonSave.setOnClickListener(v -> save());
        }

        // 已有小结或只查看时，按问诊 id 取回已填内容
        if (emrId != -1 || notChange) {
            // Loads by consultation id rather than emrId, so an existing summary is found even
            // when no emrId was passed.
            mPresenter.bm_getEmr(summaryBean.getId());
        }
    }

    private void save() {
        // Validation stops at the first missing field, and text made only of spaces counts as
        // empty. Focus moves to the editor after a 200 ms delay.
        if (TextUtils.isEmpty(diagDesc)) {
            ToastUtil.showToast("请选择初步诊断");
            return;
        }
        if (TextUtils.isEmpty(editTextPatient.getText().toString().trim())) {
            ToastUtil.showToast("请输入病情摘要");
            editTextPatient.postDelayed(() -> editTextPatient.requestFocus(), 200);
            return;
        }
        if (TextUtils.isEmpty(editTextSuggest.getText().toString().trim())) {
            ToastUtil.showToast("请输入处理意见");
            editTextSuggest.postDelayed(() -> editTextSuggest.requestFocus(), 200);
            return;
        }
        // Text is trimmed before it is sent. doctorId and doctorDeptName come from the extras, and
        // doctorId is -1 when the extra is absent.
        Map<String, Object> map = new HashMap<>();
        map.put("consultationId", summaryBean.getId());
        map.put("diagDesc", diagDesc);
        map.put("illnessDesc", editTextPatient.getText().toString().trim());
        map.put("orders", editTextSuggest.getText().toString().trim());
        map.put("doctorDeptName", doctorDeptName);
        map.put("doctorId", doctorId);
        // emrId decides between add and change; a change also needs the summary's id in the body.
        if (emrId == -1) {
            mPresenter.bm_addEmr(map);
        } else {
            map.put("id", emrId);
            mPresenter.bm_changeEmr(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DIAGNOSIS && resultCode == RESULT_OK && data != null) {
            // The search result arrives under "Name". An empty name is ignored, which keeps the
            // earlier choice.
            String name = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(name)) {
                setDiagnosis(name);
            }
        }
    }

    /**
     * diagDesc is the value that save checks and sends. The label switches to colour 0xFF333333
     * once a diagnosis is set.
     */
    private void setDiagnosis(String name) {
        diagDesc = name;
        textViewPreliminaryDiagnosisChoose.setText(name);
        textViewPreliminaryDiagnosisChoose.setTextColor(0xFF333333);
    }

    @Override
    public void bm_getEmrSuccess(BMEmrBean bean) {
        if (bean == null) {
            return;
        }
        // If the screen opened without an emrId but the consultation already has a summary, that
        // summary's id is adopted, so the next save changes it instead of adding a second one.
        if (emrId == -1 && bean.getId() != null) {
            // 已有小结：之后保存走修改
            emrId = bean.getId();
        }
        if (!TextUtils.isEmpty(bean.getDiagDesc())) {
            setDiagnosis(bean.getDiagDesc());
        }
        // Both editors are overwritten with the stored text, which also updates their counters.
        editTextPatient.setText(bean.getIllnessDesc());
        editTextSuggest.setText(bean.getOrders());
    }

    @Override
    public void bm_addEmrSuccess(Integer emrId) {
        // Keeps the new summary's id so the returned card points to it; a null id leaves emrId at
        // -1.
        if (emrId != null) {
            this.emrId = emrId;
        }
        ToastUtil.showToast("提交成功");
        returnSummaryCard();
    }

    @Override
    public void bm_changeEmrSuccess(Integer emrId) {
        // A changed summary keeps the existing emrId, and the id passed in is not used.
        ToastUtil.showToast("修改成功");
        returnSummaryCard();
    }

    /**
     * 把小结卡片交回聊天页，由聊天页发给患者
     */
    private void returnSummaryCard() {
        // The card carries the key "health_summaryCard", emrId, the patient name and the doctor
        // name. The doctor name is empty when no doctor info is stored. The card is returned with
        // RESULT_OK under "summaryCard".
        BMSummaryCardBean summaryCardBean = new BMSummaryCardBean();
        summaryCardBean.setKey("health_summaryCard");
        BMSummaryCardBean.Content content = new BMSummaryCardBean.Content();
        content.setId(emrId);
        content.setPatientName(summaryBean.getPatientName());
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        content.setDoctorName(doctor == null ? "" : doctor.getName());
        summaryCardBean.setContent(content);

        Intent intent = new Intent();
        intent.putExtra("summaryCard", summaryCardBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // The reference is cleared whether or not the dialog was showing.
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        // Closes any open dialog before the window is destroyed.
        bm_hideLoading();
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * 输入框字数：x/500
     */
    private class WordCountWatcher implements TextWatcher {
        private final TextView countView;

        WordCountWatcher(TextView countView) {
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the characters of the current text; for example, 12 characters shows
            // "12/500".
            countView.setText(s.length() + "/" + MAX_WORDS);
        }
    }
}
