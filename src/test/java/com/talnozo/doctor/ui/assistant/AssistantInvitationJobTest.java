/*
 * Plays an assistant's part in a video consultation across the chat, invitation and meeting
 * screens. The first test delivers a custom IM message to an open chat screen. It then follows the
 * invitation screen through declining and accepting, checking the state saved to the backend and
 * the intent that opens the invited consultation. The second test starts the chat screen as an
 * accepted invitation opens it and follows it into the meeting screen, where each tap on the
 * online control shows its toast. Both tests only match backend calls recorded after the mark
 * taken in @Before.
 */
package com.talnozo.doctor.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.SplashActivity;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.ConsultationInvitationActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.MeetingMainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendStandIn;

/**
 * An assistant in a consultation chat is invited by IM into another consultation, accepts,
 * and goes to its video room; in the room the assistant toggles online / hidden.
 */
public class AssistantInvitationJobTest extends AppTest {

    /**
     * The custom-message payload. consultationId 500 and assistantNo AS004 are what the accept
     * request must carry, and AS004 is the logged-in assistant's number.
     */
    private static final String INVITE = "{\"businessID\":\"invite\",\"consultationId\":500,\"doctorId\":9,"
            + "\"patientName\":\"李四\",\"assistantNo\":\"AS004\"}";
    /**
     * The index into backend.calls() at which the test's own requests begin; call() never looks
     * below it.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        // Reuses AssistantJobsTest's login, which also primes the assistant info, linked doctors
        // and user-sig answers.
        AssistantJobsTest.loginAssistant();
        // Gives the assistant home an empty consultation list.
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        // Taken at the end of setup, so only requests made by the test's screens are searched.
        mark = backend.calls().size();
    }

    private BackendStandIn.Call call(String method, String path) {
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            // Searches newest first down to mark, so the latest matching request is returned.
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // One more idle so that what the response posted back to the main thread has already run.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    private static Intent next(Class<?> cls) {
        // Each nextStarted() consumes one intent, so intents for other classes ahead of the wanted
        // one are discarded. Returns null once the queue is empty.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void acceptsInvitationIntoVideoRoom() throws Exception {
        // The answer served to the accept request.
        backend.ok("POST", "app/consultation/assistant/state/saveOrUpdate", "1");
        start(SplashActivity.class, null);
        // Goes from the splash to the home it started, the way the app reaches a chat.
        start(BMAssistantMainActivity.class, awaitStarted());
        Intent chatIntent = new Intent(app(), BMGraphicInquiryActivity.class).putExtra("id", 301).putExtra("doctorId", 9)
                .putExtra("patientName", "张三");
        start(BMGraphicInquiryActivity.class, chatIntent);
        // Drains these intents so that next() later finds the invitation and not a screen opened
        // during setup.
        while (nextStarted() != null) {
            // what the screens started by themselves
        }

        // Hands the invite to the IM message manager as a custom message in group g500. The chat
        // screen is expected to react by starting the invitation screen.
        V2TIMManager.getMessageManager().receiveGroupMessage("D009", "g500",
                V2TIMManager.getMessageManager().createCustomMessage(INVITE.getBytes(StandardCharsets.UTF_8)));
        // Runs the main-thread work the message triggered before the queue of started screens is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent invitation = next(ConsultationInvitationActivity.class);
        assertTrue("the invitation screen opens", invitation != null);

        // declining only closes it
        ConsultationInvitationActivity declined = start(ConsultationInvitationActivity.class, invitation);
        declined.findViewById(R.id.ll_invitation_hand_up).performClick();
        assertEquals("已拒绝医生助理的邀请", ShadowToast.getTextOfLatestToast());
        assertTrue(declined.isFinishing());

        // The same intent builds a second invitation screen for the accept path.
        ConsultationInvitationActivity accepted = start(ConsultationInvitationActivity.class, invitation);
        accepted.findViewById(R.id.ll_invitation_accept).performClick();
        // Accepting posts the assistant's state. The body must name the invited consultation, this
        // assistant and state 1.
        BackendStandIn.Call state = call("POST", "app/consultation/assistant/state/saveOrUpdate");
        assertTrue(state.body, state.body.contains("\"consultationId\":500") && state.body.contains("\"assistantNo\":\"AS004\"")
                && state.body.contains("\"state\":1"));
        Intent[] room = new Intent[1];
        // The intent for the invited consultation may only come after the request's answer, so the
        // test waits for it instead of reading the queue once.
        idleUntil(() -> (room[0] = next(BMGraphicInquiryActivity.class)) != null);
        assertEquals(500, room[0].getIntExtra("id", 0));
        // jumpVideo true is the extra that the second test uses to send the chat screen on into
        // the video room.
        assertTrue(room[0].getBooleanExtra("jumpVideo", false));
    }

    @Test
    public void entersVideoRoomAndTogglesOnlineAndHidden() throws Exception {
        // Both answers are registered before the screen starts, because the chat screen asks for
        // them during startup.
        backend.ok("GET", "app/consultation/500", "{\"id\":500,\"state\":2,\"consultationTypeId\":2,\"groupId\":\"g500\","
                + "\"doctorId\":9,\"doctorName\":\"王医生\",\"patientName\":\"李四\"}");
        backend.ok("POST", "app/consultation/video/room/whetherVideoIntoRoomByConsultationId/500", "{}");
        // Camera and microphone are granted up front, so the video path does not stop at a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the chat screen as the accepted invitation opens it
        Intent room = new Intent(app(), BMGraphicInquiryActivity.class).putExtra("id", 500).putExtra("doctorId", 9)
                .putExtra("patientName", "李四").putExtra("jumpVideo", true);
        start(BMGraphicInquiryActivity.class, room);
        // Waits for the room check, then for the meeting intent that follows its answer.
        call("POST", "app/consultation/video/room/whetherVideoIntoRoomByConsultationId/500");
        Intent[] toMeeting = new Intent[1];
        idleUntil(() -> (toMeeting[0] = next(MeetingMainActivity.class)) != null);
        MeetingMainActivity meeting = start(MeetingMainActivity.class, toMeeting[0]);
        View toggle = meeting.findViewById(R.id.img_online_control);
        // The online control is shown for this assistant in the meeting.
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Each tap flips the state. From the starting state, the first tap hides the assistant and
        // the second brings them back online.
        toggle.performClick();
        assertEquals("您已隐身，医患双方视频过程中看不到医助介入", ShadowToast.getTextOfLatestToast());
        toggle.performClick();
        assertEquals("您已在线，医患双方视频过程中可看到医助介入", ShadowToast.getTextOfLatestToast());
    }
}
