/*
 * Opens the anonymous-patient list from the home fragment's count. It checks the first page
 * request and that a row opens TCM prescribing by phone for that anonymous user. A refused list
 * shows the server's message. openFromHome registers empty replies for the home's other lists,
 * takes the intent that the count tap started, and starts the list screen from it.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import static com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHome;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home anonymous-patient count lists who scanned the QR card, and one is prescribed for. */
public class BMPatientAnonymousActivityTest extends AppTest {

    private BMPatientAnonymousActivity openFromHome() throws Exception {
        // The home also loads these two lists, so they get empty pages and the test only sees the
        // anonymous list.
        backend.ok("GET", "app/consultation/getMySpList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/train/serve/list", "{\"totalPage\":1,\"rows\":[]}");
        BMFragmentHome home = BMFragmentHomeTest.startHome();
        home.getView().findViewById(R.id.rl_anonymous_patient_qty).performClick();
        // nextStarted returns the intent the tap started, and the list screen is then started from
        // it by hand.
        Intent intent = nextStarted();
        return start(BMPatientAnonymousActivity.class, intent);
    }

    @Test
    public void anonymousPatientToPrescribing() throws Exception {
        backend.ok("GET", "app/anonymous/user/getDoctorAnonymousUser", "{\"totalPage\":1,\"rows\":[{\"id\":88,"
                + "\"nickname\":\"微信用户\",\"avatar\":\"http://127.0.0.1:1/h.png\",\"scanTime\":\"2026-12-10 09:30:00\"}]}");
        BMPatientAnonymousActivity list = openFromHome();
        // The list asks for page 1 first.
        assertEquals("1", BMFragmentHomeTest.awaitNew("GET", "app/anonymous/user/getDoctorAnonymousUser").query.get("pageNum"));
        idleUntil(() -> visibleTexts(list).contains("微信用户"));
        // clickRow from BMFragmentHomeTest taps the row that shows the given text.
        clickRow(list.findViewById(R.id.rlv_list), "微信用户");
        Intent prescribe = nextStarted();
        assertEquals(BMTCMPrescribeActivity.class.getName(), prescribe.getComponent().getClassName());
        // The row's id 88 becomes anonymousUserId, the prescribing type is by-phone, and entrance
        // is 2.
        assertEquals(88, prescribe.getIntExtra("anonymousUserId", 0));
        assertEquals(BMTCMPrescribeActivity.TYPE_PRESCRIPTION_BY_PHONE,
                prescribe.getIntExtra(BMTCMPrescribeActivity.PRESCRIPTION_TYPE_KEY, 0));
        assertEquals(2, prescribe.getIntExtra("entrance", 0));
    }

    @Test
    public void listRefused() throws Exception {
        backend.answer("GET", "app/anonymous/user/getDoctorAnonymousUser", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        BMPatientAnonymousActivity list = openFromHome();
        idleUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused load, the test accepts either the list or the no-data view being
        // visible.
        assertTrue(list.findViewById(R.id.rlv_list).getVisibility() == View.VISIBLE
                || list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }
}
