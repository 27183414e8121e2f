/*
 * Drives the offline patient edit screen against scripted backend replies. A phone lookup fills
 * the form, and saving sends the chosen patient's data and opens the physiotherapy screen with the
 * saved record's id. The second test checks the form's validation order and a refused save. Both
 * tests log in first and register each reply before the screen asks for it. The static helpers
 * type into fields and tap the first row of the lookup popup.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.offline.BMOfflinePhysiotherapyActivity;
import com.talnozo.doctor.ui.doctor.offline.treatment.BMOfflineTreatmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An offline patient's medical information, entered from the treatment desk. */
public class BMEditOfflinePatientActivityTest extends DoctorScreenTest {

    /**
     * Sets the text directly instead of sending keystrokes. The first test depends on the field's
     * change handling, because typing a full phone number is what starts the lookup it waits for
     * next.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void phoneLookupFillsPatientAndSaveOpensProjects() throws Exception {
        loginDoctor(DOCTOR);
        // The desk loads its patient list as soon as it starts, so an empty page is registered
        // before it opens.
        backend.ok("GET", "api/user/external/selectList", "{\"totalPage\":1,\"rows\":[]}");
        // The phone number is part of this reply's path, so the reply only matches the exact
        // number typed below.
        backend.ok("GET", "app/doctor/user/searchUserPatientByPhone/13900001111", "{\"userPatientDtoList\":["
                + "{\"patientId\":44,\"patientName\":\"孙丽\",\"patientAge\":36,\"patientSex\":2,\"patientPhone\":\"13900001111\"}]}");
        backend.ok("GET", "app/patient/medical/info/getByPhoneAndName", "{\"patientId\":44,\"chiefComplaint\":\"腰痛三天\"}");
        // The save answers 88 as the new record id, and that id is expected back as the
        // patientMedicalInfoId extra.
        backend.ok("POST", "app/patient/medical/info/save", "88");
        BMOfflineTreatmentActivity desk = start(BMOfflineTreatmentActivity.class, new Intent().putExtra("mechanismId", 5));
        desk.findViewById(R.id.tv_add_new_patient).performClick();
        BMEditOfflinePatientActivity edit = startNext(BMEditOfflinePatientActivity.class);

        type(edit, R.id.et_patient_phone, "13900001111");
        awaitCall("GET", "app/doctor/user/searchUserPatientByPhone/13900001111");
        // The popup appears only after the lookup reply is handled on the main looper, so the
        // looper is run until the popup shows, before tapping it.
        idleUntil(() -> popupShows());
        clickPopupPatient(edit);
        // Choosing the popup row sends a second request by phone and name, and its query carries
        // the chosen patient's name.
        assertEquals("孙丽", awaitCall("GET", "app/patient/medical/info/getByPhoneAndName").query.get("patientName"));
        // The chief complaint comes from the second reply, while the age (36) comes from the popup
        // row, so both sources fill the form.
        idleUntil(() -> "腰痛三天".equals(((EditText) edit.findViewById(R.id.et_chief_complaint)).getText().toString()));
        assertEquals("36", ((EditText) edit.findViewById(R.id.et_patient_age)).getText().toString());

        edit.findViewById(R.id.tv_go_project_services).performClick();
        backend.BackendStandIn.Call save = awaitCall("POST", "app/patient/medical/info/save");
        // patientId 44 and sex 2 come from the lookup row. allergyHistory is sent as "无" even
        // though the test never typed it.
        assertEquals("44", field(save, "patientId"));
        assertEquals("2", field(save, "patientSex"));
        assertEquals("无", field(save, "allergyHistory"));
        Intent next = awaitStarted();
        assertEquals(BMOfflinePhysiotherapyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88, next.getIntExtra("patientMedicalInfoId", -1));
        assertEquals("孙丽", next.getStringExtra("patientName"));

        // another patient's phone on the same form saves a new record, not over the first one
        backend.clearCalls();
        type(edit, R.id.et_patient_phone, "13900002222");
        type(edit, R.id.et_patient_name, "周强");
        edit.findViewById(R.id.tv_go_project_services).performClick();
        // The first save returned 88, yet this body has no id, so a different phone does not
        // overwrite the earlier record.
        assertEquals(null, field(awaitCall("POST", "app/patient/medical/info/save"), "id"));
    }

    @Test
    public void formChecksAndRefusedSave() throws Exception {
        loginDoctor(DOCTOR);
        BMEditOfflinePatientActivity edit = start(BMEditOfflinePatientActivity.class, new Intent());
        edit.findViewById(R.id.tv_go_project_services).performClick();
        // The checks run in a fixed order: first an empty phone, then a 7-digit phone, then a
        // missing sex once the name and age are filled.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_patient_phone, "1390000");
        edit.findViewById(R.id.tv_go_project_services).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_patient_phone, "13900002222");
        type(edit, R.id.et_patient_name, "周强");
        type(edit, R.id.et_patient_age, "50");
        edit.findViewById(R.id.tv_go_project_services).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        // This reply is an error envelope with code 500, so the next save fails with its message.
        backend.answer("POST", "app/patient/medical/info/save", "{\"code\":500,\"msg\":\"保存失败\"}");
        edit.findViewById(R.id.rb_man).performClick();
        // The second button also saves. Choosing the male option makes the body carry sex 1.
        edit.findViewById(R.id.tv_go_standard_prescription).performClick();
        assertEquals("1", field(awaitCall("POST", "app/patient/medical/info/save"), "patientSex"));
        idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save only shows the server's message and starts no screen.
        assertEquals(null, nextStarted());
    }

    private static boolean popupShows() {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    /** Taps the first patient row of the phone's popup list. */
    private static void clickPopupPatient(BMEditOfflinePatientActivity edit) {
        // Robolectric has not laid out the popup's list, so it is measured at 1000 wide and at
        // most 1000 tall. It is then laid out so that child 0 exists to be clicked, and the main
        // looper is idled to run the work the click posts.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        list.getChildAt(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
