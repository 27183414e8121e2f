/*
 * Drives the herb picker of a TCM prescription for a doctor with one pharmacy, and its report of a
 * herb the pharmacy lacks. setUp serves the doctor's pharmacies, a one-herb search result and an
 * empty blacklist answer. open passes that pharmacy, an empty herb list and the excess-check flag.
 * A herb is added by typing into the input row at the end of the herb list, which sends a
 * vendor-scoped search, and then clicking a result, which sends a blacklist check. Confirming
 * sends the excess check, and the screen then finishes with the picked herbs, the process method
 * and the price as its result.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed.BMTCMFeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Pick the herbs of a TCM prescription, and report a herb the pharmacy lacks. */
public class BMTCMAddHerbsActivityTest extends AppTest {

    /**
     * Vendor id 5 is what searches and reports send as phamVendorId. The processMethods hold a
     * parent with id 1 and a child with id 11, parentId 1 and type 8; the child is the one shown
     * on open, and its type 8 is sent as processMethod.
     */
    static final String PHARMACY = "{\"tcmPharmacyVendor\":{\"id\":5,\"vendorName\":\"康美药房\","
            + "\"platformVendorName\":\"康美\",\"feesDto\":{\"fullPostageAmount\":100.0,"
            + "\"basicPostageAmount\":8.0,\"decoctingFee\":3.0,\"decSetStatus\":1}},"
            + "\"processMethods\":[{\"id\":1,\"parentId\":0,\"name\":\"汤剂\",\"type\":1,\"enableFlag\":1},"
            + "{\"id\":11,\"parentId\":1,\"name\":\"汤剂(内服)\",\"type\":8,\"enableFlag\":1}]}";

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/tcm/pharmacy/vendor/getMyList", "[" + PHARMACY + "]");
        // One result priced at 0.5 per g.
        backend.ok("GET", "app/tcm/pharmacy/getOpenList", "{\"total\":1,\"totalPage\":1,\"rows\":[{\"id\":101,"
                + "\"phamName\":\"黄芪\",\"phamSpec\":\"饮片\",\"unitNameAlias\":\"g\",\"enableFlag\":1,"
                + "\"retailPrice\":0.5,\"implementStandardLabel\":\"2\"}]}");
        // A null answer carries no blacklist entry, so picking 黄芪 goes ahead without a warning.
        backend.ok("GET", "app/high/warn/pharmacy/getBlacklistPharmacyName/黄芪", "null");
    }

    /**
     * Returns the first call recorded after the action; calls are compared by reference, so a
     * repeat of an identical request still counts as new.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    /**
     * Lays the list out at 1080 by at most 1920 px so its rows get holders; a position that does
     * not fit has no holder and throws NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opened as the TCM prescription opens it when the doctor has one pharmacy. */
    private BMTCMAddHerbsActivity open() {
        Intent intent = new Intent(app(), BMTCMAddHerbsActivity.class)
                .putExtra("herbsList", new ArrayList<HisTcmPrescriptionTemplateDetails>())
                .putExtra("patientId", 21)
                .putExtra("pharmacyInfo", new Gson().fromJson(PHARMACY, PharmacyInfoBean.class))
                .putExtra("isNeedCheckExcess", true);
        BMTCMAddHerbsActivity activity = start(BMTCMAddHerbsActivity.class, intent);
        // Waits until the child method's name with its dropdown mark is shown.
        idleUntil(() -> visibleTexts(activity).contains("汤剂(内服) ▾"));
        return activity;
    }

    /** Types a name into the input row and returns the search result list. */
    private static RecyclerView search(BMTCMAddHerbsActivity activity, String text) {
        RecyclerView herbs = activity.findViewById(R.id.rlv_herbs);
        // The input row is the last item of the herb list, so its index is the count minus one.
        EditText input = row(herbs, herbs.getAdapter().getItemCount() - 1).findViewById(R.id.et_herbs_input);
        input.requestFocus();
        // Typing sends the search, and callOf waits for that request.
        callOf("GET", "app/tcm/pharmacy/getOpenList", () -> input.setText(text));
        RecyclerView results = activity.findViewById(R.id.rlv_input_result);
        // Two rows: the single served result plus a trailing feedback row.
        idleUntil(() -> results.getAdapter().getItemCount() == 2);
        return results;
    }

    @Test
    public void pickHerbsAndConfirmTheWarnings() throws Exception {
        BMTCMAddHerbsActivity activity = open();
        assertTrue(visibleTexts(activity).contains("康美"));
        // Confirming with no herbs is refused with a toast.
        activity.findViewById(R.id.tvRightEnd).performClick();
        assertEquals("请添加药材", ShadowToast.getTextOfLatestToast());

        RecyclerView results = search(activity, "黄");
        assertEquals("5", backend.last("GET", "app/tcm/pharmacy/getOpenList").query.get("phamVendorId"));
        // Clicking the result sends the blacklist check for that herb's name.
        callOf("GET", "app/high/warn/pharmacy/getBlacklistPharmacyName/黄芪", () -> row(results, 0).performClick());
        RecyclerView herbs = activity.findViewById(R.id.rlv_herbs);
        // Two items once the herb is in: the herb row plus the input row.
        idleUntil(() -> herbs.getAdapter().getItemCount() == 2);
        EditText weight = row(herbs, 0).findViewById(R.id.et_herbs_weight);
        weight.requestFocus();
        weight.setText("12");
        // Moving focus off the weight field commits the 12, and idling the main looper lets the
        // total redraw.
        activity.findViewById(R.id.tvRightEnd).requestFocus();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 1 herb, 12 g, and 12 × 0.5 = 6 yuan.
        assertTrue(visibleTexts(activity).contains("共 1味，12g，￥ 6元"));

        // The same herb twice is refused.
        RecyclerView again = search(activity, "黄芪");
        // Picking the herb already in the list still sends the blacklist check, and only then is
        // the pick refused with a toast.
        callOf("GET", "app/high/warn/pharmacy/getBlacklistPharmacyName/黄芪", () -> row(again, 0).performClick());
        idleUntil(() -> "请勿重复添加相同的药材".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Flagging an excess makes the screen show a confirm dialog that lists each flagged herb
        // as name, amount and units, here "黄芪12g".
        backend.ok("POST", "app/prescription/getPharmacyExcessOrOpposite", "{\"existExcessOrOpposite\":true,"
                + "\"hisTcmPrescriptionDetails\":[{\"phamName\":\"黄芪\",\"excessOrOppositeFlag\":\"1\"}],"
                + "\"pharmacyExcessOrOppositeList\":[{\"phamName\":\"黄芪\",\"amount\":12,\"units\":\"g\"}]}");
        JsonObject body = new Gson().fromJson(callOf("POST", "app/prescription/getPharmacyExcessOrOpposite",
                () -> activity.findViewById(R.id.tvRightEnd).performClick()).body, JsonObject.class);
        // processMethod is the selected child's type 8, not its id 11, and the amount is the typed
        // weight.
        assertEquals(8, body.get("processMethod").getAsInt());
        assertEquals(12, body.getAsJsonArray("hisTcmPrescriptionDetails").get(0).getAsJsonObject().get("amount").getAsInt());
        idleUntil(() -> visibleTexts(activity).contains("黄芪12g"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The agree box is ticked before confirm is clicked; this sequence finishes the screen.
        confirm.findViewById(R.id.ct_agree).performClick();
        confirm.findViewById(R.id.tv_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        List<HisTcmPrescriptionTemplateDetails> picked = (List<HisTcmPrescriptionTemplateDetails>) result.getSerializableExtra("herbsList");
        assertEquals(1, picked.size());
        // The flag "1" from the check's answer is copied onto the picked herb.
        assertEquals("1", picked.get(0).getExcessOrOppositeFlag());
        assertEquals(8, ((PharmacyInfoBean.ProcessMethods) result.getSerializableExtra("ProcessMethods")).getType());
        // The same 6 yuan that the total line showed.
        assertEquals(6.0, result.getDoubleExtra("totalPrice", 0), 0.001);
    }

    @Test
    public void reportMissingHerb() throws Exception {
        BMTCMAddHerbsActivity activity = open();
        RecyclerView results = search(activity, "不存在");
        // Row 1 is the feedback row that follows the single result.
        row(results, 1).findViewById(R.id.tv_click_feed).performClick();
        Intent next = awaitStarted();
        assertEquals(BMTCMFeedBackActivity.class.getName(), next.getComponent().getClassName());
        BMTCMFeedBackActivity feedback = Robolectric.buildActivity(BMTCMFeedBackActivity.class, next).setup().get();
        // An empty name is refused with a toast.
        feedback.findViewById(R.id.tv_send_registration_request).performClick();
        assertEquals("请输入药材名称", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_registration_input)).setText(" 雪莲花 ");

        // A failed enroll shows the server's message and keeps the screen open for another try.
        backend.answer("POST", "app/pharmacy/lack/enroll/add", BackendStandIn.error(500, "登记过于频繁"));
        callOf("POST", "app/pharmacy/lack/enroll/add", () -> feedback.findViewById(R.id.tv_send_registration_request).performClick());
        idleUntil(() -> "登记过于频繁".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!feedback.isFinishing());

        backend.ok("POST", "app/pharmacy/lack/enroll/add", "1");
        JsonObject body = new Gson().fromJson(callOf("POST", "app/pharmacy/lack/enroll/add",
                () -> feedback.findViewById(R.id.tv_send_registration_request).performClick()).body, JsonObject.class);
        // The name is sent trimmed of its surrounding spaces, and the vendor id 5 comes from the
        // pharmacy that was passed to the herb picker.
        assertEquals("雪莲花", body.get("phamName").getAsString());
        assertEquals(5, body.get("phamVendorId").getAsInt());
        idleUntil(feedback::isFinishing);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
    }
}
