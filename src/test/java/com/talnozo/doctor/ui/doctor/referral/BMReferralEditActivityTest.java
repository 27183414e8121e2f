/*
 * Tests offline referral from the chat's menu, reusing BMGraphicInquiryActivityTest helpers to
 * open a chat for consultation 42. setUp scripts the IM signature, the consultation, the
 * completeness check and the referral submission. Each test overrides single answers before the
 * action they affect. Choosing referral first asks whether the patient's information is complete,
 * and only a true answer starts the referral screen. The referral screen returns its outcome to
 * the chat as an activity result.
 */
package com.talnozo.doctor.ui.doctor.referral;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import java.util.Map;

/** Refer the patient offline, from the chat's "+" menu. */
public class BMReferralEditActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        backend.ok("GET", "app/consultation/isPerfectInformation", "true");
        backend.ok("POST", "app/offline/add", "\"提交成功\"");
    }

    /**
     * Picks referral in the chat and checks that the completeness request names patient 9 and
     * consultation 42. It returns the intent the chat then started, which the caller can also use
     * to deliver the referral's result back to the chat.
     */
    private static Intent referFromChat(BMGraphicInquiryActivity chat) {
        BMGraphicInquiryActivityTest.menu(chat, "转诊");
        Map<String, String> check = BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/isPerfectInformation").query;
        assertEquals("9", check.get("patientId"));
        assertEquals("42", check.get("id"));
        return awaitStarted();
    }

    @Test
    public void referThePatient() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        Intent request = referFromChat(chat);
        BMReferralEditActivity referral = start(BMReferralEditActivity.class, request);
        assertTrue(visibleTexts(referral).contains("姓名：王患者"));
        assertTrue(visibleTexts(referral).contains("科室：中医内科"));
        ((EditText) referral.findViewById(R.id.et_summary)).setText(" 需到医院做头颅CT ");
        referral.findViewById(R.id.btnSubmit).performClick();
        Map<String, String> sent = BMGraphicInquiryActivityTest.awaitNew("POST", "app/offline/add").query;
        // The summary is typed with spaces around it, so this also checks that it is trimmed
        // before sending.
        assertEquals("需到医院做头颅CT", sent.get("content"));
        assertEquals("7", sent.get("doctorId"));
        assertEquals("9", sent.get("patientId"));
        idleUntil(referral::isFinishing);
        // Robolectric does not pass results between activities on its own. The referral's result
        // code and intent are handed to the chat by hand, and the chat reacts with the toast.
        shadowOf(chat).receiveResult(request, shadowOf(referral).getResultCode(), shadowOf(referral).getResultIntent());
        BMGraphicInquiryActivityTest.idleForToast("转诊已提交");
    }

    @Test
    public void incompletePatientAndRefusedReferral() throws Exception {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        // Answering false before the menu choice makes the chat show a reminder and start no
        // screen, which nextStarted() returning null confirms.
        backend.ok("GET", "app/consultation/isPerfectInformation", "false");
        BMGraphicInquiryActivityTest.menu(chat, "转诊");
        BMGraphicInquiryActivityTest.idleForToast("患者资料尚未完善，请提醒患者完善资料");
        assertNull(nextStarted());

        backend.ok("GET", "app/consultation/isPerfectInformation", "true");
        // A refused submission must show the server's message and leave the referral screen open,
        // so the doctor can try again.
        backend.answer("POST", "app/offline/add", backend.error(500, "转诊失败"));
        BMReferralEditActivity referral = start(BMReferralEditActivity.class, referFromChat(chat));
        referral.findViewById(R.id.btnSubmit).performClick();
        BMGraphicInquiryActivityTest.awaitNew("POST", "app/offline/add");
        BMGraphicInquiryActivityTest.idleForToast("转诊失败");
        assertTrue(!referral.isFinishing());
    }
}
