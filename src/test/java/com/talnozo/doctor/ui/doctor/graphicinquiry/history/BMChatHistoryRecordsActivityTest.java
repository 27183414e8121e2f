/*
 * Drives the chat history screen end to end. It opens an ended consultation's chat, taps its
 * chat-records entry, and checks the request, the rows shown and where each card leads. setUp
 * registers answers for the IM signature, consultation 42 and the history list before any screen
 * starts, and both tests rely on them. The second test replaces the history answer with a failure
 * and expects the failure's message in a toast.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.consultationsummary.tcm.BMTCMSummaryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.ui.doctor.pdf.PDFReaderActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/** Read a consultation's chat history (from the chat's "chat records") and open its cards. */
public class BMChatHistoryRecordsActivityTest extends AppTest {

    /**
     * One page of five messages: a patient text, an administrator text the list must hide, a
     * summary card, a medical-report card and an emoji message shown as unsupported. With the
     * administrator row dropped, the adapter positions are 0 for the text, 1 for the summary card,
     * 2 for the report card and 3 for the unsupported message.
     */
    static final String HISTORY = "{\"totalPage\":1,\"rows\":["
            + "{\"from\":\"IM009\",\"flow\":\"in\",\"type\":\"TIMTextElem\",\"time\":\"2026-12-14 09:05\",\"payload\":{\"text\":\"医生您好\"}},"
            + "{\"from\":\"administrator\",\"flow\":\"in\",\"type\":\"TIMTextElem\",\"time\":\"2026-12-14 09:06\",\"payload\":{\"text\":\"系统消息\"}},"
            + "{\"from\":\"DC007\",\"flow\":\"out\",\"type\":\"TIMCustomElem\",\"time\":\"2026-12-14 09:30\",\"virtualDom\":{\"name\":\"custom\","
            + "\"text\":{\"key\":\"health_summaryCard\",\"content\":{\"id\":15,\"consultationId\":42,\"patientName\":\"王患者\",\"doctorName\":\"李医生\"}}}},"
            + "{\"from\":\"DC007\",\"flow\":\"out\",\"type\":\"TIMCustomElem\",\"time\":\"2026-12-14 09:40\",\"virtualDom\":{\"name\":\"custom\","
            + "\"text\":{\"key\":\"health_medicalReportCard\",\"content\":{\"patientName\":\"王患者\",\"patientSex\":\"男\",\"patientAge\":30,"
            + "\"medicalReport\":\"https://example.invalid/r.pdf\",\"medicalReportName\":\"体检报告2026\"}}}},"
            + "{\"from\":\"IM009\",\"flow\":\"in\",\"type\":\"TIMFaceElem\",\"time\":\"2026-12-14 09:50\"}]}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        // Inserts doctorDeptName right after the id field of the standard consultation JSON.
        backend.ok("GET", "app/consultation/42", consultation(42, 3, 1).replace("{\"id\":42,", "{\"id\":42,\"doctorDeptName\":\"中医内科\","));
        backend.ok("GET", "im/getHistoryAll", HISTORY);
    }

    private static BMChatHistoryRecordsActivity openHistory() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openChat(42);
        // The chat must show its ended state before the records entry is tapped.
        idleUntil(() -> visibleTexts(chat).contains("本次问诊已结束"));
        chat.findViewById(R.id.tv_chat_records).performClick();
        return start(BMChatHistoryRecordsActivity.class, awaitStarted());
    }

    private static View row(BMChatHistoryRecordsActivity history, int position) {
        RecyclerView list = history.findViewById(R.id.rlv_chat_list);
        // findViewHolderForAdapterPosition returns a holder only for rows that have been laid out,
        // so callers lay the window out first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void readTheHistoryAndOpenItsCards() {
        BMChatHistoryRecordsActivity history = openHistory();
        Map<String, String> query = BMGraphicInquiryActivityTest.awaitNew("GET", "im/getHistoryAll").query;
        // The history of consultation 42 is read from IM conversation group_42, starting at page
        // 1.
        assertEquals("group_42", query.get("conversationID"));
        assertEquals("1", query.get("pageNum"));
        idleUntil(() -> {
            // Each poll lays the decor view out again, so newly bound rows count as visible.
            layout(history.getWindow().getDecorView());
            return visibleTexts(history).contains("医生您好") && visibleTexts(history).contains("体检报告2026");
        });
        assertTrue(!visibleTexts(history).contains("系统消息"));
        assertTrue(visibleTexts(history).contains("[暂不支持消息]"));

        row(history, 1).findViewById(R.id.message_short_detail).performClick();
        Intent summary = awaitStarted();
        assertEquals(BMTCMSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary screen receives the consultation id 42 as emrId, not the card's own id 15.
        assertEquals(42, summary.getIntExtra("emrId", -1));
        assertTrue(summary.getBooleanExtra("notChange", false));

        row(history, 2).findViewById(R.id.linearContainer).performClick();
        Intent pdf = awaitStarted();
        assertEquals(PDFReaderActivity.class.getName(), pdf.getComponent().getClassName());

        // No older page remains, so a pull only closes its header (moved at once: the looper's clock stands still).
        in.srain.cube.views.ptr.PtrFrameLayout ptr = history.findViewById(R.id.ptr_layout);
        ptr.setDurationToCloseHeader(0);
        ptr.setLoadingMinTime(0);
        ptr.autoRefresh(true);
        idleUntil(() -> !ptr.isRefreshing());
    }

    @Test
    public void refusedHistoryShowsTheServerMessage() throws Exception {
        // Replaces the answer from setUp with a 500 that carries a message; the toast must show
        // that message rather than a generic text.
        backend.answer("GET", "im/getHistoryAll", backend.error(500, "记录不存在"));
        openHistory();
        BMGraphicInquiryActivityTest.idleForToast("记录不存在");
    }
}
