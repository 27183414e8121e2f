/*
 * Follows a video consultation from the session tab's waiting entry to the meeting room. The
 * waiting list loads from getMySpList and shows one row for consultation 42. Its video button
 * opens the chat with jumpVideo set, and the chat then checks the room endpoint, pushes a notice
 * and starts MeetingMainActivity with the consultation id as the room id. Given camera and audio
 * permissions, the meeting screen shows the patient's and doctor's names. When the room check
 * fails, its message is toasted and no further activity starts.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.MeetingMainActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Video consultation, from the session tab's waiting list to the meeting room. */
public class BMWaitVideoListActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/consultation/getCountMap", "{\"spList\":1}");
        // The single waiting row's consultationId 42 is the id that the go-video button must pass
        // to the chat.
        backend.ok("GET", "app/consultation/getMySpList", "{\"totalPage\":1,\"rows\":[{\"consultationId\":42,\"consultationState\":2,"
                + "\"patientName\":\"王患者\",\"sexName\":\"男\",\"patientAge\":30,\"startYmdTime\":\"2026-12-14 09:00\"}]}");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 2));
        backend.ok("POST", "app/consultation/assistant/state/getAssistantStateByConsultationId/42", "0");
        // A true answer lets the chat go on to the notice and the meeting room;
        // refusedRoomShowsTheServerMessage replaces it with a 500.
        backend.ok("POST", "app/consultation/video/room/whetherVideoIntoRoomByConsultationId/42", "true");
        backend.ok("GET", "app/consultation/pushVideoConsulationNotice", "\"已通知患者\"");
    }

    /**
     * The session tab is selected before the waiting entry is clicked, and the list and the chat
     * are each built from the intent that the previous click launched.
     */
    private static BMGraphicInquiryActivity openVideoChat() {
        BMMainActivity main = start(BMMainActivity.class, new Intent());
        main.findViewById(R.id.tv_tab_session).performClick();
        main.findViewById(R.id.rl_video_wait).performClick();
        BMWaitVideoListActivity list = start(BMWaitVideoListActivity.class, awaitStarted());
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/getMySpList");
        idleUntil(() -> {
            layout(list.getWindow().getDecorView());
            return visibleTexts(list).contains("王患者") && visibleTexts(list).contains("视频问诊");
        });
        RecyclerView rows = list.findViewById(R.id.rlv_wait_video_list);
        // The layout inside the poll above gives position 0 a bound holder; otherwise this lookup
        // would return null.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_video).performClick();
        Intent chat = awaitStarted();
        assertEquals(42, chat.getIntExtra("id", -1));
        assertTrue(chat.getBooleanExtra("jumpVideo", false));
        return start(BMGraphicInquiryActivity.class, chat);
    }

    @Test
    public void fromTheWaitingListIntoTheMeetingRoom() {
        openVideoChat();
        BMGraphicInquiryActivityTest.awaitNew("POST", "app/consultation/video/room/whetherVideoIntoRoomByConsultationId/42");
        // The notice query must carry consultation 42 and doctor 7 under the keys consulationId
        // and doctorId.
        Map<String, String> notice = BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/pushVideoConsulationNotice").query;
        assertEquals("42", notice.get("consulationId"));
        assertEquals("7", notice.get("doctorId"));
        Intent room = awaitStarted();
        assertEquals(MeetingMainActivity.class.getName(), room.getComponent().getClassName());
        // The room id is the consultation id itself, passed as an int under KEY_ROOM_ID.
        assertEquals(42, room.getIntExtra(MeetingMainActivity.KEY_ROOM_ID, -1));

        // Permissions are granted before the meeting screen is built, so it starts with camera and
        // audio already allowed.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Built with buildActivity(...).setup() from the launched intent, which runs it through
        // create, start and resume.
        MeetingMainActivity meeting = Robolectric.buildActivity(MeetingMainActivity.class, room).setup().get();
        // The patient name is filled in after loading, so it is polled; the doctor name is
        // expected to be set by then and is checked only once.
        idleUntil(() -> "患者：王患者".equals(((android.widget.TextView) meeting.findViewById(R.id.tv_patient_name)).getText().toString()));
        assertEquals("医生：李医生", ((android.widget.TextView) meeting.findViewById(R.id.tv_doctor_name)).getText().toString());
    }

    @Test
    public void refusedRoomShowsTheServerMessage() throws Exception {
        backend.answer("POST", "app/consultation/video/room/whetherVideoIntoRoomByConsultationId/42", backend.error(500, "患者尚未进入诊室"));
        openVideoChat();
        BMGraphicInquiryActivityTest.idleForToast("患者尚未进入诊室");
        // nextStarted gives null when nothing was launched, which proves the failed room check
        // stopped the flow before the meeting screen.
        assertEquals(null, nextStarted());
    }
}
