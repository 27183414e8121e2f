/*
 * Covers the western-medicine summary screen, opened from the chat's "+" menu when the logged-in
 * doctor's department type is 1. A new summary is refused until a diagnosis is picked and an
 * illness text is entered. It is then POSTed to app/emr with its fields and the consultation id,
 * after which the screen finishes and a success toast shows. When the consultation already carries
 * an emrId, the screen loads that record and saves with a PUT that includes the record id. On a
 * server refusal it stays open.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import static com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivityTest.consultation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** For a western doctor: the summary with a diagnosis, summary and advice; an existing one is changed. */
public class BMConsultationSummaryActivityTest extends AppTest {

    /**
     * The same doctor as DOCTOR_NO with deptTypeId switched from 2 to 1; replace leaves the text
     * unchanged if that exact pattern is absent, and the doctor would then keep type 2.
     */
    static final String WEST_DOCTOR = BMGraphicInquiryActivityTest.DOCTOR_NO.replace("\"deptTypeId\":2", "\"deptTypeId\":1");

    @Before
    public void setUp() throws Exception {
        BMGraphicInquiryActivityTest.freshProcess();
        loginDoctor(WEST_DOCTOR);
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig\"");
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1));
        // POST and PUT both answer 16, the record id that the second test's existing summary uses.
        backend.ok("POST", "app/emr", "16");
        backend.ok("PUT", "app/emr", "16");
    }

    /**
     * Asserts that the menu item starts the western screen, then starts it from that same intent
     * so its extras are what the chat sent.
     */
    private static BMConsultationSummaryActivity openSummary(BMGraphicInquiryActivity chat) {
        BMGraphicInquiryActivityTest.menu(chat, "问诊小结");
        Intent request = awaitStarted();
        assertEquals(BMConsultationSummaryActivity.class.getName(), request.getComponent().getClassName());
        return start(BMConsultationSummaryActivity.class, request);
    }

    /** The diagnosis search screen hands back its pick, as it does under "Name". */
    private static void pickDiagnosis(BMConsultationSummaryActivity summary, String name) {
        summary.findViewById(R.id.linearLayoutPreliminaryDiagnosisChoose).performClick();
        Intent search = awaitStarted();
        // The search screen itself is never started; its OK result with the Name extra is
        // delivered straight to the summary.
        shadowOf(summary).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("Name", name));
    }

    @Test
    public void writeTheSummary() {
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMConsultationSummaryActivity summary = openSummary(chat);
        // With nothing filled, the diagnosis is checked first; after a pick, the illness text is
        // checked next.
        summary.findViewById(R.id.buttonSave).performClick();
        assertEquals("请选择初步诊断", ShadowToast.getTextOfLatestToast());
        pickDiagnosis(summary, "偏头痛");
        summary.findViewById(R.id.buttonSave).performClick();
        assertEquals("请输入病情摘要", ShadowToast.getTextOfLatestToast());
        ((EditText) summary.findViewById(R.id.editTextPatient)).setText("头痛三天");
        ((EditText) summary.findViewById(R.id.editTextSuggest)).setText("休息，复诊");
        summary.findViewById(R.id.buttonSave).performClick();
        String body = BMGraphicInquiryActivityTest.awaitNew("POST", "app/emr").body;
        // The diagnosis goes out as diagDesc, the illness text as illnessDesc and the advice as
        // orders.
        assertTrue(body, body.contains("\"diagDesc\":\"偏头痛\"") && body.contains("\"illnessDesc\":\"头痛三天\"")
                && body.contains("\"orders\":\"休息，复诊\"") && body.contains("\"consultationId\":42"));
        idleUntil(summary::isFinishing);
        // Other toasts may follow the success toast, so idleForToast accepts it among any toast
        // shown.
        BMGraphicInquiryActivityTest.idleForToast("提交成功");
    }

    @Test
    public void changeAnExistingSummaryAndARefusal() throws Exception {
        // Overrides the setUp reply by inserting emrId 16 right after the id, so the chat treats
        // the summary as existing and the save goes out as a PUT.
        backend.ok("GET", "app/consultation/42", consultation(42, 2, 1).replace("{\"id\":42,", "{\"id\":42,\"emrId\":16,"));
        backend.ok("GET", "app/emr/getByConsultationId/42", "{\"id\":16,\"diagDesc\":\"偏头痛\",\"illnessDesc\":\"头痛\",\"orders\":\"休息\"}");
        // backend.error builds the refusal body returned for the PUT.
        backend.answer("PUT", "app/emr", backend.error(500, "小结已锁定"));
        BMGraphicInquiryActivity chat = BMGraphicInquiryActivityTest.openTalkingChat();
        BMConsultationSummaryActivity summary = openSummary(chat);
        // The form fills asynchronously from the GET; waiting for the illness text ensures the
        // save sends loaded values.
        idleUntil(() -> "头痛".equals(((EditText) summary.findViewById(R.id.editTextPatient)).getText().toString()));
        summary.findViewById(R.id.buttonSave).performClick();
        String body = BMGraphicInquiryActivityTest.awaitNew("PUT", "app/emr").body;
        // The record id and the unchanged diagnosis are sent back with the edit.
        assertTrue(body, body.contains("\"id\":16") && body.contains("\"diagDesc\":\"偏头痛\""));
        BMGraphicInquiryActivityTest.idleForToast("小结已锁定");
        // A refused save leaves the screen open, so the doctor can retry.
        assertTrue(!summary.isFinishing());
    }
}
