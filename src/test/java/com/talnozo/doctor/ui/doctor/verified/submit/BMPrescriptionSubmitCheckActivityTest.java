/*
 * Tests the screen that shows a signed prescription and submits it for review. setUp logs in,
 * writes "prescriptionType" to the default MMKV store and stubs prescription 88. open() starts the
 * screen with an entrance value and waits until the diagnosis line is shown. With entrance 2, a
 * successful submit opens the success screen. With entrance 1, a refused submit can be retried,
 * and success instead returns RESULT_OK with the id to the caller.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success.BMQuickAddPrescribeSuccessActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * Confirm a signed prescription and submit it for review. Nothing in the app starts this
 * screen (its opener, the signing screen, was missing); it is opened as the signing would, with
 * the prescription id and the prescribing entrance, after the prescribing stored its type.
 */
public class BMPrescriptionSubmitCheckActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        MMKV.defaultMMKV().putString("prescriptionType", "中药");
        // Answer for prescription 88, supplying every field the tests read back: number, visit
        // time, dialectical, debate and order note.
        backend.ok("GET", "app/eap/prescription/88", "{\"perscriptionId\":88,\"perscriptionNo\":\"RX0088\","
                + "\"perscriptionTypeId\":2,\"patientName\":\"赵六\",\"sexName\":\"女\",\"patientAge\":40,"
                + "\"deptName\":\"中医内科\",\"visitDate\":\"2026-12-14 09:30:00\",\"debate\":\"虚劳\","
                + "\"dialectical\":\"气虚证\",\"usage\":\"每日2次\",\"processMethodName\":\"汤剂(内服)\","
                + "\"orderNote\":\"忌辛辣\",\"hisTcmPrescriptionDetails\":[{\"phamName\":\"黄芪\",\"amount\":10,\"units\":\"g\"}]}");
    }

    private static BMPrescriptionSubmitCheckActivity open(int entrance) {
        BMPrescriptionSubmitCheckActivity activity = start(BMPrescriptionSubmitCheckActivity.class,
                new Intent(app(), BMPrescriptionSubmitCheckActivity.class).putExtra("prescriptionId", 88).putExtra("entrance", entrance));
        // The diagnosis line is dialectical then debate, each followed by ";". For example, "气虚证"
        // and "虚劳" become "诊断：气虚证;虚劳;".
        idleUntil(() -> visibleTexts(activity).contains("诊断：气虚证;虚劳;"));
        return activity;
    }

    @Test
    public void confirmAndSubmitForReview() throws Exception {
        BMPrescriptionSubmitCheckActivity activity = open(2);
        assertTrue(visibleTexts(activity).contains("No：RX0088"));
        // Only the date part of visitDate is shown. The clock part is dropped.
        assertTrue(visibleTexts(activity).contains("日期：2026-12-14"));
        assertTrue(visibleTexts(activity).contains("忌辛辣；"));
        backend.ok("PUT", "app/prescription/changeState/88", "1");
        // The share QR code request is also answered, in case submitting asks for it.
        backend.ok("GET", "app/prescription/qrcode/sharded", "\"https://h5.example/p/88\"");
        activity.findViewById(R.id.buttonSubmit).performClick();
        awaitCall("PUT", "app/prescription/changeState/88");
        Intent next = awaitStarted();
        // Entrance 2 moves on to the success screen, carrying the prescription id.
        assertEquals(BMQuickAddPrescribeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88, next.getIntExtra("prescriptionId", 0));
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedSubmitCanBeRetriedAndConsultationEntranceReturns() throws Exception {
        backend.answer("PUT", "app/prescription/changeState/88", BackendStandIn.error(500, "签名未完成"));
        BMPrescriptionSubmitCheckActivity activity = open(1);
        activity.findViewById(R.id.buttonSubmit).performClick();
        // The button is disabled while the request is in flight. It is enabled again once the
        // error has been shown.
        assertTrue(!activity.findViewById(R.id.buttonSubmit).isEnabled());
        // String.valueOf turns a missing toast into "null" rather than failing, so the poll simply
        // keeps waiting.
        idleUntil(() -> "签名未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.findViewById(R.id.buttonSubmit).isEnabled());

        backend.ok("PUT", "app/prescription/changeState/88", "1");
        activity.findViewById(R.id.buttonSubmit).performClick();
        // Entrance 1 finishes with RESULT_OK and the id instead of starting the success screen.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(88, shadowOf(activity).getResultIntent().getIntExtra("prescriptionId", 0));
    }
}
