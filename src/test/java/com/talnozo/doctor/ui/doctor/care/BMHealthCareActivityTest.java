/*
 * Tests building a standard prescription for patient record 55, either unchanged or after raising
 * a herb amount. setUp answers the prescription list with one entry (id 12), the creation request
 * with the new id 66, and the details for 66, which the finished screen displays. Each test opens
 * the list, taps the row and answers the confirm dialog. callOf runs an action and waits for the
 * request it sends, and row lays out a RecyclerView so its row views exist.
 */
package com.talnozo.doctor.ui.doctor.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * Standard (health-care) prescriptions. Only a dead home menu case ("标准处方") opens this
 * screen, so it is started directly, with the patient record it builds for.
 */
public class BMHealthCareActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/tcm/agreed/prescription/list", "{\"total\":1,\"totalPage\":1,\"rows\":[{\"id\":12,"
                + "\"name\":\"四君子膏\",\"efficacy\":\"益气健脾\",\"processMethodName\":\"膏方\",\"price\":198.0,"
                + "\"phamLines\":[{\"id\":1,\"phamId\":101,\"amount\":30,\"phamName\":\"黄芪\",\"phamUnit\":\"g\"}]}]}");
        backend.ok("POST", "app/tcm/agreed/prescription/createAgreedPrescription", "66");
        backend.ok("GET", "app/tcm/agreed/prescription/getAgreedPrescriptionInfoById/66", "{\"prescriptionId\":66,"
                + "\"prescriptionName\":\"四君子膏\",\"efficacy\":\"益气健脾\",\"processMethodName\":\"膏方\","
                + "\"price\":198.0,\"qrCodeUrl\":\"https://h5.example/c/66\",\"debate\":\"虚劳\",\"dialectical\":\"气虚证\","
                + "\"detailList\":[{\"phamName\":\"黄芪\",\"amount\":30,\"units\":\"g\"}]}");
    }

    static View row(RecyclerView list, int position) {
        // Width is exactly 1080 and height at most 1920, so layout gives the rows real bounds; a
        // position outside them has no holder and throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        // Compares by identity: the wait ends once last returns a different Call object than
        // before the action, even one with equal content; when no such call existed, before is
        // null and any new call ends it.
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    private static BMHealthCareActivity open() {
        // The extras name the patient record the prescription is built for, and 55 must reappear
        // in each request body.
        BMHealthCareActivity activity = start(BMHealthCareActivity.class, new Intent(app(), BMHealthCareActivity.class)
                .putExtra("patientMedicalInfoId", 55).putExtra("patientName", "赵六"));
        idleUntil(() -> visibleTexts(activity).contains("四君子膏"));
        assertTrue(visibleTexts(activity).contains("功效：益气健脾"));
        return activity;
    }

    @Test
    public void buildAStandardPrescriptionAsItIs() {
        BMHealthCareActivity activity = open();
        row(activity.findViewById(R.id.rlv_reply_list), 0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's question names the tapped prescription.
        assertTrue(visibleTexts(activity).contains("四君子膏 是否需要调方？"));
        JsonObject body = new Gson().fromJson(callOf("POST", "app/tcm/agreed/prescription/createAgreedPrescription",
                () -> confirm.findViewById(R.id.tv_go_next).performClick()).body, JsonObject.class);
        // agreedPrescription is the list row's id 12, not the created id 66.
        assertEquals(12, body.get("agreedPrescription").getAsInt());
        assertEquals(55, body.get("patientMedicalInfoId").getAsInt());
        Intent next = awaitStarted();
        assertEquals(BMHealthCareenedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("生成成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The finished screen shows the details answered for the id the creation returned, with
        // debate and dialectical joined by a semicolon.
        BMHealthCareenedActivity done = Robolectric.buildActivity(BMHealthCareenedActivity.class, next).setup().get();
        assertTrue(visibleTexts(done).contains("四君子膏"));
        assertTrue(visibleTexts(done).contains("198.0"));
        assertTrue(visibleTexts(done).contains("虚劳;气虚证"));
    }

    @Test
    public void adjustTheHerbsThenBuild() throws Exception {
        BMHealthCareActivity activity = open();
        row(activity.findViewById(R.id.rlv_reply_list), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_edit).performClick();
        Intent editIntent = awaitStarted();
        BMHealthCareItemEditActivity edit = Robolectric.buildActivity(BMHealthCareItemEditActivity.class, editIntent).setup().get();
        RecyclerView herbs = edit.findViewById(R.id.rv_medicinal_list);
        // One tap on add raises the first herb above its original 30.
        row(herbs, 0).findViewById(R.id.img_shop_add).performClick();
        JsonObject body = new Gson().fromJson(callOf("POST", "app/tcm/agreed/prescription/createAgreedPrescription",
                () -> edit.findViewById(R.id.bt_go_build).performClick()).body, JsonObject.class);
        assertEquals(55, body.get("patientMedicalInfoId").getAsInt());
        assertTrue(body.getAsJsonArray("phamLines").get(0).getAsJsonObject().get("amount").getAsInt() > 30);

        // The same creation now fails; the error message must be toasted and the list screen must
        // stay open.
        backend.answer("POST", "app/tcm/agreed/prescription/createAgreedPrescription", BackendStandIn.error(500, "该方已下架"));
        BMHealthCareActivity again = open();
        row(again.findViewById(R.id.rlv_reply_list), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_next).performClick();
        idleUntil(() -> "该方已下架".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!again.isFinishing());
    }
}
