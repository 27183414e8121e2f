/*
 * Shows the three fixed rules of the consultation service and, when the open button is tapped,
 * asks the presenter to open the service with the two prices read from the intent. The presenter
 * is attached in bm_initUiAndListener before any tap can reach it. It then calls back
 * bm_showLoading, followed by either bm_onAddDoctorConsultationSuccess or bm_onError. On success
 * the screen returns RESULT_OK and closes. onDestroy hides any dialog and detaches the presenter,
 * so a late answer finds no view.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

/**
 * 服务须知：说明问诊服务的规则，确认后开通服务。
 *
 * Extras "videoMoney" and "phoneMoney" (int): the prices the service is opened with. Returns
 * RESULT_OK once it is open.
 */
public class BMServiceNoteActivity extends BaseActivity implements BMServiceNoteContract.View {

    @Inject
    BMServiceNotePresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.textOne)
    TextView textOne;
    @BindView(R.id.textTwo)
    TextView textTwo;
    @BindView(R.id.textThree)
    TextView textThree;

    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_service_note;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMServiceNoteComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        // A missing extra reads as 0, so the service would be opened with a price of 0.
        final int videoMoney = getIntent().getIntExtra("videoMoney", 0);
        final int phoneMoney = getIntent().getIntExtra("phoneMoney", 0);
        textOne.setText("1. 开通后，患者可在您的出诊时间内向您发起图文问诊和视频问诊，问诊费用按您设置的价格收取。");
        textTwo.setText("2. 患者付款后，请在规定时间内接诊；超时未接诊，费用将自动退还给患者。");
        textThree.setText("3. 问诊中请遵守诊疗规范，不得泄露患者隐私；问诊结束后可为患者开具处方。");
        // The two prices are captured once at setup, and every tap sends a new request with those
        // same values.
        btnOpen.setOnClickListener(v -> mPresenter.bm_addDoctorConsultation(videoMoney, phoneMoney));
    }

    @Override
    public void bm_onAddDoctorConsultationSuccess() {
        ToastUtil.showToast("开通成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    public void bm_showLoading() {
        // A dialog still held is dismissed first, so a second call never stacks two dialogs and
        // leaves the old one unreachable.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Clearing the field lets later show and hide calls see that no dialog is open.
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        bm_hideLoading();
        // Detaching clears the presenter's view and disposes its pending request before the
        // activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }
}
