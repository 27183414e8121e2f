/*
 * Covers the questionnaire flow from the doctor's chat. It chooses and sends a template, opens the
 * patient's answer card, and reads the answers on the detail screen. setUp answers the template
 * list (one template, id 3), the send path for that template, and questionnaire 11, which the card
 * later names. Two further tests check that a failed send shows the server's text and that a
 * detail screen closed mid-request keeps its list empty.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.clickText;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Send a questionnaire from the chat, and read the patient's answers from the answer card. */
public class BMQuestionnaireDetailActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        backend.ok("GET", "app/consultation/questionnaireTemplateList", "[{\"id\":3,\"title\":\"睡眠问卷\"}]");
        // The success toast the test waits for differs from this body, so that toast text comes
        // from the app, not from the reply.
        backend.ok("GET", "app/consultation/questionnaireTemplate/send/3", "\"发送成功\"");
        backend.ok("GET", "app/consultation/questionnaire/11",
                "{\"content\":[{\"question\":\"睡眠如何\",\"questionType\":\"单选\",\"answers\":[\"多梦\",\"易醒\"]}]}");
    }

    @Test
    public void sendQuestionnaireAndReadTheAnswers() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.more(chat, "发送问诊单");
        // The template list is requested for the logged-in doctor, id 7.
        assertEquals("7", BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/questionnaireTemplateList").query.get("doctorId"));
        idleUntil(() -> visibleTexts(chat).contains("睡眠问卷"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_affirm_send).performClick();
        // Sending with nothing picked only shows this toast. The row click below needs the dialog
        // laid out first.
        assertEquals("请选择一个问诊单模板", ShadowToast.getTextOfLatestToast());
        layout(dialog.getWindow().getDecorView());
        clickText(dialog.getWindow().getDecorView(), "睡眠问卷");
        dialog.findViewById(R.id.btn_affirm_send).performClick();
        // Template 3 is sent into consultation 42, the consultation the chat was opened for.
        assertEquals("42", BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/questionnaireTemplate/send/3").query.get("consultationId"));
        BMGraphicInquiryActivityTest.idleForToast("问诊单已发送");

        // Injects an answer card from the patient that points at questionnaire 11.
        BMGraphicInquiryActivityTest.patientCard(chat, "{\"key\":\"health_inquiryOrder_answer\",\"content\":{\"patientName\":\"王患者\","
                + "\"patientSex\":\"男\",\"patientAge\":30,\"type\":\"2\",\"questionnaireId\":11}}", "问诊单");
        clickText(chat.findViewById(R.id.chatLayout), "查看");
        Intent open = awaitStarted();
        assertEquals(11, open.getIntExtra("questionnaireId", -1));

        BMQuestionnaireDetailActivity detail = start(BMQuestionnaireDetailActivity.class, open);
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/questionnaire/11");
        idleUntil(() -> {
            layout(detail.getWindow().getDecorView());
            // Questions are numbered from 1 with their type in parentheses, and the answers are
            // joined with the enumeration comma, so ["多梦","易醒"] becomes 多梦、易醒.
            return visibleTexts(detail).contains("1、睡眠如何(单选)") && visibleTexts(detail).contains("多梦、易醒");
        });
    }

    @Test
    public void refusedSendShowsTheServerMessage() throws Exception {
        // Swaps the send answer for a 500, so the toast must carry the server's message.
        backend.answer("GET", "app/consultation/questionnaireTemplate/send/3", backend.error(500, "问诊单发送失败"));
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.more(chat, "发送问诊单");
        idleUntil(() -> visibleTexts(chat).contains("睡眠问卷"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        layout(dialog.getWindow().getDecorView());
        clickText(dialog.getWindow().getDecorView(), "睡眠问卷");
        dialog.findViewById(R.id.btn_affirm_send).performClick();
        BMGraphicInquiryActivityTest.idleForToast("问诊单发送失败");
    }

    @Test
    public void closedDetailIgnoresALateAnswer() throws Exception {
        // Holds the answer back for 1000 ms, so the screen can be destroyed while the request is
        // still open.
        backend.delay("GET", "app/consultation/questionnaire/11", 1000);
        try {
            org.robolectric.android.controller.ActivityController<BMQuestionnaireDetailActivity> detail = org.robolectric.Robolectric
                    .buildActivity(BMQuestionnaireDetailActivity.class, new Intent().putExtra("questionnaireId", 11)).setup();
            // Waits until the request has gone out, so the destroy below happens mid-request.
            awaitCall("GET", "app/consultation/questionnaire/11");
            // closed before the answer comes
            detail.pause().stop().destroy();
            // 1500 ms outlasts the 1000 ms delay, and idling the main looper then delivers the
            // late answer.
            Thread.sleep(1500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // A count of zero shows the late answer was not bound into the destroyed screen's
            // list.
            assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) detail.get().findViewById(R.id.rlv_detail_list)).getAdapter().getItemCount());
        } finally {
            // Resets the delay so later tests are not slowed.
            backend.delay("GET", "app/consultation/questionnaire/11", 0);
        }
    }
}
