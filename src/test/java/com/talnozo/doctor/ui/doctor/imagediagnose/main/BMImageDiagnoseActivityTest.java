/*
 * Checks BMImageDiagnoseActivity, which loads a count map and one paged list per consultation
 * state and shows each list in its own fragment. setUp answers the counts and the three lists with
 * one row each, built from ROW. Tests find a fragment's list with list() and tap a row with
 * clickRow(). A waiting row opens the chat with its id and an ended row opens the history screen.
 * A refused list leaves only a toast, and an assistant login adds a doctor row whose tap filters
 * the list by doctorId.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.ui.doctor.graphicinquiry.history.BMChatHistoryRecordsActivity;

import org.junit.Before;
import org.junit.Test;

/** The consultation lists by state (waiting, talking, ended), as the session tab's tiles open them. */
public class BMImageDiagnoseActivityTest extends AppTest {

    /**
     * The format arguments are the id, the group number, the state and the patient name.
     * String.format(ROW, 1, 1, 1, ...) yields id 1, groupId group_1 and state 1. Each list gets
     * the state of its own tab: 1 waiting, 2 talking, 3 ended.
     */
    static final String ROW = "{\"id\":%d,\"groupId\":\"group_%d\",\"state\":%d,\"consultationTypeId\":1,"
            + "\"patientName\":\"%s\",\"sexName\":\"女\",\"patientAge\":40,\"doctorId\":7,\"illnessDesc\":\"咳嗽\","
            + "\"payTime\":\"2026-12-14 09:00:00\",\"actualEndTime\":\"2026-12-13 10:00:00\",\"endTime\":\"2026-12-13 10:00:00\"}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(DOCTOR);
        // One entry per tab; the waiting tab's label shows this count in brackets, checked below
        // as 待接诊(1).
        backend.ok("GET", "app/consultation/getCountMap", "{\"waitList\":1,\"ingList\":1,\"endList\":1}");
        backend.ok("GET", "app/consultation/getMyWaitList", "{\"totalPage\":1,\"rows\":[" + String.format(ROW, 1, 1, 1, "待患者") + "]}");
        backend.ok("GET", "app/consultation/getMyTalkingList", "{\"totalPage\":1,\"rows\":[" + String.format(ROW, 2, 2, 2, "聊患者") + "]}");
        backend.ok("GET", "app/consultation/getMyEndList", "{\"totalPage\":1,\"rows\":[" + String.format(ROW, 3, 3, 3, "完患者") + "]}");
    }

    /**
     * Waits until the adapter exists and holds more than position items, then measures and lays
     * the list out at a fixed 1080x1920. Without a layout the RecyclerView creates no view
     * holders, so findViewHolderForAdapterPosition would return null.
     */
    static void clickRow(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Both specs 0 are UNSPECIFIED with size 0; the explicit layout on the next line sets the
        // real bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Searches only the activity's top-level fragments, not their children, and returns the first
     * instance of the class. It returns that fragment's R.id.recycle list. If nothing matches, it
     * fails with the fragment list in the message.
     */
    static RecyclerView list(BMImageDiagnoseActivity activity, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(R.id.recycle);
            }
        }
        throw new AssertionError(activity.getSupportFragmentManager().getFragments().toString());
    }

    @Test
    public void listsByStateOpenChatOrHistory() {
        BMImageDiagnoseActivity activity = start(BMImageDiagnoseActivity.class, new Intent().putExtra("defaultShowPage", 0));
        // Paging starts at 1, and the first page is asked for as soon as the screen opens.
        assertEquals("1", awaitCall("GET", "app/consultation/getMyWaitList").query.get("pageNum"));
        idleUntil(() -> visibleTexts(activity).contains("待患者") && visibleTexts(activity).contains("待接诊(1)"));
        // All three lists are requested on open, not only the page chosen by defaultShowPage.
        awaitCall("GET", "app/consultation/getMyTalkingList");
        awaitCall("GET", "app/consultation/getMyEndList");

        RecyclerView wait = list(activity, com.talnozo.doctor.ui.doctor.imagediagnose.imagedai.BMImageDiagnoseDaiFragment.class);
        clickRow(wait, 0);
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        // The id extra is the row's id from ROW, 1 for the waiting row.
        assertEquals(1, chat.getIntExtra("id", -1));

        RecyclerView end = list(activity, com.talnozo.doctor.ui.doctor.imagediagnose.imageend.BMImageDiagnoseEndFragment.class);
        clickRow(end, 0);
        Intent history = awaitStarted();
        assertEquals(BMChatHistoryRecordsActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void refusedListShowsTheEmptyState() throws Exception {
        // Only the waiting list fails; the other two still get their setUp answers.
        backend.answer("GET", "app/consultation/getMyWaitList", backend.error(500, "服务异常"));
        BMImageDiagnoseActivity activity = start(BMImageDiagnoseActivity.class, new Intent());
        awaitCall("GET", "app/consultation/getMyWaitList");
        BMGraphicInquiryActivityTest.idleForToast("服务异常");
        // The failed page adds no row, so the patient name from setUp is never shown.
        assertTrue(!visibleTexts(activity).contains("待患者"));
    }

    /** The assistant's "问诊管理" opens the same lists with a tab per linked doctor. */
    @Test
    public void assistantFiltersByLinkedDoctor() throws Exception {
        // LoginType 1 is the value an assistant login stores in bm_data, as LoginTest asserts.
        // commit() writes synchronously, so the activity sees it when it starts.
        app().getSharedPreferences("bm_data", android.content.Context.MODE_PRIVATE).edit().putInt("LoginType", 1).commit();
        // This count map carries a doctorList, which the assistant view needs to show a tab per
        // doctor.
        backend.ok("GET", "app/consultation/getCountMap", "{\"waitList\":1,\"doctorList\":[{\"doctorId\":7,\"doctorName\":\"李医生\",\"waitList\":1}]}");
        backend.ok("GET", "app/assistant/doctorInfo", "[{\"id\":7,\"name\":\"李医生\"}]");
        BMImageDiagnoseActivity activity = start(BMImageDiagnoseActivity.class, new Intent().putExtra("isDoctor", false));
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/assistant/doctorInfo");
        // The layout runs inside the wait because the doctor row is added only after the
        // doctorInfo reply arrives.
        idleUntil(() -> {
            BMGraphicInquiryActivityTest.layout(activity.getWindow().getDecorView());
            return visibleTexts(activity).contains("李医生");
        });
        // The waiting list was already requested on open, so the mark makes awaitNew wait for the
        // request the tap sends.
        BMGraphicInquiryActivityTest.markCalls();
        BMGraphicInquiryActivityTest.clickText(activity.findViewById(R.id.rlv_doctor_group), "李医生");
        // The filter sends the tapped doctor's id, 7 here, as the doctorId query.
        assertEquals("7", BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/getMyWaitList").query.get("doctorId"));
    }
}
