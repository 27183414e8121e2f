/*
 * Covers the first-launch agreement dialog and the SMS-code login for doctors and assistants.
 * enterPhone drives BMLoginActivity up to the intent for the code screen. awaitAfter finds a
 * request made after a recorded size of backend.calls(), so calls made before the code is typed
 * are ignored. A successful login is checked through the POST body, the stored token, the
 * LoginType preference and the main screen it leads to. The last test covers an empty phone, a
 * malformed phone, the unticked agreement and a refused code.
 */
package com.talnozo.doctor.ui.doctor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The privacy agreement on first launch, and the login with phone and SMS code. */
public class LoginTest extends AppTest {

    /** Fills the login screen and returns the code screen's intent it starts. */
    private static Intent enterPhone(String phone, boolean assistant) {
        BMLoginActivity login = start(BMLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        if (assistant) {
            // Picking the assistant role is what later shows up as loginType 1 in the login body.
            login.findViewById(R.id.rb_assistant).performClick();
        }
        // The agreement has to be ticked before the button, or the login screen starts nothing.
        login.findViewById(R.id.tv_agree).performClick();
        login.findViewById(R.id.btn_code_login).performClick();
        // nextStarted yields null when the screen refuses to go on; phoneChecksAndRefusedCode
        // relies on that.
        return nextStarted();
    }

    /** The first METHOD path call after the first {@code mark} calls (earlier tests of the class call it too). */
    private static backend.BackendStandIn.Call awaitAfter(int mark, String method, String path) {
        // A one-element array lets the lambda keep the match it found while idleUntil retries.
        backend.BackendStandIn.Call[] found = new backend.BackendStandIn.Call[1];
        // Only calls from index mark to the current end are searched, and the first match in that
        // range wins.
        idleUntil(() -> (found[0] = backend.calls().subList(mark, backend.calls().size()).stream()
                .filter(c -> c.method.equals(method) && c.path.equals(path)).findFirst().orElse(null)) != null);
        return found[0];
    }

    @Test
    public void agreementOnFirstLaunch() {
        // notFirstLogin is unset on a first launch, so the main screen opens with the agreement
        // dialog.
        BMMainActivity main = start(BMMainActivity.class, null);
        assertTrue(visibleTexts(main).stream().anyMatch(t -> t.contains("《医师注册协议》")));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        // Agreeing stores the flag in MMKV and keeps the main screen open.
        assertTrue(MMKV.defaultMMKV().getBoolean("notFirstLogin", false));
        assertFalse(main.isFinishing());

        // Clearing the flag brings the dialog back for a second main screen.
        MMKV.defaultMMKV().putBoolean("notFirstLogin", false);
        BMMainActivity refused = start(BMMainActivity.class, null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Declining finishes the screen and leaves the flag false.
        assertTrue(refused.isFinishing());
        assertFalse(MMKV.defaultMMKV().getBoolean("notFirstLogin", false));
    }

    @Test
    public void doctorLogsInWithSmsCode() throws Exception {
        // Setting the flag skips the agreement dialog for this test.
        MMKV.defaultMMKV().putBoolean("notFirstLogin", true);
        // The uuid returned here must be sent back in the login body.
        backend.ok("GET", "sendSmsCode/13800138000", "\"uuid-1\"");
        backend.ok("POST", "login", "{\"token\":\"tok-d\",\"hisDoctor\":" + DOCTOR + "}");
        backend.ok("GET", "app/doctor/info", DOCTOR);
        // without a login, the message tab sends the doctor to the login screen
        BMMainActivity gate = start(BMMainActivity.class, null);
        gate.findViewById(R.id.tv_tab_session).performClick();
        assertEquals(BMLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        Intent code = enterPhone("13800138000", false);
        assertEquals(BMCodeOneLoginActivity.class.getName(), code.getComponent().getClassName());
        BMCodeOneLoginActivity codeScreen = start(BMCodeOneLoginActivity.class, code);
        awaitCall("GET", "sendSmsCode/13800138000");
        // Either second is accepted, because the countdown may already have ticked once when it is
        // checked.
        idleUntil(() -> visibleTexts(codeScreen).contains("60秒") || visibleTexts(codeScreen).contains("59秒"));
        // The size is taken before the code is typed, so awaitAfter waits for the login the typing
        // triggers.
        int mark = backend.calls().size();
        ((EditText) codeScreen.findViewById(R.id.et_phone)).setText("1234");
        backend.BackendStandIn.Call login = awaitAfter(mark, "POST", "login");
        // The body is checked by substring: the typed code, the uuid from sendSmsCode, loginType 0
        // for a doctor and the phone.
        assertTrue(login.body, login.body.contains("\"smsCode\":\"1234\"") && login.body.contains("\"uuid\":\"uuid-1\"")
                && login.body.contains("\"loginType\":0") && login.body.contains("\"phone\":\"13800138000\""));
        Intent next = awaitStarted();
        assertEquals(BMMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("type"));
        assertEquals("tok-d", storage().getToken());
        // -1 as the default tells a missing value apart from the stored 0.
        assertEquals(0, app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).getInt("LoginType", -1));

        mark = backend.calls().size();
        // Restarting the main screen with the login intent loads the doctor profile under the new
        // token.
        start(BMMainActivity.class, next);
        // The token goes out as a Bearer Authorization header; stripping the prefix leaves tok-d.
        assertEquals("tok-d", awaitAfter(mark, "GET", "app/doctor/info").headers.get("Authorization").replace("Bearer ", ""));
    }

    @Test
    public void assistantLogsInWithSmsCode() throws Exception {
        MMKV.defaultMMKV().putBoolean("notFirstLogin", true);
        backend.ok("GET", "sendSmsCode/13900139000", "\"uuid-2\"");
        // An assistant reply carries hisAssistant where the doctor's carries hisDoctor.
        backend.ok("POST", "login", "{\"token\":\"tok-a\",\"hisAssistant\":{\"id\":5,\"name\":\"王助手\",\"phone\":\"13900139000\"}}");
        backend.ok("GET", "app/assistant/info", "{\"id\":5,\"name\":\"王助手\",\"phone\":\"13900139000\"}");
        BMCodeOneLoginActivity codeScreen = start(BMCodeOneLoginActivity.class, enterPhone("13900139000", true));
        awaitCall("GET", "sendSmsCode/13900139000");
        int mark = backend.calls().size();
        ((EditText) codeScreen.findViewById(R.id.et_phone)).setText("5678");
        // The role chosen on the login screen goes out as loginType 1.
        assertTrue(awaitAfter(mark, "POST", "login").body.contains("\"loginType\":1"));
        Intent next = awaitStarted();
        assertEquals(BMAssistantMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-a", storage().getToken());
        assertEquals(1, app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).getInt("LoginType", -1));
        start(BMAssistantMainActivity.class, next);
        awaitCall("GET", "app/assistant/info");
    }

    @Test
    public void phoneChecksAndRefusedCode() throws Exception {
        // An empty phone gives a prompt toast and no code screen.
        assertNull(enterPhone("", false));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // This ten-digit number is refused with the format-error toast.
        assertNull(enterPhone("2380013800", false));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        BMLoginActivity login = start(BMLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        // The agreement is never ticked here, so the button leaves the box unchecked and starts
        // nothing.
        login.findViewById(R.id.btn_code_login).performClick();
        assertFalse(((CheckBox) login.findViewById(R.id.cb_agree)).isChecked());
        assertNull(nextStarted());

        backend.ok("GET", "sendSmsCode/13700137000", "\"uuid-3\"");
        // The reply marks failure through its code and msg fields; msg is the text the toast must
        // show.
        backend.answer("POST", "login", "{\"code\":500,\"msg\":\"验证码错误\"}");
        BMCodeOneLoginActivity codeScreen = start(BMCodeOneLoginActivity.class, enterPhone("13700137000", false));
        awaitCall("GET", "sendSmsCode/13700137000");
        int mark = backend.calls().size();
        ((EditText) codeScreen.findViewById(R.id.et_phone)).setText("0000");
        awaitAfter(mark, "POST", "login");
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(nextStarted());
        // A refused code stores no token, and the empty string stays in place.
        assertEquals("", storage().getToken());
    }
}
