/*
 * Full-screen prompt that lets the doctor accept or decline a doctor assistant's invitation.
 * forward() packs the invite text into the launching intent, and onCreate reads it back and wires
 * the two buttons. Only accepting posts a BMConfirmInvitation event carrying that text on the
 * default EventBus; declining just shows a toast. The activity registers itself with BMAppManager
 * on create and removes itself on destroy.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talnozo.doctor.R;
import com.talnozo.doctor.eventbus.BMConfirmInvitation;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.util.BMAppManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 医生助理邀请界面，可拒绝或接受邀请
 *
 */
public class ConsultationInvitationActivity extends AppCompatActivity
{

    private String inviteData = "";

    /**
     * The extra key "inviteData" must match the one onCreate reads back.
     */
    public static void forward(Context context, String inviteData)
    {
        Bundle bundle = new Bundle();
        bundle.putString("inviteData", inviteData);
        Intent intent = new Intent(context,ConsultationInvitationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BMAppManager.getAppManager().bm_addActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setContentView(R.layout.activity_consultation_invitation);
        LinearLayout handUp = findViewById(R.id.ll_invitation_hand_up);
        LinearLayout accept = findViewById(R.id.ll_invitation_accept);
        // Overwrites the empty default; if the intent carries no such extra this becomes null, and
        // that null is what the accept button posts.
        inviteData = getIntent().getStringExtra("inviteData");
        handUp.setOnClickListener(view -> {
            ToastUtil.showToast("已拒绝医生助理的邀请");
            finish();
        });
        accept.setOnClickListener(view -> {
            // The invitation is handled by whatever EventBus subscribers receive this event; the
            // screen itself only reports the choice and closes.
            EventBus.getDefault().post(new BMConfirmInvitation(inviteData));
            finish();
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        BMAppManager.getAppManager().bm_finishActivity(this);
    }

    /**
     * Consumes every key press without calling super, so Back and other keys get no default
     * handling and the two buttons remain the screen's own way to close.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return true;
    }

}
