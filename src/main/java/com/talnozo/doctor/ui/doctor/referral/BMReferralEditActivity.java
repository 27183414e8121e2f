/*
 * Shows a referral form for one patient and submits it. The patient record arrives in the
 * launching Intent, and the doctor record comes from user storage. Both fill the header labels.
 * The submit button shows a loading dialog and passes the trimmed summary and both ids to the
 * presenter. The presenter answers through bm_onSubmitReferralBack or bm_onError, which close the
 * dialog; on success the screen finishes with an "ok" result.
 */
package com.talnozo.doctor.ui.doctor.referral;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import java.text.MessageFormat;

import javax.inject.Inject;

/**
 * 转诊编辑界面
 */

public class BMReferralEditActivity extends BaseActivity implements BMReferralEditContract.View, View.OnClickListener {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textName)
    TextView mTvName;
    @BindView(R.id.textSex)
    TextView mTvSex;
    @BindView(R.id.textAge)
    TextView mTvAge;
    @BindView(R.id.textDepartment)
    TextView mTvDepartment;
    @BindView(R.id.tv_tip_text_size)
    TextView mTvTipTextSize;
    @BindView(R.id.et_summary)
    AppCompatEditText mEtSummary;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;
    @Inject
    BMReferralEditPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    private BMLoadingDialog mLoadingDialog;
    /**
     * Patient record read from the "infoBean" extra in bm_initUiAndListener; it supplies the
     * header labels and the patient id sent on submit.
     */
    private BMImageDiagnoseBean.RowsBean mConsultaionInfoBean;
    /**
     * Logged-in doctor's record; it supplies the department label and the doctor id sent on
     * submit.
     */
    private BMHisDoctorBean doctorInfo;

    @Override
    protected void bm_initInjector() {
        DaggerBMReferralEditComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build().BM_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_referral_edit;
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached before any click can reach onClick, so the presenter has a view to
        // call back.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());

        // The launcher must put a BMImageDiagnoseBean.RowsBean under "infoBean"; if it is missing
        // the cast yields null and the label lines below throw a NullPointerException.
        mConsultaionInfoBean = (BMImageDiagnoseBean.RowsBean) getIntent().getSerializableExtra("infoBean");
        doctorInfo = mUserStorage.getDoctorInfo();
        mTvName.setText(String.format("姓名：%s", mConsultaionInfoBean.getPatientName()));
        mTvSex.setText(String.format("性别：%s", mConsultaionInfoBean.getSexName()));
        mTvAge.setText(MessageFormat.format("年龄：{0}", mConsultaionInfoBean.getPatientAge()));
        mTvDepartment.setText(String.format("科室：%s", doctorInfo.getHisSysDeptName()));

        mBtnSubmit.setVisibility(View.VISIBLE);
        mBtnSubmit.setOnClickListener(this);
        mEtSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count over 500, so typing "abc" gives "3/500"; the
                // count is computed after each edit from the whole text.
                mTvTipTextSize.setText(MessageFormat.format("{0}/500", s.toString().length()));
            }
        });
    }

    @Override
    public void bm_showLoading() {
        // A second call first closes any dialog still showing, so only one loading dialog is
        // referenced at a time.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }

        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog is still showing; otherwise it is kept and
        // replaced by the next bm_showLoading.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // The base error handling runs first, then the loading dialog is closed.
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                bm_showLoading();
                // Leading and trailing spaces are trimmed from the summary, and both ids are sent
                // as strings.
                mPresenter.submitReferral(mEtSummary.getText().toString().trim(), String.valueOf(doctorInfo.getId()), String.valueOf(mConsultaionInfoBean.getPatientId()));
                break;
        }
    }

    @Override
    public void bm_onSubmitReferralBack(String result) {
        bm_hideLoading();
        ToastUtil.showToast("转诊成功");
        Intent data = new Intent();
        data.putExtra("data", "ok");
        // -1 is Activity.RESULT_OK, so the caller sees success together with the "data" extra set
        // to "ok".
        setResult(-1, data);
        finish();
    }
}
