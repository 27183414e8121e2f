/*
 * Exercises the assistant's screens against a backend primed by loginAssistant. This covers the
 * home with its doctor tabs and consultation list, toasts when the list or the doctor list is
 * refused, and the menu's consultation management, linked doctors and studio settings down to
 * switch and price updates. Requests are awaited through call(), which returns the newest matching
 * request recorded at or after mark. Tests move mark forward before an action, so an earlier
 * request to the same path cannot satisfy the check. RecyclerViews are measured and laid out by
 * hand so that their rows exist as views before texts are searched or rows are tapped.
 */
package com.talnozo.doctor.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.ui.SplashActivity;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.assistant.worksetting.BMAssistantBindDoctorActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.imagediagnose.main.BMImageDiagnoseActivity;
import com.talnozo.doctor.ui.doctor.worksetting.BMWorkSettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** The assistant's home, consultation management, linked doctors and their studio settings (switches, prices). */
public class AssistantJobsTest extends AppTest {

    /**
     * assistantNo AS004 is what the home must send as userNo when it asks for the IM user sig.
     */
    static final String ASSISTANT = "{\"id\":4,\"assistantNo\":\"AS004\",\"name\":\"小张\",\"phone\":\"13912345678\"}";
    /**
     * Two linked doctors, ids 7 and 9. Together with the one extra tab the screens add, these make
     * the three tab items the tests wait for.
     */
    static final String DOCTORS = "[{\"id\":7,\"name\":\"李医生\",\"phone\":\"13800138000\",\"hospitalName\":\"中医院\"},"
            + "{\"id\":9,\"name\":\"王医生\",\"phone\":\"13700137000\",\"hospitalName\":\"人民医院\"}]";
    /**
     * The index into backend.calls() from which call() searches, moved forward by tests before
     * each checked action.
     */
    private int mark;

    /** What an assistant's login leaves: token, assistant info, LoginType 1. */
    static void loginAssistant() throws Exception {
        storage().setToken("assistant-token");
        storage().setAssistantInfo(new Gson().fromJson(ASSISTANT, BMHisAssistantBean.class));
        // LoginType 1 makes the splash open the assistant home, as SplashActivityTest checks.
        app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).edit().putInt("LoginType", 1).commit();
        MMKV.defaultMMKV().putBoolean("notFirstLogin", true);
        backend.ok("GET", "app/assistant/info", ASSISTANT);
        backend.ok("GET", "app/assistant/doctorInfo", DOCTORS);
        // The sig is served as a quoted JSON string, not as an object.
        backend.ok("GET", "im/account/getUserSigByUserNo", "\"sig-AS004\"");
    }

    @Before
    public void login() throws Exception {
        loginAssistant();
        // Calls recorded before this index belong to setup and are never matched.
        mark = backend.calls().size();
    }

    private BackendStandIn.Call call(String method, String path) {
        BackendStandIn.Call[] found = new BackendStandIn.Call[1];
        idleUntil(() -> {
            List<BackendStandIn.Call> all = backend.calls();
            // Searched newest first, stopping at mark.
            for (int i = all.size() - 1; i >= mark; i--) {
                if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        // One more idle so the response's callbacks have run before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // measure(0, 0) passes UNSPECIFIED specs, since 0 is MeasureSpec mode UNSPECIFIED with
        // size 0. The fixed 1080 by 4000 layout then gives the list room to bind views for every
        // row the tests use, because a RecyclerView only creates views for rows that fit.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(RecyclerView rv, String text) {
        laidOut(rv);
        // The text must be on a laid-out row; otherwise withText returns null and the loop below
        // throws a NullPointerException.
        View view = withText(rv, text);
        // Climbs from the matching TextView to the list's direct child, which is the row view a
        // user would tap.
        while (view.getParent() != rv) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View view, String text) {
        // Matches the whole text exactly, depth first, and the first hit wins. Unlike
        // visibleTexts, it neither trims texts nor skips hidden views.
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

    /** From the splash to the assistant's home. */
    private BMAssistantMainActivity openHome() {
        start(SplashActivity.class, null);
        Intent main = awaitStarted();
        // LoginType 1 from the login must lead the splash to the assistant home.
        assertEquals(BMAssistantMainActivity.class.getName(), main.getComponent().getClassName());
        BMAssistantMainActivity home = start(BMAssistantMainActivity.class, main);
        // Drains the intents the home started on its own, so that later nextStarted() calls see
        // only what a test's taps start.
        while (nextStarted() != null) {
            // what the home started by itself
        }
        return home;
    }

    @Test
    public void homeShowsDoctorTabsAndTheirConsultations() throws Exception {
        // Two rows for doctor 9. The second omits sex, age, description and pay time, so the list
        // must cope with missing fields.
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[{\"id\":301,\"consultationTypeId\":1,"
                + "\"state\":2,\"groupId\":\"g301\",\"doctorId\":9,\"doctorName\":\"王医生\",\"patientName\":\"张三\",\"sexName\":\"男\","
                + "\"patientAge\":40,\"illnessDesc\":\"胃痛\",\"payTime\":\"2026-12-10 09:00\"},"
                // a patient who has not given a sex
                + "{\"id\":302,\"consultationTypeId\":1,\"state\":2,\"groupId\":\"g302\",\"doctorId\":9,\"patientName\":\"李四\"}]}");
        BMAssistantMainActivity home = openHome();
        assertTrue(visibleTexts(home).contains("小张"));
        // The home makes both the list request and the user-sig request after it opens.
        call("GET", "app/consultation/getMyNewList");
        assertEquals("AS004", call("GET", "im/account/getUserSigByUserNo").query.get("userNo"));
        RecyclerView tabs = home.findViewById(R.id.rlv_doctor_group);
        // Three tabs: one per linked doctor plus the extra one.
        idleUntil(() -> tabs.getAdapter().getItemCount() == 3);
        RecyclerView list = home.findViewById(R.id.rlv_patient);
        // The list's adapter may only be set after the answer arrives, hence the null check.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        laidOut(list);
        laidOut(tabs);
        List<String> texts = visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("王医生") && texts.contains("咨询中"));
        assertTrue(texts.contains("张三") && texts.contains("李四"));

        // Moved forward so the list request awaited next is the one the tab tap makes, not the
        // first load.
        mark = backend.calls().size();
        withText(tabs, "王医生").performClick();
        // Query values arrive as strings, so doctor id 9 is compared as the string 9.
        assertEquals("9", call("GET", "app/consultation/getMyNewList").query.get("doctorId"));

        row(list, "张三").performClick();
        // Read once without waiting, since the tap is expected to start the chat directly on the
        // main thread.
        Intent chat = nextStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(301, chat.getIntExtra("id", 0));
        assertEquals(9, chat.getIntExtra("doctorId", 0));
    }

    @Test
    public void refusedListShowsTheMessage() throws Exception {
        // An error answer with code 401. The test passes only when its message appears as a toast.
        backend.answer("GET", "app/consultation/getMyNewList", BackendStandIn.error(401, "登录已过期"));
        openHome();
        call("GET", "app/consultation/getMyNewList");
        // showedToast checks every toast shown in the test, not only the latest, so a later toast
        // cannot hide it.
        idleUntil(() -> ShadowToast.showedToast("登录已过期"));
    }

    @Test
    public void refusedDoctorListShowsTheMessage() throws Exception {
        backend.answer("GET", "app/assistant/doctorInfo", BackendStandIn.error(500, "未关联医生"));
        // Started directly, without the splash, because only this screen's doctor request matters
        // here.
        start(BMAssistantBindDoctorActivity.class, new Intent(app(), BMAssistantBindDoctorActivity.class));
        call("GET", "app/assistant/doctorInfo");
        idleUntil(() -> ShadowToast.showedToast("未关联医生"));
    }

    @Test
    public void menuScreens() throws Exception {
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        // sysTextAcceptRule 36 is the number the price dialog's refund hint must show later.
        backend.ok("GET", "app/system/config/getConfigMap", "{\"sysTextAcceptRule\":\"36\",\"sysVideoAcceptRule\":\"3\"}");
        BMAssistantMainActivity home = openHome();
        RecyclerView menu = home.findViewById(R.id.rlv_menu);

        // A2: consultation management as an assistant
        row(menu, "问诊管理").performClick();
        Intent manage = nextStarted();
        assertEquals(BMImageDiagnoseActivity.class.getName(), manage.getComponent().getClassName());
        // The default true makes the check fail if the extra is missing, so the screen must be
        // opened with isDoctor false.
        assertFalse(manage.getBooleanExtra("isDoctor", true));
        mark = backend.calls().size();
        BMImageDiagnoseActivity diagnose = start(BMImageDiagnoseActivity.class, manage);
        // Opened this way, the management screen asks for the linked doctors to build its three
        // tabs.
        call("GET", "app/assistant/doctorInfo");
        RecyclerView diagnoseTabs = diagnose.findViewById(R.id.rlv_doctor_group);
        idleUntil(() -> diagnoseTabs.getAdapter().getItemCount() == 3);

        // A3: linked doctors, and calling one
        row(menu, "关联医生").performClick();
        Intent linked = nextStarted();
        // The default true means a missing extra would fail, so the list must be opened with
        // isBindDoctor false.
        assertFalse(linked.getBooleanExtra("isBindDoctor", true));
        BMAssistantBindDoctorActivity doctors = start(BMAssistantBindDoctorActivity.class, linked);
        RecyclerView doctorList = doctors.findViewById(R.id.rlv_reply_list);
        idleUntil(() -> doctorList.getAdapter().getItemCount() == 2);
        laidOut(doctorList);
        assertTrue(visibleTexts(doctors).contains("关联医生"));
        // In this mode the per-doctor settings link on each row is gone.
        assertEquals(View.GONE, doctorList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_doctor_setting).getVisibility());
        // Tapping a phone number starts a dial intent with a tel: URI for that number.
        withText(doctorList, "13700137000").performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137000", dial.getDataString());

        // A4: a linked doctor's studio settings
        row(menu, "工作室设置").performClick();
        Intent studio = nextStarted();
        // The same screen opened with isBindDoctor true becomes the settings list; the default
        // false makes a missing extra fail.
        assertTrue(studio.getBooleanExtra("isBindDoctor", false));
        BMAssistantBindDoctorActivity settings = start(BMAssistantBindDoctorActivity.class, studio);
        RecyclerView settingList = settings.findViewById(R.id.rlv_reply_list);
        idleUntil(() -> settingList.getAdapter().getItemCount() == 2);
        // Position 1 is the second doctor in DOCTORS, id 9, so the settings screen must receive
        // doctorId 9.
        laidOut(settingList).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_doctor_setting).performClick();
        Intent work = nextStarted();
        assertEquals(BMWorkSettingActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(9, work.getIntExtra("doctorId", 0));

        // Setting id 71 for doctor 9 starts closed (open 0), so the switch tap must send it back
        // with open 1.
        backend.ok("GET", "app/doctorConsultation/info", "{\"consultationList\":[{\"id\":71,\"doctorId\":9,\"type\":1,\"open\":0}]}");
        backend.ok("PUT", "app/doctorConsultation", "1");
        mark = backend.calls().size();
        BMWorkSettingActivity setting = start(BMWorkSettingActivity.class, work);
        // The settings screen must request the doctor it was given, not the logged-in user.
        assertEquals("9", call("GET", "app/doctorConsultation/info").query.get("doctorId"));
        setting.findViewById(R.id.switch_tu).performClick();
        BackendStandIn.Call put = call("PUT", "app/doctorConsultation");
        assertTrue(put.body, put.body.contains("\"id\":71") && put.body.contains("\"open\":1"));

        // A4: the linked doctor's first-visit price, with the refund rule from the backend's config
        idleUntil(() -> MyApplication.configInfoBean != null);
        // The price dialog is only opened after the app's config is loaded, because its refund
        // hint uses that config. An empty price dictionary is served for the dialog.
        backend.ok("GET", "app/getConsultationPriceDictInfo", "{\"rows\":[]}");
        setting.findViewById(R.id.tv_tu_first_price).performClick();
        // The dialog's title becoming visible shows that it opened.
        idleUntil(() -> visibleTexts(setting).contains("图文问诊初诊价格"));
        assertTrue(visibleTexts(setting).contains("提示：36小时不答复，费用自动退给患者"));
        // The latest dialog is the price dialog just opened; its et_number field takes the new
        // price.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("20");
        // Moved past the switch's PUT, which uses the same path, so call() returns the price
        // update instead.
        mark = backend.calls().size();
        dialog.findViewById(R.id.tv_save).performClick();
        BackendStandIn.Call price = call("PUT", "app/doctorConsultation");
        // The typed 20 must go out as the number 20.0 in price2, together with the same setting id
        // 71.
        assertTrue(price.body, price.body.contains("\"id\":71") && price.body.contains("\"price2\":20.0"));
    }
}
