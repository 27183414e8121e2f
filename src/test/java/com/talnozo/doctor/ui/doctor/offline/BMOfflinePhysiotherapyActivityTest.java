/*
 * Tests the physiotherapy program list opened for a saved offline patient with
 * patientMedicalInfoId 88. It adds programs to the cart and checks the cart count, total and
 * discount. It then builds the service list and follows the order id into the share link request
 * and the completed screen. openProjects logs in, answers the program list and waits until both
 * programs render. An empty cart and an order refused in the answer body must each stop with a
 * toast.
 */
package com.talnozo.doctor.ui.doctor.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.DoctorScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The physiotherapy service list for a saved offline patient (started as
 * BMEditOfflinePatientActivity starts it), through the cart to the completed screen.
 */
public class BMOfflinePhysiotherapyActivityTest extends DoctorScreenTest {

    /**
     * S1 costs 30 against an original 40, a discount of 10 per unit. S2 costs 50 against 50, with
     * no discount.
     */
    private static final String PROGRAMS = "{\"totalPage\":1,\"rows\":["
            + "{\"physiotherapyProgramSkuId\":\"S1\",\"physiotherapyProgramName\":\"艾灸\",\"unitName\":\"次\","
            + "\"unitPrice\":30,\"originalPrice\":40},"
            + "{\"physiotherapyProgramSkuId\":\"S2\",\"physiotherapyProgramName\":\"推拿\",\"unitName\":\"次\","
            + "\"unitPrice\":50,\"originalPrice\":50}]}";

    /**
     * Starts the list with the patient's medical info id and name in the intent, and returns once
     * the second program is shown.
     */
    private static BMOfflinePhysiotherapyActivity openProjects() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/physiotherapy/program/list", PROGRAMS);
        BMOfflinePhysiotherapyActivity projects = start(BMOfflinePhysiotherapyActivity.class,
                new Intent().putExtra("patientMedicalInfoId", 88).putExtra("patientName", "孙丽"));
        idleUntil(() -> visibleTexts(projects).contains("推拿"));
        return projects;
    }

    @Test
    public void cartQuantitiesBuildTheServiceList() throws Exception {
        backend.ok("POST", "app/physiotherapy/sheet/generateTreatmentOrderV2", "501");
        backend.ok("GET", "app/physiotherapy/sheet/qrcode/sharded", "\"http://127.0.0.1/share/501\"");
        BMOfflinePhysiotherapyActivity projects = openProjects();
        assertTrue(visibleTexts(projects).contains("患者：孙丽项目服务"));
        androidx.recyclerview.widget.RecyclerView list = projects.findViewById(R.id.rlv_list);
        list.getChildAt(0).findViewById(R.id.img_shop_add).performClick();
        // Runs the first add's pending work before S1 is clicked again and S2 is added.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.img_shop_add).performClick();
        list.getChildAt(1).findViewById(R.id.img_shop_add).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The count is distinct programs: 2 programs hold 3 units. Total is 2×30 + 50 = 110.
        // Discount is 2×(40−30) + 0 = 20.
        assertEquals("2", ((TextView) projects.findViewById(R.id.tv_car_size)).getText().toString());
        assertEquals("110", ((TextView) projects.findViewById(R.id.tv_car_price)).getText().toString());
        assertEquals("20", ((TextView) projects.findViewById(R.id.tv_discount_amount)).getText().toString());

        projects.findViewById(R.id.tv_build_physiotherapy).performClick();
        backend.BackendStandIn.Call build = awaitCall("POST", "app/physiotherapy/sheet/generateTreatmentOrderV2");
        // The body holds the intent's patientMedicalInfoId, category 2 and one detail per program.
        // The first detail's totalPrice is 2×30 = 60.
        JsonObject body = JsonParser.parseString(build.body).getAsJsonObject();
        assertEquals(88, body.get("patientMedicalInfoId").getAsInt());
        assertEquals(2, body.get("physiotherapyCategory").getAsInt());
        JsonArray details = body.getAsJsonArray("detailsList");
        assertEquals(2, details.size());
        assertEquals(60, details.get(0).getAsJsonObject().get("totalPrice").getAsInt());
        // The build answer "501" is the order id. It is passed as physiotherapyId when the share
        // link is requested.
        assertEquals("501", awaitCall("GET", "app/physiotherapy/sheet/qrcode/sharded").query.get("physiotherapyId"));

        BMProjectCompletedActivity done = startNext(BMProjectCompletedActivity.class);
        assertTrue(visibleTexts(done).contains("孙丽的项目服务清单已生成"));
    }

    @Test
    public void emptyCartAndRefusedOrder() throws Exception {
        BMOfflinePhysiotherapyActivity projects = openProjects();
        // Nothing in the cart, so the click toasts "请添加理疗项目" and sends no request.
        projects.findViewById(R.id.tv_build_physiotherapy).performClick();
        assertEquals("请添加理疗项目", ShadowToast.getTextOfLatestToast());

        // Refused inside the body with code 500. The msg must appear as a toast and no next screen
        // may start.
        backend.answer("POST", "app/physiotherapy/sheet/generateTreatmentOrderV2", "{\"code\":500,\"msg\":\"项目已下架\"}");
        androidx.recyclerview.widget.RecyclerView list = projects.findViewById(R.id.rlv_list);
        list.getChildAt(1).findViewById(R.id.img_shop_add).performClick();
        projects.findViewById(R.id.tv_build_physiotherapy).performClick();
        awaitCall("POST", "app/physiotherapy/sheet/generateTreatmentOrderV2");
        idleUntil(() -> "项目已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, nextStarted());
    }
}
