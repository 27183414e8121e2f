/*
 * Exercises the quick-prescribe patient screen, which is opened with isQuickSquare and a
 * checkRecord name, and its add-by-phone dialog. The home menu path into that screen is tested
 * too. setUp logs in and registers the patient list and one phone lookup, and open() waits for the
 * list's single row. Choosing a patient in the dialog first asks whether a consultation is in
 * progress. With none, the TCM prescribing screen opens with the phone and the patient info. With
 * one, the doctor is asked to continue and the loaded consultation is passed on. clickRow lays a
 * list out so its rows exist before a tap.
 */
package com.talnozo.doctor.ui.doctor.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPhonePatientInfoEditBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.doctor.patient.record.BMPatientMedicalRecordActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick prescribe (开方) from the home, as the home opens it after the check-in. */
public class BMPatientManageActivityTest extends AppTest {

    /**
     * One row with patientId 11, which is expected back as the record screen's patientId extra.
     */
    private static final String LIST = "{\"total\":1,\"totalPage\":1,\"rows\":[{\"patientId\":11,"
            + "\"patientName\":\"王小明\",\"patientSex\":1,\"patientAge\":30}]}";
    /**
     * The lookup row's patientId 21 and phone are expected to reach the consultation check and the
     * prescribing intent.
     */
    private static final String BY_PHONE = "{\"userPatientDtoList\":[{\"patientId\":21,"
            + "\"patientName\":\"赵六\",\"patientAge\":40,\"patientSex\":2,\"patientPhone\":\"13900139000\"}]}";

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/consultation/getMyDoctorPatientListByPatientName", LIST);
        // The phone is part of the reply's path, so only 13900139000 gets this reply. Other
        // numbers need their own replies, as in the refusal test.
        backend.ok("GET", "app/doctor/user/searchUserPatientByPhone/13900139000", BY_PHONE);
    }

    private BMPatientManageActivity open() {
        Intent intent = new Intent(app(), BMPatientManageActivity.class);
        // The same two extras the home passes in homeMenuOpensQuickPrescribeAndTemplates.
        intent.putExtra("isQuickSquare", true);
        intent.putExtra("checkRecord", "中医院门诊");
        BMPatientManageActivity activity = start(BMPatientManageActivity.class, intent);
        // The list loads asynchronously, so each test starts only after the row is on screen.
        idleUntil(() -> visibleTexts(activity).contains("王小明"));
        return activity;
    }

    static void clickRow(RecyclerView list, int position) {
        // Rows are only bound after measure and layout. The list is laid out 1080 wide and at most
        // 1920 tall. findViewHolderForAdapterPosition returns null for a position with no bound
        // row, so the click would then throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void addPatientByPhoneOpensTcmPrescription() throws Exception {
        BMPatientManageActivity activity = open();
        assertTrue(visibleTexts(activity).contains("患者开方"));
        // The header shows the checkRecord extra after the outpatient prefix.
        assertTrue(visibleTexts(activity).contains("出诊门诊：中医院门诊"));

        activity.findViewById(R.id.ll_add_new_by_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);
        // A 10-digit number fails the phone format check before any lookup is sent.
        phone.setText("1390013900");
        dialog.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13900139000");
        dialog.findViewById(R.id.btn_next).performClick();
        // The patient list section of the dialog becomes visible only after the lookup reply.
        idleUntil(() -> dialog.findViewById(R.id.ll_patient_list).getVisibility() == View.VISIBLE);
        // Registered before the row tap, because tapping the row sends the consultation check at
        // once.
        backend.ok("GET", "app/consultation/genInConsultationByPatientId", "{\"existence\":false}");
        clickRow(dialog.findViewById(R.id.rv_patient_list), 0);
        // The check is sent for patientId 21, taken from the lookup row.
        assertEquals("21", awaitCall("GET", "app/consultation/genInConsultationByPatientId").query.get("patientId"));

        Intent next = awaitStarted();
        assertEquals(BMTCMPrescribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra("phoneNumber"));
        // The patient info travels as a serializable BMPhonePatientInfoEditBean, and its name
        // comes from the lookup row.
        assertEquals("赵六", ((BMPhonePatientInfoEditBean) next.getSerializableExtra("patientInfo")).getPatientName());
    }

    @Test
    public void rowOpensRecordAndOngoingConsultationContinues() throws Exception {
        BMPatientManageActivity activity = open();
        clickRow(activity.findViewById(R.id.recyclerView), 0);
        Intent record = awaitStarted();
        assertEquals(BMPatientMedicalRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(11, record.getIntExtra("patientId", 0));

        // The continue-consultation path runs with the IM SDK logged in as a doctor user.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().login("doctor7", "sig", null);
        // A patient with an online consultation in progress: "继续开方" loads it and prescribes in it.
        backend.ok("GET", "app/consultation/genInConsultationByPatientId",
                "{\"existence\":true,\"consultationDto\":{\"consultationId\":31}}");
        // The consultation found in progress has id 31, and its details are loaded from this path.
        backend.ok("GET", "app/consultation/31", "{\"id\":31,\"patientName\":\"赵六\"}");
        activity.findViewById(R.id.ll_add_new_by_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13900139000");
        dialog.findViewById(R.id.btn_next).performClick();
        idleUntil(() -> dialog.findViewById(R.id.ll_patient_list).getVisibility() == View.VISIBLE);
        clickRow(dialog.findViewById(R.id.rv_patient_list), 0);
        // Waits for the prompt text, then presses the positive button of the latest AlertDialog to
        // continue.
        idleUntil(() -> visibleTexts(activity).contains("继续开方"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = awaitStarted();
        assertEquals(BMTCMPrescribeActivity.class.getName(), next.getComponent().getClassName());
        // The loaded consultation is passed as a serializable row bean, carrying id 31.
        assertEquals(31, ((BMImageDiagnoseBean.RowsBean) next.getSerializableExtra("consultaion")).getId());
    }

    @Test
    public void refusedPhoneLookupKeepsTheDialog() throws Exception {
        // An error reply for a different number than setUp's, so the lookup fails.
        backend.answer("GET", "app/doctor/user/searchUserPatientByPhone/13700137000",
                backend.error(500, "查询失败"));
        BMPatientManageActivity activity = open();
        activity.findViewById(R.id.ll_add_new_by_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_next).performClick();
        // An empty phone gives its own message, different from the wrong-format one.
        assertEquals("请输入患者手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_phone)).setText("13700137000");
        dialog.findViewById(R.id.btn_next).performClick();
        awaitCall("GET", "app/doctor/user/searchUserPatientByPhone/13700137000");
        idleUntil(() -> "查询失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the failed lookup, the dialog stays open and no screen starts.
        assertTrue(dialog.isShowing());
        assertEquals(null, nextStarted());
    }

    /** From the app's home: "开方" (location off, so the no-location check-in) opens this screen; "处方模板" the TCM templates. */
    @Test
    public void homeMenuOpensQuickPrescribeAndTemplates() throws Exception {
        // relatedMechanismFLag is false and a checkRecord is present. The checkRecord's mechanism
        // name is expected as the quick screen's checkRecord extra.
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":false,"
                + "\"checkRecord\":{\"mechanismId\":3,\"mechanismName\":\"中医院门诊\",\"checkSource\":\"1\"}}");
        // The phone's location is off.
        android.location.LocationManager location = (android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Both providers are off. Together with the negative button below, this is the no-location
        // check-in described above the test.
        org.robolectric.Shadows.shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        org.robolectric.Shadows.shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        android.app.Activity main = start(com.talnozo.doctor.ui.doctor.main.BMMainActivity.class, new Intent());
        RecyclerView menu = main.findViewById(R.id.rv_home_menu);
        // The menu fills asynchronously. The test needs more than two items because it taps
        // positions 1 and 2.
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 2);
        // Drains every intent the main screen started by itself, so the next awaitStarted returns
        // the one opened by the menu tap.
        while (nextStarted() != null) {
            // screens the main screen opened by itself
        }
        // Menu position 1 is prescribe. With location off a dialog appears, and its negative
        // button continues without a location before the check-in info is fetched.
        clickRow(menu, 1);
        androidx.appcompat.app.AlertDialog gps = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        gps.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitCall("GET", "app/doctor/mechanism/check/getInfo");
        Intent quick = awaitStarted();
        assertEquals(BMPatientManageActivity.class.getName(), quick.getComponent().getClassName());
        assertTrue(quick.getBooleanExtra("isQuickSquare", false));
        assertEquals("中医院门诊", quick.getStringExtra("checkRecord"));

        // Menu position 2 opens the TCM prescription templates.
        clickRow(menu, 2);
        assertEquals(com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionActivity.class.getName(),
                awaitStarted().getComponent().getClassName());
    }
}
