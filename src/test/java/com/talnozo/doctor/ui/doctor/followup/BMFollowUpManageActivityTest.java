/*
 * Opens the follow-up list from the home menu item. It checks that the first page is requested and
 * how a row is laid out. It also checks that tapping a row opens the patient record for that
 * patient, with the consultation extra set to -1. A second test shows the empty-state view for a
 * reply with no rows, then triggers a refresh by hand once the server refuses, and expects the
 * refusal's msg as a toast.
 */
package com.talnozo.doctor.ui.doctor.followup;

import static com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHome;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest;
import com.talnozo.doctor.ui.doctor.patient.record.BMPatientMedicalRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home "随访" menu lists the patients due for follow-up; a row opens the patient file. */
public class BMFollowUpManageActivityTest extends AppTest {

    private BMFollowUpManageActivity openFromHome() throws Exception {
        // The home fragment requests these lists when it starts, so both get empty one-page
        // replies first.
        backend.ok("GET", "app/consultation/getMySpList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/train/serve/list", "{\"totalPage\":1,\"rows\":[]}");
        BMFragmentHome home = BMFragmentHomeTest.startHome();
        BMFragmentHomeTest.clickMenu(home, R.id.rv_home_menu, "随访");
        return start(BMFollowUpManageActivity.class, nextStarted());
    }

    @Test
    public void followUpList() throws Exception {
        backend.ok("GET", "app/consultation/getMyFollowList", "{\"totalPage\":1,\"rows\":[{\"id\":401,\"patientId\":21,"
                + "\"patientName\":\"张三\",\"sexName\":\"男\",\"patientAge\":40,\"illnessDesc\":\"胃痛三天\","
                + "\"actualEndTime\":\"2026-11-20 11:00\",\"followTime\":\"2026-12-20\"}]}");
        BMFollowUpManageActivity list = openFromHome();
        assertEquals("1", BMFragmentHomeTest.awaitNew("GET", "app/consultation/getMyFollowList").query.get("pageNum"));
        idleUntil(() -> visibleTexts(list).contains("张三"));
        // Sex and age are joined with two spaces; the other lines put a label before the follow
        // time, the illness text and the end time.
        assertTrue(visibleTexts(list).containsAll(List.of("男  40岁", "随访时间：2026-12-20", "病情描述：胃痛三天",
                "问诊结束：2026-11-20 11:00")));
        clickRow(list.findViewById(R.id.recyclerView), "张三");
        Intent file = nextStarted();
        assertEquals(BMPatientMedicalRecordActivity.class.getName(), file.getComponent().getClassName());
        // The row's patientId is passed on, not its own id of 401.
        assertEquals(21, file.getIntExtra("patientId", 0));
        // The extra must be present and equal to -1; the default 0 would show if it were missing.
        assertEquals(-1, file.getIntExtra("ingConsultationId", 0));
    }

    @Test
    public void emptyAndRefused() throws Exception {
        backend.ok("GET", "app/consultation/getMyFollowList", "{\"totalPage\":0,\"rows\":[]}");
        BMFollowUpManageActivity list = openFromHome();
        BMFragmentHomeTest.awaitNew("GET", "app/consultation/getMyFollowList");
        // With no rows, miss_tu must become visible.
        idleUntil(() -> list.findViewById(R.id.miss_tu).getVisibility() == View.VISIBLE);
        backend.answer("GET", "app/consultation/getMyFollowList", "{\"code\":401,\"msg\":\"登录已过期\"}");
        // Calls the refresh callback directly with a null argument, which the screen must
        // tolerate.
        list.onRefreshBegin(null);
        idleUntil(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
    }
}
