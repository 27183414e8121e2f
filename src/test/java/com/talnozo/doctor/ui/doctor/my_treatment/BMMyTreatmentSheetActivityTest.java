/*
 * Follows the mine tab to the treatment sheet list, then from a row to that sheet's details. It
 * also checks that a refused detail request leaves the list open. The first test moves through the
 * screens with DoctorScreenTest's startHome, clickText and startNext. The second logs in and
 * starts the list directly.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnozo.doctor.ui.doctor.DoctorScreenTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My treatment sheets, from the mine tab, and one sheet's details. */
public class BMMyTreatmentSheetActivityTest extends DoctorScreenTest {

    /**
     * One sheet used as both the list row and the detail reply. Its single details entry with
     * payNumber 2 must render as 艾灸*2次; in the list, and its total as ￥60 on the detail.
     */
    private static final String SHEET = "{\"id\":601,\"physiotherapyNo\":\"PT601\",\"createTime\":\"2020-03-04 10:20:00\","
            + "\"patientName\":\"孙丽\",\"patientGenderName\":\"女\",\"patientAge\":36,\"deptName\":\"中医内科\","
            + "\"diagnosisName\":\"腰肌劳损\",\"totalPrice\":\"60\",\"paymentState\":1,"
            + "\"detailsList\":[{\"physiotherapyProgramName\":\"艾灸\",\"payNumber\":2}]}";

    @Test
    public void listThenDetail() throws Exception {
        backend.ok("GET", "app/physiotherapy/sheet/getMyPhysiotherapylist", "{\"totalPage\":1,\"rows\":[" + SHEET + "]}");
        backend.ok("GET", "app/physiotherapy/sheet/getPhysiotherapyDetialsById/601", SHEET);
        BMMainActivity main = startHome();
        clickText(main, "我的");
        idleUntil(() -> visibleTexts(main).contains("我的治疗单"));
        clickText(main, "我的治疗单");
        BMMyTreatmentSheetActivity sheets = startNext(BMMyTreatmentSheetActivity.class);
        idleUntil(() -> visibleTexts(sheets).contains("孙丽"));
        assertTrue(visibleTexts(sheets).contains("治疗方案：艾灸*2次;"));
        // The list must be requested from page 1.
        assertEquals("1", backend.last("GET", "app/physiotherapy/sheet/getMyPhysiotherapylist").query.get("pageNum"));

        clickText(sheets, "孙丽");
        // Tapping a row requests the detail for id 601, and the detail screen is then taken from
        // the started intents.
        awaitCall("GET", "app/physiotherapy/sheet/getPhysiotherapyDetialsById/601");
        BMTreatmentSheetDetailActivity detail = startNext(BMTreatmentSheetDetailActivity.class);
        assertTrue(visibleTexts(detail).containsAll(java.util.Arrays.asList("PT601", "腰肌劳损", "36岁", "￥60")));
    }

    @Test
    public void refusedDetailStaysOnList() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/physiotherapy/sheet/getMyPhysiotherapylist", "{\"totalPage\":1,\"rows\":[" + SHEET + "]}");
        backend.answer("GET", "app/physiotherapy/sheet/getPhysiotherapyDetialsById/601", "{\"code\":500,\"msg\":\"治疗单不存在\"}");
        BMMyTreatmentSheetActivity sheets = start(BMMyTreatmentSheetActivity.class, null);
        idleUntil(() -> visibleTexts(sheets).contains("孙丽"));
        clickText(sheets, "孙丽");
        idleUntil(() -> "治疗单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // nextStarted returning null shows that no screen was started after the failure, so the
        // detail screen never opened.
        assertEquals(null, nextStarted());
    }
}
