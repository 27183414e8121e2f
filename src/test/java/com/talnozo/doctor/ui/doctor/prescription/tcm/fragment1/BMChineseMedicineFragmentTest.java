/*
 * Drives the doctor's list of commonly used herbs against scripted backend answers. The fragment
 * is hosted in the prescription activity and its first row is deleted. The add-herb screen is then
 * built from the intent the fragment fires, searched, and used to add a herb twice: once with a
 * refused answer and once with an accepted one. Each step idles the main loop until a condition
 * holds, and callOf ties each action to the request it must cause, so scripting an answer must
 * come before the action that needs it.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionActivity;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine.BMTCMAddMedicineActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * My commonly used herbs. Nothing in the app creates this fragment; it is hosted in the
 * TCM template screen, whose component injects it, as that screen's tab would.
 */
public class BMChineseMedicineFragmentTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        // Answers are registered before open() starts the host, so its first requests already find
        // them. The often list gives two rows in order: 黄芪 (id 301), then 当归 (id 302).
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/prescription/getProcessMethod", "[{\"id\":1,\"name\":\"汤剂\",\"type\":1}]");
        backend.ok("GET", "app/prescriptionTemplate/getMyList", "{\"totalPage\":1,\"rows\":[]}");
        backend.ok("GET", "app/tcm/pharmacy/often/getMyList", "{\"totalPage\":1,\"rows\":[{\"id\":301,"
                + "\"phamId\":101,\"phamName\":\"黄芪\",\"enableFlag\":1},{\"id\":302,\"phamId\":102,\"phamName\":\"当归\",\"enableFlag\":1}]}");
        // The platform list gives 党参, not yet added, and 黄芪, already added. The same answer serves
        // every search value, so the search for 参 below returns both rows.
        backend.ok("GET", "app/tcm/pharmacy/often/getPlatformList", "{\"totalPage\":1,\"rows\":[{\"id\":103,"
                + "\"phamName\":\"党参\",\"existed\":false},{\"id\":101,\"phamName\":\"黄芪\",\"existed\":true}]}");
    }

    /**
     * Returns the request an action causes. It remembers the last recorded call for the method and
     * path, runs the action, then idles until that reference changes. Identity is compared rather
     * than equality, so a repeat of an identical request still counts, and before may be null when
     * no such call was made yet.
     */
    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    /**
     * Measures the list at an exact 1080 px width and at most 1920 px height, then lays it out, so
     * holders are bound for visible rows. findViewHolderForAdapterPosition returns null for a
     * position that is not laid out, and reading itemView then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static BMChineseMedicineFragment open() {
        BMTCMPrescriptionActivity host = start(BMTCMPrescriptionActivity.class, new Intent());
        BMChineseMedicineFragment fragment = new BMChineseMedicineFragment();
        // commitNow attaches the fragment synchronously, so its view exists when open() returns.
        // It is added over the activity's content rather than as one of its tabs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // 当归 is the second row of the often list, so seeing it means the first page has been
        // bound.
        idleUntil(() -> visibleTexts(host).contains("当归"));
        return fragment;
    }

    @Test
    public void listDeleteAndAddHerbs() throws Exception {
        BMChineseMedicineFragment fragment = open();
        RecyclerView list = fragment.getView().findViewById(R.id.rlv_medicine);
        // The answer must exist before the click, since callOf only waits for the request to be
        // recorded.
        backend.ok("DELETE", "app/tcm/pharmacy/often/301", "1");
        callOf("DELETE", "app/tcm/pharmacy/often/301", () -> row(list, 0).findViewById(R.id.tv_delete).performClick());
        // Deleting 黄芪 at row 0 must shift 当归 up into row 0.
        idleUntil(() -> "当归".equals(((android.widget.TextView) row(list, 0).findViewById(R.id.tv_medicine_name)).getText().toString()));

        fragment.getView().findViewById(R.id.ll_add_medicine).performClick();
        Intent next = awaitStarted();
        assertEquals(BMTCMAddMedicineActivity.class.getName(), next.getComponent().getClassName());
        BMTCMAddMedicineActivity add = Robolectric.buildActivity(BMTCMAddMedicineActivity.class, next).setup().get();
        // The screen first lists the platform's herbs (its load-more footer asks for page 1).
        idleUntil(() -> backend.last("GET", "app/tcm/pharmacy/often/getPlatformList") != null
                && "".equals(backend.last("GET", "app/tcm/pharmacy/often/getPlatformList").query.get("searchValue")));
        BackendStandIn.Call search = callOf("GET", "app/tcm/pharmacy/often/getPlatformList",
                () -> ((EditText) add.findViewById(R.id.et_search_medicine)).setText("参"));
        assertEquals("参", search.query.get("searchValue"));
        RecyclerView found = add.findViewById(R.id.rlv_medicine);
        idleUntil(() -> visibleTexts(add).contains("党参"));
        // Row 1 is 黄芪, whose existed flag is true, so its box must be checked, disabled and
        // labelled 已加入.
        CheckBox already = row(found, 1).findViewById(R.id.checkbox_add);
        assertTrue(already.isChecked() && !already.isEnabled());
        assertEquals("已加入", already.getText().toString());

        // A 500 answer with a message: the screen must show the message as a toast and undo the
        // check the click made.
        backend.answer("POST", "app/tcm/pharmacy/often", BackendStandIn.error(500, "已达上限"));
        CheckBox box = row(found, 0).findViewById(R.id.checkbox_add);
        callOf("POST", "app/tcm/pharmacy/often", box::performClick);
        idleUntil(() -> "已达上限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!box.isChecked());

        backend.ok("POST", "app/tcm/pharmacy/often", "1");
        // The herb name travels as a query parameter of the POST, taken from row 0, which is 党参.
        assertEquals("党参", callOf("POST", "app/tcm/pharmacy/often", box::performClick).query.get("phamName"));
        idleUntil(() -> "已加入常用中药".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(visibleTexts(add).contains("已加入"));
    }
}
