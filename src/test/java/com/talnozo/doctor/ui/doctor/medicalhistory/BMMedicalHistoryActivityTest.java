/*
 * Checks the medical history screen reached from a patient's inquiry card in a chat. The card's
 * link starts the screen with patientId 9, and the screen then loads that patient's consultations.
 * The accept button creates a new fast-prescription consultation and jumps to its chat. setUp
 * resets process state, logs in with the doctor number from BMGraphicInquiryActivityTest and
 * primes every reply the path needs. The helpers clickText, consultation and layout come
 * statically from that test.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.clickText;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.ui.doctor.graphicinquiry.history.BMChatHistoryRecordsActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;

/** A patient's consultation history, opened from the patient's inquiry card in the chat. */
public class BMMedicalHistoryActivityTest extends AppTest {

    /**
     * A health_inquiryCard custom message body whose detail and illness description the chat
     * renders on the card.
     */
    static final String CARD = "{\"key\":\"health_inquiryCard\",\"content\":{\"consultationTypeName\":\"图文问诊\","
            + "\"detail\":\"王患者 男 30岁\",\"illnessDesc\":\"头痛三天\"}}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        backend.ok("GET", "app/consultation/getMyPatientListByPatientId", "{\"totalPage\":1,\"rows\":[{\"id\":30,"
                + "\"groupId\":\"group_30\",\"state\":3,\"consultationTypeId\":1,\"createTime\":\"2026-11-01 10:00:00\","
                + "\"illnessDesc\":\"失眠\",\"emrDebate\":\"不寐\",\"patientName\":\"王患者\"}]}");
        backend.ok("POST", "app/fastPrescription/create", "{\"consultationId\":50,\"orderNo\":\"NO50\"}");
    }

    /**
     * Builds the whole path from a live chat: it opens the talking chat, injects the inquiry card
     * and clicks its link text. It then checks that the captured intent carries patient id 9 and
     * starts the history screen from it.
     */
    private static BMMedicalHistoryActivity openFromChat() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.patientCard(chat, CARD, "患者向您发起了图文问诊");
        clickText(chat.findViewById(R.id.chatLayout), "查看病历");
        Intent open = awaitStarted();
        assertEquals(9, open.getIntExtra("patientId", -1));
        return start(BMMedicalHistoryActivity.class, open);
    }

    @Test
    public void readThePatientsConsultationsAndStartANewOne() {
        BMMedicalHistoryActivity history = openFromChat();
        // The list request must use the patient id taken from the intent.
        assertEquals("9", BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/getMyPatientListByPatientId").query.get("patientId"));
        // Layout is rerun on each poll because a RecyclerView binds its rows only during a layout
        // pass; without it visibleTexts would miss the row text.
        idleUntil(() -> {
            layout(history.getWindow().getDecorView());
            return visibleTexts(history).contains("病情描述：失眠") && visibleTexts(history).contains("诊断：不寐");
        });
        // The header joins name, sex and age with two spaces each. Its source is consultation 42,
        // since the list row carries no sex or age.
        assertTrue(visibleTexts(history).contains("王患者  男  30岁"));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BMChatHistoryRecordsActivity.class.getName(), awaitStarted().getComponent().getClassName());

        // Accept posts a create request for patient 9, and the consultationId 50 from the reply
        // becomes the id extra of the new chat intent.
        history.findViewById(R.id.btn_accept).performClick();
        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/fastPrescription/create").body;
        assertTrue(body, body.contains("\"patientId\":9"));
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(50, chat.getIntExtra("id", -1));
    }

    @Test
    public void refusedNewConsultationShowsTheServerMessage() throws Exception {
        // A refused create must show the server message as a toast and leave the history screen
        // unfinished.
        backend.answer("POST", "app/fastPrescription/create", backend.error(500, "患者已有进行中的问诊"));
        BMMedicalHistoryActivity history = openFromChat();
        history.findViewById(R.id.btn_accept).performClick();
        BMGraphicInquiryActivityTest.idleForToast("患者已有进行中的问诊");
        assertTrue(!history.isFinishing());
    }
}
