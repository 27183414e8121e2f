/*
 * Covers the check-in from the home menu that opens the offline treatment desk, and then the
 * desk's patient list, search and history screens. noLocationToday runs before each home is
 * started. It turns off both location providers and stores today's date under the preference named
 * after the location prompt, so the check-in runs without a location. Replies are registered
 * before the screen that requests them. The search test registers a narrower patient list after
 * the desk has already loaded the full one.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.ui.doctor.offline.add.BMEditOfflinePatientActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The offline treatment desk, from the home menu through the check-in. */
public class BMOfflineTreatmentActivityTest extends DoctorScreenTest {

    /**
     * Two patient rows with ids 31 and 32. The test only checks that both names appear, not their
     * order.
     */
    private static final String PATIENTS = "{\"totalPage\":1,\"rows\":["
            + "{\"id\":31,\"name\":\"王小明\",\"createTime\":\"2020-01-02 10:00:00\"},"
            + "{\"id\":32,\"name\":\"赵大海\",\"createTime\":\"2020-01-01 09:00:00\"}]}";

    /** Location off, its prompt already shown today: the check-in runs without a location. */
    private static void noLocationToday() {
        android.location.LocationManager lm = (android.location.LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Disables the GPS and network providers on the shadow LocationManager, so no location
        // source is enabled.
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        // Stores the date as yyyy-MM-dd in the default locale, using the same pattern as the
        // stored value. commit writes synchronously, so the value is in place before the home
        // reads it.
        app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).edit().putString("isShowLocationPermission",
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())).commit();
    }

    @Test
    public void checkInOpensDeskWithPatientsAndSearch() throws Exception {
        // Both flags are true and the reply holds one mechanism with id 5. The home then lists
        // that mechanism for the doctor to pick.
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":true,\"popUpFlag\":true,"
                + "\"mechanismList\":[{\"mechanismId\":5,\"mechanismName\":\"东城诊所\"}]}");
        backend.ok("POST", "app/doctor/mechanism/check/confirmVisit", "1");
        // The desk fetches the QR code for the picked mechanism, so the path ends in its id, 5.
        backend.ok("GET", "api/qw/qrCode/sharded/5", "\"http://127.0.0.1/qr.png\"");
        backend.ok("GET", "api/user/external/selectList", PATIENTS);
        noLocationToday();
        BMMainActivity main = startHome();
        clickText(main, "线下治疗");
        awaitCall("GET", "app/doctor/mechanism/check/getInfo");
        idleUntil(() -> visibleTexts(main).contains("东城诊所"));
        clickText(main, "东城诊所");
        clickText(main, "确认出诊");
        // Confirming sends the picked entry's mechanismId, 5.
        assertEquals("5", field(awaitCall("POST", "app/doctor/mechanism/check/confirmVisit"), "mechanismId"));

        BMOfflineTreatmentActivity desk = startNext(BMOfflineTreatmentActivity.class);
        awaitCall("GET", "api/qw/qrCode/sharded/5");
        // Rows arrive asynchronously, so the test waits for one name before checking the other.
        idleUntil(() -> visibleTexts(desk).contains("赵大海"));
        assertTrue(visibleTexts(desk).contains("王小明"));
        // The desk's list request is expected to carry doctorId 7.
        assertEquals("7", awaitCall("GET", "api/user/external/selectList").query.get("doctorId"));

        clickText(desk, "赵大海");
        // Tapping a patient row opens the edit screen.
        assertEquals(BMEditOfflinePatientActivity.class.getName(), awaitStarted().getComponent().getClassName());
        desk.findViewById(R.id.img_data_search).performClick();
        BMOfflineTreatmentSearchActivity search = startNext(BMOfflineTreatmentSearchActivity.class);
        // The narrowed reply is registered before the text is typed, so the search request
        // receives only the matching row.
        backend.ok("GET", "api/user/external/selectList", "{\"totalPage\":1,\"rows\":[{\"id\":32,\"name\":\"赵大海\"}]}");
        ((EditText) search.findViewById(R.id.et_input_search)).setText("赵");
        idleUntil(() -> visibleTexts(search).contains("赵大海"));
        // backend.last reads the most recent matching request, which is the search, not the desk's
        // first load.
        assertEquals("赵", backend.last("GET", "api/user/external/selectList").query.get("searchValue"));

        backend.ok("GET", "app/physiotherapy/sheet/getHistoryPhysiotherapyProgramList", "{\"totalPage\":1,\"rows\":["
                + "{\"name\":\"赵大海\",\"price\":\"120\",\"createTime\":\"2020-01-01 09:00:00\"}]}");
        backend.ok("GET", "app/tcm/agreed/prescription/getHistoryAgreedPrescriptionList", "{\"totalPage\":1,\"rows\":[]}");
        desk.findViewById(R.id.img_data_history).performClick();
        BMOfflineTreatmentHistoryActivity history = startNext(BMOfflineTreatmentHistoryActivity.class);
        // The price 120 from the reply is shown with the order-amount prefix and the currency
        // sign.
        idleUntil(() -> visibleTexts(history).contains("订单金额￥120"));
        assertEquals("7", backend.last("GET", "app/physiotherapy/sheet/getHistoryPhysiotherapyProgramList").query.get("doctorId"));
        // Switching to the prescription tab loads the agreed-prescription history.
        history.findViewById(R.id.tv_class_prescription).performClick();
        awaitCall("GET", "app/tcm/agreed/prescription/getHistoryAgreedPrescriptionList");
    }

    @Test
    public void refusedCheckInOpensNothing() throws Exception {
        // An error envelope for the check-in info. Its message must show up as the latest toast.
        backend.answer("GET", "app/doctor/mechanism/check/getInfo", "{\"code\":500,\"msg\":\"打卡信息获取失败\"}");
        noLocationToday();
        BMMainActivity main = startHome();
        clickText(main, "线下治疗");
        awaitCall("GET", "app/doctor/mechanism/check/getInfo");
        idleUntil(() -> "打卡信息获取失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the refused check-in, the home starts no screen.
        assertEquals(null, nextStarted());
    }
}
