/*
 * Follows a patient's health-report card from the chat into the two report screens. setUp logs the
 * doctor in and answers the IM signature, consultation 42, the report items for service SC1 and
 * the PDF lookup. Each test then posts CARD into the talking chat through the
 * BMGraphicInquiryActivityTest helpers. The first test follows the abnormal-items link into
 * BMHealthReportInfoActivity and the report link into PDFReaderActivity. The second makes the PDF
 * lookup fail and expects the backend's message as a toast.
 */
package com.talnozo.doctor.ui.doctor.health;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.clickText;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest;
import com.talnozo.doctor.ui.doctor.pdf.PDFReaderActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/** A patient's health-report card in the chat opens the abnormal items and the report PDF. */
public class BMHealthReportInfoActivityTest extends AppTest {

    /**
     * The card's serviceCode SC1 is both the path suffix of the report-item request and the
     * serviceCode query of the PDF lookup. Its physicalExaminationId PE1 is the other query value
     * and the PDF file name. Changing either value here means changing setUp and the asserts to
     * match.
     */
    static final String CARD = "{\"key\":\"liver_health_medicalReportCard\",\"content\":{\"serviceCode\":\"SC1\","
            + "\"norm\":{\"normName\":\"谷丙转氨酶\",\"anomalyIndex\":\"偏高\"},"
            + "\"reportList\":[{\"name\":\"王患者\",\"reportNmae\":\"肝功能报告\",\"physicalExaminationId\":\"PE1\"}]}}";

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(BMGraphicInquiryActivityTest.DOCTOR_NO);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        // openTalkingChat shows consultation 42, so its detail has to be answered before the chat
        // opens.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 8));
        // The row's valOrDesc, unitType and referRange are what the report screen joins into one
        // result line. For example, 80, U/L and 0-40 become the asserted text 结果：80U/L(正常值:0-40).
        backend.ok("GET", "app/millenia/liver/health/selectMilleniaLiverHealthReportInfo/SC1",
                "[{\"itemDetailName\":\"谷丙转氨酶\",\"valOrDesc\":\"80\",\"unitType\":\"U/L\",\"referRange\":\"0-40\","
                        + "\"abnormalState\":\"1\",\"conclusion\":\"偏高\",\"createTime\":\"2026-12-10 08:00:00\"}]");
        // The URL is built from backend.baseUrl(), so the pdfUrl extra checked below can be
        // rebuilt the same way.
        backend.ok("GET", "app/millenia/liver/health/selectPdfUrl", "\"" + backend.baseUrl() + "files/PE1.pdf\"");
    }

    @Test
    public void openTheAbnormalItemsAndTheReport() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.patientCard(chat, CARD, "肝功能报告");
        // The card line is the norm's normName and anomalyIndex joined by two spaces.
        assertTrue(visibleTexts(chat).contains("谷丙转氨酶  偏高"));

        clickText(chat.findViewById(R.id.chatLayout), "查看异常指标");
        // The link only sends the request; the test waits for that new call before taking the
        // intent the chat started.
        BMGraphicInquiryActivityTest.awaitNew("GET", "app/millenia/liver/health/selectMilleniaLiverHealthReportInfo/SC1");
        // Activities are not launched by themselves here: the started intent is recorded, and
        // start runs it by hand.
        BMHealthReportInfoActivity report = start(BMHealthReportInfoActivity.class, awaitStarted());
        // The report list has no rows to read until the window is laid out.
        layout(report.getWindow().getDecorView());
        assertTrue(visibleTexts(report).contains("*谷丙转氨酶"));
        // The message argument prints every visible text, so a failed match shows what the row
        // actually reads.
        assertTrue(visibleTexts(report).toString(), visibleTexts(report).contains("结果：80U/L(正常值:0-40)"));

        // The report link lives in the chat card, not in the report screen opened above.
        clickText(chat.findViewById(R.id.chatLayout), "肝功能报告");
        Map<String, String> query = BMGraphicInquiryActivityTest.awaitNew("GET", "app/millenia/liver/health/selectPdfUrl").query;
        // Both query values come from CARD: the report entry's physicalExaminationId and the
        // card's serviceCode.
        assertEquals("PE1", query.get("physicalExaminationId"));
        assertEquals("SC1", query.get("serviceCode"));
        Intent pdf = awaitStarted();
        assertEquals(PDFReaderActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "files/PE1.pdf", pdf.getStringExtra("pdfUrl"));
        PDFReaderActivity reader = start(PDFReaderActivity.class, pdf);
        assertTrue(visibleTexts(reader).contains("健康体检报告"));
    }

    @Test
    public void reportWithoutAPdfIsRefused() throws Exception {
        // The failing answer is registered after setUp, so it takes the place of the successful
        // PDF reply for this test only.
        backend.answer("GET", "app/millenia/liver/health/selectPdfUrl", backend.error(500, "报告未生成"));
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMGraphicInquiryActivityTest.patientCard(chat, CARD, "肝功能报告");
        clickText(chat.findViewById(R.id.chatLayout), "肝功能报告");
        // No reader screen starts; the backend's error message reaches the doctor as a toast.
        BMGraphicInquiryActivityTest.idleForToast("报告未生成");
    }
}
