/*
 * Drives the recruitment screen through the scripted backend. It loads the filter lists and one
 * job, narrows the list by education through the popup, and fails once to open the job. It then
 * opens the job's detail and registers interest in it. The mark field holds how many backend calls
 * existed at a given moment, and call() searches only calls made after that point, newest first,
 * so each check sees the request caused by the latest action rather than an earlier request with
 * the same path.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/**
 * Recruitment. Only a dead case of the home menu ("招聘") opens BMRecruitServiceActivity,
 * so it is started directly as that case would.
 */
public class RecruitJobTest extends AppTest {

    /**
     * Index into backend.calls() where call() stops searching. It is set after login so that login
     * traffic is ignored. It is reset before the education filter so the filtered list request
     * cannot be mistaken for the initial load.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        mark = backend.calls().size();
    }

    private BackendStandIn.Call call(String method, String path) {
        // A one-element array lets the lambda hand the match out, because locals captured by a
        // lambda must be effectively final.
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            // Walks from the newest call down to mark, so the most recent matching call wins.
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // Drains the main looper after the match, so UI work posted in reply to that request has
        // run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /**
     * A RecyclerView builds view holders only during layout. Measuring with 0 (an UNSPECIFIED
     * spec) and laying out in a 1080 by 4000 box makes findViewHolderForAdapterPosition return
     * rows instead of null.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void filtersJobsOpensOneAndRegisters() throws Exception {
        backend.ok("GET", "app/recruit/serve/getEducationAllList", "[{\"id\":0,\"name\":\"全部\",\"educationName\":\"全部\"},"
                + "{\"id\":3,\"name\":\"本科\",\"educationName\":\"本科\"}]");
        backend.ok("GET", "app/recruit/serve/getJobExperienceAllList", "[{\"id\":0,\"jobExperienceName\":\"全部\"}]");
        backend.ok("GET", "system/hisSysCityDict/getAreaList", "[{\"id\":11,\"name\":\"北京\",\"city\":[]}]");
        backend.ok("GET", "app/recruit/serve/list", "{\"totalPage\":1,\"rows\":[{\"id\":31,\"jobName\":\"中医师\","
                + "\"salaryTreatment\":\"2-3万\",\"cityName\":\"杭州\",\"employer\":\"国医馆\"}]}");
        // The first detail request answers with a 500 error, so the first tap on the job shows
        // that message as a toast and opens nothing.
        backend.answer("GET", "app/recruit/serve/detailById/31", BackendStandIn.error(500, "职位已下线"));

        BMRecruitServiceActivity activity = start(BMRecruitServiceActivity.class, null);
        // the screen asks for the list 300 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        call("GET", "app/recruit/serve/list");
        RecyclerView rv = activity.findViewById(R.id.rv_recruit_list);
        // the count includes the load-more footer, so wait for the row itself
        idleUntil(() -> {
            laidOut(rv);
            return visibleTexts(activity).contains("国医馆");
        });
        idleUntil(() -> "全部".equals(((TextView) activity.findViewById(R.id.tv_condition_education)).getText().toString()));

        // Reset so that call() below finds the list request made by the filter choice, not the one
        // made when the screen opened.
        mark = backend.calls().size();
        activity.findViewById(R.id.ll_condition_education).performClick();
        java.lang.reflect.Field field = BMRecruitServiceActivity.class.getDeclaredField("educationPopupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(activity);
        assertTrue(popup.isShowing());
        RecyclerView options = laidOut(popup.getContentView().findViewById(R.id.mRlvScreenList));
        // Position 1 is the second education option, id 3, so the reloaded list must carry
        // educationId=3 and the condition label must change to that option's name.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("3", call("GET", "app/recruit/serve/list").query.get("educationId"));
        assertEquals("本科", ((TextView) activity.findViewById(R.id.tv_condition_education)).getText().toString());

        // No mark reset is needed here, because the detail path has not been requested since mark
        // was last set.
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        call("GET", "app/recruit/serve/detailById/31");
        idleUntil(() -> ShadowToast.showedToast("职位已下线"));

        // Replacing the error answer lets the second tap on the same row load the detail and start
        // the detail screen.
        backend.ok("GET", "app/recruit/serve/detailById/31", "{\"jobName\":\"中医师\",\"salaryTreatment\":\"2-3万\","
                + "\"provinceName\":\"浙江\",\"cityName\":\"杭州\",\"address\":\"西湖区\",\"employer\":\"国医馆\","
                + "\"jobDescription\":\"<p>要求</p>\",\"jobLableList\":[{\"jobLableName\":\"五险一金\"}]}");
        backend.ok("POST", "app/clue/serve/add", "{}");
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = awaitStarted();
        assertEquals(BMRecruitServiceDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        BMRecruitServiceDetailActivity detail = start(BMRecruitServiceDetailActivity.class, toDetail);
        // The address line joins provinceName, cityName and address and ends with ">".
        assertTrue(visibleTexts(detail).contains("浙江杭州西湖区>"));
        assertTrue(visibleTexts(detail).contains("五险一金"));
        detail.findViewById(R.id.btn_communicate).performClick();
        assertTrue(detail.isFinishing());
        BackendStandIn.Call register = call("POST", "app/clue/serve/add");
        // The body is passed as the failure message so it is printed if the check fails. The clue
        // is sent with type 2 and the job name as content.
        assertTrue(register.body, register.body.contains("\"type\":2") && register.body.contains("\"content\":\"中医师\""));
        idleUntil(() -> ShadowToast.showedToast("您的意向已提交成功，请您注意平台工作人员来电！"));
    }
}
