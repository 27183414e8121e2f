/*
 * Recommends another doctor from the chat's "+" menu. recommendFromList opens the list and waits
 * for the followed doctors and the department names. It then picks a department to load a search,
 * clicks recommend on the first result, confirms in the dialog and hands the list's result back to
 * the chat. The chat then sends the card request with the consultation id and the chosen doctor's
 * id. One test expects the success toast, the other the server's refusal text.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.clickText;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Recommend another doctor to the patient, from the chat's "+" menu. */
public class BMDoctorRecommendListActivityTest extends AppTest {

    /**
     * One page holding one doctor with id 8, the id the send request must carry; the search reply
     * reuses this JSON with only the name changed, so the id is still 8 after the department
     * filter.
     */
    static final String DOCTORS = "{\"totalPage\":1,\"rows\":[{\"id\":8,\"name\":\"张医生\",\"deptName\":\"心内科\","
            + "\"hospitalName\":\"人民医院\",\"goodAt\":\"高血压\",\"attentionState\":0}]}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        // The single department has id 3, the value that searchDoctor must then receive as deptId.
        backend.ok("GET", "app/doctor/user/getSysDeptList", "[{\"id\":3,\"deptName\":\"心内科\"}]");
        backend.ok("GET", "app/doctor/user/searchMyFollowDoctorList", DOCTORS);
        backend.ok("GET", "app/doctor/user/searchDoctor", DOCTORS.replace("张医生", "刘医生"));
        backend.ok("GET", "app/doctor/user/sendDoctorCardMessage", "\"发送成功\"");
    }

    private static void recommendFromList(BMGraphicInquiryActivity chat) {
        BMGraphicInquiryActivityTest.menu(chat, "推荐医生");
        Intent request = awaitStarted();
        BMDoctorRecommendListActivity list = start(BMDoctorRecommendListActivity.class, request);
        // The list is ready only after the department request has gone out; the wait that follows
        // also forces layout so the RecyclerView rows exist for visibleTexts.
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/doctor/user/getSysDeptList");
        idleUntil(() -> {
            layout(list.getWindow().getDecorView());
            return visibleTexts(list).contains("张医生") && visibleTexts(list).contains("心内科");
        });
        // Clicking the department name climbs to its clickable row and starts a search filtered by
        // that department.
        clickText(list.findViewById(R.id.rlv_doctor_group), "心内科");
        assertEquals("3", BMGraphicInquiryActivityTest.awaitNew("GET", "app/doctor/user/searchDoctor").query.get("deptId"));
        idleUntil(() -> {
            layout(list.getWindow().getDecorView());
            return visibleTexts(list).contains("刘医生");
        });
        RecyclerView doctors = list.findViewById(R.id.rlv_doctor_info);
        // Position 0 is the searched doctor; its view holder exists only because of the layout
        // forced in the wait above.
        doctors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_recommend_doctor).performClick();
        // Confirming in the latest dialog completes the pick, and the list's result is then
        // delivered to the chat by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        shadowOf(chat).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void recommendADoctorToThePatient() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        recommendFromList(chat);
        Map<String, String> query = BMGraphicInquiryActivityTest.awaitNew("GET", "app/doctor/user/sendDoctorCardMessage").query;
        // The consultation id comes from the chat, the doctor id from the row picked in the list.
        assertEquals("42", query.get("consultationId"));
        assertEquals("8", query.get("doctorId"));
        BMGraphicInquiryActivityTest.idleForToast("推荐成功");
    }

    @Test
    public void refusedRecommendationShowsTheServerMessage() throws Exception {
        // Only the send call is refused; the list loads as it does in setUp.
        backend.answer("GET", "app/doctor/user/sendDoctorCardMessage", backend.error(500, "该医生暂不接诊"));
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        recommendFromList(chat);
        BMGraphicInquiryActivityTest.idleForToast("该医生暂不接诊");
    }
}
