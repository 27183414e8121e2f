package com.talnozo.doctor.ui.doctor.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.ui.doctor.mypackage.BMMyAccountActivity;
import com.talnozo.doctor.ui.doctor.myorder.consultationdetail.BMConsultationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** Account revenue and my orders, from the mine tab. */
public class AccountAndOrderJobsTest extends AppTest {

    /**
     * Index into backend.calls() below which call() ignores requests. It is set after login and
     * reset before each newly awaited request.
     */
    private int mark;

    @Before
    public void login() throws Exception {
        loginDoctor(DOCTOR);
        mark = backend.calls().size();
    }

    /**
     * Waits through idleUntil until a call with this method and path exists at or after mark. It
     * scans from the end, so the newest match wins. The one-element array lets the lambda hand the
     * match out.
     */
    private BackendStandIn.Call call(String method, String path) {
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // Runs the main looper once more so the answer's callbacks have reached the screen before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    /**
     * A measure spec of 0 is UNSPECIFIED with size 0. Laying out in a fixed 1080 by 4000 box binds
     * view holders for every row inside that height. findViewHolderForAdapterPosition returns
     * holders only for laid-out rows.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static Intent openMineMenu(String label) {
        BMMainActivity main = start(BMMainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // nextStarted yields null once nothing is queued. Draining here means awaitStarted later
        // returns the intent from the menu click, not one the main screen started on its own.
        while (nextStarted() != null) {
            // what the main screen started by itself
        }
        RecyclerView menu = laidOut(main.findViewById(R.id.rl_mine_menu));
        // Every adapter row must fall within the laid-out 4000 pixel height, because only those
        // rows have a holder to read the label from.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(i);
            if (label.equals(((TextView) holder.itemView.findViewById(R.id.tv_menu)).getText().toString())) {
                holder.itemView.performClick();
                return awaitStarted();
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    /**
     * Collects, depth first, every view of the given type, the root included, in tree order. That
     * order is why wheels.get(0) and wheels.get(1) pick the picker's first and second wheel.
     */
    private static void all(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void showsBalanceAndRevenue() throws Exception {
        // First start: a 401 answer must show the server's message as a toast.
        backend.answer("GET", "app/account/getMyRevenueDetails", BackendStandIn.error(401, "登录已过期"));
        Intent intent = openMineMenu("我的账户");
        assertEquals(BMMyAccountActivity.class.getName(), intent.getComponent().getClassName());
        start(BMMyAccountActivity.class, intent);
        call("GET", "app/account/getMyRevenueDetails");
        idleUntil(() -> ShadowToast.showedToast("登录已过期"));

        // The same route is answered again. Balance 1234.5 must show as "1234.50", the type "1"
        // row (amount 30) as "+30" and the type "2" row (amount 100) as "-100".
        backend.ok("GET", "app/account/getMyRevenueDetails", "{\"accountBalance\":1234.5,\"detailsPageInfo\":{\"pages\":1,"
                + "\"list\":[{\"name\":\"图文问诊\",\"importTime\":\"2026-12-01\",\"type\":\"1\",\"amount\":30},"
                + "{\"name\":\"提现\",\"importTime\":\"2026-12-02\",\"type\":\"2\",\"amount\":100}]}}");
        // Moved past the failed first request, so call() returns the second start's load.
        mark = backend.calls().size();
        BMMyAccountActivity activity = start(BMMyAccountActivity.class, intent);
        BackendStandIn.Call load = call("GET", "app/account/getMyRevenueDetails");
        assertEquals("1", load.query.get("pageNum"));
        RecyclerView rv = activity.findViewById(R.id.rlv_account_info);
        idleUntil(() -> rv.getAdapter() != null);
        laidOut(rv);
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("1234.50"));
        assertTrue(texts.contains("+30"));
        assertTrue(texts.contains("-100"));
    }

    @Test
    public void refusedBillsShowTheMessage() throws Exception {
        backend.answer("GET", "app/consultationBill/list", BackendStandIn.error(500, "账单查询失败"));
        start(BMMyOrderActivity.class, null);
        call("GET", "app/consultationBill/list");
        idleUntil(() -> ShadowToast.showedToast("账单查询失败"));
    }

    @Test
    public void listsBillsByMonthAndOpensOne() throws Exception {
        backend.ok("GET", "app/consultationBill/list", "{\"totalAmount\":88.5,\"hisConsultationBillDtos\":{\"totalPage\":1,"
                + "\"rows\":[{\"id\":1,\"orderNo\":\"NO123\",\"consultationTypeName\":\"图文问诊\",\"patientName\":\"张三\","
                + "\"sexName\":\"男\",\"patientAge\":40,\"amount\":88.5,\"payTime\":\"2026-12-03\",\"stateName\":\"已结算\","
                + "\"errorReason\":\"退款中\"}]}}");
        Intent intent = openMineMenu("我的订单");
        assertEquals(BMMyOrderActivity.class.getName(), intent.getComponent().getClassName());
        BMMyOrderActivity activity = start(BMMyOrderActivity.class, intent);
        // Opening the order screen asks the bill list twice, once per pager tab. Both calls must
        // exist before the newest is checked.
        idleUntil(() -> backend.calls().stream().skip(mark).filter(c -> c.path.equals("app/consultationBill/list")).count() == 2);
        // The initial month is sent as year-month, for example "2020-03".
        assertTrue(call("GET", "app/consultationBill/list").query.get("date").matches("\\d{4}-\\d{2}"));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter() != null);
        laidOut(rv);
        // totalAmount 88.5 renders with two decimals after the "合计：￥" prefix. The patient line
        // joins name, sex and age with two spaces and the age suffix.
        assertTrue(visibleTexts(activity).contains("合计：￥88.50"));
        assertTrue(visibleTexts(activity).contains("患者：张三  男  40岁"));

        // another month
        mark = backend.calls().size();
        activity.findViewById(R.id.textTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        // The assertion below expects year-wheel value 0 and month-wheel value 2 to produce the
        // date "2020-03".
        all(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(0);
        ((NumberPicker) wheels.get(1)).setValue(2);
        List<View> buttons = new ArrayList<>();
        // The confirm button is found by its text among all TextViews in the dialog, and every
        // view with that text is clicked.
        all(picker.getWindow().getDecorView(), TextView.class, buttons);
        for (View b : buttons) {
            if ("确定".equals(((TextView) b).getText().toString())) {
                b.performClick();
            }
        }
        assertEquals("2020-03", call("GET", "app/consultationBill/list").query.get("date"));

        // Clicking the first bill opens the detail screen. The detail must show the order number,
        // the amount as "￥88.50" and the bill's errorReason text.
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = awaitStarted();
        assertEquals(BMConsultationDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        BMConsultationDetailActivity detail = start(BMConsultationDetailActivity.class, toDetail);
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("NO123") && texts.contains("￥88.50") && texts.contains("退款中"));

        // the second tab (its bills were loaded with the first, the pager keeping both)
        activity.findViewById(R.id.tv002).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
