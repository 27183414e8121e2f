/*
 * Covers the welcome message screen opened from home. The home entry fetches the message first and
 * starts the screen only after that load succeeds. On the screen, the switch and the edit button
 * each post a change and then reload the message. The reload answer is therefore primed with the
 * expected new state before each action.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The welcome message, from the home settings. */
public class BMWelcomeSettingActivityTest extends DoctorScreenTest {

    @Test
    public void switchOffAndRewriteTheMessage() throws Exception {
        // opeanWelMsg 1 means the message is on, so the switch must start checked.
        backend.ok("GET", "app/welmsg/getWelMeg", "{\"opeanWelMsg\":1,\"welcomeMsg\":\"您好，我是李医生\"}");
        BMMainActivity main = startHome();
        clickText(main, "欢迎语设置");
        // The message is requested for doctor 7, as a query parameter, before the screen is
        // started.
        assertEquals("7", awaitCall("GET", "app/welmsg/getWelMeg").query.get("doctorId"));
        BMWelcomeSettingActivity welcome = startNext(BMWelcomeSettingActivity.class);
        EditText input = welcome.findViewById(R.id.et_welcome_input);
        CompoundButton state = welcome.findViewById(R.id.switchState);
        assertEquals("您好，我是李医生", input.getText().toString());
        assertTrue(state.isChecked());

        backend.ok("POST", "app/welmsg/opean", "1");
        // The reload after toggling reports the message as off.
        backend.ok("GET", "app/welmsg/getWelMeg", "{\"opeanWelMsg\":0,\"welcomeMsg\":\"您好，我是李医生\"}");
        state.performClick();
        backend.BackendStandIn.Call open = awaitCall("POST", "app/welmsg/opean");
        assertEquals("7", field(open, "doctorId"));
        // Turning the switch off posts opeanWelMsg 0 with the doctor id.
        assertEquals("0", field(open, "opeanWelMsg"));

        backend.ok("POST", "app/welmsg/update", "1");
        backend.ok("GET", "app/welmsg/getWelMeg", "{\"opeanWelMsg\":0,\"welcomeMsg\":\"欢迎咨询\"}");
        // tv_edit toggles between editing and saving: the first click enters edit mode and
        // relabels the button 完成, and the second click saves.
        welcome.findViewById(R.id.tv_edit).performClick();
        assertTrue(visibleTexts(welcome).contains("完成"));
        input.setText("欢迎咨询");
        welcome.findViewById(R.id.tv_edit).performClick();
        backend.BackendStandIn.Call update = awaitCall("POST", "app/welmsg/update");
        assertEquals("欢迎咨询", field(update, "welcomeMsg"));
        assertEquals("7", field(update, "doctorId"));
        // Waits for the confirmation that the message was changed.
        idleUntil(() -> "欢迎语修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the reload the switch stays off and the button returns to its 修改 label.
        idleUntil(() -> !state.isChecked() && visibleTexts(welcome).contains("修改"));
    }

    @Test
    public void refusedLoadOpensNothingAndRefusedSave() throws Exception {
        // Nothing is primed for getWelMeg here; after the resulting toast, the home screen must
        // not have started the welcome screen.
        BMMainActivity main = startHome();
        clickText(main, "欢迎语设置");
        awaitCall("GET", "app/welmsg/getWelMeg");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, nextStarted());

        backend.answer("POST", "app/welmsg/update", "{\"code\":500,\"msg\":\"含有敏感词\"}");
        // Started directly so the save path can be checked without a successful load.
        BMWelcomeSettingActivity welcome = start(BMWelcomeSettingActivity.class, null);
        welcome.findViewById(R.id.tv_edit).performClick();
        ((EditText) welcome.findViewById(R.id.et_welcome_input)).setText("加微信");
        welcome.findViewById(R.id.tv_edit).performClick();
        awaitCall("POST", "app/welmsg/update");
        // The refusal message from the envelope, about sensitive words, is shown.
        idleUntil(() -> "含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
    }
}
