/*
 * Tests reporting a consultation, opened from the chat's "more" menu, with the report types
 * scripted as id 1 and id 4. openReport opens the chat, starts the report screen from the intent
 * the chat fired, and waits until the type list has loaded and been drawn. The tests then check
 * three cases. Submitting with nothing chosen shows a prompt and sends nothing. A chosen type and
 * text are sent as ids and content. A refused submission leaves the screen open.
 */
package com.talnozo.doctor.ui.doctor.report;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.clickText;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Report a consultation, from the chat's "more" menu. */
public class BMReportActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        backend.ok("GET", "app/consultation/report/type/listAll", "[{\"id\":1,\"reportTypeName\":\"辱骂\"},{\"id\":4,\"reportTypeName\":\"广告\"}]");
        backend.ok("POST", "app/consultation/report/info/add", "\"提交成功\"");
    }

    private static BMReportActivity openReport() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.more(chat, "举报");
        Intent open = awaitStarted();
        BMReportActivity report = start(BMReportActivity.class, open);
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/consultation/report/type/listAll");
        // The decor view is laid out on each round because list rows exist only after a layout
        // pass, so visibleTexts cannot see the type names until then.
        idleUntil(() -> {
            layout(report.getWindow().getDecorView());
            return visibleTexts(report).contains("广告");
        });
        return report;
    }

    @Test
    public void reportTheConsultation() {
        BMReportActivity report = openReport();
        // With no type and no text chosen, the prompt toast appears at once and no request is
        // made.
        report.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写举报理由和举报内容后再提交", ShadowToast.getTextOfLatestToast());

        clickText(report.findViewById(R.id.rlv_report_list), "广告");
        ((EditText) report.findViewById(R.id.et_feedback)).setText("患者发送广告链接");
        report.findViewById(R.id.btn_confirm).performClick();
        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/consultation/report/info/add").body;
        // The type with id 4 in setUp's list is the one picked, so it is sent as a one-element id
        // array alongside the typed content.
        assertTrue(body, body.contains("\"reportTypeIds\":[4]") && body.contains("\"reportContent\":\"患者发送广告链接\""));
        BMGraphicInquiryActivityTest.idleForToast("您的举报内容已提交成功，请注意接听平台来电。");
        assertTrue(report.isFinishing());
    }

    @Test
    public void refusedReportKeepsTheScreenOpen() throws Exception {
        // Set before openReport because this answer only matters when the report is submitted.
        backend.answer("POST", "app/consultation/report/info/add", backend.error(500, "举报失败"));
        BMReportActivity report = openReport();
        clickText(report.findViewById(R.id.rlv_report_list), "辱骂");
        ((EditText) report.findViewById(R.id.et_feedback)).setText("辱骂医生");
        report.findViewById(R.id.btn_confirm).performClick();
        BMGraphicInquiryActivityTest.awaitNew("POST", "app/consultation/report/info/add");
        assertTrue(!report.isFinishing());
    }
}
