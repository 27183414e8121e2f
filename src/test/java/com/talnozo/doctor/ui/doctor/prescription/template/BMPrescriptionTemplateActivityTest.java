/*
 * Exercises a western-medicine doctor's prescription templates and common drugs. One test saves a
 * new template after meeting each validation message, one opens an existing template in detail and
 * renames it, and one adds and removes common drugs. Screens are chained through startNext, which
 * builds each launched activity from the intent the previous one fired, and results travel back
 * with receiveResult. Pickers and confirmations are driven through the latest dialog. callOf ties
 * each request to the click that causes it, and the captured body is parsed with Gson to check the
 * saved fields.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMAddCommonlyTempalteActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMTemplateAddDrugsActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternFragment;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail.BMPrescriptionTemplateDetailActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine.BMCommonlyWesternMedicineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** A western doctor's prescription templates (home "处方模板") and common drugs. */
public class BMPrescriptionTemplateActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Replacing deptTypeId 2 with 1 in the doctor's JSON logs in a western doctor. If the
        // substring were absent, replace would return the JSON unchanged.
        loginDoctor(DOCTOR.replace("\"deptTypeId\":2", "\"deptTypeId\":1"));
        // One template, id 6, whose drug has alias 阿莫西林, amount 2 and units 盒. The list and detail
        // screens render these as Rp：阿莫西林 and x2盒.
        backend.ok("GET", "app/prescriptionTemplate/getMyList", "{\"totalPage\":1,\"rows\":[{\"id\":6,\"templateName\":\"感冒方\","
                + "\"perscriptionTypeId\":1,\"hisPrescriptionTemplateDetailDtos\":[{\"phamId\":501,\"phamName\":\"阿莫西林胶囊\","
                + "\"phamAliasName\":\"阿莫西林\",\"phamSpec\":\"0.25g*24\",\"units\":\"盒\",\"amount\":2,\"dosage\":\"0.5\","
                + "\"dosageUnits\":\"g\",\"frequency\":\"每日三次\",\"administration\":\"口服\"}]}]}");
        backend.ok("GET", "app/often/getMyList", "{\"totalPage\":1,\"rows\":[{\"id\":71,\"phamName\":\"布洛芬缓释胶囊\",\"phamSpec\":\"0.3g*20\"}]}");
        // The drug picker's list holds only drug 502, which both the new template and the
        // common-drug add use.
        backend.ok("GET", "app/pharmacy/getMyList", "{\"rows\":[{\"id\":502,\"phamName\":\"对乙酰氨基酚片\",\"phamSpec\":\"0.5g*12\"}]}");
        // Each dictionary has one label, so picking the first option yields 每日三次, g and 口服, the
        // values the saved body must carry.
        String dict = "{\"rows\":[{\"dictLabel\":\"每日三次\"}]}";
        backend.ok("GET", "system/type/prescription_frequency", dict);
        backend.ok("GET", "system/type/prescription_dosage_units", "{\"rows\":[{\"dictLabel\":\"g\"}]}");
        backend.ok("GET", "system/type/prescription_administration_route", "{\"rows\":[{\"dictLabel\":\"口服\"}]}");
        // POST answers a new template and PUT an edited one; both are set here so either kind of
        // save succeeds.
        backend.ok("POST", "app/prescriptionTemplate", "1");
        backend.ok("PUT", "app/prescriptionTemplate", "1");
    }

    /**
     * Returns the request an action causes, found by a change in the identity of the last recorded
     * call for that method and path.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    /** Lets the screen's delayed (debounced) answers arrive, as a person's pause would. */
    static void settle(long millis) {
        // Uses wall-clock time, not the looper's clock, and keeps idling the main looper until
        // that time has passed.
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Lays the list out at a fixed size so holders exist for visible positions. Asking for any
     * other position throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text. It returns
     * null when none matches, so a caller's performClick would then throw.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        // Casts to FragmentActivity to reach its support fragment manager; a plain Activity would
        // make the cast throw.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Takes the intent a screen most recently fired, checks which activity it targets, and
     * creates, starts and resumes that activity through setup().
     */
    private static <T extends Activity> T startNext(Class<T> cls) {
        Intent next = awaitStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static BMPrescriptionTemplateActivity open() {
        BMPrescriptionTemplateActivity activity = start(BMPrescriptionTemplateActivity.class, new Intent());
        idleUntil(() -> visibleTexts(activity).contains("感冒方"));
        // The template row shows the drug's alias after Rp：, not its full name.
        assertTrue(visibleTexts(activity).contains("Rp：阿莫西林"));
        return activity;
    }

    /** Picks the first option of the picker the screen opened. */
    private static void pickFirst(Activity activity) {
        // Only 确定 is pressed, so the test relies on the picker having its first entry preselected.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void addWesternTemplate() {
        BMPrescriptionTemplateActivity activity = open();
        fragment(activity, BMCommonlyPrescriptionWesternFragment.class).getView().findViewById(R.id.btn_add).performClick();
        BMAddCommonlyTempalteActivity add = startNext(BMAddCommonlyTempalteActivity.class);
        // Gives the add screen 800 ms of wall-clock time before the first save.
        settle(800);
        add.findViewById(R.id.buttonSave).performClick();
        // Saving checks the name first, then that a drug exists, then each drug's dose, so the
        // three toasts below come in that order.
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.editTextResult)).setText("退热方");
        add.findViewById(R.id.buttonSave).performClick();
        assertEquals("至少添加一个药品", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.relativeLayoutAddDrugs).performClick();
        BMTemplateAddDrugsActivity drugs = startNext(BMTemplateAddDrugsActivity.class);
        idleUntil(() -> visibleTexts(drugs).contains("对乙酰氨基酚片"));
        row(drugs.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_drug_add).performClick();
        assertTrue(drugs.isFinishing());
        // The drug picker's result is delivered by hand, matched against the picker's own starting
        // intent.
        shadowOf(add).receiveResult(drugs.getIntent(), shadowOf(drugs).getResultCode(), shadowOf(drugs).getResultIntent());
        add.findViewById(R.id.buttonSave).performClick();
        // The dose message starts with the drug's name, pointing to the row that lacks a dose.
        assertEquals("对乙酰氨基酚片 请输入每次剂量", ShadowToast.getTextOfLatestToast());

        RecyclerView list = add.findViewById(R.id.recyclerView);
        ((EditText) row(list, 0).findViewById(R.id.editSingleNum)).setText("0.5");
        row(list, 0).findViewById(R.id.relativeLayoutSingleQuantity).performClick();
        pickFirst(add);
        row(list, 0).findViewById(R.id.relativeLayoutFrequency).performClick();
        pickFirst(add);
        row(list, 0).findViewById(R.id.relativeLayoutUsage).performClick();
        pickFirst(add);

        JsonObject body = new Gson().fromJson(callOf("POST", "app/prescriptionTemplate",
                () -> add.findViewById(R.id.buttonSave).performClick()).body, JsonObject.class);
        assertEquals("退热方", body.get("templateName").getAsString());
        // perscriptionTypeId keeps this spelling in the request body, and a western template is
        // saved with 1.
        assertEquals(1, body.get("perscriptionTypeId").getAsInt());
        JsonObject drug = body.getAsJsonArray("hisPrescriptionTemplateDetailDtos").get(0).getAsJsonObject();
        assertEquals(502, drug.get("phamId").getAsInt());
        assertEquals("0.5", drug.get("dosage").getAsString());
        assertEquals("g", drug.get("dosageUnits").getAsString());
        assertEquals("每日三次", drug.get("frequency").getAsString());
        assertEquals("口服", drug.get("administration").getAsString());
        // The screen finishes only after the save answer arrives, so the success toast is checked
        // after that wait.
        idleUntil(add::isFinishing);
        assertEquals("保存处方模板成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateDetailIsEdited() {
        BMPrescriptionTemplateActivity activity = open();
        RecyclerView list = fragment(activity, BMCommonlyPrescriptionWesternFragment.class).getView().findViewById(R.id.recycle);
        row(list, 0).performClick();
        BMPrescriptionTemplateDetailActivity detail = startNext(BMPrescriptionTemplateDetailActivity.class);
        // x2盒 joins amount 2 with units 盒.
        assertTrue(visibleTexts(detail).contains("x2盒"));
        withText(detail.getWindow().getDecorView(), "编辑").performClick();
        // Editing reuses the add screen, prefilled with the template's name.
        BMAddCommonlyTempalteActivity edit = startNext(BMAddCommonlyTempalteActivity.class);
        assertEquals("感冒方", ((EditText) edit.findViewById(R.id.editTextResult)).getText().toString());
        ((EditText) edit.findViewById(R.id.editTextResult)).setText("感冒方(成人)");
        JsonObject body = new Gson().fromJson(callOf("PUT", "app/prescriptionTemplate",
                () -> edit.findViewById(R.id.buttonSave).performClick()).body, JsonObject.class);
        // A PUT carrying id 6 marks the save as an edit of the existing template.
        assertEquals(6, body.get("id").getAsInt());
        assertEquals("感冒方(成人)", body.get("templateName").getAsString());
        idleUntil(edit::isFinishing);
        assertEquals("修改处方模板成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonDrugsAddAndRemove() throws Exception {
        BMPrescriptionTemplateActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        BMCommonlyWesternMedicineFragment often = fragment(activity, BMCommonlyWesternMedicineFragment.class);
        RecyclerView list = often.getView().findViewById(R.id.recycle);
        idleUntil(() -> visibleTexts(activity).contains("布洛芬缓释胶囊"));

        often.getView().findViewById(R.id.btn_add).performClick();
        BMTemplateAddDrugsActivity drugs = startNext(BMTemplateAddDrugsActivity.class);
        // The same drug picker is titled 添加常用药 when opened from the common-drug list.
        assertTrue(visibleTexts(drugs).contains("添加常用药"));
        idleUntil(() -> visibleTexts(drugs).contains("对乙酰氨基酚片"));
        backend.ok("POST", "app/often", "\"1\"");
        BackendStandIn.Call add = callOf("POST", "app/often",
                () -> row(drugs.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_drug_add).performClick());
        // The add sends the drug id as a form body, phamId=502, not as JSON.
        assertEquals("phamId=502", add.body);
        idleUntil(() -> "已加入常用药".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A refused delete comes first: the 500 answer's message must surface as a toast.
        backend.answer("DELETE", "app/often/71", BackendStandIn.error(500, "删除失败"));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        // The confirm dialog is taken right after the click, before a later dialog could become
        // the latest one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text quotes the name of the drug with id 71.
        assertTrue(visibleTexts(activity).contains("确定把“布洛芬缓释胶囊”移出常用药吗？"));
        callOf("DELETE", "app/often/71", () -> confirm.findViewById(R.id.tv_confirm).performClick());
        idleUntil(() -> "删除失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The same delete is answered successfully next. The row is still listed, so row 0 is
        // clicked again.
        backend.ok("DELETE", "app/often/71", "\"1\"");
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        callOf("DELETE", "app/often/71", () -> again.findViewById(R.id.tv_confirm).performClick());
        idleUntil(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
