/*
 * Gates the start of real-name verification behind an agreement checkbox, then hands off to the
 * verification choice screen. The checkbox only stays ticked once the "bm_data" preferences hold
 * "readed" under "realname_status". Ticking it also enables the submit button, which forwards the
 * prescription id and entrance to the next screen. The law text opens the agreement web page.
 * System back returns result code 301 with the prescription id. A certification-notice event
 * closes the screen with RESULT_OK. The title-bar back button only calls finish().
 */
package com.talnozo.doctor.ui.doctor.verified.start;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;
import com.talnozo.doctor.eventbus.BMCACertificationNoticeEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.verified.choose.BMVerifiedChooseActivity;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMVerifiedStartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the launching intent, with -1 when the extra is absent; it is forwarded unchanged
     * to the next screen and returned on back.
     */
    private int prescriptionId;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;

    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    @BindView(R.id.tv_law)
    TextView tvLaw;

    /**
     * No dependencies are injected for this screen, so the hook is left empty.
     */
    @Override
    protected void bm_initInjector() {
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_verified_start;
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.putExtra("prescriptionId", prescriptionId);
        // The caller tells this back path from success by code 301, versus RESULT_OK from the
        // event handler.
        setResult(301, intent);
        finish();
    }

    @Override
    protected void bm_initUiAndListener() {
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);
        uniteTitle.setBackListener(-1, v -> finish());

        buttonSubmit.setOnClickListener(this);
        tvLaw.setOnClickListener(this);

        // The agreement must have been read to the end before it can be accepted
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A missing key yields "", so the check fails. The setChecked(false) call fires this
            // listener once more with isChecked false and reaches this same branch. Its own
            // setChecked(false) changes nothing, so the recursion stops there.
            if (getSharedPreferences("bm_data", Context.MODE_PRIVATE).getString("realname_status", "").equals("readed")) {
                buttonSubmit.setEnabled(isChecked);
            } else {
                ToastUtil.showToast("\u8bf7\u9605\u8bfb\u5b9e\u540d\u8ba4\u8bc1\u670d\u52a1\u534f\u8bae,\u5e76\u4e0a\u62c9\u5230\u5e95\u90e8");
                cbAgree.setChecked(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonSubmit) {
            // The button is normally enabled only while the box is checked, but this check still
            // rejects a submit if the box is unticked.
            if (!cbAgree.isChecked()) {
                ToastUtil.showToast("\u8bf7\u52fe\u9009\u6309\u94ae");
            } else {
                Intent intent = new Intent(getViewContext(), BMVerifiedChooseActivity.class);
                intent.putExtra("prescriptionId", prescriptionId);
                // Entrance defaults to 1 when the launching intent lacks it and is passed through
                // as is.
                intent.putExtra("entrance", getIntent().getIntExtra("entrance", 1));
                startActivity(intent);
            }
        } else if (id == R.id.tv_law) {
            Intent intent = new Intent(getViewContext(), BMWebActivity.class);
            intent.putExtra("url", BMConstants.WEB_003);
            startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread, so the toast and finish are allowed here; the result intent is
     * empty and does not carry prescriptionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BMCACertificationNoticeEvent bmCACertificationNoticeEvent) {
        LogUtils.d("\u8ba4\u8bc1\u65ad\u70b9\uff1a\u63a5\u53d7\u5230\u8ba4\u8bc1\u901a\u77e5");
        ToastUtil.showToast("\u8ba4\u8bc1\u6210\u529f");
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
