package com.talnozo.doctor.ui.doctor.setting.clinic;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The free clinic, published from the home settings. */
public class BMFreeClinicSettingActivityTest extends DoctorScreenTest {

    /**
     * The picker builds its labels from this data, date plus week as "2099-01-06周二" and time type
     * plus hour plus 点 as "下午15点".
     */
    private static final String DATE_TIMES = "{\"dateWeekList\":[{\"date\":\"2099-01-05\",\"week\":\"周一\"},"
            + "{\"date\":\"2099-01-06\",\"week\":\"周二\"}],\"timeList\":[{\"timeType\":\"上午\",\"time\":9},{\"timeType\":\"下午\",\"time\":15}]}";

    /**
     * Writes the dates answer before home starts, so the screen's request for it finds a file
     * instead of the error envelope, then waits for that request.
     */
    private static BMFreeClinicSettingActivity openFromHome() throws Exception {
        backend.ok("GET", "common/getDateWeekTime", DATE_TIMES);
        BMMainActivity main = startHome();
        clickText(main, "义诊设置");
        BMFreeClinicSettingActivity clinic = startNext(BMFreeClinicSettingActivity.class);
        awaitCall("GET", "common/getDateWeekTime");
        return clinic;
    }

    @Test
    public void firstFreeClinicIsPublished() throws Exception {
        // No free clinic yet: the backend answers with its error envelope.
        BMFreeClinicSettingActivity clinic = openFromHome();
        // Before any clinic is picked the size reads "1人".
        assertEquals("1人", ((TextView) clinic.findViewById(R.id.tv_clinic_size)).getText().toString());
        clickText(clinic, "发布义诊");
        assertEquals("请选择义诊发起时间", ShadowToast.getTextOfLatestToast());

        // The picker is ready once the dates have arrived.
        idleUntil(() -> {
            // The click is repeated because the dialog only opens once the dates have loaded.
            clinic.findViewById(R.id.tv_clinic_time).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
        });
        // Confirming with nothing picked gives the date toast.
        lastDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择义诊发起日期", ShadowToast.getTextOfLatestToast());
        // Idles the main looper in 20 ms steps until the time labels have rendered in the dialog.
        idleUntil(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            return findText(lastDialog(), "下午15点") != null;
        });
        clickText(clinic, "2099-01-06周二");
        clickText(clinic, "下午15点");
        lastDialog().findViewById(R.id.tv_confirm).performClick();
        // The chosen date label and time label are joined with one space.
        assertEquals("2099-01-06周二 下午15点", ((TextView) clinic.findViewById(R.id.tv_clinic_time)).getText().toString());
        clinic.findViewById(R.id.tv_clinic_size).performClick();
        // Option 2 shows as "3人", so option i reads as i+1 people.
        pick(2);
        assertEquals("3人", ((TextView) clinic.findViewById(R.id.tv_clinic_size)).getText().toString());

        // The second answer serves the reload that follows a successful publish.
        backend.ok("POST", "app/doctor/free/consultation/addOrUpdate", "1");
        backend.ok("GET", "app/doctor/free/consultation/getDoctorFreeConsultationMes", "{\"id\":3,\"doctorId\":7,"
                + "\"freeClinicDate\":\"2099-01-06\",\"week\":\"周二\",\"timeType\":\"下午\",\"timeHour\":15,\"freeClinicNumber\":3,\"freeClinicState\":\"1\"}");
        clickText(clinic, "发布义诊");
        backend.BackendStandIn.Call call = awaitCall("POST", "app/doctor/free/consultation/addOrUpdate");
        assertEquals("7", field(call, "doctorId"));
        assertEquals("2099-01-06", field(call, "freeClinicDate"));
        assertEquals("周二", field(call, "week"));
        assertEquals("2", field(call, "timeType"));
        assertEquals("15", field(call, "timeHour"));
        assertEquals("3", field(call, "freeClinicNumber"));
        // A first publish sends no id, whereas editing the loaded clinic sends its id 3.
        assertEquals(null, field(call, "id"));
        idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitCall("GET", "app/doctor/free/consultation/getDoctorFreeConsultationMes");
    }

    @Test
    public void failedLoadIsNotTakenForNoClinic() throws Exception {
        // The 502 is set only for this test, and the finally block clears it with status 0.
        backend.fail("GET", "app/doctor/free/consultation/getDoctorFreeConsultationMes", 502);
        try {
            loginDoctor(DOCTOR);
            BMFreeClinicSettingActivity clinic = start(BMFreeClinicSettingActivity.class, null);
            idleUntil(() -> "服务器异常（502）".equals(ShadowToast.getTextOfLatestToast()));
            // The size stays empty rather than showing the "1人" default, and the dates are never
            // requested.
            assertEquals("", ((TextView) clinic.findViewById(R.id.tv_clinic_size)).getText().toString());
            assertEquals(null, backend.last("GET", "common/getDateWeekTime"));
        } finally {
            backend.fail("GET", "app/doctor/free/consultation/getDoctorFreeConsultationMes", 0);
        }
    }

    @Test
    public void runningClinicLocksAndRefusedPublish() throws Exception {
        // With freeClinicState "2" the clinic is running, so the size click is refused with a
        // toast.
        backend.ok("GET", "app/doctor/free/consultation/getDoctorFreeConsultationMes", "{\"id\":3,\"doctorId\":7,"
                + "\"freeClinicDate\":\"2099-01-05\",\"week\":\"周一\",\"timeType\":\"上午\",\"timeHour\":9,\"freeClinicNumber\":2,\"freeClinicState\":\"2\"}");
        BMFreeClinicSettingActivity clinic = openFromHome();
        idleUntil(() -> visibleTexts(clinic).containsAll(java.util.Arrays.asList("2099-01-05周一 上午9点", "2人")));
        clinic.findViewById(R.id.tv_clinic_size).performClick();
        assertEquals("正在进行义诊活动，请在义诊结束后发布新的义诊", ShadowToast.getTextOfLatestToast());

        backend.ok("GET", "app/doctor/free/consultation/getDoctorFreeConsultationMes", "{\"id\":3,\"doctorId\":7,\"consultationTypeId\":4,"
                + "\"freeClinicDate\":\"2099-01-05\",\"week\":\"周一\",\"timeType\":\"上午\",\"timeHour\":9,\"freeClinicNumber\":2,\"freeClinicState\":\"1\"}");
        // answer writes this body as it stands, so the HTTP status is 200 while the envelope
        // carries code 500.
        backend.answer("POST", "app/doctor/free/consultation/addOrUpdate", "{\"code\":500,\"msg\":\"义诊时间已过\"}");
        BMFreeClinicSettingActivity editable = start(BMFreeClinicSettingActivity.class, null);
        idleUntil(() -> {
            editable.findViewById(R.id.tv_clinic_time).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
        });
        // Closes the picker without choosing, which keeps the loaded date and time.
        lastDialog().findViewById(R.id.tv_close_dialog).performClick();
        backend.BackendStandIn.Call before = backend.last("POST", "app/doctor/free/consultation/addOrUpdate");
        clickText(editable, "发布义诊");
        idleUntil(() -> backend.last("POST", "app/doctor/free/consultation/addOrUpdate") != before);
        backend.BackendStandIn.Call call = backend.last("POST", "app/doctor/free/consultation/addOrUpdate");
        assertEquals("3", field(call, "id"));
        assertEquals("1", field(call, "timeType"));
        assertEquals("2099-01-05", field(call, "freeClinicDate"));
        // The refused publish shows the backend's msg as the toast.
        idleUntil(() -> "义诊时间已过".equals(ShadowToast.getTextOfLatestToast()));
    }
}
