/*
 * Covers writing a western prescription for a patient opened by phone number. Each test logs in a
 * doctor whose department type is switched to 1, and setUp answers the dictionaries, the diagnosis
 * search, the drug list and the template list. Drugs reach the prescription in one of three ways:
 * from the new-drug screen, from a common prescription, or from a reopened prescription. In each
 * case the edit screen posts them to the vendor switch check, and its answer (CHECKED) supplies
 * frequency and days. Child screens are opened with startNext and their results are returned with
 * back, in that order. The last step submits one request with the record, diagnosis and drugs, and
 * the tests check either what follows or that a refused submit keeps the screen open.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPhonePatientInfoEditBean;
import com.talnozo.doctor.ui.doctor.diagnosissearch.BMDiagnosisSearchActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.add.BMNewDrugsActivity;
import com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription.BMCommonlyPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** A western doctor writes a prescription for a patient found by phone. */
public class BMEditPrescriptionActivityTest extends AppTest {

    /**
     * The doctor profile with deptTypeId 2 replaced by 1. String.replace returns DOCTOR unchanged
     * if that exact text is absent.
     */
    static final String WESTERN = DOCTOR.replace("\"deptTypeId\":2", "\"deptTypeId\":1");
    /**
     * Answer of the vendor switch check for drug 501. Its frequency "每日三次" and medicationDays "3"
     * do not appear in the drug list or the template. Seeing them on screen or in the submit body
     * therefore shows the check's answer was applied.
     */
    static final String CHECKED = "[{\"phamId\":501,\"phamName\":\"阿莫西林胶囊\",\"phamAliasName\":\"阿莫西林\","
            + "\"phamSpec\":\"0.25g*24\",\"units\":\"盒\",\"amount\":1,\"dosage\":0.5,\"dosageUnits\":\"g\","
            + "\"frequency\":\"每日三次\",\"administration\":\"口服\",\"medicationDays\":\"3\",\"phamConsistentFlag\":true}]";

    @Before
    public void setUp() throws Exception {
        loginDoctor(WESTERN);
        // The same one-entry body answers all three dictionaries, since the tests only need each
        // request to succeed.
        String dict = "{\"rows\":[{\"dictLabel\":\"口服\"}]}";
        backend.ok("GET", "system/type/prescription_frequency", dict);
        backend.ok("GET", "system/type/prescription_dosage_units", dict);
        backend.ok("GET", "system/type/prescription_administration_route", dict);
        backend.ok("GET", "system/hisSysDiagnosisDict/listByDiagnName", "{\"totalPage\":1,\"rows\":[{\"id\":1,"
                + "\"diagnCode\":\"J06.9\",\"diagnName\":\"急性上呼吸道感染\"}]}");
        // The drug's phamVendorId 8 is expected back as vendorId in the check and in the submit
        // body.
        backend.ok("GET", "app/pharmacy/getMyList", "{\"rows\":[{\"id\":501,\"phamName\":\"阿莫西林胶囊\","
                + "\"phamAliasName\":\"阿莫西林\",\"phamSpec\":\"0.25g*24\",\"phamVendorId\":8}]}");
        backend.ok("POST", "app/pharmacy/switch/vendor", CHECKED);
        // Template 6 has amount 2 for drug 501, which the check must carry instead of the drug
        // list's default.
        backend.ok("GET", "app/prescriptionTemplate/getMyList", "{\"totalPage\":1,\"rows\":[{\"id\":6,"
                + "\"templateName\":\"感冒方\",\"perscriptionTypeId\":1,\"hisPrescriptionTemplateDetailDtos\":"
                + "[{\"phamId\":501,\"phamName\":\"阿莫西林胶囊\",\"phamVendorId\":8,\"amount\":2,\"dosage\":\"0.5\"}]}]}");
    }

    /**
     * Returns the call the action caused. It keeps the last call for the method and path, runs the
     * action, then idles until another call object is recorded, comparing by identity.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080 px wide so row views exist. An unlaid position
        // makes findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T startNext(Class<T> cls) {
        // Takes the next started intent, asserts its target class, and runs that screen through
        // setup. Calls must follow the click that starts the screen.
        Intent next = awaitStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void back(Activity from, Activity to) {
        // Hands a finished child screen's result to the screen that started it, with the child's
        // intent as the request. It asserts the child is finishing first.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Opened as the patient list opens it for a western doctor. */
    private BMEditPrescriptionActivity open() {
        // Patient 21, sex 1, age 40. The submit body must echo patientId 21, and the success
        // screen later shows sex 1 as "男".
        BMPhonePatientInfoEditBean patient = new BMPhonePatientInfoEditBean();
        patient.setPatientId(21);
        patient.setPatientName("赵六");
        patient.setPatientAge(40);
        patient.setPatientSex(1);
        Intent intent = new Intent(app(), BMEditPrescriptionActivity.class).putExtra("isNew", true)
                .putExtra("phoneNumber", "13900139000").putExtra("entrance", 2).putExtra("patientInfo", patient);
        BMEditPrescriptionActivity activity = start(BMEditPrescriptionActivity.class, intent);
        // The screen is taken as ready once it has requested the administration route dictionary.
        awaitCall("GET", "system/type/prescription_administration_route");
        return activity;
    }

    @Test
    public void writeWithDiagnosisSearchAndNewDrug() throws Exception {
        BMEditPrescriptionActivity activity = open();
        // Submit validates in a fixed order: record summary first, then diagnosis, then at least
        // one drug. Each step fills one field and expects the next message.
        activity.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("请输入患者病历摘要", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_record_summary)).setText("咽痛三天");
        activity.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("请添加诊断", ShadowToast.getTextOfLatestToast());

        // The diagnosis list's first row holds the add button that opens the diagnosis search.
        row(activity.findViewById(R.id.rlv_diagnosis_data), 0).findViewById(R.id.tv_add).performClick();
        BMDiagnosisSearchActivity diagnosis = startNext(BMDiagnosisSearchActivity.class);
        BackendStandIn.Call search = callOf("GET", "system/hisSysDiagnosisDict/listByDiagnName",
                () -> {
                    ((EditText) diagnosis.findViewById(R.id.editTextSearch)).setText("感染");
                    // The screen searches 500 ms after the last keystroke.
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
                });
        // The search text must reach the request's query. Checking the query's string form avoids
        // depending on the parameter's name.
        assertTrue(search.query.toString().contains("感染"));
        RecyclerView diagnoses = diagnosis.findViewById(R.id.recyclerView);
        idleUntil(() -> visibleTexts(diagnosis).contains("J06.9"));
        row(diagnoses, 0).performClick();
        // The diagnosis name returned here becomes diagDesc in the submit body.
        back(diagnosis, activity);
        ((EditText) activity.findViewById(R.id.et_handling_opinions)).setText("多饮水");
        activity.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("至少添加一个药品", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.relativeLayoutAddDrugs).performClick();
        BMNewDrugsActivity drugs = startNext(BMNewDrugsActivity.class);
        RecyclerView list = drugs.findViewById(R.id.recyclerView);
        idleUntil(() -> visibleTexts(drugs).contains("0.25g*24"));
        row(list, 0).findViewById(R.id.tv_drug_add).performClick();
        // Returning the drug screen's pick makes the edit screen post the vendor check. Its body
        // names vendor 8 and drug 501 from the drug list.
        JsonObject check = new Gson().fromJson(callOf("POST", "app/pharmacy/switch/vendor", () -> back(drugs, activity)).body, JsonObject.class);
        assertEquals(8, check.get("vendorId").getAsInt());
        assertEquals(501, check.getAsJsonArray("prescriptionDetailDtos").get(0).getAsJsonObject().get("phamId").getAsInt());
        // The check's answer, not the picked drug, puts the frequency on screen.
        idleUntil(() -> visibleTexts(activity).contains("每日三次"));

        // Submit is answered only now, with prescription 90, which the verification screen must
        // receive.
        backend.ok("POST", "app/eap/addEmrAndPrescription", "{\"prescriptionId\":90,\"emrId\":12}");
        JsonObject body = new Gson().fromJson(callOf("POST", "app/eap/addEmrAndPrescription",
                () -> activity.findViewById(R.id.buttonSubmit).performClick()).body, JsonObject.class);
        assertEquals("急性上呼吸道感染", body.get("diagDesc").getAsString());
        assertEquals("咽痛三天", body.get("illnessDesc").getAsString());
        assertEquals("多饮水", body.get("orders").getAsString());
        assertEquals("13900139000", body.get("patientPhone").getAsString());
        assertEquals(21, body.get("patientId").getAsInt());
        assertEquals(8, body.get("vendorId").getAsInt());
        JsonObject drug = body.getAsJsonArray("hisPrescriptionDetailDtos").get(0).getAsJsonObject();
        assertEquals("每日三次", drug.get("frequency").getAsString());
        assertEquals("3", drug.get("medicationDays").getAsString());

        BMVerifiedStartActivity verify = startNext(BMVerifiedStartActivity.class);
        assertEquals(90, verify.getIntent().getIntExtra("prescriptionId", 0));
        // Prescription 90 and its share code are answered before the certification event is
        // posted. Whatever the event triggers can then load them.
        backend.ok("GET", "app/prescription/90", "{\"perscriptionId\":90,\"prescriptionId\":90,\"perscriptionTypeId\":1,"
                + "\"patientName\":\"赵六\",\"patientSex\":1,\"patientAge\":40,\"diagDesc\":\"急性上呼吸道感染\"}");
        backend.ok("GET", "app/prescription/qrcode/sharded", "\"https://h5.example/p/90\"");
        // The certification notice event is what finishes the verification screen, as back()
        // asserts next.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.talnozo.doctor.eventbus.BMCACertificationNoticeEvent());
        back(verify, activity);
        BMQuickAddPrescribeSuccessActivity success = startNext(BMQuickAddPrescribeSuccessActivity.class);
        // Name, sex and age form one line. Sex 1 from prescription 90 is shown as "男".
        assertTrue(visibleTexts(success).contains("赵六 男 40岁"));
        assertTrue(visibleTexts(success).contains("急性上呼吸道感染"));
    }

    @Test
    public void commonPrescriptionFillsTheDrugsAndRefusedSaveStays() throws Exception {
        BMEditPrescriptionActivity activity = open();
        // This button opens the common prescription list, as startNext asserts.
        activity.findViewById(R.id.buttonSaveFormwork).performClick();
        BMCommonlyPrescriptionActivity common = startNext(BMCommonlyPrescriptionActivity.class);
        idleUntil(() -> visibleTexts(common).contains("感冒方"));
        row(common.findViewById(R.id.recycle), 0).performClick();
        // Picking template 6 sends a check with vendor 8 and the template's amount 2.
        JsonObject check = new Gson().fromJson(callOf("POST", "app/pharmacy/switch/vendor", () -> back(common, activity)).body, JsonObject.class);
        assertEquals(8, check.get("vendorId").getAsInt());
        assertEquals(2, check.getAsJsonArray("prescriptionDetailDtos").get(0).getAsJsonObject().get("amount").getAsInt());
        idleUntil(() -> visibleTexts(activity).contains("每日三次"));

        ((EditText) activity.findViewById(R.id.et_record_summary)).setText("咽痛三天");
        ((EditText) activity.findViewById(R.id.et_handling_opinions)).setText("多饮水");
        row(activity.findViewById(R.id.rlv_diagnosis_data), 0).findViewById(R.id.tv_add).performClick();
        // Delivers a diagnosis result straight to the edit screen as an OK result with a "Name"
        // extra. The started search screen is never built.
        shadowOf(activity).receiveResult(awaitStarted(), Activity.RESULT_OK, new Intent().putExtra("Name", "急性咽炎"));
        // A 500 answer with a message makes the submit fail. The screen must show that message,
        // stay open and start nothing.
        backend.answer("POST", "app/eap/addEmrAndPrescription", BackendStandIn.error(500, "处方提交失败"));
        callOf("POST", "app/eap/addEmrAndPrescription", () -> activity.findViewById(R.id.buttonSubmit).performClick());
        idleUntil(() -> "处方提交失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!activity.isFinishing());
        assertEquals(null, nextStarted());
    }

    @Test
    public void reEditedPrescriptionIsCheckedAndSubmits() throws Exception {
        // Prescription 90 brings vendor 8, the patient, the record fields and drug 501, so it can
        // be submitted unchanged.
        backend.ok("GET", "app/prescription/90", "{\"perscriptionId\":90,\"perscriptionTypeId\":1,\"doctorId\":7,"
                + "\"vendorId\":8,\"patientId\":21,\"patientName\":\"赵六\",\"patientAge\":40,\"sexName\":\"男\","
                + "\"illnessDesc\":\"咽痛三天\",\"orders\":\"多饮水\",\"diagDesc\":\"急性咽炎\",\"hisPrescriptionDetailDtos\":"
                + "[{\"phamId\":501,\"phamName\":\"阿莫西林\",\"amount\":1,\"dosage\":0.5,\"dosageUnits\":\"g\"}]}");
        // Opened as a rejected prescription's detail reopens it.
        BMEditPrescriptionActivity activity = start(BMEditPrescriptionActivity.class,
                new Intent(app(), BMEditPrescriptionActivity.class).putExtra("prescriptionId", 90));
        // Opening with only a prescriptionId loads that prescription. The screen then checks its
        // drugs against vendor 8 without any user action.
        JsonObject check = new Gson().fromJson(awaitCall("POST", "app/pharmacy/switch/vendor").body, JsonObject.class);
        assertEquals(8, check.get("vendorId").getAsInt());
        idleUntil(() -> visibleTexts(activity).contains("每日三次"));
        // The new submit is answered with id 91, and its body must still carry drug 501 from the
        // loaded prescription.
        backend.ok("POST", "app/eap/addEmrAndPrescription", "{\"prescriptionId\":91,\"emrId\":12}");
        JsonObject body = new Gson().fromJson(callOf("POST", "app/eap/addEmrAndPrescription",
                () -> activity.findViewById(R.id.buttonSubmit).performClick()).body, JsonObject.class);
        assertEquals(501, body.getAsJsonArray("hisPrescriptionDetailDtos").get(0).getAsJsonObject().get("phamId").getAsInt());
    }
}
