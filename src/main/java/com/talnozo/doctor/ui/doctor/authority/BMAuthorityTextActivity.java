/*
 * Shared screen for editing one piece of doctor text. A subclass supplies the extra key, the field
 * to save, the toast for empty input, and how its presenter saves. The save button trims the input
 * and rejects empty text. It then either saves the text through the subclass and waits for
 * bm_uploadInfoSuccess or bm_onError, or returns it at once. A live counter shows the current
 * length.
 */
package com.talnozo.doctor.ui.doctor.authority;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 医生的一段文字资料（简介、擅长领域）
 *
 * Extras: the current text under {@link #bm_textKey()}, and "type", who opened the screen. With type
 * "2" (editing the profile, from BMDoctorAuthenticationFragment) the text is saved through
 * app/doctor/editInfo before returning; otherwise (certification, from BMAuthorityOneActivity) the
 * text is only returned and submitted later with the rest of the certification. The text comes back
 * under the same key.
 */
public abstract class BMAuthorityTextActivity extends BaseActivity {

    /** 文字上限 */
    private static final int MAX_LENGTH = 500;
    /** 编辑资料：保存后返回 */
    private static final String TYPE_EDIT = "2";

    // Public: each screen's view binding, in its own package, fills them.
    @BindView(R.id.title)
    public UniteTitle title;
    @BindView(R.id.et_info)
    public EditText etInfo;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.btn_save)
    public Button btnSave;

    private String mType;
    private BMLoadingDialog mLoadingDialog;

    /** The extra that carries the text, in and out. */
    protected abstract String bm_textKey();

    /** The doctor field the text is saved as. */
    protected abstract String bm_field();

    /** The toast for an empty text. */
    protected abstract String bm_emptyHint();

    /** Saves the fields through the screen's presenter; it answers bm_uploadInfoSuccess. */
    protected abstract void bm_putDoctorInfo(Map<String, Object> map);

    @Override
    protected void bm_initUiAndListener() {
        title.setBackListener(-1, v -> finish());
        // Read before the save listener is set; a missing extra gives null.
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
                // Counts the characters of the untrimmed text, so 120 typed characters show as
                // 120/500. In this code, MAX_LENGTH is used only in the counter.
                tvHint.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        String text = getIntent().getStringExtra(bm_textKey());
        etInfo.setText(text == null ? "" : text);
        // Puts the cursor after the existing text. The counter is set once more so it is correct
        // before any edit.
        etInfo.setSelection(etInfo.getText().length());
        tvHint.setText(etInfo.getText().length() + "/" + MAX_LENGTH);

        btnSave.setOnClickListener(v -> {
            // The input is trimmed first, so text made only of spaces counts as empty and gets the
            // subclass's toast.
            String input = etInfo.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showToast(bm_emptyHint());
                return;
            }
            // TYPE_EDIT.equals(mType) is false for null, so a screen opened without "type" only
            // returns the text.
            if (TYPE_EDIT.equals(mType)) {
                bm_showLoading();
                Map<String, Object> map = new HashMap<>();
                // The map holds one entry, the subclass's field name mapped to the text, such as
                // goodAt on the good-at screen.
                map.put(bm_field(), input);
                bm_putDoctorInfo(map);
            } else {
                bm_finishWithResult(input);
            }
        });
    }

    private void bm_finishWithResult(String text) {
        Intent intent = new Intent();
        intent.putExtra(bm_textKey(), text);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        // Any earlier dialog is dismissed first, so repeated saves never stack dialogs.
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    public void bm_uploadInfoSuccess(Object result) {
        ToastUtil.showToast("保存成功");
        // 让资料页重新获取医生信息
        EventBus.getDefault().post(new BMChangeEvent(1));
        // Returns the text under the same key as the return-only path, read again from the field
        // and trimmed.
        bm_finishWithResult(etInfo.getText().toString().trim());
    }

    public void bm_onError(Throwable throwable) {
        bm_hideLoading();
        bm_loadError(throwable);
    }
}
