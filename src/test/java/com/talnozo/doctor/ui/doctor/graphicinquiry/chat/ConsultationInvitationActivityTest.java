/*
 * Drives the flow in which a custom IM message carrying an invite payload reaches group_42 while
 * the main screen and an active chat are open. That message must start
 * ConsultationInvitationActivity with the payload as its "inviteData" extra. Accepting posts an
 * assistant-state update for the invited consultation and opens the chat for consultation 43 with
 * jumpVideo set. Declining toasts and finishes the screen, and a server error on accept surfaces
 * the server's message as a toast. Every test relies on the canned backend answers that setUp
 * registers before any activity starts.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.util.BMAppManager;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * An invitation (IM custom "invite" message) reaches the open chat through the main
 * screen's IM listener, opens the invitation screen, and accepting it joins the other consultation.
 */
public class ConsultationInvitationActivityTest extends AppTest {

    /**
     * The payload's consultationId 43 differs from the open chat's 42, so the checks for 43 in the
     * launched intents and the POST body prove that the invite's values are carried through, not
     * the current chat's.
     */
    static final String INVITE = "{\"businessID\":\"invite\",\"consultationId\":43,\"doctorId\":7,"
            + "\"patientName\":\"赵患者\",\"assistantNo\":\"AS001\"}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        // Canned answers cover every endpoint that the main screen and chat 42 call on start; the
        // saveOrUpdate answer of "1" gives the accept test its success path, and
        // declineAndRefusedAcceptance later replaces it.
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/consultation/getCountMap", "{}");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 2));
        backend.ok("POST", "app/consultation/assistant/state/saveOrUpdate", "1");
        backend.ok("POST", "app/consultation/assistant/state/getAssistantStateByConsultationId/42", "0");
    }

    /**
     * The main screen is started before the message arrives so that its IM listener can route the
     * invite; the activity returned is built from the exact intent the app launched.
     */
    private static ConsultationInvitationActivity receiveInvite() {
        start(BMMainActivity.class, new Intent());
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        V2TIMManager.getMessageManager().receiveGroupMessage("DC007", "group_42",
                V2TIMManager.getMessageManager().createCustomMessage(INVITE.getBytes(StandardCharsets.UTF_8)));
        Intent open = awaitStarted();
        assertEquals(ConsultationInvitationActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("inviteData").contains("\"consultationId\":43"));
        return start(ConsultationInvitationActivity.class, open);
    }

    @Test
    public void acceptAnInvitation() {
        ConsultationInvitationActivity invitation = receiveInvite();
        invitation.findViewById(R.id.ll_invitation_accept).performClick();
        // awaitNew takes the request made since the click, so the body checked belongs to this
        // accept; consultation 43 and assistantNo AS001 come straight from INVITE.
        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/consultation/assistant/state/saveOrUpdate").body;
        assertTrue(body, body.contains("\"consultationId\":43") && body.contains("\"assistantNo\":\"AS001\"") && body.contains("\"state\":1"));
        Intent other = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(43, other.getIntExtra("id", -1));
        assertTrue(other.getBooleanExtra("jumpVideo", false));
    }

    @Test
    public void declineAndRefusedAcceptance() throws Exception {
        ConsultationInvitationActivity invitation = receiveInvite();
        invitation.findViewById(R.id.ll_invitation_hand_up).performClick();
        assertEquals("已拒绝医生助理的邀请", ShadowToast.getTextOfLatestToast());
        assertTrue(invitation.isFinishing());

        // The error answer is registered before the second invite so that this accept click meets
        // the 500; bm_finishAllActivity first clears the previous round's screens so that
        // receiveInvite can start the main screen again.
        backend.answer("POST", "app/consultation/assistant/state/saveOrUpdate", backend.error(500, "邀请已失效"));
        BMAppManager.getAppManager().bm_finishAllActivity();
        receiveInvite().findViewById(R.id.ll_invitation_accept).performClick();
        BMGraphicInquiryActivityTest.idleForToast("邀请已失效");
    }
}
