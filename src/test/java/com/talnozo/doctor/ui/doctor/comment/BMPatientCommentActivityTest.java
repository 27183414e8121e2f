/*
 * Drives the patient-comment list from the home screen's comment count. The home screen's own list
 * requests get empty pages, the count row is clicked, and the intent it starts launches
 * BMPatientCommentActivity. One test checks that the first page is requested and that the rows
 * render, including the fallback text for a row without content. The other checks that a refused
 * list request shows the server's msg as a toast.
 */
package com.talnozo.doctor.ui.doctor.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHome;
import com.talnozo.doctor.ui.doctor.main.fragment.home.BMFragmentHomeTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home comment count opens the patients' comments. */
public class BMPatientCommentActivityTest extends AppTest {

    private BMPatientCommentActivity openFromHome() throws Exception {
        // The home fragment requests these two lists when it starts, so both get empty one-page
        // replies before it is created.
        backend.ok("GET", "app/consultation/getMySpList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/train/serve/list", "{\"totalPage\":1,\"rows\":[]}");
        BMFragmentHome home = BMFragmentHomeTest.startHome();
        home.getView().findViewById(R.id.rl_comment_qty).performClick();
        return start(BMPatientCommentActivity.class, nextStarted());
    }

    @Test
    public void patientComments() throws Exception {
        backend.ok("GET", "app/patient/comments/list", "{\"totalPage\":1,\"rows\":["
                + "{\"id\":1,\"patientName\":\"张三\",\"content\":\"医生很耐心\",\"score\":5,\"createTime\":\"2026-12-02\"},"
                + "{\"id\":2,\"patientName\":\"李四\",\"score\":4,\"createTime\":\"2026-12-03\"}]}");
        BMPatientCommentActivity list = openFromHome();
        // Paging starts at page 1.
        assertEquals("1", BMFragmentHomeTest.awaitNew("GET", "app/patient/comments/list").query.get("pageNum"));
        idleUntil(() -> visibleTexts(list).contains("医生很耐心"));
        // The second row carries no content field, so the fallback text must show in its place
        // alongside both names.
        assertTrue(visibleTexts(list).containsAll(List.of("共 1 条点评", "张三", "李四", "该患者未填写评价内容")));
    }

    @Test
    public void commentsRefused() throws Exception {
        // The reply carries code 500 and a msg, and the screen is expected to toast exactly that
        // msg.
        backend.answer("GET", "app/patient/comments/list", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        BMPatientCommentActivity list = openFromHome();
        idleUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }
}
