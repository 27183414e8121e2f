/*
 * Drives two TCM screens on their own through Robolectric, each started with an empty intent and
 * read back through its result intent. The herb screen searches the pharmacy as the text changes,
 * adds a tapped result to a selected list, rejects duplicates and returns the selection as a
 * serializable list. The advice screen joins the chosen time and taboo chips and the free text
 * into string extras. The row and callOf helpers are shared by the tests: one forces RecyclerView
 * layout, and the other waits for a fresh recorded backend request.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs.BMChineseMedicineMedicalAddHerbsActivity;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice.BMChineseMedicineMedicalAdviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/**
 * The older TCM add-herbs and advice screens. Nothing in the app starts them; they are
 * opened for a result, as the older TCM prescription would have.
 */
public class OlderTcmScreensTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        loginDoctor(DOCTOR);
    }

    /**
     * A RecyclerView only creates holders for rows that fit after layout. The list is therefore
     * measured at an exact width of 1080 and at most 1920 high, then laid out at its measured
     * height. Positions beyond what fits still return null and would throw here.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static BackendStandIn.Call callOf(String method, String path, Runnable action) {
        // The earlier call is kept by reference. Because the wait below compares with !=, any
        // newly recorded request counts, even one equal in content to an earlier one.
        BackendStandIn.Call before = backend.last(method, path);
        action.run();
        idleUntil(() -> backend.last(method, path) != before);
        return backend.last(method, path);
    }

    @Test
    public void addHerbsBySearch() throws Exception {
        backend.ok("GET", "app/pharmacy/getMyList", "{\"rows\":[{\"id\":101,\"phamName\":\"黄芪\",\"phamAliasName\":\"黄芪\",\"phamSpec\":\"饮片\"}]}");
        BMChineseMedicineMedicalAddHerbsActivity activity = start(BMChineseMedicineMedicalAddHerbsActivity.class, new Intent());
        // Saving with nothing selected must be refused with a toast, so the save at the end is
        // known to depend on a herb being added.
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请添加药材", ShadowToast.getTextOfLatestToast());

        EditText search = activity.findViewById(R.id.et_search_herbs);
        // Typing alone fires the search. The request carries the typed text as searchValue and a
        // fixed prescriptionTypeId of "2".
        BackendStandIn.Call call = callOf("GET", "app/pharmacy/getMyList", () -> search.setText("黄"));
        assertEquals("黄", call.query.get("searchValue"));
        assertEquals("2", call.query.get("prescriptionTypeId"));
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        // The result list becomes visible only after the answer arrives, so both visibility and
        // item count are awaited.
        idleUntil(() -> results.getVisibility() == View.VISIBLE && results.getAdapter().getItemCount() == 1);
        row(results, 0).findViewById(R.id.textViewName).performClick();
        RecyclerView selected = activity.findViewById(R.id.rv_selected_herbs);
        assertEquals(1, selected.getAdapter().getItemCount());
        assertEquals("黄芪", ((android.widget.TextView) row(selected, 0).findViewById(R.id.tv_herb_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_selected).getVisibility());

        // New text, "黄芪" instead of "黄", is needed to fire a second search. It returns the same
        // row with id 101, so the tap must be refused as a duplicate.
        callOf("GET", "app/pharmacy/getMyList", () -> search.setText("黄芪"));
        idleUntil(() -> results.getVisibility() == View.VISIBLE);
        row(results, 0).findViewById(R.id.textViewName).performClick();
        assertEquals("请勿重复添加相同的药材", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The list comes back as a serializable extra under "herbsList". The cast is unchecked,
        // and the id check confirms the element type.
        List<BMDrugBean.RowsBean> herbs = (List<BMDrugBean.RowsBean>) shadowOf(activity).getResultIntent().getSerializableExtra("herbsList");
        assertEquals(101, herbs.get(0).getId());
    }

    @Test
    public void searchRefusedShowsTheMessage() throws Exception {
        backend.answer("GET", "app/pharmacy/getMyList", BackendStandIn.error(500, "药房未开通"));
        BMChineseMedicineMedicalAddHerbsActivity activity = start(BMChineseMedicineMedicalAddHerbsActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_search_herbs)).setText("黄");
        // String.valueOf turns a missing toast into "null" rather than throwing while the test
        // waits.
        idleUntil(() -> "药房未开通".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void adviceWithTimeAndTaboos() {
        BMChineseMedicineMedicalAdviceActivity activity = start(BMChineseMedicineMedicalAdviceActivity.class, new Intent());
        ((ViewGroup) activity.findViewById(R.id.flowLayoutTime)).getChildAt(1).performClick();
        ViewGroup taboos = activity.findViewById(R.id.flowLayoutTaboo);
        // Taboo children 6 and 8 come back joined with ";" in tap order, as "忌辛辣;忌生冷".
        taboos.getChildAt(6).performClick();
        taboos.getChildAt(8).performClick();
        ((EditText) activity.findViewById(R.id.editTextAdvice)).setText("连服七天");
        // The counter counts characters. "连服七天" has 4, so it reads "4/200".
        assertTrue(visibleTexts(activity).contains("4/200"));
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("饭后1小时服", result.getStringExtra("time"));
        assertEquals("忌辛辣;忌生冷", result.getStringExtra("taboo"));
        assertEquals("连服七天", result.getStringExtra("advice"));
    }
}
