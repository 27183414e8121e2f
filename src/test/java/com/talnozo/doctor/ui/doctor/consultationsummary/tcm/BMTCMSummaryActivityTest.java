/*
 * Walks a traditional-medicine summary through its whole path. The chat's "+" menu starts
 * BMTCMSummaryActivity, and submit is refused until both required fields are filled. The POST to
 * app/emr then carries the consultation, both fields and the doctor id, and the screen finishes.
 * Its result is fed back into the chat by hand, and the chat must then show the summary card. The
 * card's view link reopens the screen, which loads the saved record by consultation id and shows
 * it with the fields disabled. setUp registers every reply the flow needs before the chat opens.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.clickText;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** For a TCM doctor: write the consultation summary from the chat, send its card, and open it read-only. */
public class BMTCMSummaryActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Records where this test's backend calls begin, so later awaitNew calls ignore anything
        // earlier.
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        // State 2 is the talking state that openTalkingChat waits for before the menu is used.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        // The POST answers with 15, the same id that the later GET returns for this consultation.
        backend.ok("POST", "app/emr", "15");
        backend.ok("GET", "app/emr/getByConsultationId/42", "{\"id\":15,\"dialectical\":\"肝阳上亢\",\"debate\":\"头痛\"}");
    }

    @Test
    public void writeSendAndReadTheSummary() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.menu(chat, "问诊小结");
        Intent request = awaitStarted();
        assertEquals(BMTCMSummaryActivity.class.getName(), request.getComponent().getClassName());
        BMTCMSummaryActivity summary = start(BMTCMSummaryActivity.class, request);
        // The header joins the patient's name, sex and age from consultation(42, 2, 1).
        assertTrue(visibleTexts(summary).contains("王患者 男 30岁"));

        // An empty submit checks the dialectical field first and the disease field second, each
        // with its own toast; the two asserts below rely on that order.
        summary.findViewById(R.id.btn_affirm_submit).performClick();
        assertEquals("请填写辨证", ShadowToast.getTextOfLatestToast());
        ((EditText) summary.findViewById(R.id.et_dialectical_input)).setText("肝阳上亢");
        summary.findViewById(R.id.btn_affirm_submit).performClick();
        assertEquals("请填写辨病", ShadowToast.getTextOfLatestToast());
        ((EditText) summary.findViewById(R.id.et_debating_illness_input)).setText("头痛");
        summary.findViewById(R.id.btn_affirm_submit).performClick();
        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/emr").body;
        // All four values must reach the body; 7 is the id shared by the logged-in doctor and the
        // consultation reply.
        assertTrue(body, body.contains("\"consultationId\":42") && body.contains("\"dialectical\":\"肝阳上亢\"")
                && body.contains("\"debate\":\"头痛\"") && body.contains("\"doctorId\":7"));
        idleUntil(summary::isFinishing);

        // Robolectric does not route a finished activity's result back by itself, so the chat is
        // handed the summary's result code and intent together with the original request.
        shadowOf(chat).receiveResult(request, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        idleUntil(() -> {
            layout(chat.getWindow().getDecorView());
            // The card must show its title and a line with both names; layout is forced on each
            // poll so the chat list has measured rows to read.
            return visibleTexts(chat).contains("问诊小结") && visibleTexts(chat).contains("患者：王患者\n医生：李医生");
        });
        clickText(chat.findViewById(R.id.chatLayout), "查看");
        BMTCMSummaryActivity readOnly = start(BMTCMSummaryActivity.class, awaitStarted());
        // Opening the card fetches the saved record by consultation id rather than reusing the
        // typed values.
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/emr/getByConsultationId/42");
        idleUntil(() -> "肝阳上亢".equals(((EditText) readOnly.findViewById(R.id.et_dialectical_input)).getText().toString()));
        // The reopened screen shows the stored text but keeps the field disabled.
        assertFalse(readOnly.findViewById(R.id.et_dialectical_input).isEnabled());
    }
}
