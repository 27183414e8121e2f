/*
 * Edits a team's introduction in one of two modes, chosen by the teamId extra. With a positive id,
 * saving sends a PUT through the presenter and returns the text only after the PUT succeeds. With
 * no id, the trimmed text is returned at once. A watcher keeps the length counter beside the field
 * in step with the text.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 团队介绍：编辑团队介绍。
 *
 * Extras: "introduce", the current text; "teamId", the team to save it to. Without a teamId (a team
 * still being created) the text is only handed back. Returns RESULT_OK with the text as
 * "introduce".
 */
public class BMTeamIntroduceActivity extends BaseActivity implements BMTeamIntroduceContract.View {

    /**
     * This is only used in the counter text, such as "120/500".
     */
    private static final int MAX_LENGTH = 500;

    @Inject
    BMTeamIntroducePresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_save)
    Button btnSave;

    private int mTeamId;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_team_introduce;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMTeamIntroduceComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        // The id is 0 when absent, which selects the return-only mode when saving.
        mTeamId = getIntent().getIntExtra("teamId", 0);

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter includes spaces as typed, while the saved text is trimmed.
                tvHint.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        String introduce = getIntent().getStringExtra("introduce");
        etInfo.setText(introduce == null ? "" : introduce);
        // This puts the cursor at the end of the prefilled text.
        etInfo.setSelection(etInfo.getText().length());
        tvHint.setText(etInfo.getText().length() + "/" + MAX_LENGTH);

        btnSave.setOnClickListener(v -> {
            String text = etInfo.getText().toString().trim();
            // Blank or spaces-only input is refused, so an introduction cannot be cleared on this
            // screen.
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast("请输入团队介绍");
                return;
            }
            // A team still being created has no id yet, so the text goes back to the caller, which
            // sends it with the whole team.
            if (mTeamId <= 0) {
                bm_finishWith(text);
                return;
            }
            Map<String, Object> data = new HashMap<>();
            data.put("id", mTeamId);
            data.put("teamIntroduce", text);
            bm_showLoading();
            mPresenter.bm_putDoctorTeam(data);
        });
    }

    private void bm_finishWith(String text) {
        Intent data = new Intent();
        data.putExtra("introduce", text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void bm_putDoctorTeamSuccess(Integer integer) {
        ToastUtil.showToast("保存成功");
        // The caller receives the field's trimmed text as "introduce" along with RESULT_OK.
        bm_finishWith(etInfo.getText().toString().trim());
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_showLoading() {
        // Any dialog still referenced is dismissed first, so only one is shown.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * The presenter is not detached: its doFinally calls bm_hideLoading without a null check.
     */
    @Override
    protected void onDestroy() {
        bm_hideLoading();
        super.onDestroy();
    }
}
