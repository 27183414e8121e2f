/*
 * Offers two real-name verification routes, phone or face, held in chooseType, and passes
 * prescriptionId and entrance unchanged to the chosen screen. Clicks on the two rows set
 * chooseType and redraw the check icons. Submit opens the chosen screen with startActivity, not
 * for a result. This page therefore learns that verification finished only through the
 * BMCACertificationNoticeEvent subscriber, which closes it.
 */
package com.talnozo.doctor.ui.doctor.verified.choose;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.eventbus.BMCACertificationNoticeEvent;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.verified.face.BMVerifiedFaceActivity;
import com.talnozo.doctor.ui.doctor.verified.phone.BMVerifiedPhoneActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择实名认证方式：手机号三要素认证或刷脸认证。
 * <p>
 * prescriptionId 和 entrance 原样交给所选的认证页；认证完成时认证页发出
 * BMCACertificationNoticeEvent，本页收到后关闭。
 */
public class BMVerifiedChooseActivity extends BaseActivity implements View.OnClickListener {

    /** 手机号认证 */
    private static final int TYPE_PHONE = 1;
    /** 刷脸认证 */
    private static final int TYPE_FACE = 2;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.verifiedByPhone)
    RelativeLayout verifiedByPhone;
    @BindView(R.id.verifiedByFace)
    RelativeLayout verifiedByFace;
    @BindView(R.id.imagePhoneTag)
    ImageView imagePhoneTag;
    @BindView(R.id.imageFaceTag)
    ImageView imageFaceTag;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    private int prescriptionId;
    private int entrance;
    //默认手机号认证
    private int chooseType = TYPE_PHONE;

    @Override
    protected void bm_initInjector() {
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_verified_choose;
    }

    @Override
    protected void bm_initUiAndListener() {
        // Missing extras default to -1 for prescriptionId and 1 for entrance. Both are passed on
        // without checks.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);
        entrance = getIntent().getIntExtra("entrance", 1);
        uniteTitle.setBackListener(-1, v -> finish());

        verifiedByPhone.setOnClickListener(this);
        verifiedByFace.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        // Draws the check marks for the default phone choice before the first click.
        bm_showChoose();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.verifiedByPhone) {
            chooseType = TYPE_PHONE;
            bm_showChoose();
        } else if (id == R.id.verifiedByFace) {
            chooseType = TYPE_FACE;
            bm_showChoose();
        } else if (id == R.id.buttonSubmit) {
            // Any chooseType other than TYPE_PHONE opens the face screen; this class only ever
            // sets the two constants.
            Intent intent = new Intent(getViewContext(),
                    chooseType == TYPE_PHONE ? BMVerifiedPhoneActivity.class : BMVerifiedFaceActivity.class);
            intent.putExtra("prescriptionId", prescriptionId);
            intent.putExtra("entrance", entrance);
            // This page stays in the back stack during verification, so backing out of the
            // verification screen returns here with the last choice kept.
            startActivity(intent);
        }
    }

    /**
     * 选中项显示勾选图标
     */
    private void bm_showChoose() {
        // Each icon compares against its own constant, so exactly one shows as checked for either
        // valid chooseType.
        imagePhoneTag.setImageResource(chooseType == TYPE_PHONE ? R.drawable.cb_choose : R.drawable.cb_no_choose);
        imageFaceTag.setImageResource(chooseType == TYPE_FACE ? R.drawable.cb_choose : R.drawable.cb_no_choose);
    }

    /**
     * 认证完成，关闭选择页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BMCACertificationNoticeEvent event) {
        // MAIN thread mode delivers the event on the UI thread, where finish is safe to call. The
        // event reaches this method only while the activity is registered with the default
        // EventBus.
        finish();
    }
}
