/*
 * Drives the TCM "use template" screen from the herb-picking screen, which must be opened first
 * through openTemplates because returnTo and herbCount work on the herb screen it stores. Every
 * test goes through the same chain. setUp answers each endpoint with fixed JSON. The herb screen
 * opens with pharmacy vendor 5 and starts the template screen. A history, common or classic row is
 * picked there, and the template screen's result is handed back by hand. For history and classic
 * prescriptions, callOf checks that the herb screen then asks the pharmacy to check the herbs, and
 * the checked herb list (CHECKED) becomes the herb screen's content.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs.BMTCMAddHerbsActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMClassicsTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMCommonUseTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment.BMHistoryTemplateFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendStandIn;

/** Use a history, common or classic prescription while picking herbs. */
public class BMTCMTemplateActivityTest extends AppTest {

    /**
     * Pharmacy info with vendor id 5 and two process methods, the second a child of the first
     * (parentId 1). openTemplates waits for the child's name as proof this info reached the herb
     * screen, and vendor 5 is the phamVendorId every later request must carry.
     */
    static final String PHARMACY = "{\"tcmPharmacyVendor\":{\"id\":5,\"vendorName\":\"康美药房\","
            + "\"platformVendorName\":\"康美\"},\"processMethods\":[{\"id\":1,\"parentId\":0,\"name\":\"汤剂\","
            + "\"type\":1,\"enableFlag\":1},{\"id\":11,\"parentId\":1,\"name\":\"汤剂(内服)\",\"type\":8,\"enableFlag\":1}]}";
    /**
     * Answer to both pharmacy checks: one herb, phamId 102, found in the pharmacy. After a check
     * the herb screen holds exactly this one herb, which is why herbCount() reaches 1.
     */
    static final String CHECKED = "{\"enonExistentPharmacys\":[],\"pharmacys\":[{\"phamId\":102,\"phamName\":\"当归\","
            + "\"amount\":9,\"price\":0.8,\"units\":\"g\",\"existStatus\":\"1\",\"implementStandardLabel\":\"2\"}]}";

    @Before
    public void setUp() throws Exception {
        // Log in before answering endpoints. The history list's doctorId query of "7" comes from
        // this login, not from any extra.
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/tcm/pharmacy/vendor/getMyList", "[" + PHARMACY + "]");
        backend.ok("GET", "app/prescription/getProcessMethod", "[{\"id\":1,\"name\":\"汤剂\",\"type\":1}]");
        // One history prescription, id 77, with herb 102. Its id is what the later pharmacy check
        // must send as prescriptionId.
        backend.ok("GET", "app/selectPrescriptionListByPatientId", "{\"totalPage\":1,\"rows\":[{\"prescriptionId\":77,"
                + "\"name\":\"赵六\",\"submitReviewTime\":\"2026-12-01\",\"processMethodName\":\"汤剂\","
                + "\"tcmPrescriptionDetails\":[{\"phamId\":102,\"phamName\":\"当归\",\"amount\":9,\"units\":\"g\"}],"
                + "\"prescriptionDto\":{\"orderNote\":\"忌辛辣\",\"hisTcmPrescriptionUsageDosage\":{\"id\":1,\"amount\":7,\"frequency\":\"2\"}}}]}");
        // One common template, id 4, whose single herb 101 is shown on the herb screen directly.
        // No pharmacy check is answered or awaited for it.
        backend.ok("GET", "app/prescriptionTemplate/getMyOpenList", "{\"totalPage\":1,\"rows\":[{\"id\":4,"
                + "\"templateName\":\"补气方\",\"processMethodName\":\"汤剂\",\"hisTcmPrescriptionTemplateDetails\":"
                + "[{\"phamId\":101,\"phamName\":\"黄芪\",\"units\":\"g\",\"amount\":15,\"phamEnableFlag\":1,"
                + "\"phamRetailPrice\":0.5,\"implementStandardLabel\":\"2\"}],"
                + "\"hisTcmPrescriptionTemplateUsageDosage\":{\"id\":2,\"amount\":5,\"frequency\":\"每日3次\"}}]}");
        // The classic tree has one category with one child, id 31. The classic list is expected to
        // be requested for that child as categoryTwoId.
        backend.ok("GET", "app/tcm/classic/prescription/tree", "[{\"name\":\"补益剂\",\"children\":[{\"id\":31,\"name\":\"补气\"}]}]");
        backend.ok("GET", "app/tcm/classic/prescription/list", "{\"rows\":[{\"id\":\"c1\",\"name\":\"四君子汤\","
                + "\"effect\":\"益气健脾\",\"majorDisease\":\"脾胃气虚\",\"revision\":\"\","
                + "\"herbInfoList\":[{\"name\":\"人参\",\"unitCount\":\"9\",\"unit\":\"g\"}]}]}");
        backend.ok("GET", "app/prescription/getPharmacyByVendorId", CHECKED);
        backend.ok("GET", "app/prescription/getClassicPharmacyByVendorId", CHECKED);
    }

    /**
     * Returns the call the action caused. It remembers the last recorded call for the method and
     * path, runs the action, then idles until a different call object is recorded. Because the
     * comparison is by identity, a repeat of an identical request still counts as new. before may
     * be null when the path was never called.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    static View row(RecyclerView list, int position) {
        // Measures the list 1080 px wide and at most 1920 px high, then lays it out, so view
        // holders exist without a real window. findViewHolderForAdapterPosition returns null for a
        // position that was not laid out, which makes the itemView access throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Herb screen of the current test, set by openTemplates and read by returnTo and herbCount.
     */
    private BMTCMAddHerbsActivity herbs;

    /** The herb screen of a prescription for patient 21, then its "use template" screen. */
    private BMTCMTemplateActivity openTemplates() {
        // Starts with an empty herb list for patient 21, so any herb counted later was added by a
        // template.
        Intent intent = new Intent(app(), BMTCMAddHerbsActivity.class)
                .putExtra("herbsList", new ArrayList<HisTcmPrescriptionTemplateDetails>())
                .putExtra("patientId", 21)
                .putExtra("pharmacyInfo", new Gson().fromJson(PHARMACY, PharmacyInfoBean.class))
                .putExtra("isNeedCheckExcess", true);
        herbs = start(BMTCMAddHerbsActivity.class, intent);
        // The process method label appears only once the pharmacy info has been applied. Clicking
        // "use template" earlier could start the template screen before that.
        idleUntil(() -> visibleTexts(herbs).contains("汤剂(内服) ▾"));
        herbs.findViewById(R.id.tv_use_template).performClick();
        Intent next = awaitStarted();
        assertEquals(BMTCMTemplateActivity.class.getName(), next.getComponent().getClassName());
        // The vendor id travels from PHARMACY's tcmPharmacyVendor.id (5) into the template
        // screen's extras.
        assertEquals(5, next.getIntExtra("phamVendorId", 0));
        return Robolectric.buildActivity(BMTCMTemplateActivity.class, next).setup().get();
    }

    private static <T extends Fragment> T fragment(BMTCMTemplateActivity activity, Class<T> cls) {
        // Returns the first attached fragment of the class. An AssertionError naming the class
        // fails the test when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView listOf(Fragment f, int id, String text) {
        RecyclerView list = f.getView().findViewById(id);
        // Waits for both a non-empty adapter and the given text on screen. An adapter alone may
        // still show placeholder content.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && visibleTexts(f.requireActivity()).contains(text));
        return list;
    }

    /** Hands the template screen's result back to the herb screen. */
    private void returnTo(BMTCMTemplateActivity template) {
        // Delivers the finished template screen's result to the herb screen, using the template's
        // own intent as the request. It first asserts the template screen finished, since
        // receiveResult alone would not prove the screen closed.
        assertTrue(template.isFinishing());
        shadowOf(herbs).receiveResult(template.getIntent(), shadowOf(template).getResultCode(), shadowOf(template).getResultIntent());
    }

    private int herbCount() {
        // The herb list's adapter holds one row besides the herbs, so one is subtracted. A list
        // with no herbs gives 0.
        return ((RecyclerView) herbs.findViewById(R.id.rlv_herbs)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void historyPrescriptionIsCheckedAgainstThePharmacy() {
        BMTCMTemplateActivity template = openTemplates();
        assertTrue(visibleTexts(template).contains("历史方"));
        // Requested with patientId 21 from the herb screen's extras and doctorId 7 from the login.
        RecyclerView history = listOf(fragment(template, BMHistoryTemplateFragment.class), R.id.rlv_medicine_template, "为赵六开过的处方");
        BackendStandIn.Call list = backend.last("GET", "app/selectPrescriptionListByPatientId");
        assertEquals("21", list.query.get("patientId"));
        assertEquals("7", list.query.get("doctorId"));
        row(history, 0).performClick();
        // The check is sent only after the result reaches the herb screen, so the herb screen, not
        // the template screen, runs it. The request carries prescription 77 and vendor 5.
        BackendStandIn.Call check = callOf("GET", "app/prescription/getPharmacyByVendorId", () -> returnTo(template));
        assertEquals("77", check.query.get("prescriptionId"));
        assertEquals("5", check.query.get("phamVendorId"));
        idleUntil(() -> herbCount() == 1);
        assertEquals("添加药材成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonPrescriptionReplacesTheHerbs() {
        BMTCMTemplateActivity template = openTemplates();
        RecyclerView common = listOf(fragment(template, BMCommonUseTemplateFragment.class), R.id.rlv_medicine_template, "模板名称：补气方");
        assertEquals("5", backend.last("GET", "app/prescriptionTemplate/getMyOpenList").query.get("phamVendorId"));
        row(common, 0).performClick();
        returnTo(template);
        // A common template needs no request, so one idle of the main looper is enough for the
        // herb list to show its herb.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, herbCount());
        assertTrue(visibleTexts(herbs).contains("黄芪"));
    }

    @Test
    public void recreatedScreenKeepsPatientAndPharmacy() {
        // Opens the template screen directly with only the two extras the herb screen passes.
        Intent intent = new Intent(app(), BMTCMTemplateActivity.class).putExtra("patientId", 21).putExtra("phamVendorId", 5);
        org.robolectric.android.controller.ActivityController<BMTCMTemplateActivity> controller =
                Robolectric.buildActivity(BMTCMTemplateActivity.class, intent).setup();
        // Calls are cleared before recreation, so the asserted queries can only come from the
        // recreated screen and its fragments.
        backend.clearCalls();
        BMTCMTemplateActivity again = controller.recreate().get();
        listOf(fragment(again, BMHistoryTemplateFragment.class), R.id.rlv_medicine_template, "为赵六开过的处方");
        assertEquals("21", backend.last("GET", "app/selectPrescriptionListByPatientId").query.get("patientId"));
        listOf(fragment(again, BMCommonUseTemplateFragment.class), R.id.rlv_medicine_template, "模板名称：补气方");
        assertEquals("5", backend.last("GET", "app/prescriptionTemplate/getMyOpenList").query.get("phamVendorId"));
    }

    @Test
    public void classicPrescriptionFromItsDetail() {
        BMTCMTemplateActivity template = openTemplates();
        RecyclerView classics = listOf(fragment(template, BMClassicsTemplateFragment.class), R.id.rlv_supplier_info, "四君子汤");
        // The list asks for the first child of the classic tree (id 31).
        assertEquals("31", backend.last("GET", "app/tcm/classic/prescription/list").query.get("categoryTwoId"));
        row(classics, 0).findViewById(R.id.tv_template_detail).performClick();
        Intent next = awaitStarted();
        BMClassicsTemplateDetailActivity detail = Robolectric.buildActivity(BMClassicsTemplateDetailActivity.class, next).setup().get();
        assertTrue(visibleTexts(detail).contains("益气健脾"));
        // The herb line joins name, unitCount and unit from herbInfoList into a single text.
        assertTrue(visibleTexts(detail).contains("人参 9g"));
        detail.findViewById(R.id.btn_use).performClick();
        assertTrue(detail.isFinishing());
        // returnTo asserts that the template screen is finishing too. Using the classic in its
        // detail therefore closes both screens. The check then carries the classic's id "c1".
        BackendStandIn.Call check = callOf("GET", "app/prescription/getClassicPharmacyByVendorId", () -> returnTo(template));
        assertEquals("c1", check.query.get("classicPrescriptionId"));
        idleUntil(() -> herbCount() == 1);
    }
}
