/*
 * Tests adding an institution to the outpatient settings. openAdd logs in, opens the settings
 * screen with one scripted institution, taps "add", and waits for the province list. One test
 * searches by name, picks a result from the search screen, and submits the doctor and institution
 * ids. The other checks two cases: submitting with no institution chosen gives a prompt, and a
 * refused add keeps the screen open.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.reservation.add.BMAddNewReservationActivity;
import com.talnozo.doctor.ui.doctor.reservation.search.BMSearchReservationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Add an institution, found by the search screen, to the outpatient settings. */
public class BMAddNewReservationActivityTest extends DoctorScreenTest {

    private static BMAddNewReservationActivity openAdd() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/doctor/consultation/mechanism/set/getDateSetByDoctorId", BMReservationSettingActivityTest.DATE_SETS);
        backend.ok("GET", "system/hisSysCityDict/getProvinceList", "{\"rows\":[{\"id\":-1,\"cityNameZh\":\"全国\"},{\"id\":11,\"cityNameZh\":\"北京\"}]}");
        BMReservationSettingActivity settings = start(BMReservationSettingActivity.class, null);
        idleUntil(() -> visibleTexts(settings).contains("东城诊所"));
        settings.findViewById(R.id.tv_add_new_reservation).performClick();
        // startNext takes the screen the settings tap launched. The province request is awaited
        // afterwards so that the add screen has finished its first load.
        BMAddNewReservationActivity add = startNext(BMAddNewReservationActivity.class);
        awaitCall("GET", "system/hisSysCityDict/getProvinceList");
        return add;
    }

    @Test
    public void searchPickAndAddInstitution() throws Exception {
        BMAddNewReservationActivity add = openAdd();
        backend.ok("GET", "app/mechanism/getListByProvinceIdAndName", "{\"rows\":[{\"id\":9,\"mechanismName\":\"西城中医馆\","
                + "\"mechanismNatureName\":\"公立\",\"mechanismAddress\":\"西城路9号\"}]}");
        backend.ok("POST", "app/doctor/consultation/mechanism/add", "1");
        add.findViewById(R.id.tv_institution_name).performClick();
        BMSearchReservationActivity search = startNext(BMSearchReservationActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("西城");
        // Waits until the latest search request carries the typed name, not merely until any
        // search request exists, since searching is tied to the text field.
        idleUntil(() -> backend.last("GET", "app/mechanism/getListByProvinceIdAndName") != null
                && "西城".equals(backend.last("GET", "app/mechanism/getListByProvinceIdAndName").query.get("mechanismName")));
        idleUntil(() -> visibleTexts(search).contains("西城中医馆"));
        clickText(search, "西城中医馆");
        // Picking a result closes the search screen and fills the add screen with that
        // institution's name, nature and address.
        assertTrue(search.isFinishing());
        assertTrue(visibleTexts(add).containsAll(java.util.Arrays.asList("西城中医馆", "公立", "西城路9号")));

        add.findViewById(R.id.tv_add_finish).performClick();
        backend.BackendStandIn.Call call = awaitCall("POST", "app/doctor/consultation/mechanism/add");
        // The add request carries doctorId 7 and the picked result's id 9 as mechanismId.
        assertEquals("7", field(call, "doctorId"));
        assertEquals("9", field(call, "mechanismId"));
        idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
    }

    @Test
    public void noInstitutionAndRefusedAdd() throws Exception {
        BMAddNewReservationActivity add = openAdd();
        add.findViewById(R.id.tv_add_finish).performClick();
        assertEquals("未选择机构名称，请先添加机构", ShadowToast.getTextOfLatestToast());
        // The answer body carries code 500 with a msg, and that msg is shown as the toast while
        // the screen stays open.
        backend.answer("POST", "app/doctor/consultation/mechanism/add", "{\"code\":500,\"msg\":\"机构已添加\"}");
        // The add screen receives its chosen institution over EventBus. Posting a Rows object with
        // id 9 chooses one without going through the search screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.google.gson.Gson().fromJson(
                "{\"id\":9,\"mechanismName\":\"西城中医馆\"}", com.talnozo.doctor.bean.BMSearchReservationResultBean.Rows.class));
        add.findViewById(R.id.tv_add_finish).performClick();
        awaitCall("POST", "app/doctor/consultation/mechanism/add");
        idleUntil(() -> "机构已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }
}
