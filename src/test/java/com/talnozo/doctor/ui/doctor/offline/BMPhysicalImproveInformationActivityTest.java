/*
 * Tests the treatment sheet that turns cart rows into a signed treatment order. openSheet logs in
 * with a given doctor JSON and starts the sheet with one cart row and category 2. Submitting
 * checks the form, then the doctor's verification, then the stored signature. A verified doctor
 * without a signature goes through the handwriting pad, whose result is handed back to the sheet.
 * The sheet then uploads the seal and builds the order. A doctor with a signImgUrl skips the pad.
 * An unverified doctor is sent to verification, and a build refused in the body toasts its
 * message.
 */
package com.talnozo.doctor.ui.doctor.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.verified.freehand.BMFreeHandActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The treatment sheet with patient information and a handwritten signature. Nothing in
 * the app starts BMPhysicalImproveInformationActivity; it is started with the cart's rows as
 * "shopCarData", as its opener would.
 */
public class BMPhysicalImproveInformationActivityTest extends DoctorScreenTest {

    /**
     * One program at 30 with payNumber 2, so the sheet shows "￥60".
     */
    private static final String CART = "[{\"physiotherapyProgramSkuId\":\"S1\",\"physiotherapyProgramName\":\"艾灸\","
            + "\"unitPrice\":30,\"originalPrice\":40,\"payNumber\":2}]";
    /**
     * String.replace swaps every "}", so this relies on the DOCTOR fixture being one flat object
     * closed by a single brace.
     */
    private static final String VERIFIED = DOCTOR.replace("}", ",\"authType\":1,\"authState\":1}");

    private static BMPhysicalImproveInformationActivity openSheet(String doctor) throws Exception {
        loginDoctor(doctor);
        return start(BMPhysicalImproveInformationActivity.class,
                new Intent().putExtra("shopCarData", CART).putExtra("physiotherapyCategory", 2));
    }

    /**
     * Fills the four fields the submit checks. The sex text "女" is sent as patientGender 2.
     */
    private static void fill(Activity a) {
        ((EditText) a.findViewById(R.id.et_patient_name)).setText("孙丽");
        ((TextView) a.findViewById(R.id.tv_patient_sex)).setText("女");
        ((EditText) a.findViewById(R.id.et_patient_age)).setText("36");
        ((EditText) a.findViewById(R.id.et_diagnosis)).setText("腰肌劳损");
    }

    @Test
    public void signatureUploadThenSheetIsBuilt() throws Exception {
        BMPhysicalImproveInformationActivity sheet = openSheet(VERIFIED);
        idleUntil(() -> visibleTexts(sheet).contains("￥60"));
        fill(sheet);
        // Answers the seal upload, the doctor info refreshed with a signImgUrl, and the build,
        // which returns order id 601.
        backend.ok("POST", "ca/sign/account/uploadSealData", "\"ok\"");
        backend.ok("GET", "app/doctor/info", VERIFIED.replace("}", ",\"signImgUrl\":\"http://127.0.0.1/sign.png\"}"));
        backend.ok("POST", "app/physiotherapy/sheet/generateTreatmentOrder", "601");
        // A verified doctor with no signature is sent to the handwriting pad first.
        sheet.findViewById(R.id.buttonSubmit).performClick();

        Intent padIntent = awaitStarted();
        assertEquals(BMFreeHandActivity.class.getName(), padIntent.getComponent().getClassName());
        BMFreeHandActivity pad = start(BMFreeHandActivity.class, padIntent);
        pad.findViewById(R.id.buttonSave).performClick();
        // Saving an untouched pad toasts "请先签名" and leaves the pad open.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        View board = pad.findViewById(R.id.freeHandView);
        // One stroke of down, move and up from (10,10) to (60,40), 10 ms apart, counts as a
        // signature.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        pad.findViewById(R.id.buttonSave).performClick();
        assertTrue(pad.isFinishing());
        // Hands the pad's result code and intent to the sheet by hand, as if it had returned from
        // the pad.
        shadowOf(sheet).receiveResult(padIntent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        awaitCall("POST", "ca/sign/account/uploadSealData");
        backend.BackendStandIn.Call build = awaitCall("POST", "app/physiotherapy/sheet/generateTreatmentOrder");
        JsonObject body = JsonParser.parseString(build.body).getAsJsonObject();
        // Form values reach the build body, and the cart row's SKU "S1" is its first detail.
        assertEquals("孙丽", body.get("patientName").getAsString());
        assertEquals(2, body.get("patientGender").getAsInt());
        assertEquals(36, body.get("patientAge").getAsInt());
        assertEquals(2, body.get("physiotherapyCategory").getAsInt());
        assertEquals("S1", body.getAsJsonArray("detailsList").get(0).getAsJsonObject().get("physiotherapyProgramSkuId").getAsString());
        Intent done = awaitStarted();
        assertEquals(BMQuickAddPrescribeSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The build answer 601 reaches the success screen as prescriptionId.
        assertEquals(601, done.getIntExtra("prescriptionId", -1));
    }

    @Test
    public void formChecksUnverifiedDoctorAndRefusedSheet() throws Exception {
        BMPhysicalImproveInformationActivity sheet = openSheet(DOCTOR);
        // Every field is empty, and the name check comes first.
        sheet.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(sheet);
        ((EditText) sheet.findViewById(R.id.et_diagnosis)).setText(" ");
        sheet.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("请输入诊断", ShadowToast.getTextOfLatestToast());
        fill(sheet);
        // With a valid form but an unverified doctor, submit starts verification instead of
        // building.
        sheet.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(BMVerifiedStartActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // A verified doctor with a stored signImgUrl skips the pad and goes straight to the build.
        BMPhysicalImproveInformationActivity signed = openSheet(VERIFIED.replace("}", ",\"signImgUrl\":\"http://127.0.0.1/s.png\"}"));
        fill(signed);
        // The build is refused inside the body with code 500. Its msg must be toasted and no
        // screen may start.
        backend.answer("POST", "app/physiotherapy/sheet/generateTreatmentOrder", "{\"code\":500,\"msg\":\"生成失败\"}");
        signed.findViewById(R.id.buttonSubmit).performClick();
        awaitCall("POST", "app/physiotherapy/sheet/generateTreatmentOrder");
        idleUntil(() -> "生成失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, nextStarted());
    }
}
