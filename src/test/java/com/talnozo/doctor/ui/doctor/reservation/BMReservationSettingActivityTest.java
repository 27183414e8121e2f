/*
 * Tests the per-institution outpatient slot grid, reached from the home menu. DATE_SETS scripts
 * one institution (id 5) in January 2099 with one date. That date has only an afternoon slot (id
 * 71), which is open with 10 sources, 3 of them booked, and a fee of 15. The add-institution test
 * reuses it. One test opens the empty morning slot, checks that the source count is capped and
 * checks every field of the save request. The other covers empty sources, a refused save, and
 * closing an open slot, which sends nothing.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Outpatient number sources per institution and date, from the home menu. */
public class BMReservationSettingActivityTest extends DoctorScreenTest {

    /**
     * Only the afternoon slot is given, with an id, so the morning cell of the same date is an
     * unset slot and saving it sends no id.
     */
    static final String DATE_SETS = "{\"total\":1,\"totalPage\":1,\"rows\":[{\"mechanismId\":5,\"mechanismName\":\"东城诊所\","
            + "\"mechanismNatureName\":\"民营\",\"address\":\"东城路1号\",\"year\":2099,\"month\":1,\"dateSetList\":["
            + "{\"visitDate\":\"2099-01-05\",\"pm\":{\"id\":71,\"visitDate\":\"2099-01-05\",\"visitStatus\":\"0\","
            + "\"approximateState\":\"0\",\"numberSource\":10,\"numberAppointmentSource\":3,\"registrationFee\":15}}]}]}";

    /** The morning and afternoon cells of 2099-01-05 (the first cells of each list are the headers). */
    private static TextView slot(BMReservationSettingActivity screen, int id) {
        return (TextView) viewsWithId(screen.getWindow().getDecorView(), id).get(1);
    }

    private static BMReservationSettingActivity openFromHome() throws Exception {
        backend.ok("GET", "app/doctor/consultation/mechanism/set/getDateSetByDoctorId", DATE_SETS);
        BMMainActivity main = startHome();
        clickText(main, "门诊预约");
        BMReservationSettingActivity screen = startNext(BMReservationSettingActivity.class);
        idleUntil(() -> visibleTexts(screen).contains("东城诊所"));
        return screen;
    }

    @Test
    public void openMorningSlotWithSourcesAndFee() throws Exception {
        BMReservationSettingActivity screen = openFromHome();
        // The grid loads its first page when opened.
        assertEquals("1", backend.last("GET", "app/doctor/consultation/mechanism/set/getDateSetByDoctorId").query.get("pageNum"));
        assertTrue(visibleTexts(screen).contains("2099年1月"));
        // The cell shows the state, then booked over total, from numberAppointmentSource 3 and
        // numberSource 10.
        assertEquals("可约\n3/10", slot(screen, R.id.tv_pm).getText().toString());

        backend.ok("POST", "app/doctor/consultation/mechanism/set/addOrUpdate", "1");
        slot(screen, R.id.tv_am).performClick();
        View dialog = lastDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_edit_date)).getText().toString().endsWith("2099-01-05上午"));
        ((EditText) dialog.findViewById(R.id.et_source_size)).setText("45");
        // Typing 45 leaves 30 in the field, so the source count is capped at 30 as it is entered.
        assertEquals("30", ((EditText) dialog.findViewById(R.id.et_source_size)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_source_price)).setText("20");
        dialog.findViewById(R.id.btn_save).performClick();
        backend.BackendStandIn.Call save = awaitCall("POST", "app/doctor/consultation/mechanism/set/addOrUpdate");
        assertEquals("5", field(save, "mechanismId"));
        assertEquals("7", field(save, "doctorId"));
        assertEquals("2099-01-05", field(save, "visitDate"));
        // The morning cell is sent as timeType 1, and a new slot as visitStatus 0.
        assertEquals("1", field(save, "timeType"));
        assertEquals("30", field(save, "numberSource"));
        assertEquals("20", field(save, "registrationFee"));
        assertEquals("0", field(save, "visitStatus"));
        // No id is sent because the morning slot has no record in DATE_SETS, unlike the afternoon
        // slot with id 71.
        assertEquals(null, field(save, "id"));
    }

    @Test
    public void emptySourcesClosingAnOpenSlotAndRefusedSave() throws Exception {
        BMReservationSettingActivity screen = openFromHome();
        slot(screen, R.id.tv_am).performClick();
        View dialog = lastDialog();
        ((EditText) dialog.findViewById(R.id.et_source_price)).setText("20");
        dialog.findViewById(R.id.btn_save).performClick();
        // With sources empty the save stops at a prompt toast before any request.
        assertEquals("请输入号源", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_source_size)).setText("8");
        // The refusal is a body with code 500, and its msg becomes the toast.
        backend.answer("POST", "app/doctor/consultation/mechanism/set/addOrUpdate", "{\"code\":500,\"msg\":\"机构已停用\"}");
        dialog.findViewById(R.id.btn_save).performClick();
        awaitCall("POST", "app/doctor/consultation/mechanism/set/addOrUpdate");
        idleUntil(() -> "机构已停用".equals(ShadowToast.getTextOfLatestToast()));

        // Closing an open afternoon sends nothing and offers the hotline.
        slot(screen, R.id.tv_pm).performClick();
        View pm = lastDialog();
        // An existing slot's dialog opens prefilled with its numberSource.
        assertEquals("10", ((EditText) pm.findViewById(R.id.et_source_size)).getText().toString());
        pm.findViewById(R.id.rb_no).performClick();
        pm.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> visibleTexts(screen).contains("4000123456"));
    }
}
