/*
 * Tests the prescription signing screen across its three paths. In the first, the doctor has no
 * seal: submitting opens the handwriting pad, the drawing is uploaded (first failing, then
 * succeeding), the profile is refreshed and the PDF is signed. In the second, a doctor who already
 * has a seal goes through the willingness chooser to the face H5 page. In the third, the same
 * chooser leads to SMS code entry. Child results are handed back by hand with receiveResult,
 * innermost screen first. mark bounds where call() searches and is reset before any repeated
 * request.
 */
package com.talnozo.doctor.ui.doctor.verified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.verified.choose.BMAspirationVerifiedChooseActivity;
import com.talnozo.doctor.ui.doctor.verified.freehand.BMFreeHandActivity;
import com.talnozo.doctor.ui.doctor.verified.phoneaspiration.BMPhoneAspirationActivity;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.BackendStandIn;

/**
 * Signing a prescription. BMPrescriptionSignActivity is started as the verification and
 * prescribing screens start it (prescriptionId, type, entrance 1, authentication, mobileNo).
 */
public class PrescriptionSignJobTest extends AppTest {

    /**
     * The prescription 55 response. Its number and dialectical fields produce the checked texts
     * "No：CF0055" and "脾虚;". The detail list is empty.
     */
    private static final String PRESCRIPTION = "{\"prescriptionId\":55,\"perscriptionNo\":\"CF0055\",\"patientName\":\"张三\","
            + "\"sexName\":\"男\",\"patientAge\":40,\"deptName\":\"中医内科\",\"dialectical\":\"脾虚\",\"usage\":\"每日一剂\","
            + "\"hisTcmPrescriptionDetails\":[]}";
    /**
     * Inserts signImgUrl before the "name" key of DOCTOR, giving a profile that already has a
     * seal. This relies on DOCTOR containing that key; otherwise replace returns it unchanged.
     */
    private static final String SIGNED_DOCTOR = DOCTOR.replace("\"name\"", "\"signImgUrl\":\"http://img/sign.png\",\"name\"");
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        // Stubbed before any test starts the screen, because the screen requests the prescription
        // as soon as it opens.
        backend.ok("GET", "app/eap/prescription/55", PRESCRIPTION);
        mark = backend.calls().size();
    }

    /**
     * Scans from the newest call back to mark and returns the latest match, so after a retry it
     * yields the retried request. A one-element array is used because the lambda cannot assign a
     * local. The looper is idled afterwards so the response's callbacks have run.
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

    /**
     * Mirrors how the verification and prescribing screens open the signing screen. type and
     * authentication choose the path: 1 goes to the pad or direct signing, 2 to the willingness
     * chooser, as the tests below show.
     */
    private static Intent opener(int type) {
        return new Intent(app(), BMPrescriptionSignActivity.class).putExtra("prescriptionId", 55).putExtra("type", type)
                .putExtra("entrance", 1).putExtra("authentication", 1).putExtra("mobileNo", "13800138000");
    }

    /**
     * A down, move and up sequence with rising event times across different points, so the pad
     * holds a drawn stroke and its save is accepted.
     */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
    }

    @Test
    public void handwritesSealThenSignsWithIt() throws Exception {
        BMPrescriptionSignActivity sign = start(BMPrescriptionSignActivity.class, opener(1));
        call("GET", "app/eap/prescription/55");
        idleUntil(() -> visibleTexts(sign).contains("No：CF0055"));
        assertTrue(visibleTexts(sign).contains("脾虚;"));

        // no seal yet: the handwriting pad first
        sign.findViewById(R.id.buttonSubmit).performClick();
        // One click both shows the toast and starts the pad.
        assertEquals("请先手写签名", ShadowToast.getTextOfLatestToast());
        Intent toPad = nextStarted();
        assertEquals(BMFreeHandActivity.class.getName(), toPad.getComponent().getClassName());
        BMFreeHandActivity pad = start(BMFreeHandActivity.class, toPad);
        pad.findViewById(R.id.buttonSave).performClick();
        // Saving an empty pad is refused and the pad stays open.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        stroke(pad.findViewById(R.id.freeHandView));
        pad.findViewById(R.id.buttonSave).performClick();
        assertTrue(pad.isFinishing());
        // The pad's result carries "path", the image file it wrote.
        Intent drawn = shadowOf(pad).getResultIntent();
        assertTrue(new File(drawn.getStringExtra("path")).isFile());

        backend.answer("POST", "ca/sign/account/uploadSealData", BackendStandIn.error(500, "签章上传失败"));
        // The pad's result is delivered to the signing screen by hand, which triggers the upload.
        shadowOf(sign).receiveResult(toPad, Activity.RESULT_OK, drawn);
        BackendStandIn.Call upload = call("POST", "ca/sign/account/uploadSealData");
        // The upload is multipart, and its filename matches the saved file's name.
        assertTrue(upload.body.contains("filename=\"" + new File(drawn.getStringExtra("path")).getName() + "\""));
        idleUntil(() -> ShadowToast.showedToast("签章上传失败"));

        // Success answers for the whole chain: upload the seal, refresh the doctor profile, then
        // sign the PDF.
        backend.ok("POST", "ca/sign/account/uploadSealData", "\"http://img/sign.png\"");
        backend.ok("GET", "app/doctor/info", SIGNED_DOCTOR);
        backend.ok("POST", "ca/sign/localSignPrescriptionPDF", "\"http://pdf/55.pdf\"");
        // Reset so that call() cannot return the failed upload from before.
        mark = backend.calls().size();
        sign.findViewById(R.id.buttonSubmit).performClick();
        // The profile still has no seal, so submit opens the pad again. The same drawing is fed
        // back as its result.
        shadowOf(sign).receiveResult(nextStarted(), Activity.RESULT_OK, drawn);
        call("POST", "ca/sign/account/uploadSealData");
        call("GET", "app/doctor/info");
        BackendStandIn.Call signed = call("POST", "ca/sign/localSignPrescriptionPDF");
        assertTrue(signed.body, signed.body.contains("\"prescriptionId\":55"));
        idleUntil(sign::isFinishing);
        assertEquals("处方签署成功", ShadowToast.getTextOfLatestToast());
        // On success the screen returns RESULT_OK with the prescription id to whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertEquals(55, shadowOf(sign).getResultIntent().getIntExtra("prescriptionId", 0));
    }

    @Test
    public void signsWithFaceWillingness() throws Exception {
        // Logs in again with a profile that has a seal, so submit skips the pad.
        loginDoctor(SIGNED_DOCTOR);
        backend.ok("POST", "ca/sign/batchSignPrescriptionWithWillness", "\"https://ca.example/willing\"");
        // authentication 2 here, while the SMS test keeps 1. With 2, the chooser's submit leads to
        // the face H5 page rather than the SMS screen.
        Intent opener = opener(2).putExtra("authentication", 2);
        BMPrescriptionSignActivity sign = start(BMPrescriptionSignActivity.class, opener);
        idleUntil(() -> visibleTexts(sign).contains("No：CF0055"));
        sign.findViewById(R.id.buttonSubmit).performClick();
        Intent toChoose = nextStarted();
        BMAspirationVerifiedChooseActivity choose = start(BMAspirationVerifiedChooseActivity.class, toChoose);
        choose.findViewById(R.id.buttonSubmit).performClick();
        Intent toFace = nextStarted();
        assertEquals(com.talnozo.doctor.ui.doctor.verified.h5.BMH5SecondActivity.class.getName(), toFace.getComponent().getClassName());

        com.talnozo.doctor.ui.doctor.verified.h5.BMH5SecondActivity face =
                start(com.talnozo.doctor.ui.doctor.verified.h5.BMH5SecondActivity.class, toFace);
        // The H5 screen requests the willingness URL on start, sending the ids as an array.
        assertTrue(call("POST", "ca/sign/batchSignPrescriptionWithWillness").body.contains("\"prescriptionIds\":[55]"));
        View done = face.findViewById(R.id.buttonFinish);
        // Finish only becomes enabled after the page has loaded, so the test waits for it.
        idleUntil(done::isEnabled);
        done.performClick();
        assertTrue(face.isFinishing());
        // Results travel back face to chooser to signing screen, each handed over by hand in that
        // order.
        shadowOf(choose).receiveResult(toFace, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        shadowOf(sign).receiveResult(toChoose, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(sign.isFinishing());
        assertEquals(55, shadowOf(sign).getResultIntent().getIntExtra("prescriptionId", 0));
    }

    @Test
    public void signsWithSmsWillingness() throws Exception {
        loginDoctor(SIGNED_DOCTOR);
        // Sending the code returns flowId W-1, and the first verification fails.
        backend.ok("POST", "ca/sign/safeSignPDF", "{\"flowId\":\"W-1\"}");
        backend.answer("POST", "ca/sign/safeSignPDF3rd", BackendStandIn.error(500, "验证码错误"));
        BMPrescriptionSignActivity sign = start(BMPrescriptionSignActivity.class, opener(2));
        idleUntil(() -> visibleTexts(sign).contains("No：CF0055"));
        sign.findViewById(R.id.buttonSubmit).performClick();
        Intent toChoose = nextStarted();
        assertEquals(BMAspirationVerifiedChooseActivity.class.getName(), toChoose.getComponent().getClassName());

        BMAspirationVerifiedChooseActivity choose = start(BMAspirationVerifiedChooseActivity.class, toChoose);
        choose.findViewById(R.id.buttonSubmit).performClick();
        Intent toSms = nextStarted();
        assertEquals(BMPhoneAspirationActivity.class.getName(), toSms.getComponent().getClassName());

        BMPhoneAspirationActivity sms = start(BMPhoneAspirationActivity.class, toSms);
        sms.findViewById(R.id.buttonSubmit).performClick();
        // Submitting is refused until a code has been requested.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        sms.findViewById(R.id.textCode).performClick();
        BackendStandIn.Call send = call("POST", "ca/sign/safeSignPDF");
        // The send request carries the prescription id and the mobileNo from the opener.
        assertTrue(send.body, send.body.contains("\"prescriptionId\":55") && send.body.contains("\"mobileNo\":\"13800138000\""));
        idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        sms.findViewById(R.id.buttonSubmit).performClick();
        // After sending, an empty code field is still refused.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) sms.findViewById(R.id.editCode)).setText("6543");
        sms.findViewById(R.id.buttonSubmit).performClick();
        BackendStandIn.Call verify = call("POST", "ca/sign/safeSignPDF3rd");
        // Verification echoes the flowId from the send response, together with the typed code.
        assertTrue(verify.body, verify.body.contains("\"flowId\":\"W-1\"") && verify.body.contains("\"authcode\":\"6543\""));
        idleUntil(() -> ShadowToast.showedToast("验证码错误"));

        backend.ok("POST", "ca/sign/safeSignPDF3rd", "{\"status\":\"SUCCESS\"}");
        // Reset so that call() matches the retried verification and the profile refresh that
        // follows it.
        mark = backend.calls().size();
        sms.findViewById(R.id.buttonSubmit).performClick();
        call("POST", "ca/sign/safeSignPDF3rd");
        // A successful verification also refreshes the doctor profile before the SMS screen
        // finishes.
        call("GET", "app/doctor/info");
        idleUntil(sms::isFinishing);
        shadowOf(choose).receiveResult(toSms, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        assertTrue(choose.isFinishing());
        shadowOf(sign).receiveResult(toChoose, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(sign.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
    }
}
