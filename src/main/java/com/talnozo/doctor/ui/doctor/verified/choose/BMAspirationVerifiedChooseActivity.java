/*
 * Lets the doctor choose how to confirm intention before a prescription is signed: SMS or face.
 * The choice is held in havePhone, and prescriptionId and mobileNo are passed on to the chosen
 * screen. The caller's authentication extra sets the starting choice, and clicks on either row
 * flip it and redraw the two check icons. Submit opens the chosen screen for a result. Only an OK
 * result from that screen makes this page return OK to its own caller; any other result leaves it
 * open for another try.
 */
package com.talnozo.doctor.ui.doctor.verified.choose;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.verified.h5.BMH5SecondActivity;
import com.talnozo.doctor.ui.doctor.verified.phoneaspiration.BMPhoneAspirationActivity;
import com.talnozo.doctor.view.title.UniteTitle;

/**
 * 签署处方前选择意愿认证方式：
 * 有本人实名手机号（have）时用短信验证码签署（BMPhoneAspirationActivity），
 * 没有（none）时用刷脸签署（BMH5SecondActivity）。
 * <p>
 * 由签名页 startActivityForResult 打开；所选页面签署成功后本页以 RESULT_OK（带 prescriptionId）返回。
 */
public class BMAspirationVerifiedChooseActivity extends BaseActivity implements View.OnClickListener {

    /** 意愿认证页的请求码 */
    private static final int REQUEST_ASPIRATION = 500;

    /** 实名认证方式：刷脸 */
    private static final int AUTH_TYPE_FACE = 2;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.imageNoneTag)
    ImageView imageNoneTag;
    @BindView(R.id.rl_aspiration_none)
    RelativeLayout rlAspirationNone;
    @BindView(R.id.imageHaveTag)
    ImageView imageHaveTag;
    @BindView(R.id.rl_aspiration_have)
    RelativeLayout rlAspirationHave;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    private int prescriptionId;
    private String mobileNo;
    //true：短信验证码（有本人实名手机号）；false：刷脸
    private boolean havePhone = true;

    @Override
    protected void bm_initInjector() {
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_aspiration_verified_choose;
    }

    @Override
    protected void bm_initUiAndListener() {
        uniteTitle.setBackListener(-1, v -> finish());
        // This is -1 when the caller passed no id. It is passed on unchanged either way.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);
        mobileNo = getIntent().getStringExtra("mobileNo");
        // 刷脸完成实名认证的医生默认选刷脸签署
        havePhone = getIntent().getIntExtra("authentication", -1) != AUTH_TYPE_FACE;

        rlAspirationNone.setOnClickListener(this);
        rlAspirationHave.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        // Draws the starting check marks so they match havePhone before any click.
        bm_showChoose();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_aspiration_have) {
            havePhone = true;
            bm_showChoose();
        } else if (id == R.id.rl_aspiration_none) {
            havePhone = false;
            bm_showChoose();
        } else if (id == R.id.buttonSubmit) {
            Intent intent = new Intent(getViewContext(),
                    havePhone ? BMPhoneAspirationActivity.class : BMH5SecondActivity.class);
            intent.putExtra("prescriptionId", prescriptionId);
            intent.putExtra("mobileNo", mobileNo);
            startActivityForResult(intent, REQUEST_ASPIRATION);
        }
    }

    private void bm_showChoose() {
        // Both icons follow the same flag in opposite ways, so exactly one is always checked.
        imageHaveTag.setImageResource(havePhone ? R.drawable.cb_choose : R.drawable.cb_no_choose);
        imageNoneTag.setImageResource(havePhone ? R.drawable.cb_no_choose : R.drawable.cb_choose);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //签署成功，结果交回签名页
        if (requestCode == REQUEST_ASPIRATION && resultCode == RESULT_OK) {
            // A new intent sends back only the prescriptionId this page received. The signing
            // screen's own result data is not passed on.
            Intent intent = new Intent();
            intent.putExtra("prescriptionId", prescriptionId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
