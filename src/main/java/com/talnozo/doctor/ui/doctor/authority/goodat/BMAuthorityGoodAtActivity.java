package com.talnozo.doctor.ui.doctor.authority.goodat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.eventbus.BMChangeEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 擅长领域
 *
 * Extras: "info" is the current text, "type" says who opened the screen. With type "2" (editing the
 * profile, from BMDoctorAuthenticationFragment) the text is saved through app/doctor/editInfo before
 * returning; otherwise (certification, from BMAuthorityOneActivity) the text is only returned and
 * submitted later with the rest of the certification. The text comes back as "good".
 */
public class BMAuthorityGoodAtActivity extends BaseActivity implements BMAuthorityGoodAtContract.View {

    /** 文字上限 */
    private static final int MAX_LENGTH = 500;
    /** 编辑资料：保存后返回 */
    private static final String TYPE_EDIT = "2";

    @Inject
    BMAuthorityGoodAtPresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_save)
    Button btnSave;

    private String mType;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_authority_good_at;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMAuthorityGoodAtComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        mType = getIntent().getStringExtra("type");
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvHint.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        String info = getIntent().getStringExtra("info");
        etInfo.setText(info == null ? "" : info);
        etInfo.setSelection(etInfo.getText().length());
        tvHint.setText(etInfo.getText().length() + "/" + MAX_LENGTH);

        btnSave.setOnClickListener(v -> {
            String text = etInfo.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("请填写擅长领域");
                return;
            }
            if (TYPE_EDIT.equals(mType)) {
                bm_showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("goodAt", text);
                mPresenter.bm_putDoctorInfo(map);
            } else {
                bm_finishWithResult(text);
            }
        });
    }

    private void bm_finishWithResult(String text) {
        Intent intent = new Intent();
        intent.putExtra("good", text);
        setResult(RESULT_OK, intent);
        finish();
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
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_uploadInfoSuccess(Object result) {
        ToastUtil.showToast("保存成功");
        // 让资料页重新获取医生信息
        EventBus.getDefault().post(new BMChangeEvent(1));
        bm_finishWithResult(etInfo.getText().toString().trim());
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_hideLoading();
        bm_loadError(throwable);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
