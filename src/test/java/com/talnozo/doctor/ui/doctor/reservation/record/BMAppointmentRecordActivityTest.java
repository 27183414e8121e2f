/*
 * Opens appointment records from the reservation settings screen and checks the list per
 * institution, confirming arrival, and state handling. answerRecords must run before any screen
 * opens, because it logs in and answers the institution list, with ids 5 and 6, and one record for
 * today. Records are requested per institution and per type. bothStatesAsked reads the recorded
 * calls to see that types "1" and "2" were both requested. closedRecordsIgnoreALateAnswer delays,
 * and once also fails, these requests, closes the screen first and expects no toast afterwards. It
 * resets the delays in finally blocks so later steps see normal answers.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.reservation.BMReservationSettingActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** Appointment records per institution, and confirming a patient's arrival. */
public class BMAppointmentRecordActivityTest extends DoctorScreenTest {

    /**
     * Today's date as yyyy-MM-dd in the default locale, computed once per class load. It is used
     * as the answered record's visit date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    private static BMAppointmentRecordActivity openRecords() throws Exception {
        // Answers must be in place before the settings screen starts, since the records screen
        // requests them as soon as it opens.
        answerRecords();
        BMReservationSettingActivity settings = start(BMReservationSettingActivity.class, null);
        clickText(settings, "预约记录");
        BMAppointmentRecordActivity records = startNext(BMAppointmentRecordActivity.class);
        // Waits for both the patient line and a visible receive button. The receive button is what
        // later steps click.
        idleUntil(() -> visibleTexts(records).contains("就诊人：钱多  男  41岁")
                && !shown(records.getWindow().getDecorView(), R.id.tv_receive).isEmpty());
        return records;
    }

    private static void answerRecords() throws Exception {
        loginDoctor(DOCTOR);
        // No date settings, so the settings screen has no rows of its own.
        backend.ok("GET", "app/doctor/consultation/mechanism/set/getDateSetByDoctorId", "{\"total\":0,\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/appointment/form/getDoctorConsultationMechanismByDoctorId",
                "{\"rows\":[{\"mechanismId\":5,\"mechanismName\":\"东城诊所\"},{\"mechanismId\":6,\"mechanismName\":\"西城中医馆\"}]}");
        // One record, AO9, with fee 15 and 2 appointments. The screen shows these as "已预约2人" and
        // "挂号费：15元".
        backend.ok("GET", "app/appointment/form/getListByMechanismIdAndType", "{\"totalPage\":1,\"rows\":[{\"appointmentOrderNo\":\"AO9\","
                + "\"visitDate\":\"" + TODAY + "\",\"visitDateWeek\":\"周一\",\"timeType\":\"上午\",\"patientName\":\"钱多\","
                + "\"patientGender\":\"男\",\"patientAge\":41,\"registrationFee\":15,\"appointmentNumble\":2}]}");
    }

    private static List<View> shown(View root, int id) {
        // Keeps only views that isShown reports visible, meaning the view and all its ancestors
        // are visible and attached. This leaves out receive buttons in hidden rows.
        return viewsWithId(root, id).stream().filter(View::isShown).collect(Collectors.toList());
    }

    @Test
    public void recordsPerInstitutionAndConfirmArrival() throws Exception {
        BMAppointmentRecordActivity records = openRecords();
        // The title defaults to the first institution, and records are requested for its id 5.
        assertEquals("东城诊所", ((TextView) records.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("5", backend.last("GET", "app/appointment/form/getListByMechanismIdAndType").query.get("mechanismId"));
        assertTrue(visibleTexts(records).containsAll(java.util.Arrays.asList("已预约2人", "挂号费：15元")));

        backend.ok("POST", "app/appointment/form/receive/AO9", "1");
        shown(records.getWindow().getDecorView(), R.id.tv_receive).get(0).performClick();
        assertTrue(visibleTexts(records).contains("请确认患者【钱多】已到诊？"));
        // The confirm dialog must name the patient. Only confirming posts the receive request for
        // order AO9.
        clickText(records, "确认");
        awaitCall("POST", "app/appointment/form/receive/AO9");
        idleUntil(() -> "接诊成功".equals(ShadowToast.getTextOfLatestToast()));

        // Another institution from the title's list reloads the records for it.
        records.findViewById(R.id.textTitle).performClick();
        // The institution picker is a popup window. Its list is measured and laid out by hand so
        // that its rows exist as children.
        RecyclerView list = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.mRlvScreenList);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        // Child 1 is the second institution, id 6. Picking it must change the title and request
        // records for mechanismId 6.
        list.getChildAt(1).performClick();
        assertEquals("西城中医馆", ((TextView) records.findViewById(R.id.textTitle)).getText().toString());
        idleUntil(() -> "6".equals(backend.last("GET", "app/appointment/form/getListByMechanismIdAndType").query.get("mechanismId")));
    }

    @Test
    public void recreatedRecordsKeepBothStates() throws Exception {
        BMAppointmentRecordActivity records = openRecords();
        // Clearing first makes bothStatesAsked see only calls from the screen built next.
        backend.clearCalls();
        org.robolectric.android.controller.ActivityController<BMAppointmentRecordActivity> controller =
                org.robolectric.Robolectric.buildActivity(BMAppointmentRecordActivity.class, records.getIntent()).setup();
        idleUntil(() -> bothStatesAsked());
        backend.clearCalls();
        // After recreation both types must be requested again, so neither list keeps only stale
        // rows.
        controller.recreate();
        idleUntil(() -> bothStatesAsked());
    }

    private static boolean bothStatesAsked() {
        // True once the recorded calls to the records path include a type query of both "1" and
        // "2", in any order or count.
        return backend.calls().stream().filter(c -> c.path.equals("app/appointment/form/getListByMechanismIdAndType"))
                .map(c -> c.query.get("type")).collect(Collectors.toSet()).containsAll(java.util.Arrays.asList("1", "2"));
    }

    @Test
    public void refusedArrival() throws Exception {
        BMAppointmentRecordActivity records = openRecords();
        // A body with code 500 and a message is a refused receive. The screen must show the
        // message as a toast.
        backend.answer("POST", "app/appointment/form/receive/AO9", "{\"code\":500,\"msg\":\"预约已取消\"}");
        shown(records.getWindow().getDecorView(), R.id.tv_receive).get(0).performClick();
        clickText(records, "确认");
        awaitCall("POST", "app/appointment/form/receive/AO9");
        idleUntil(() -> "预约已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closedRecordsIgnoreALateAnswer() throws Exception {
        answerRecords();
        String mechanisms = "app/appointment/form/getDoctorConsultationMechanismByDoctorId";
        // The institution list arrives only after 1000 ms and then as a 502. The screen closes
        // once the request is seen and before this answer.
        backend.delay("GET", mechanisms, 1000).fail("GET", mechanisms, 502);
        try {
            closeBeforeTheAnswers(() -> backend.last("GET", mechanisms) != null);
        } finally {
            // Delay and failure go back to 0 even if the check throws, so the second half gets its
            // institutions normally.
            backend.delay("GET", mechanisms, 0).fail("GET", mechanisms, 0);
        }
        // Now only the records requests are slow. The screen closes once both types have been
        // requested.
        backend.delay("GET", "app/appointment/form/getListByMechanismIdAndType", 1000);
        try {
            closeBeforeTheAnswers(() -> bothStatesAsked());
        } finally {
            backend.delay("GET", "app/appointment/form/getListByMechanismIdAndType", 0);
        }
    }

    /** Opens the records, closes them once {@code asked} holds, and expects no message from the late answers. */
    private static void closeBeforeTheAnswers(java.util.function.BooleanSupplier asked) throws Exception {
        // Built without an intent, as the records screen needs no extras here.
        org.robolectric.android.controller.ActivityController<BMAppointmentRecordActivity> controller =
                org.robolectric.Robolectric.buildActivity(BMAppointmentRecordActivity.class).setup();
        idleUntil(asked);
        // Runs the full teardown, so the late answers reach a destroyed screen.
        controller.pause().stop().destroy();
        // Waits longer than the 1000 ms delay so the late answers have arrived. The idle then runs
        // whatever they posted to the main looper.
        Thread.sleep(1500);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // No toast at all may appear in this test, so neither a failure nor a success message came
        // from the closed screen.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
