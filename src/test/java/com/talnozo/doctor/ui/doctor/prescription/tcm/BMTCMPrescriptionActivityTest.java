/*
 * Exercises the TCM prescription-template screen for a logged-in doctor: adding a template,
 * editing and deleting one, and deleting one from the patent-medicine tab. setUp serves the
 * process methods, a one-template list and that template's detail, and answers every write with a
 * row count, so each test starts from template id 4. Screens started from the list are captured
 * with awaitStarted and built by hand. Results from child screens are fed back with receiveResult.
 * callOf pairs a UI action with the request it should send, so the test can read that request's
 * body.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs.BMTCMAddHerbsActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription.BMTCMAddPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2.BMChineseMedicineTemplateFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3.BMChineseWesternFragment;
import com.talnozo.doctor.ui.doctor.prescription.tcm.remind.BMTCMAddRemindActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendStandIn;

/** TCM prescription templates (home "处方模板" for a TCM doctor): add, edit, delete; patent-medicine tab. */
public class BMTCMPrescriptionActivityTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
        // Two process methods; a new template's body later carries processMethod 1, the value the
        // first entry has as both id and type.
        backend.ok("GET", "app/prescription/getProcessMethod", "[{\"id\":1,\"name\":\"汤剂\",\"type\":1},{\"id\":2,\"name\":\"膏方\",\"type\":2}]");
        // The same list answer serves both tabs, so the template 补气方 with its one herb shows up in
        // each.
        backend.ok("GET", "app/prescriptionTemplate/getMyList", "{\"totalPage\":1,\"rows\":[{\"id\":4,\"templateName\":\"补气方\","
                + "\"processMethod\":1,\"processMethodName\":\"汤剂\",\"hisTcmPrescriptionTemplateDetails\":"
                + "[{\"phamId\":101,\"phamName\":\"黄芪\",\"units\":\"g\",\"amount\":15,\"phamEnableFlag\":1}],"
                + "\"hisPrescriptionTemplateDetailDtos\":[]}]}");
        // The detail for id 4 is what the edit screen loads when the row is opened; its herb
        // renders as "黄芪 15g".
        backend.ok("GET", "app/prescriptionTemplate/4", "{\"id\":4,\"templateName\":\"补气方\",\"orders\":\"忌辛辣\","
                + "\"orderNote\":\"忌辛辣\",\"hisTcmPrescriptionTemplateDetails\":[{\"phamId\":101,\"phamName\":\"黄芪\","
                + "\"units\":\"g\",\"amount\":15,\"inputQty\":15,\"itemType\":1,\"phamEnableFlag\":1}]}");
        // Writes answer with the number of rows changed.
        backend.ok("POST", "app/prescriptionTemplate", "1");
        backend.ok("PUT", "app/prescriptionTemplate", "1");
        backend.ok("DELETE", "app/prescriptionTemplate/4", "1");
    }

    /**
     * Records the last matching call, runs the action, then idles until a different call object is
     * recorded, and returns that newest call. Comparing by reference lets a repeat request with an
     * identical body count as new.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    /**
     * Measures the list 1080 px wide and at most 1920 px tall, then lays it out so its rows get
     * view holders. A position that does not fit has no holder, and the final call then throws
     * NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first attached support fragment of the given class, or fails the test with an
     * AssertionError naming the class when none is attached.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Waits until the list shows the served template, so tests can click its row straight away.
     */
    private static BMTCMPrescriptionActivity open() {
        BMTCMPrescriptionActivity activity = start(BMTCMPrescriptionActivity.class, new Intent());
        idleUntil(() -> visibleTexts(activity).contains("模板名称：补气方"));
        return activity;
    }

    /**
     * The list screen only records the started intent; the edit screen is built and set up from
     * that intent so its extras are read as in the app.
     */
    private static BMTCMAddPrescriptionActivity next() {
        Intent next = awaitStarted();
        assertEquals(BMTCMAddPrescriptionActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BMTCMAddPrescriptionActivity.class, next).setup().get();
    }

    @Test
    public void addTemplate() {
        BMTCMPrescriptionActivity activity = open();
        assertTrue(visibleTexts(activity).contains("常用处方(成药)"));
        fragment(activity, BMChineseMedicineTemplateFragment.class).getView().findViewById(R.id.ll_add_medicine_template).performClick();
        BMTCMAddPrescriptionActivity add = next();
        // Validation checks the name before the herbs, so an empty form reports the missing name
        // first.
        add.findViewById(R.id.btn_affirm_save).performClick();
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_template_name)).setText("健脾方");
        add.findViewById(R.id.btn_affirm_save).performClick();
        assertEquals("请添加药材", ShadowToast.getTextOfLatestToast());

        // The herb picker's answer is faked: a one-herb list goes back as herbsList with
        // RESULT_OK, and the screen then lists it as "白术 12g".
        add.findViewById(R.id.tv_add_medicine).performClick();
        Intent herbScreen = awaitStarted();
        assertEquals(BMTCMAddHerbsActivity.class.getName(), herbScreen.getComponent().getClassName());
        HisTcmPrescriptionTemplateDetails herb = new HisTcmPrescriptionTemplateDetails();
        herb.setPhamId(102);
        herb.setPhamName("白术");
        herb.setUnits("g");
        herb.setInputQty(12);
        herb.setAmount(12);
        herb.setItemType(1);
        herb.setPhamEnableFlag(1);
        ArrayList<HisTcmPrescriptionTemplateDetails> herbs = new ArrayList<>();
        herbs.add(herb);
        shadowOf(add).receiveResult(herbScreen, Activity.RESULT_OK, new Intent().putExtra("herbsList", herbs));
        assertTrue(visibleTexts(add).contains("白术 12g"));
        // The remind screen's answer supplies taboo, time and replenish; the taboo text later
        // becomes orderNote in the saved body.
        add.findViewById(R.id.tv_drug_contraindications).performClick();
        Intent remind = awaitStarted();
        assertEquals(BMTCMAddRemindActivity.class.getName(), remind.getComponent().getClassName());
        shadowOf(add).receiveResult(remind, Activity.RESULT_OK, new Intent().putExtra("taboo", "忌生冷")
                .putExtra("time", "饭后1小时服").putExtra("replenish", ""));
        ((EditText) add.findViewById(R.id.et_mete_total)).setText("7");

        // The body carries the new name, processMethod 1 although no method was picked, orderNote
        // from the taboo, the total 7 as the usage-dosage amount, and the picked herb.
        JsonObject body = new Gson().fromJson(callOf("POST", "app/prescriptionTemplate",
                () -> add.findViewById(R.id.btn_affirm_save).performClick()).body, JsonObject.class);
        assertEquals("健脾方", body.get("templateName").getAsString());
        assertEquals("1", body.get("processMethod").getAsString());
        assertEquals("忌生冷", body.get("orderNote").getAsString());
        assertEquals(7, body.getAsJsonObject("hisTcmPrescriptionTemplateUsageDosage").get("amount").getAsInt());
        assertEquals("白术", body.getAsJsonArray("hisTcmPrescriptionTemplateDetails").get(0).getAsJsonObject().get("phamName").getAsString());
        // The screen closes on success before the toast is checked.
        idleUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAndDeleteTemplate() {
        BMTCMPrescriptionActivity activity = open();
        RecyclerView list = fragment(activity, BMChineseMedicineTemplateFragment.class).getView().findViewById(R.id.rlv_medicine_template);
        // Opening the row makes the edit screen request template 4's detail before the name is
        // changed.
        row(list, 0).performClick();
        BMTCMAddPrescriptionActivity edit = next();
        awaitCall("GET", "app/prescriptionTemplate/4");
        idleUntil(() -> visibleTexts(edit).contains("黄芪 15g"));
        ((EditText) edit.findViewById(R.id.et_template_name)).setText("补气方二");
        // With the detail loaded, the save goes out as PUT and carries id 4 next to the new name.
        JsonObject body = new Gson().fromJson(callOf("PUT", "app/prescriptionTemplate",
                () -> edit.findViewById(R.id.btn_affirm_save).performClick()).body, JsonObject.class);
        assertEquals(4, body.get("id").getAsInt());
        assertEquals("补气方二", body.get("templateName").getAsString());

        // Lays the list out again and reopens the same row; each open builds a fresh edit screen.
        row(list, 0).performClick();
        BMTCMAddPrescriptionActivity again = next();
        // The right-end title button asks for confirmation in an AlertDialog, and only its
        // positive button sends the DELETE.
        again.findViewById(R.id.tvRightEnd).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        callOf("DELETE", "app/prescriptionTemplate/4", () -> confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idleUntil(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patentMedicineTabListsAndDeletes() throws Exception {
        BMTCMPrescriptionActivity activity = open();
        BMChineseWesternFragment patent = fragment(activity, BMChineseWesternFragment.class);
        RecyclerView list = patent.getView().findViewById(R.id.recycle);
        // The patent tab requests the list with perscriptionTypeId 1, and its adapter must be
        // filled before there is a row to long-click.
        idleUntil(() -> backend.calls().stream().anyMatch(c -> c.path.equals("app/prescriptionTemplate/getMyList")
                && "1".equals(c.query.get("perscriptionTypeId"))) && list.getAdapter().getItemCount() > 0);
        // A long click, not a plain click, opens a delete confirmation that names the template.
        row(list, 0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(activity).contains("确定删除处方模板“补气方”吗？"));
        // Replaces the earlier success answer for this DELETE, so the server's message comes back
        // as a toast.
        backend.answer("DELETE", "app/prescriptionTemplate/4", BackendStandIn.error(500, "模板使用中"));
        callOf("DELETE", "app/prescriptionTemplate/4", () -> confirm.findViewById(R.id.tv_confirm).performClick());
        idleUntil(() -> "模板使用中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
