/*
 * Drives the screen shown after a prescription is issued and checks how it shares that
 * prescription with the patient. Each test logs in and primes the backend's answer for the
 * share-URL request. It then opens the screen with a parsed detail bean and a prescription id,
 * clicks the send buttons, and inspects the latest dialog and toast. The share URL only arrives by
 * request, so when that request fails the scan button has nothing to encode. The last test covers
 * the wait-send screen, which fetches its code from another endpoint with the id in the path.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Share an issued prescription with the patient (QR code, WeChat), and the wait-send screen. */
public class BMQuickAddPrescribeSuccessActivityTest extends AppTest {

    /**
     * patientSex 2 and patientAge 40 are what the scan dialog renders as "女 40岁" in its patient
     * line.
     */
    static final String DETAIL = "{\"perscriptionId\":88,\"perscriptionTypeId\":2,\"doctorName\":\"李医生\","
            + "\"deptName\":\"中医内科\",\"patientName\":\"赵六\",\"patientSex\":2,\"patientAge\":40,"
            + "\"patientPhone\":\"13900139000\",\"debate\":\"虚劳\",\"dialectical\":\"气虚证\"}";

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
    }

    /**
     * Both extras matter: the bean fills the patient and doctor text, and the id 88 becomes the
     * prescriptionId query of the share-URL request.
     */
    private static BMQuickAddPrescribeSuccessActivity open() {
        Intent intent = new Intent(app(), BMQuickAddPrescribeSuccessActivity.class)
                .putExtra("patientInfo", new Gson().fromJson(DETAIL, BMPrescriptionDetailBean.class))
                .putExtra("prescriptionId", 88);
        return start(BMQuickAddPrescribeSuccessActivity.class, intent);
    }

    /**
     * Fixes the width at 900 px and caps the height at 1600 px, then places the view at its
     * measured height. This gives the share card real bounds before it is sent, since a view that
     * was never laid out has zero size.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 900, view.getMeasuredHeight());
    }

    @Test
    public void shareByQrCodeAndWechat() throws Exception {
        // The body is a bare JSON string holding the URL itself.
        backend.ok("GET", "app/prescription/qrcode/sharded", "\"https://h5.example/p/88\"");
        BMQuickAddPrescribeSuccessActivity activity = open();
        assertEquals("88", awaitCall("GET", "app/prescription/qrcode/sharded").query.get("prescriptionId"));
        assertTrue(visibleTexts(activity).contains("13900139000"));

        activity.findViewById(R.id.tv_send_scan).performClick();
        Dialog scan = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(activity).contains("扫码查看处方"));
        assertTrue(visibleTexts(activity).contains("患者：赵六 女 40岁"));
        // The QR image view must hold a BitmapDrawable that has a bitmap; the cast fails if it
        // holds any other drawable type.
        assertNotNull(((BitmapDrawable) ((ImageView) scan.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap());
        scan.findViewById(R.id.btn_done).performClick();
        assertTrue(!scan.isShowing());

        activity.findViewById(R.id.tv_send_wechat).performClick();
        Dialog wechat = ShadowDialog.getLatestDialog();
        // The card title joins the doctor's name with the "医生" suffix and puts the department in
        // brackets.
        assertTrue(visibleTexts(activity).contains("李医生医生（中医内科）为您开具了处方"));
        layout(wechat.findViewById(R.id.ll_share_card));
        wechat.findViewById(R.id.btn_send).performClick();
        // The WeChat SDK needs the app's WeChat AppID, which the build leaves empty.
        assertEquals("未配置微信分享", ShadowToast.getTextOfLatestToast());
        assertTrue(!wechat.isShowing());
    }

    @Test
    public void withoutShareUrlNothingIsShown() throws Exception {
        // The error answer's message reaches the user as a toast, and no URL is kept.
        backend.answer("GET", "app/prescription/qrcode/sharded", BackendStandIn.error(500, "处方未审核"));
        BMQuickAddPrescribeSuccessActivity activity = open();
        // Waits on the toast rather than the call, because the toast appears only after the
        // failure has been handled.
        idleUntil(() -> "处方未审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        activity.findViewById(R.id.tv_send_scan).performClick();
        // With no URL, the scan button shows this toast instead of opening a dialog.
        assertEquals("二维码链接异常", ShadowToast.getTextOfLatestToast());
    }

    /** Nothing in the app starts this screen; it is opened as its forward(context, id) would. */
    @Test
    public void waitSendScreenSharesTheGeneratedCode() throws Exception {
        // This endpoint answers with an object holding qrCodeUrl, not a bare string, and carries
        // the id 91 in its path.
        backend.ok("GET", "app/prescription/qrCode/generate/91", "{\"qrCodeUrl\":\"https://h5.example/p/91\"}");
        BMPrescriptionWaitSendActivity activity = start(BMPrescriptionWaitSendActivity.class,
                new Intent(app(), BMPrescriptionWaitSendActivity.class).putExtra("prescriptionId", 91));
        awaitCall("GET", "app/prescription/qrCode/generate/91");
        // Clicks again on each poll, because a click made before the code has been handled opens
        // no dialog; the loop ends once a dialog is showing.
        idleUntil(() -> {
            activity.findViewById(R.id.tv_send_scan).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        assertTrue(visibleTexts(activity).contains("扫码查看处方"));
    }
}
