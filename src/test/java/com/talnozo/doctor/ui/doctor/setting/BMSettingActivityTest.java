/*
 * Exercises the settings screen under Robolectric for both user kinds. Each test starts with the
 * doctor session from loginDoctor; openSettings walks the real path from the main screen to
 * settings, and confirmLogout answers the logout prompt. Backend answers are registered before the
 * click that sends the request. The test then waits with idleUntil or awaitCall for the toast,
 * dialog or finish, which arrives asynchronously. Launched screens are not run automatically: each
 * launch intent is read with nextStarted and passed to start, and results are handed back with
 * receiveResult.
 */
package com.talnozo.doctor.ui.doctor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.doctor.about.BMAboutActivity;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.ui.doctor.modifypassword.BMModifyPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** The settings screen of a doctor and of an assistant. */
public class BMSettingActivityTest extends AppTest {

    @Before
    public void login() throws Exception {
        // Every test begins logged in as the DOCTOR fixture; the assistant test later clears the
        // doctor info and stores an assistant instead.
        loginDoctor(DOCTOR);
    }

    /** Mine tab → 设置, as a doctor opens it. */
    private static BMSettingActivity openSettings() {
        BMMainActivity main = start(BMMainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The condition is already true, so this adds only the idling idleUntil itself performs,
        // letting the tab switch settle before tv_setting is looked up and clicked.
        idleUntil(() -> true);
        main.findViewById(R.id.tv_setting).performClick();
        // The click only records a launch; the recorded intent is checked and then passed to
        // start, so settings receives the extras a real launch would carry.
        Intent intent = nextStarted();
        assertEquals(BMSettingActivity.class.getName(), intent.getComponent().getClassName());
        return start(BMSettingActivity.class, intent);
    }

    private static void confirmLogout(BMSettingActivity settings) {
        settings.findViewById(R.id.btn_exit).performClick();
        // Checks that the confirm dialog, which warns that consultation reminders stop after
        // logging out, is on screen before its button is pressed.
        assertTrue(visibleTexts(settings).contains("退出登录后无法接收问诊消息提醒等，确定退出登录吗？"));
        // tv_save is the confirming button of that latest dialog; pressing it performs the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void doctorLogsOut() {
        BMSettingActivity settings = openSettings();
        // The bound phone is shown masked, keeping the first three and last four digits of the
        // fixture number.
        assertTrue(visibleTexts(settings).contains("138****8000"));
        confirmLogout(settings);
        // Logout leaves the token as an empty string rather than null, and removes the doctor info
        // entirely.
        assertEquals("", storage().getToken());
        assertNull(storage().getDoctorInfo());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountCancel() throws Exception {
        // Primed before the screen opens so the cancel request finds its answer whenever it is
        // sent.
        backend.ok("POST", "app/doctor/cancel", "true");
        BMSettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_account_cancel).performClick();
        // The request must carry the logged-in token as a Bearer Authorization header.
        assertEquals("Bearer test-token", awaitCall("POST", "app/doctor/cancel").headers.get("Authorization"));
        // The toast saying the cancellation was submitted appears only after the answer is
        // handled, so the test waits for it instead of asserting at once.
        idleUntil(() -> ShadowToast.showedToast("您的注销申请已提交，工作人员会在72小时内与您联系"));
    }

    @Test
    public void updateCheck() throws Exception {
        // A version far above the app's own makes the check report an update and show the update
        // dialog.
        backend.ok("GET", "app/version/getVersionInfo", "{\"version\":\"99.0.0\",\"updateType\":\"1\","
                + "\"updateUrl\":\"http://x/app.apk\",\"updateDescription\":\"修复问题\",\"whetherForceUpdate\":\"N\"}");
        BMSettingActivity settings = openSettings();
        // the main screen checks on start too
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_data) != null);
        android.app.Dialog onStart = ShadowDialog.getLatestDialog();
        // Closing that first dialog lets the next wait tell a new dialog apart from it by
        // identity.
        onStart.findViewById(R.id.img_dialog_close).performClick();
        settings.findViewById(R.id.rl_update_root).performClick();
        // A latest dialog that is not onStart and is showing must come from the settings row
        // click.
        idleUntil(() -> ShadowDialog.getLatestDialog() != onStart && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((android.widget.TextView) update.findViewById(R.id.tv_update_data)).getText().toString());
        assertEquals("99.0.0", ((android.widget.TextView) update.findViewById(R.id.tv_update_version)).getText().toString());
        // The download button starts an ACTION_VIEW intent on updateUrl rather than downloading
        // inside the app.
        update.findViewById(R.id.img_check_down).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://x/app.apk", view.getDataString());

        // Re-primed with an older version, the same row click must report by toast that no new
        // version was found, instead of showing a dialog.
        backend.ok("GET", "app/version/getVersionInfo", "{\"version\":\"0.0.1\",\"updateType\":\"1\","
                + "\"updateUrl\":\"http://x/app.apk\",\"updateDescription\":\"旧\",\"whetherForceUpdate\":\"N\"}");
        settings.findViewById(R.id.rl_update_root).performClick();
        idleUntil(() -> ShadowToast.showedToast("未发现新版本~"));
    }

    @Test
    public void changeBoundPhone() throws Exception {
        // The SMS endpoint answers with a JSON string; that value is sent later as the uuid field
        // of editPhone.
        backend.ok("GET", "sendSmsCode/13900001111", "\"uuid-p\"");
        // answer supplies a whole response envelope, here with code 200, instead of a plain
        // payload.
        backend.answer("PUT", "app/doctor/editPhone", "{\"code\":200,\"msg\":\"ok\"}");
        BMSettingActivity settings = openSettings();
        // The bound-phone row launches BMModifyPasswordActivity, which handles the phone change.
        settings.findViewById(R.id.rl_tu).performClick();
        Intent intent = nextStarted();
        assertEquals(BMModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());
        BMModifyPasswordActivity modify = start(BMModifyPasswordActivity.class, intent);
        // The current number arrives already masked from the settings screen.
        assertTrue(visibleTexts(modify).contains("138****8000"));
        ((EditText) modify.findViewById(R.id.editTextPhone)).setText("13900001111");
        modify.findViewById(R.id.textViewGetCode).performClick();
        awaitCall("GET", "sendSmsCode/13900001111");
        idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        ((EditText) modify.findViewById(R.id.editTextCode)).setText("4321");
        // Primed before saving so a doctor-info request after the change returns the new number.
        backend.ok("GET", "app/doctor/info", DOCTOR.replace("13800138000", "13900001111"));
        // Remembers how many calls exist so the wait below looks only at calls made after the save
        // click.
        int mark = backend.calls().size();
        modify.findViewById(R.id.buttonSave).performClick();
        idleUntil(() -> backend.calls().subList(mark, backend.calls().size()).stream()
                .anyMatch(c -> c.path.equals("app/doctor/editPhone")));
        BackendStandIn.Call put = backend.last("PUT", "app/doctor/editPhone");
        // The body is form encoded: id comes from the logged-in doctor, smsCode from the code
        // field and uuid from the SMS answer; on failure the body is printed as the message.
        assertTrue(put.body, put.body.contains("id=7") && put.body.contains("phone=13900001111")
                && put.body.contains("smsCode=4321") && put.body.contains("uuid=uuid-p"));
        idleUntil(modify::isFinishing);
        // On success the screen finishes with RESULT_OK and puts the new number, masked the same
        // way, into the phone extra.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        Intent result = shadowOf(modify).getResultIntent();
        assertEquals("139****1111", result.getStringExtra("phone"));
        // The result is delivered to settings by hand, under the intent that launched the change
        // screen, so settings replaces the number it shows.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, result);
        assertTrue(visibleTexts(settings).contains("139****1111"));
    }

    @Test
    public void phoneChangeChecksAndRefusal() throws Exception {
        // Started directly with only the phone extra, since this test checks the screen's own
        // validation.
        BMModifyPasswordActivity modify = start(BMModifyPasswordActivity.class,
                new Intent(app(), BMModifyPasswordActivity.class).putExtra("phone", "138****8000"));
        EditText phone = modify.findViewById(R.id.editTextPhone);
        // These checks run synchronously, so each toast is read right after its click; an empty
        // new number is refused first.
        modify.findViewById(R.id.buttonSave).performClick();
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of a mobile number, so requesting a code reports a format error.
        phone.setText("1390000111");
        modify.findViewById(R.id.textViewGetCode).performClick();
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        // A valid number without a requested code is refused with a request to get the code first.
        phone.setText("13900002222");
        modify.findViewById(R.id.buttonSave).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        backend.ok("GET", "sendSmsCode/13900002222", "\"uuid-q\"");
        // The change is refused with code 500, and the message from that envelope is what the
        // screen must show.
        backend.answer("PUT", "app/doctor/editPhone", "{\"code\":500,\"msg\":\"验证码已过期\"}");
        modify.findViewById(R.id.textViewGetCode).performClick();
        awaitCall("GET", "sendSmsCode/13900002222");
        idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        modify.findViewById(R.id.buttonSave).performClick();
        // A code was sent but the code field is still empty, so saving asks for the code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.editTextCode)).setText("1111");
        modify.findViewById(R.id.buttonSave).performClick();
        awaitCall("PUT", "app/doctor/editPhone");
        idleUntil(() -> ShadowToast.showedToast("验证码已过期"));
        // A refused change keeps the screen open so the user can retry.
        assertFalse(modify.isFinishing());
    }

    @Test
    public void about() {
        BMSettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_about).performClick();
        Intent intent = nextStarted();
        assertEquals(BMAboutActivity.class.getName(), intent.getComponent().getClassName());
        BMAboutActivity about = start(BMAboutActivity.class, intent);
        // Only the prefix of the version label is checked, since the number itself comes from the
        // build.
        assertTrue(visibleTexts(about).stream().anyMatch(t -> t.startsWith("版本号：V")));
        assertTrue(visibleTexts(about).contains("《工作室服务协议》  《医师注册协议》"));
    }

    @Test
    public void assistantSettingsAndLogout() throws Exception {
        // Only assistant data is left in the session when the assistant main screen starts.
        storage().setDoctorInfo(null);
        BMHisAssistantBean assistant = new com.google.gson.Gson().fromJson(
                "{\"id\":5,\"name\":\"王助手\",\"phone\":\"13900139000\"}", BMHisAssistantBean.class);
        storage().setAssistantInfo(assistant);
        // LoginType 1 is written with commit, which saves synchronously, before
        // BMAssistantMainActivity is started.
        app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).edit().putInt("LoginType", 1).commit();
        BMAssistantMainActivity main = start(BMAssistantMainActivity.class, null);
        main.findViewById(R.id.me).performClick();
        idleUntil(() -> true);
        assertTrue(visibleTexts(main).contains("王助手"));
        main.findViewById(R.id.constraintLayoutSetting).performClick();
        Intent intent = nextStarted();
        // The default of true means the extra must be present and false for this to pass.
        assertFalse(intent.getBooleanExtra("isDoctor", true));
        BMSettingActivity settings = start(BMSettingActivity.class, intent);
        assertEquals(View.GONE, settings.findViewById(R.id.rl_phone_root).getVisibility());
        confirmLogout(settings);
        assertEquals("", storage().getToken());
        // For the assistant, logout must also launch the login screen with
        // FLAG_ACTIVITY_CLEAR_TASK, dropping the existing back stack.
        Intent next = nextStarted();
        assertEquals(BMLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
