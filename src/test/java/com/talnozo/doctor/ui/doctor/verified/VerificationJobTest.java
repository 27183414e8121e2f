/*
 * Tests real-name verification that precedes signing. The shared helper agreeAndSubmit drives the
 * start screen, which refuses the agreement checkbox until the agreement web page has been
 * scrolled, then opens the chooser. The phone path creates a CA account (first failing), sends
 * three factors, enters the SMS code in a dialog, refreshes the profile and opens the signing
 * screen. The face path creates the account, fetches a face URL and polls its status until
 * success. Finishing propagates back through every screen to the start screen with RESULT_OK. mark
 * limits where call() looks.
 */
package com.talnozo.doctor.ui.doctor.verified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.verified.choose.BMVerifiedChooseActivity;
import com.talnozo.doctor.ui.doctor.verified.face.BMVerifiedFaceActivity;
import com.talnozo.doctor.ui.doctor.verified.h5.BMH5FirstActivity;
import com.talnozo.doctor.ui.doctor.verified.phone.BMVerifiedPhoneActivity;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/**
 * Real-name verification before signing, by phone (three factors and an SMS code) and by
 * face. BMVerifiedStartActivity is started as the prescribing screens start it (prescriptionId,
 * entrance); the CA's pages run through the backend stand-in.
 */
public class VerificationJobTest extends AppTest {

    /**
     * A value that passes the phone screen's id card check. It is also expected verbatim in
     * request bodies.
     */
    private static final String ID_CARD = "11010519491231002X";
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        mark = backend.calls().size();
    }

    /**
     * Returns the newest call from mark onward that matches method and path, then idles the looper
     * so the response has been handled.
     */
    private BackendStandIn.Call call(String method, String path) {
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /** The start screen with its agreement read and accepted; returns the choose screen's intent. */
    private Intent agreeAndSubmit(BMVerifiedStartActivity start) {
        CheckBox agree = start.findViewById(R.id.cb_agree);
        // Clicked before the agreement is read: the box stays unchecked and a toast explains why.
        agree.performClick();
        assertFalse(agree.isChecked());
        assertEquals("请阅读实名认证服务协议,并上拉到底部", ShadowToast.getTextOfLatestToast());

        // Opens the agreement page at BMConstants.WEB_003.
        start.findViewById(R.id.tv_law).performClick();
        Intent law = nextStarted();
        assertEquals(BMConstants.WEB_003, law.getStringExtra("url"));
        BMWebActivity web = start(BMWebActivity.class, law);
        WebView webView = findWebView(web.getWindow().getDecorView());
        // Scrolling the agreement's WebView, and idling so the scroll is handled, is what lets the
        // next click check the box.
        webView.scrollTo(0, 10);
        shadowOf(Looper.getMainLooper()).idle();

        agree.performClick();
        assertTrue(agree.isChecked());
        start.findViewById(R.id.buttonSubmit).performClick();
        Intent choose = nextStarted();
        assertEquals(BMVerifiedChooseActivity.class.getName(), choose.getComponent().getClassName());
        return choose;
    }

    /**
     * Depth-first search for the first WebView under view. It returns null if there is none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void verifiesByPhoneThenSigns() throws Exception {
        // Account creation first fails with a message, then succeeds once re-stubbed below. Both
        // later CA steps are answered with success.
        backend.answer("POST", "ca/sign/account/createPersonByThirdPartyUserId", BackendStandIn.error(500, "身份信息不一致"));
        backend.ok("POST", "ca/oauth/individual/telecom3Factors", "{\"flowId\":\"F-1\"}");
        backend.ok("POST", "ca/oauth/individual/flowId/telecom3Factors", "{\"status\":\"SUCCESS\"}");
        Intent opener = new Intent(app(), BMVerifiedStartActivity.class).putExtra("prescriptionId", 55).putExtra("entrance", 1);
        BMVerifiedStartActivity start = start(BMVerifiedStartActivity.class, opener);
        Intent toChoose = agreeAndSubmit(start);
        // The chooser's intent carries the prescription id forward.
        assertEquals(55, toChoose.getIntExtra("prescriptionId", 0));

        BMVerifiedChooseActivity choose = start(BMVerifiedChooseActivity.class, toChoose);
        choose.findViewById(R.id.verifiedByPhone).performClick();
        choose.findViewById(R.id.buttonSubmit).performClick();
        Intent toPhone = nextStarted();
        assertEquals(BMVerifiedPhoneActivity.class.getName(), toPhone.getComponent().getClassName());

        BMVerifiedPhoneActivity phone = start(BMVerifiedPhoneActivity.class, toPhone);
        // The name field is prefilled from the logged-in doctor's profile.
        assertEquals("李医生", ((TextView) phone.findViewById(R.id.etName)).getText().toString());
        phone.findViewById(R.id.buttonNext).performClick();
        // An empty id card is rejected before any request is sent.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.etIdCard)).setText(ID_CARD);
        ((EditText) phone.findViewById(R.id.etPhone)).setText("1380013800");
        phone.findViewById(R.id.buttonNext).performClick();
        // A ten-digit phone number is rejected. Eleven digits passes.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) phone.findViewById(R.id.etPhone)).setText("13800138000");
        phone.findViewById(R.id.buttonNext).performClick();
        BackendStandIn.Call create = call("POST", "ca/sign/account/createPersonByThirdPartyUserId");
        // The phone path creates the account with authType 1 and the typed id card.
        assertTrue(create.body, create.body.contains("\"idCard\":\"" + ID_CARD + "\"") && create.body.contains("\"authType\":1"));
        idleUntil(() -> ShadowToast.showedToast("身份信息不一致"));
        // After the failure the button is enabled again, so the step can be retried.
        assertTrue(phone.findViewById(R.id.buttonNext).isEnabled());

        backend.ok("POST", "ca/sign/account/createPersonByThirdPartyUserId", "{\"accountId\":\"A-1\"}");
        phone.findViewById(R.id.buttonNext).performClick();
        // The three-factor request sends the phone number and the prefilled name. Its flowId F-1
        // is reused when the code is verified.
        BackendStandIn.Call code = call("POST", "ca/oauth/individual/telecom3Factors");
        assertTrue(code.body, code.body.contains("\"mobileNo\":\"13800138000\"") && code.body.contains("\"name\":\"李医生\""));
        // Requiring etCode in the latest showing dialog makes sure it is the code dialog and not
        // some other one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.etCode) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText("123456");
        dialog.findViewById(R.id.btnSubmit).performClick();
        BackendStandIn.Call verify = call("POST", "ca/oauth/individual/flowId/telecom3Factors");
        // The code check sends the flowId from the earlier answer along with the typed code.
        assertTrue(verify.body, verify.body.contains("\"flowId\":\"F-1\"") && verify.body.contains("\"authcode\":\"123456\""));
        call("GET", "app/doctor/info");

        // After the profile refresh, the signing screen is opened with authentication 1 and the
        // verified mobile number.
        Intent toSign = awaitStarted();
        assertEquals(BMPrescriptionSignActivity.class.getName(), toSign.getComponent().getClassName());
        assertEquals(55, toSign.getIntExtra("prescriptionId", 0));
        assertEquals(1, toSign.getIntExtra("authentication", 0));
        assertEquals("13800138000", toSign.getStringExtra("mobileNo"));
        // Returning the signing result to the phone screen finishes it, the chooser and the start
        // screen. Only the start screen's result code is checked.
        shadowOf(phone).receiveResult(toSign, Activity.RESULT_OK, new Intent().putExtra("prescriptionId", 55));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phone.isFinishing());
        assertTrue(choose.isFinishing());
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
    }

    @Test
    public void verifiesByFace() throws Exception {
        // Adds an idCard before the "name" key of the profile, so the face path can send an id
        // card without any input.
        loginDoctor(DOCTOR.replace("\"name\"", "\"idCard\":\"" + ID_CARD + "\",\"name\""));
        backend.ok("POST", "ca/sign/account/createPersonByThirdPartyUserId", "{\"accountId\":\"A-1\"}");
        backend.ok("POST", "ca/oauth/individual/face", "{\"flowId\":\"F-2\",\"authUrl\":\"https://ca.example/face\"}");
        // The first status poll answers "ING", meaning the face check is not yet complete.
        backend.ok("POST", "ca/oauth/individual/qryFaceStatus", "{\"status\":\"ING\"}");
        // Started with no extras, unlike the phone test.
        BMVerifiedStartActivity start = start(BMVerifiedStartActivity.class, new Intent(app(), BMVerifiedStartActivity.class));
        BMVerifiedChooseActivity choose = start(BMVerifiedChooseActivity.class, agreeAndSubmit(start));
        choose.findViewById(R.id.verifiedByFace).performClick();
        choose.findViewById(R.id.buttonSubmit).performClick();
        Intent toFace = nextStarted();
        assertEquals(BMVerifiedFaceActivity.class.getName(), toFace.getComponent().getClassName());

        BMVerifiedFaceActivity face = start(BMVerifiedFaceActivity.class, toFace);
        face.findViewById(R.id.buttonSubmit).performClick();
        // The face path creates the account with authType 2.
        assertTrue(call("POST", "ca/sign/account/createPersonByThirdPartyUserId").body.contains("\"authType\":2"));
        assertTrue(call("POST", "ca/oauth/individual/face").body.contains("\"idCard\":\"" + ID_CARD + "\""));
        Intent toH5 = awaitStarted();
        assertEquals(BMH5FirstActivity.class.getName(), toH5.getComponent().getClassName());
        // The H5 screen opens the authUrl from the face response.
        assertEquals("https://ca.example/face", toH5.getStringExtra("url"));

        BMH5FirstActivity h5 = start(BMH5FirstActivity.class, toH5);
        h5.findViewById(R.id.buttonQuery).performClick();
        call("POST", "ca/oauth/individual/qryFaceStatus");
        idleUntil(() -> ShadowToast.showedToast("认证尚未完成，请按页面提示完成刷脸"));
        backend.ok("POST", "ca/oauth/individual/qryFaceStatus", "{\"status\":\"SUCCESS\"}");
        // Reset so that the profile refresh awaited below must come after the second status poll.
        mark = backend.calls().size();
        h5.findViewById(R.id.buttonQuery).performClick();
        call("GET", "app/doctor/info");
        idleUntil(h5::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(h5).getResultCode());

        // Handing the H5 result to the face screen finishes both it and the start screen.
        shadowOf(face).receiveResult(toH5, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face.isFinishing());
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
    }
}
