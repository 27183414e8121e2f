/*
 * Covers the session tab of the main screen. Opening it fetches an IM signature for the doctor
 * number, signs in to the IM SDK, loads recent consultations and per-state counts, and routes taps
 * to the chat or to the list screen. setUp resets process state through
 * BMGraphicInquiryActivityTest.freshProcess and primes the replies all tests share. Single tests
 * override one reply or seed MMKV before opening the tab.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.imagediagnose.main.BMImageDiagnoseActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;

/**
 * The session tab signs in to IM, video and push, lists recent consultations, opens
 * the lists by state.
 */
public class BMFragmentSessionTest extends AppTest {

    /**
     * Inserts doctorNo right after the id, which needs DOCTOR to begin with exactly {"id":7,.
     * Otherwise replace matches nothing and the signature request carries no DC007.
     */
    static final String DOCTOR_NO = DOCTOR.replace("{\"id\":7,", "{\"id\":7,\"doctorNo\":\"DC007\",");
    /**
     * A single consultation in state 2; the tap on the first row must pass its id 42 and its
     * patient name on to the chat intent.
     */
    static final String ROW = "{\"id\":42,\"groupId\":\"group_42\",\"state\":2,\"consultationTypeId\":1,"
            + "\"patientName\":\"王患者\",\"sexName\":\"男\",\"patientAge\":30,\"doctorId\":7}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[" + ROW + "]}");
        backend.ok("GET", "app/consultation/getCountMap", "{\"waitList\":2,\"ingList\":1,\"endList\":5,\"spList\":1}");
    }

    /**
     * Starts the main screen with an empty intent, so there are no push extras, then switches tabs
     * by clicking the tab label.
     */
    private BMMainActivity openSessionTab() {
        BMMainActivity main = start(BMMainActivity.class, new Intent());
        main.findViewById(R.id.tv_tab_session).performClick();
        return main;
    }

    @Test
    public void sessionTabSignsInAndListsConsultations() {
        BMMainActivity main = openSessionTab();
        assertEquals("DC007", awaitCall("GET", "im/account/getUserSigByUserNo").query.get("userNo"));
        idleUntil(() -> visibleTexts(main).contains("王患者"));
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        // The waitList value 2 from the count map must appear in the waiting badge.
        idleUntil(() -> "2".equals(((TextView) main.findViewById(R.id.tv_wait_num)).getText().toString()));

        androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.rlv_session);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(42, chat.getIntExtra("id", -1));
        assertEquals("王患者", chat.getStringExtra("patientName"));

        main.findViewById(R.id.rl_session_end).performClick();
        Intent lists = awaitStarted();
        assertEquals(BMImageDiagnoseActivity.class.getName(), lists.getComponent().getClassName());
        // The ended-state shortcut opens the list screen with defaultShowPage set to 2.
        assertEquals(2, lists.getIntExtra("defaultShowPage", -1));
    }

    @Test
    public void newDoctorsPushAliasAsksOnceForTheWelcomeMessage() {
        // firstLogin true triggers the new-doctor push request, after which the stored flag must
        // read false.
        MMKV.defaultMMKV().putBoolean("firstLogin", true);
        openSessionTab();
        awaitCall("POST", "jpush/sysMsgRecord/pushNewDoctor");
        assertFalse(MMKV.defaultMMKV().getBoolean("firstLogin", true));
    }

    @Test
    public void refusedSignatureLeavesImSignedOut() throws Exception {
        // With the signature refused by a 500 error, the server message must show as a toast and
        // the IM SDK must stay in its logged-out status.
        backend.answer("GET", "im/account/getUserSigByUserNo", backend.error(500, "签名失败"));
        openSessionTab();
        BMGraphicInquiryActivityTest.awaitNew("GET", "im/account/getUserSigByUserNo");
        BMGraphicInquiryActivityTest.idleForToast("签名失败");
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }
}
