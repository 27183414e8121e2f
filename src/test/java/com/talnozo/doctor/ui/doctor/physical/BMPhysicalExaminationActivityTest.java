/*
 * Covers sending a physical-exam package from an open chat consultation to the server. The chat's
 * "more" menu starts the package list, and a row click loads that package's detail screen. The
 * detail screen's send button returns a result to the list, which then finishes and posts the
 * package together with the consultation id. setUp scripts every backend answer the flow needs.
 * The second test swaps in a failing send answer to check that the server's message is shown as a
 * toast.
 */
package com.talnozo.doctor.ui.doctor.physical;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** Send a physical-exam package from the chat's "more" menu. */
public class BMPhysicalExaminationActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // The chat test's fresh-process reset has to run before the doctor logs in, so that
        // nothing from an earlier test remains when this login happens.
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        // Consultation 42 is the id that the final POST body must carry.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        // The list row holds two suitableCrowd entries, and openPackages waits until both are
        // shown together as one joined text.
        backend.ok("GET", "app/tcm/physical/list", "{\"total\":1,\"rows\":[{\"id\":6,\"productTitle\":\"肝脏套餐\","
                + "\"suitableCrowd\":[\"中年\",\"饮酒者\"],\"suitableCaseCrowd\":[\"脂肪肝\"]}]}");
        backend.ok("GET", "app/tcm/physical/selectPhysicalPackageInfoById/6", "{\"id\":6,\"productTitle\":\"肝脏套餐\",\"imageDetail\":{\"productIntroduceImgList\":[]},"
                + "\"suitableCrowd\":[\"中年\"]}");
        backend.ok("POST", "app/tcm/physical/sendPhysicalPackageMessage", "\"发送成功\"");
    }

    /**
     * Returns only once the list screen has been started from the chat menu, has requested the
     * list, and shows the first package row.
     */
    private static BMPhysicalExaminationActivity openPackages(BMGraphicInquiryActivity chat) {
        BMGraphicInquiryActivityTest.more(chat, "发送体检套餐");
        Intent open = awaitStarted();
        assertEquals(BMPhysicalExaminationActivity.class.getName(), open.getComponent().getClassName());
        BMPhysicalExaminationActivity packages = start(BMPhysicalExaminationActivity.class, open);
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/tcm/physical/list");
        // Each check lays out the decor view again so the RecyclerView binds its rows. The list's
        // suitableCrowd ["中年","饮酒者"] is expected to appear as "中年、饮酒者", which shows the entries
        // are joined with "、".
        idleUntil(() -> {
            layout(packages.getWindow().getDecorView());
            return visibleTexts(packages).contains("肝脏套餐") && visibleTexts(packages).contains("中年、饮酒者");
        });
        return packages;
    }

    /**
     * Finds the list inside the BMPhysicalPackageFragment tab and returns the holder for adapter
     * position 0. The result is null if that row has not been laid out, which openPackages ensures
     * beforehand.
     */
    private static RecyclerView.ViewHolder row(BMPhysicalExaminationActivity packages) {
        for (androidx.fragment.app.Fragment f : packages.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.talnozo.doctor.ui.doctor.physical.fragment.BMPhysicalPackageFragment) {
                RecyclerView list = f.getView().findViewById(R.id.rlv_medicine);
                return list.findViewHolderForAdapterPosition(0);
            }
        }
        // Fails the test outright when no fragment of that type is attached.
        throw new AssertionError("no package tab");
    }

    @Test
    public void pickAPackageFromItsDetailAndSendIt() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMPhysicalExaminationActivity packages = openPackages(chat);
        // Clicking the row body opens the detail flow, which first fetches package 6 and then
        // starts the detail screen.
        row(packages).itemView.performClick();
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/tcm/physical/selectPhysicalPackageInfoById/6");
        Intent detailIntent = awaitStarted();
        BMPhysicalExaminationDetailActivity detail = start(BMPhysicalExaminationDetailActivity.class, detailIntent);
        assertTrue(visibleTexts(detail).contains("肝脏套餐"));
        detail.findViewById(R.id.btn_send).performClick();
        // The detail screen's result is handed to the list by hand. The list only finishes and
        // triggers the send when it receives this result.
        shadowOf(packages).receiveResult(detailIntent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(packages.isFinishing());

        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/tcm/physical/sendPhysicalPackageMessage").body;
        // The body is passed as the failure message, so a mismatch prints what was actually
        // posted.
        assertTrue(body, body.contains("\"packageId\":6") && body.contains("\"consultationId\":42"));
        BMGraphicInquiryActivityTest.idleForToast("体检套餐已发送");
    }

    @Test
    public void refusedSendShowsTheServerMessage() throws Exception {
        // Replaces the setUp success answer for this test only. The error message text is what the
        // toast must then show.
        backend.answer("POST", "app/tcm/physical/sendPhysicalPackageMessage", backend.error(500, "套餐已下架"));
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMPhysicalExaminationActivity packages = openPackages(chat);
        // The row's own send button posts straight away without opening the detail screen.
        row(packages).itemView.findViewById(R.id.tv_send_package).performClick();
        BMGraphicInquiryActivityTest.awaitNew("POST", "app/tcm/physical/sendPhysicalPackageMessage");
        BMGraphicInquiryActivityTest.idleForToast("套餐已下架");
    }
}
