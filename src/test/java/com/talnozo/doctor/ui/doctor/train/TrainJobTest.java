/*
 * Drives the training flow through the real activities: a logged-in doctor taps the home menu
 * entry, the list screen loads both train types, "more" opens the paged class list, a row opens
 * the detail screen, and registering is tried twice, first against a backend error and then
 * against success. Every HTTP request lands in backend.calls(). The field mark holds that list's
 * size at a chosen moment, and calls() only searches from there on, so it is reset before each
 * screen whose requests are counted. Each screen is started by hand from the intent the previous
 * screen recorded.
 */
package com.talnozo.doctor.ui.doctor.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Training courses from the home menu "学习成长", a class list, a class, and registering. */
public class TrainJobTest extends AppTest {

    /**
     * Index into backend.calls() where calls() starts searching. Without resetting it, list
     * requests from an earlier screen would satisfy a later wait for the same path.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        // Taken after login so that login's own requests are never counted.
        mark = backend.calls().size();
    }

    /**
     * Each poll of idleUntil rebuilds found from scratch, which is why it is cleared first, over
     * the calls from mark onward until at least atLeast of them match method and path. The main
     * looper is then idled so that callbacks from those responses run before the caller asserts.
     * For example, atLeast 2 waits for both list loads.
     */
    private List<BackendStandIn.Call> calls(String method, String path, int atLeast) {
        List<BackendStandIn.Call> found = new ArrayList<>();
        idleUntil(() -> {
            found.clear();
            for (BackendStandIn.Call c : backend.calls().subList(mark, backend.calls().size())) {
                if (c.method.equals(method) && c.path.equals(path)) {
                    found.add(c);
                }
            }
            return found.size() >= atLeast;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    /**
     * A MeasureSpec of 0 is UNSPECIFIED, and the layout box is 1080x4000. A RecyclerView only
     * creates and binds item views once it is laid out, so without this, visibleTexts and
     * findViewHolderForAdapterPosition would find no rows.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text. It returns
     * null when no view matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browsesClassesAndRegisters() throws Exception {
        // Every train type query gets this same one-row answer, so each type's list holds a single
        // class with enrollment 12.
        backend.ok("GET", "app/train/serve/list", "{\"totalPage\":1,\"rows\":[{\"trainTitle\":\"经方研修班\","
                + "\"trainStartTime\":\"2027-01-10\",\"enrollment\":12,\"trainWayId\":1,\"trainInfo\":\"<p>课程</p>\"}]}");
        // The first registration request fails, and the screen is expected to toast the backend's
        // message.
        backend.answer("POST", "app/clue/serve/add", BackendStandIn.error(500, "已报名"));

        BMMainActivity main = start(BMMainActivity.class, null);
        RecyclerView menu = main.findViewById(R.id.rv_second_menu);
        idleUntil(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        laidOut(menu);
        // Drains intents the main screen fired on its own, so that awaitStarted below returns the
        // one from the menu click.
        while (nextStarted() != null) {
            // what the main screen started by itself
        }
        View row = withText(menu, "学习成长");
        // Climbs from the matched label to the menu's direct child, which is the item view the
        // click is performed on.
        while (row.getParent() != menu) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = awaitStarted();
        assertEquals(BMTrainListPageActivity.class.getName(), intent.getComponent().getClassName());

        mark = backend.calls().size();
        BMTrainListPageActivity list = start(BMTrainListPageActivity.class, intent);
        // The list screen sends one list request per type, so two are awaited. Collecting
        // trainTypeId into a set makes the check independent of their order.
        List<BackendStandIn.Call> loads = calls("GET", "app/train/serve/list", 2);
        java.util.Set<String> types = new java.util.HashSet<>();
        for (BackendStandIn.Call c : loads) {
            types.add(c.query.get("trainTypeId"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "2")), types);
        RecyclerView special = list.findViewById(R.id.rv_special_list);
        idleUntil(() -> special.getAdapter().getItemCount() == 1);
        laidOut(special);
        assertTrue(visibleTexts(list).contains("经方研修班"));

        list.findViewById(R.id.tv_more_special).performClick();
        Intent toClasses = nextStarted();
        // The "more" link on the special section opens the class list for type 2.
        assertEquals(2, toClasses.getIntExtra("trainTypeId", 0));
        mark = backend.calls().size();
        BMTrainClassListPageActivity classes = start(BMTrainClassListPageActivity.class, toClasses);
        // The class list asks for page 1 with 20 rows of type 2.
        BackendStandIn.Call page = calls("GET", "app/train/serve/list", 1).get(0);
        assertEquals("20", page.query.get("pageSize"));
        assertEquals("1", page.query.get("pageNum"));
        assertEquals("2", page.query.get("trainTypeId"));
        RecyclerView rv = classes.findViewById(R.id.rv_class_list);
        // the count includes the load-more footer, so wait for the row itself
        idleUntil(() -> {
            laidOut(rv);
            return visibleTexts(classes).contains("经方研修班");
        });
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = nextStarted();
        assertEquals(BMTrainClassDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        BMTrainClassDetailActivity detail = start(BMTrainClassDetailActivity.class, toDetail);
        assertTrue(visibleTexts(detail).contains("12人"));
        detail.findViewById(R.id.iv_register_now).performClick();
        // The detail screen finishes on the click itself, before the request is answered. The
        // toast below arrives later.
        assertTrue(detail.isFinishing());
        BackendStandIn.Call register = calls("POST", "app/clue/serve/add", 1).get(0);
        assertTrue(register.body, register.body.contains("\"type\":1") && register.body.contains("\"content\":\"经方研修班\""));
        idleUntil(() -> ShadowToast.showedToast("已报名"));

        // mark is not reset here, so the failed request counts as the first and calls() waits for
        // a second one. The fresh detail screen reuses the same intent.
        backend.ok("POST", "app/clue/serve/add", "{}");
        start(BMTrainClassDetailActivity.class, toDetail).findViewById(R.id.iv_register_now).performClick();
        calls("POST", "app/clue/serve/add", 2);
        idleUntil(() -> ShadowToast.showedToast("恭喜您，培训报名成功，请您注意平台工作人员来电！"));
    }
}
