/*
 * Exercises the TCM prescription screen for two cases: a patient reached by phone and a patient
 * reached from an online consultation. It covers adding herbs, taboos and a syndrome, submitting,
 * and the screens that follow. setUp answers the process-method tree, the course-fee state, one
 * pharmacy with its prices, and one ICD search hit. Each test then registers the submit answers it
 * needs. Helpers wait for started intents and feed child-screen results back through
 * shadowOf(activity).receiveResult, so the steps run in the order a doctor would follow.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPhonePatientInfoEditBean;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical.BMSearchDialecticalActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees.BMCourseManagementFeeSettingActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs.BMTCMAddHerbsActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.remind.BMTCMAddRemindActivity;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;
import com.talnozo.doctor.ui.doctor.verified.start.BMVerifiedStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Write and send a TCM prescription for a patient found by phone. */
public class BMTCMPrescribeActivityTest extends AppTest {

    /**
     * Pharmacy 5 with its fees and one process method, the oral decoction child (type 8). herbs()
     * parses this same JSON into PharmacyInfoBean, so both paths see the same vendor.
     */
    static final String PHARMACY = "{\"tcmPharmacyVendor\":{\"id\":5,\"vendorName\":\"康美药房\","
            + "\"platformVendorName\":\"康美\",\"feesDto\":{\"fullPostageAmount\":100.0,"
            + "\"basicPostageAmount\":8.0,\"decoctingFee\":3.0,\"decSetStatus\":1}},"
            + "\"processMethods\":[{\"id\":11,\"parentId\":1,\"name\":\"汤剂(内服)\",\"type\":8,\"enableFlag\":1}]}";

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        // Parent decoction 1 with oral child 11 (type 8) and external child 12 (type 9); the
        // submitted processMethod carries the chosen child's type.
        backend.ok("GET", "app/prescription/getProcessMethod", "[{\"id\":1,\"name\":\"汤剂\",\"type\":1,"
                + "\"enableFlag\":1,\"childList\":[{\"id\":11,\"parentId\":1,\"name\":\"汤剂(内服)\",\"type\":8,\"enableFlag\":1},"
                + "{\"id\":12,\"parentId\":1,\"name\":\"汤剂(外用)\",\"type\":9,\"enableFlag\":1}]}]");
        // The course-management fee starts off; the fee test turns it on and expects state 1.
        backend.ok("POST", "app/getDoctorCmfSetState", "\"0\"");
        backend.ok("GET", "app/tcm/pharmacy/vendor/getMyList", "[" + PHARMACY + "]");
        backend.ok("GET", "app/eap/getVendorProcessPrice/5", "{\"vendorId\":5,\"decSetStatus\":1,"
                + "\"pillProductionCost\":0,\"powdeProductionCost\":0,\"plasterProductionCost\":0}");
        backend.ok("GET", "system/getIcdStandardDiagnosticsList", "{\"total\":1,\"rows\":[{\"id\":3,"
                + "\"icdStandardDiseaseName\":\"气虚证\"}]}");
    }

    /** Runs the action and returns the request it makes to METHOD path (a new one, not an earlier test's). */
    static backend.BackendStandIn.Call callOf(String method, String path, Runnable action) {
        // Calls are compared by identity, so an earlier call to the same path, even an identical
        // one, is not mistaken for the new request.
        backend.BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    /** Lets the screen's delayed (debounced) answers arrive, as a person's pause would. */
    static void settle(long millis) {
        // Measured on the wall clock and polled through idleUntil, so the looper keeps running
        // tasks until the time has passed; 800 ms is the wait used after opening and after adding
        // herbs.
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    static View row(RecyclerView list, int position) {
        // Measures at 1080 px wide and at most 1920 px tall, then lays out, so only rows that fit
        // in that height get a holder; a position beyond that height returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T startNext(Class<T> cls) {
        Intent next = awaitStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Opens the screen as the patient list does for a patient found by phone. */
    private BMTCMPrescribeActivity open() {
        BMPhonePatientInfoEditBean patient = new BMPhonePatientInfoEditBean();
        patient.setPatientId(21);
        patient.setPatientName("赵六");
        patient.setPatientAge(40);
        patient.setPatientSex(2);
        Bundle bundle = new Bundle();
        // These extras match what the phone-patient list passes; patientInfo supplies patient id
        // 21 and the name, age and sex that are sent later.
        bundle.putInt("prescription_type_key", 1);
        bundle.putBoolean("isNew", true);
        bundle.putString("phoneNumber", "13900139000");
        bundle.putInt("entrance", 2);
        bundle.putSerializable("patientInfo", patient);
        BMTCMPrescribeActivity activity = start(BMTCMPrescribeActivity.class, new Intent().putExtras(bundle));
        // Gives the screen's startup requests time to answer before the first click.
        settle(800);
        return activity;
    }

    /** What the herb screen hands back: one herb, the pharmacy and its decoction method. */
    private static Intent herbs() {
        HisTcmPrescriptionTemplateDetails herb = new HisTcmPrescriptionTemplateDetails();
        herb.setPhamId(101);
        herb.setPhamName("黄芪");
        herb.setUnits("g");
        // 10 units at a retail price of 0.5 gives 5.0, the same value as the totalPrice put in the
        // result.
        herb.setInputQty(10);
        herb.setAmount(10);
        herb.setItemType(1);
        herb.setPhamEnableFlag(1);
        herb.setRetailPrice(0.5);
        ArrayList<HisTcmPrescriptionTemplateDetails> list = new ArrayList<>();
        list.add(herb);
        PharmacyInfoBean pharmacy = new Gson().fromJson(PHARMACY, PharmacyInfoBean.class);
        return new Intent().putExtra("herbsList", list).putExtra("pharmacyInfo", pharmacy)
                .putExtra("ProcessMethods", pharmacy.getProcessMethods().get(0)).putExtra("totalPrice", 5.0);
    }

    private void fillAndAddHerbs(BMTCMPrescribeActivity activity) {
        activity.findViewById(R.id.rl_btn_add_medicine).performClick();
        Intent herbScreen = awaitStarted();
        assertEquals(BMTCMAddHerbsActivity.class.getName(), herbScreen.getComponent().getClassName());
        // The herb screen must receive isNeedCheckExcess set, and patient 21 taken from
        // patientInfo.
        assertTrue(herbScreen.getBooleanExtra("isNeedCheckExcess", false));
        assertEquals(21, herbScreen.getIntExtra("patientId", 0));
        shadowOf(activity).receiveResult(herbScreen, Activity.RESULT_OK, herbs());
        // After the result settles, the form is filled with 7 doses, which at 5.0 a dose give the
        // 35.00 price the tests expect.
        settle(800);
        ((EditText) activity.findViewById(R.id.et_patient_chief)).setText("乏力两周");
        ((EditText) activity.findViewById(R.id.et_disease)).setText("虚劳");
        ((EditText) activity.findViewById(R.id.et_mete_total)).setText("7");
        ((EditText) activity.findViewById(R.id.et_time_count)).setText("2");
        ((EditText) activity.findViewById(R.id.et_multiple_times)).setText("2");
    }

    @Test
    public void writeAndSendPrescription() throws Exception {
        BMTCMPrescribeActivity activity = open();
        activity.findViewById(R.id.btn_affirm_submit).performClick();
        // An empty form stops at the first required field, the chief complaint.
        assertEquals("请输入患者主诉", ShadowToast.getTextOfLatestToast());
        fillAndAddHerbs(activity);
        assertTrue(visibleTexts(activity).contains("黄芪 10g"));
        assertTrue(visibleTexts(activity).contains("康美药房"));

        // Taboos and dosing time.
        activity.findViewById(R.id.tv_drug_contraindications).performClick();
        Intent remindIntent = awaitStarted();
        BMTCMAddRemindActivity remind = Robolectric.buildActivity(BMTCMAddRemindActivity.class, remindIntent).setup().get();
        // Saving with no label picked only shows a toast.
        remind.findViewById(R.id.tvRightEnd).performClick();
        assertEquals("请选择用药禁忌、服药时间", ShadowToast.getTextOfLatestToast());
        // Picks row 6 of the taboo list and row 1 of the time list. The summary below puts ';'
        // after each label, and only the taboo label goes into orderNote.
        row(remind.findViewById(R.id.rlv_medication_taboo), 6).findViewById(R.id.tv_label_name).performClick();
        row(remind.findViewById(R.id.rlv_medication_time), 1).findViewById(R.id.tv_label_name).performClick();
        remind.findViewById(R.id.tvRightEnd).performClick();
        assertTrue(remind.isFinishing());
        // Hands back the remind screen's own result code and intent, as the framework would when
        // that screen finishes.
        shadowOf(activity).receiveResult(remindIntent, shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
        assertTrue(visibleTexts(activity).contains("忌辛辣;饭后1小时服;"));

        // Syndrome (辨证) from the dialectical search.
        activity.findViewById(R.id.tv_syndrome).performClick();
        BMSearchDialecticalActivity search = startNext(BMSearchDialecticalActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("气虚");
        // Typing alone triggers the search, and the request carries the typed text.
        assertEquals("气虚", awaitCall("GET", "system/getIcdStandardDiagnosticsList").query.get("icdStandardDiseaseName"));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        idleUntil(() -> results.getAdapter().getItemCount() == 1);
        row(results, 0).performClick();
        assertTrue(search.isFinishing());
        idleUntil(() -> visibleTexts(activity).contains("气虚证"));

        // Registered just before submit, so the POST gets prescription 88 and emr 9.
        backend.ok("POST", "app/eap/addEmrAndPrescription", "{\"prescriptionId\":88,\"emrId\":9}");
        JsonObject body = new Gson().fromJson(callOf("POST", "app/eap/addEmrAndPrescription",
                () -> activity.findViewById(R.id.btn_affirm_submit).performClick()).body, JsonObject.class);
        assertEquals("13900139000", body.get("patientPhone").getAsString());
        assertEquals("赵六", body.get("patientName").getAsString());
        assertEquals("虚劳", body.get("debate").getAsString());
        assertEquals("气虚证", body.get("dialectical").getAsString());
        assertEquals("忌辛辣", body.get("orderNote").getAsString());
        assertEquals(21, body.get("patientId").getAsInt());
        assertEquals(5, body.get("vendorId").getAsInt());
        // 8 is the type of the oral child that the herb result chose.
        assertEquals(8, body.get("processMethod").getAsInt());
        // 7 doses × 5.0 = 35.00, sent as a string with two decimals.
        assertEquals("35.00", body.get("price").getAsString());
        assertEquals("黄芪", body.getAsJsonArray("hisTcmPrescriptionDetails").get(0).getAsJsonObject().get("phamName").getAsString());

        // Not yet verified: the real-name start screen, then (verified) the success screen.
        BMVerifiedStartActivity verify = startNext(BMVerifiedStartActivity.class);
        // The default doctor is not verified, so the real-name start screen opens with
        // prescription 88.
        assertEquals(88, verify.getIntent().getIntExtra("prescriptionId", 0));
        // The certification event finishes the real-name screen. The two answers below are
        // registered before its result is passed back, because the success screen is reached after
        // that.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.talnozo.doctor.eventbus.BMCACertificationNoticeEvent());
        assertTrue(verify.isFinishing());
        backend.ok("GET", "app/eap/prescription/88", "{\"perscriptionId\":88,\"perscriptionTypeId\":2,"
                + "\"patientName\":\"赵六\",\"patientSex\":2,\"patientAge\":40,\"patientPhone\":\"13900139000\","
                + "\"debate\":\"虚劳\",\"dialectical\":\"气虚证\"}");
        backend.ok("GET", "app/prescription/qrcode/sharded", "\"https://h5.example/p/88\"");
        shadowOf(activity).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        BMQuickAddPrescribeSuccessActivity success = startNext(BMQuickAddPrescribeSuccessActivity.class);
        // The name, sex code 2 shown as 女 and the age come from the prescription-88 answer; debate
        // and dialectical are joined with ';'.
        assertTrue(visibleTexts(success).contains("赵六 女 40岁"));
        assertTrue(visibleTexts(success).contains("虚劳;气虚证"));
    }

    @Test
    public void verifiedDoctorSignsAndRefusedSaveStays() throws Exception {
        // The added auth fields make submit lead to the sign screen instead of the real-name start
        // screen.
        loginDoctor(DOCTOR.replace("\"approvalState\":2", "\"approvalState\":2,\"authType\":1,\"authState\":1,\"desireState\":1"));
        BMTCMPrescribeActivity activity = open();
        fillAndAddHerbs(activity);
        activity.findViewById(R.id.btn_affirm_submit).performClick();
        // With herbs and text filled in, the syndrome is the only missing field.
        assertEquals("请输入辨证", ShadowToast.getTextOfLatestToast());
        // Posts the search screen's selection event directly instead of opening the search screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.talnozo.doctor.eventbus.BMChangeSelectDialecticalEvent(
                new Gson().fromJson("[{\"id\":3,\"icdStandardDiseaseName\":\"气虚证\"}]",
                        new com.google.gson.reflect.TypeToken<java.util.List<com.talnozo.doctor.bean.BMDialecticalSearchResultBean>>() {}.getType())));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // External use instead of oral: the decoction's external method is sent.
        activity.findViewById(R.id.rb_external).performClick();
        backend.answer("POST", "app/eap/addEmrAndPrescription", backend.error(500, "药房库存不足"));
        JsonObject body = new Gson().fromJson(callOf("POST", "app/eap/addEmrAndPrescription",
                () -> activity.findViewById(R.id.btn_affirm_submit).performClick()).body, JsonObject.class);
        // 9 is the type of child 12 from setUp.
        assertEquals(9, body.get("processMethod").getAsInt());
        idleUntil(() -> "药房库存不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused save starts no screen, so the doctor stays on the form and can submit again
        // without refilling it.
        assertEquals(null, nextStarted());

        backend.ok("POST", "app/eap/addEmrAndPrescription", "{\"prescriptionId\":89}");
        activity.findViewById(R.id.btn_affirm_submit).performClick();
        Intent sign = awaitStarted();
        assertEquals(BMPrescriptionSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(89, sign.getIntExtra("prescriptionId", 0));
        assertEquals(2, sign.getIntExtra("type", 0));
        // The prescribe screen finishes itself once the sign screen has started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void courseManagementFeeSwitchReachesThePrescription() throws Exception {
        BMTCMPrescribeActivity activity = open();
        fillAndAddHerbs(activity);
        // A null body answers the fee-switch request.
        backend.ok("POST", "app/setCourseManagementFee", null);
        activity.findViewById(R.id.tv_manage_gold_state).performClick();
        BMCourseManagementFeeSettingActivity fees = startNext(BMCourseManagementFeeSettingActivity.class);
        // The fee screen shows the prescription price, 7 × 5.00 = 35.00.
        assertTrue(visibleTexts(fees).contains("￥35.00"));
        // The switch stays disabled until the screen has loaded its state.
        idleUntil(() -> fees.findViewById(R.id.switch_cmf_state).isEnabled());
        fees.findViewById(R.id.switch_cmf_state).performClick();
        awaitCall("POST", "app/setCourseManagementFee");
        idleUntil(() -> visibleTexts(fees).contains("￥15.00"));
        assertEquals("1", backend.last("POST", "app/setCourseManagementFee").query.get("state"));
        // The fee reaches the prescription: 7 doses at 5.00, 8.00 postage, 15.00 management fee.
        assertEquals("￥15.00", ((android.widget.TextView) activity.findViewById(R.id.tv_manage_gold)).getText().toString());
        // 35.00 for the doses + 8.00 postage + 15.00 fee = 58.0, shown with one decimal, unlike
        // the fee.
        assertEquals("￥58.0", ((android.widget.TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
    }

    /** From an ongoing online consultation (quick prescribe, type 6) the summary card goes into its IM group. */
    @Test
    public void consultationPrescriptionSendsTheCardToTheGroup() throws Exception {
        loginDoctor(DOCTOR.replace("\"approvalState\":2", "\"approvalState\":2,\"authType\":1,\"authState\":2"));
        java.util.List<com.tencent.imsdk.v2.V2TIMMessage> sent = new java.util.ArrayList<>();
        // Collects every message the IM manager reports, so the card sent after submit can be
        // inspected.
        com.tencent.imsdk.v2.V2TIMAdvancedMsgListener listener = new com.tencent.imsdk.v2.V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(com.tencent.imsdk.v2.V2TIMMessage msg) {
                sent.add(msg);
            }
        };
        // Logged in before the screen starts, since the card goes out through this IM session.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login("doctor7", "sig", null);
        com.tencent.imsdk.v2.V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("prescription_type_key", 6);
            // The consultation row supplies id 31, patient 21 and IM group g31.
            bundle.putSerializable("consultaion", new Gson().fromJson("{\"id\":31,\"patientId\":21,\"doctorId\":7,"
                    + "\"groupId\":\"g31\",\"patientName\":\"赵六\",\"sexName\":\"女\",\"patientAge\":40,"
                    + "\"doctorName\":\"李医生\"}", com.talnozo.doctor.bean.BMImageDiagnoseBean.RowsBean.class));
            bundle.putBoolean("isNew", true);
            bundle.putInt("entrance", 1);
            BMTCMPrescribeActivity activity = start(BMTCMPrescribeActivity.class, new Intent().putExtras(bundle));
            settle(800);
            assertTrue(visibleTexts(activity).contains("赵六"));
            fillAndAddHerbs(activity);
            ((android.widget.TextView) activity.findViewById(R.id.tv_syndrome)).setText("气虚证");
            backend.ok("POST", "app/eap/addEmrAndPrescription", "{\"prescriptionId\":92,\"emrId\":13}");
            JsonObject body = new Gson().fromJson(callOf("POST", "app/eap/addEmrAndPrescription",
                    () -> activity.findViewById(R.id.btn_affirm_submit).performClick()).body, JsonObject.class);
            // Both ids come from the consultation row; this path puts no patientInfo in the
            // bundle.
            assertEquals(31, body.get("consultationId").getAsInt());
            assertEquals(21, body.get("patientId").getAsInt());
            idleUntil(() -> !sent.isEmpty());
            assertEquals("g31", sent.get(0).getGroupID());
            // The custom element's bytes are read as UTF-8 and must contain the summary-card key.
            assertTrue(new String(sent.get(0).getCustomElem().getData(), java.nio.charset.StandardCharsets.UTF_8).contains("health_summaryCard"));
            assertTrue(activity.isFinishing());
        } finally {
            // Removing the listener keeps later tests from adding to this list.
            com.tencent.imsdk.v2.V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        }
    }
}
