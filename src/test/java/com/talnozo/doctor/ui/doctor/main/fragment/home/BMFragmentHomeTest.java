/*
 * Exercises the home tab of BMMainActivity from the splash screen onward. openHome answers the
 * pending-video and training lists and calls startHome, which keeps the ActivityController so
 * pushOpensConsultation can later deliver a new intent. The static mark with lastNew, countNew and
 * awaitNew limits the shared backend call log to the current test's requests. clickRow,
 * clickPosition and clickMenu lay a RecyclerView out at a fixed size so its rows exist before a
 * tap. The tests cover the dashboard, the check-in dialog with and without location, the QR invite
 * card, interest forms, guides, the service call, the login and certification gate and push
 * routing.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.SplashActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.ui.doctor.addpatient.BMAddPatientActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.ui.doctor.patient.BMPatientManageActivity;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;
import com.youth.banner.Banner;

import backend.BackendStandIn;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.provider.MediaStore;

import com.talnozo.doctor.ui.doctor.dialog.BMCheckRecordDialog;

import com.google.gson.Gson;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.offline.treatment.BMOfflineTreatmentActivity;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The home tab of a certified doctor, reached from the app's start. */
public class BMFragmentHomeTest extends AppTest {

    /**
     * Both fields are set again by openHome before every test.
     */
    private BMMainActivity main;
    private BMFragmentHome home;

    @Before
    public void openHome() throws Exception {
        // One pending video row, consultation 5. The card shows sexName and patientAge joined by
        // two spaces, then 岁, and currentDateDay and startHmTime joined by one space. tv_go_video
        // opens consultation 5.
        backend.ok("GET", "app/consultation/getMySpList", "{\"totalPage\":1,\"rows\":[{\"consultationId\":5,"
                + "\"consultationState\":2,\"patientName\":\"王五\",\"sexName\":\"男\",\"patientAge\":30,"
                + "\"currentDateDay\":\"今天\",\"startHmTime\":\"10:00\"}]}");
        // The training list answered here is asked for with trainTypeId 2, as dashboard checks.
        backend.ok("GET", "app/train/serve/list", "{\"totalPage\":1,\"rows\":[{\"trainTitle\":\"培训一\"}]}");
        home = startHome();
        main = (BMMainActivity) home.getActivity();
    }

    /**
     * A certified doctor's home tab, from the app's start (splash, then the main screen); the
     * caller answers the pending-video and training lists.
     */
    public static BMFragmentHome startHome() throws Exception {
        // The mark has to be set before anything else, so every request from the splash onward
        // counts as this test's.
        resetStatics();
        loginDoctor(DOCTOR);
        backend.ok("GET", "app/consultation/getMyNewList", "{\"totalPage\":1,\"rows\":[]}");
        // The splash screen's started intent is the one the main screen is built from. setup()
        // takes it through create, start and resume.
        start(SplashActivity.class, null);
        controller = Robolectric.buildActivity(BMMainActivity.class, awaitStarted()).setup();
        BMMainActivity main = controller.get();
        BMFragmentHome[] home = new BMFragmentHome[1];
        // The home fragment may sit inside another fragment, so find searches children too. The
        // wait also requires the fragment's view, since callers read views from it.
        idleUntil(() -> (home[0] = find(main.getSupportFragmentManager().getFragments())) != null
                && home[0].getView() != null);
        // Returning only after the video list request means the tab has begun loading its data.
        awaitNew("GET", "app/consultation/getMySpList");
        return home[0];
    }

    /** AppTest closes the screens of earlier tests; this only marks where this test's calls start. */
    public static void resetStatics() {
        // Calls recorded before this index belong to earlier tests and are skipped by lastNew,
        // countNew and awaitNew.
        mark = backend.calls().size();
    }

    /**
     * Kept static so pushOpensConsultation can send a new intent to the same main screen; each
     * startHome replaces it.
     */
    private static ActivityController<BMMainActivity> controller;

    /** The stand-in serves the whole class: calls before this test's start are left out. */
    private static int mark;

    /**
     * Walks backwards from the newest call down to mark, so a repeated request yields its latest
     * instance; null when none matches.
     */
    public static BackendStandIn.Call lastNew(String method, String path) {
        List<BackendStandIn.Call> all = backend.calls();
        for (int i = all.size() - 1; i >= mark; i--) {
            if (all.get(i).method.equals(method) && all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    /**
     * Counts every matching call since mark; the insurance step waits for this to reach 2, its
     * second submission.
     */
    public static long countNew(String method, String path) {
        return backend.calls().stream().skip(mark).filter(c -> c.method.equals(method) && c.path.equals(path)).count();
    }

    /**
     * After a matching call appears, the main looper is idled, so the work queued for the reply
     * runs before the caller asserts.
     */
    public static BackendStandIn.Call awaitNew(String method, String path) {
        idleUntil(() -> lastNew(method, path) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return lastNew(method, path);
    }

    /**
     * Waits until the newest dialog is a BMCheckRecordDialog that is showing, then returns it.
     */
    static BMCheckRecordDialog awaitCheckDialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BMCheckRecordDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (BMCheckRecordDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first: each fragment is tested, then its child fragments, and the first BMFragmentHome
     * wins.
     */
    static BMFragmentHome find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof BMFragmentHome) {
                return (BMFragmentHome) f;
            }
            BMFragmentHome child = find(f.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView under v, including buttons and edit fields, without
     * checking visibility.
     */
    static java.util.List<String> visibleTextsOf(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(visibleTextsOf(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Lays out the list and clicks its row that shows text. */
    public static void clickRow(RecyclerView list, String text) {
        // The exact 8000 by 8000 size gives room for every row, so any row's text can be matched.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A null text taps the first child; otherwise the first row whose texts include text.
            // With no such row the method throws.
            if (text == null || visibleTextsOf(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + list);
    }

    public static void clickPosition(RecyclerView list, int position) {
        // The scroll moves the wanted position into the 1000 by 1000 window. Its holder then
        // exists after the layout, which requires position to be within the adapter.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void clickMenu(int id, String name) {
        clickRow(home.getView().findViewById(id), name);
    }

    public static void clickMenu(BMFragmentHome home, int id, String name) {
        clickRow(home.getView().findViewById(id), name);
    }

    /**
     * The cast requires the newest dialog to be an AlertDialog.
     */
    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Two institutions, ids 11 and 12; tapping a row by name decides which id confirmVisit sends.
     */
    static final String MECHANISMS = "\"mechanismList\":[{\"mechanismId\":11,\"mechanismName\":\"城东诊所\",\"distance\":500},"
            + "{\"mechanismId\":12,\"mechanismName\":\"城西诊所\",\"distance\":900}]";

    @Test
    public void dashboard() throws Exception {
        idleUntil(() -> visibleTexts(main).contains("王五"));
        List<String> texts = visibleTexts(main);
        assertTrue(texts.containsAll(List.of("李医生的工作室", "我的患者", "匿名患者", "我的处方", "患者点评",
                "男  30岁", "今天 10:00", "视频问诊")));
        // The four counts are read from the text of their fields.
        assertEquals("3", text(R.id.tv_patient_qty));
        assertEquals("1", text(R.id.tv_anonymous_patient_qty));
        assertEquals("2", text(R.id.tv_prescription_qty));
        assertEquals("1", text(R.id.tv_comment_qty));
        // The training list is requested with trainTypeId 2.
        assertEquals("2", lastNew("GET", "app/train/serve/list").query.get("trainTypeId"));
        // The banner holds two slides; taxAndInsuranceRegisterInterest depends on this count when
        // it picks a slide.
        assertEquals(2, ((Banner) home.getView().findViewById(R.id.banner)).getRealCount());
        // the pending video card opens the consultation with the video flag
        home.getView().findViewById(R.id.tv_go_video).performClick();
        Intent chat = nextStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(5, chat.getIntExtra("id", 0));
        // The pending-video card starts the chat with consultation 5 and jumpVideo true.
        assertTrue(chat.getBooleanExtra("jumpVideo", false));
        // the patient count switches to the patient tab
        home.getView().findViewById(R.id.rl_patient_qty).performClick();
        // Seeing the patient-list request shows that the tap switched to the patient tab and
        // loaded it.
        idleUntil(() -> lastNew("GET", "app/consultation/getMyDoctorPatientListByPatientName") != null);
    }

    String text(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void checkInWithLocationAllowed() throws Exception {
        // The location permissions are granted and the network provider enabled, so the check-in
        // asks for a location with no prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // relatedMechanismFLag is spelled as the app reads it; true leads to the institution
        // dialog.
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":true," + MECHANISMS + "}");
        backend.ok("POST", "app/doctor/mechanism/check/confirmVisit", "1");
        clickMenu(R.id.rv_home_menu, "开方");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        // The location is delivered after the tap, once the check-in is waiting for one; its
        // latitude then appears in the getInfo query.
        shadowOf(lm).simulateLocation(here);
        assertEquals("30.5", awaitNew("GET", "app/doctor/mechanism/check/getInfo").query.get("latitude"));
        Dialog dialog = awaitCheckDialog();
        // confirming with no institution picked is refused
        dialog.findViewById(R.id.tv_confirm_visit).performClick();
        // Confirming before a row is picked shows this toast and sends nothing.
        assertEquals("请选择当前出诊机构", ShadowToast.getTextOfLatestToast());
        // Choosing the second row makes the body carry mechanismId 12.
        clickRow(dialog.findViewById(R.id.rv_date_info), "城西诊所");
        dialog.findViewById(R.id.tv_confirm_visit).performClick();
        JsonObject body = JsonParser.parseString(awaitNew("POST", "app/doctor/mechanism/check/confirmVisit").body).getAsJsonObject();
        assertEquals(12, body.get("mechanismId").getAsInt());
        // With a location the body carries checkType 1, while checkInRefusedByBackend, with
        // location off, expects 2.
        assertEquals("1", body.get("checkType").getAsString());
        assertEquals(114.3, body.get("longitude").getAsDouble(), 0.001);
        Intent next = awaitStarted();
        assertEquals(BMPatientManageActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives the chosen institution's name as checkRecord.
        assertEquals("城西诊所", next.getStringExtra("checkRecord"));
        assertEquals("机构出诊成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInWithLocationRefusedThenNotVisitingCallsService() throws Exception {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":true,"
                + "\"checkRecord\":{\"mechanismId\":11,\"mechanismName\":\"城东诊所\",\"checkSource\":\"2\"}," + MECHANISMS + "}");
        clickMenu(R.id.rv_home_menu, "线下治疗");
        // With location off, an alert asks to turn it on; its negative button goes on without a
        // location.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 暂不开启
        BackendStandIn.Call call = awaitNew("GET", "app/doctor/mechanism/check/getInfo");
        // Without a location, getInfo is sent with no latitude.
        assertNull(call.query.get("latitude"));
        Dialog dialog = awaitCheckDialog();
        clickRow(dialog.findViewById(R.id.rv_date_info), "城西诊所");
        dialog.findViewById(R.id.tv_confirm_visit).performClick();
        AlertDialog confirm = latestAlert();
        assertTrue(visibleTexts(main).contains("您的账号目前登录在【城东诊所】，请确认当前出诊机构"));
        // Answering that no visit is under way leads to a dialog with the service number instead
        // of a check-in.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 未出诊
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(main).contains("4000000000"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 拨打
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's tel: data is the number the dialog showed.
        assertEquals("tel:4000000000", dial.getDataString());
        // This path sends no confirmVisit.
        assertNull(lastNew("POST", "app/doctor/mechanism/check/confirmVisit"));
    }

    @Test
    public void checkInRefusedByBackend() throws Exception {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":true," + MECHANISMS + "}");
        // The failure comes from the code and msg fields of the reply; msg becomes the toast.
        backend.answer("POST", "app/doctor/mechanism/check/confirmVisit", "{\"code\":500,\"msg\":\"机构已停诊\"}");
        clickMenu(R.id.rv_home_menu, "开方");
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitNew("GET", "app/doctor/mechanism/check/getInfo");
        Dialog dialog = awaitCheckDialog();
        clickRow(dialog.findViewById(R.id.rv_date_info), "城东诊所");
        dialog.findViewById(R.id.tv_confirm_visit).performClick();
        JsonObject body = JsonParser.parseString(awaitNew("POST", "app/doctor/mechanism/check/confirmVisit").body).getAsJsonObject();
        assertEquals("2", body.get("checkType").getAsString());
        idleUntil(() -> "机构已停诊".equals(ShadowToast.getTextOfLatestToast()));
        // A refused check-in starts no screen.
        assertNull(nextStarted());
    }

    @Test
    public void inviteWithQrCard() throws Exception {
        backend.ok("GET", "wx/doctor/getPhotoUrl", "\"http://127.0.0.1:1/qr.png\"");
        clickMenu(R.id.rv_home_menu, "邀请患者");
        Intent intent = nextStarted();
        BMAddPatientActivity card = start(BMAddPatientActivity.class, intent);
        // The card waits for the QR request before its text is read.
        awaitNew("GET", "wx/doctor/getPhotoUrl");
        assertTrue(visibleTexts(card).containsAll(List.of("李医生", "主治医师", "中医院")));
        card.findViewById(R.id.tv_save_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving the image inserts it into the external images collection of MediaStore.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());
        // the app's toast helper shows its own view
        assertTrue(visibleTextsOf(ShadowToast.getLatestToast().getView()).contains("保存成功；图片保存至手机相册"));
    }

    @Test
    public void taxAndInsuranceRegisterInterest() throws Exception {
        backend.ok("POST", "app/clue/serve/add", "true");
        clickMenu(R.id.rv_second_menu, "税筹服务");
        Intent tax = nextStarted();
        // The tax item of the second menu opens the web page at TAX_COOPERATION.
        assertEquals(BMConstants.TAX_COOPERATION, tax.getStringExtra("url"));
        BMWebActivity page = start(BMWebActivity.class, tax);
        assertTrue(visibleTexts(page).contains("税筹服务"));
        page.findViewById(R.id.iv_click).performClick();
        // The page's action finishes the page and posts a clue of type 3.
        assertTrue(page.isFinishing());
        JsonObject body = JsonParser.parseString(awaitNew("POST", "app/clue/serve/add").body).getAsJsonObject();
        assertEquals(3, body.get("type").getAsInt());
        idleUntil(() -> "您的申请已提交，请您注意平台工作人员来电！".equals(ShadowToast.getTextOfLatestToast()));

        // the insurance slide of the banner
        Banner banner = home.getView().findViewById(R.id.banner);
        // The banner and its inner pager need a size before any page view exists.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1000, 400);
        // With the two slides that dashboard asserts, the pager moves to item 2; with any other
        // count, to item 1.
        banner.setCurrentItem(banner.getRealCount() == 2 ? 2 : 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1000, 400);
        Intent insurance = null;
        // Each laid-out page is tapped until one starts an intent titled 医责险; nextStarted gives
        // null for taps that start nothing.
        for (int i = 0; i < pages.getChildCount() && insurance == null; i++) {
            pages.getChildAt(i).performClick();
            Intent next = nextStarted();
            if (next != null && "医责险".equals(next.getStringExtra("title"))) {
                insurance = next;
            }
        }
        assertEquals(BMConstants.DOCTOR_INSURANCE, insurance.getStringExtra("url"));
        page = start(BMWebActivity.class, insurance);
        // The second submission is answered with a refusal whose msg the toast must show.
        backend.answer("POST", "app/clue/serve/add", "{\"code\":500,\"msg\":\"请勿重复提交\"}");
        page.findViewById(R.id.iv_click).performClick();
        // Waiting for two calls since mark ensures the last clue request below is the insurance
        // one, of type 4.
        idleUntil(() -> countNew("POST", "app/clue/serve/add") == 2);
        idleUntil(() -> "请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, JsonParser.parseString(lastNew("POST", "app/clue/serve/add").body).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void guides() throws Exception {
        RecyclerView guides = home.getView().findViewById(R.id.rv_guide);
        // Exactly three guides: two web pages and one notice entry.
        assertEquals(3, guides.getAdapter().getItemCount());
        clickPosition(guides, 0); // 工作室指南
        assertEquals(BMConstants.WEB_004, nextStarted().getStringExtra("url"));
        clickPosition(guides, 1); // 问诊使用指南
        Intent intent = nextStarted();
        assertEquals(BMConstants.WEB_005, intent.getStringExtra("url"));
        BMWebActivity page = start(BMWebActivity.class, intent);
        // This guide's page opens with its bottom card hidden.
        assertEquals(View.GONE, page.findViewById(R.id.card_bottom).getVisibility());
        clickPosition(guides, 2); // 药房通知
        // The notice entry has nothing to open, so it only shows a toast.
        assertEquals("暂无通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callServiceFromMine() throws Exception {
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] menu = new RecyclerView[1];
        // The mine menu is found through the main screen and must be shown before a tap.
        idleUntil(() -> (menu[0] = main.findViewById(R.id.rl_mine_menu)) != null && menu[0].isShown());
        clickRow(menu[0], "联系客服");
        // The service number appears in a confirm dialog, and its positive button dials that
        // number.
        assertTrue(visibleTexts(main).contains("4001234567"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void gateStopsUncertifiedDoctor() throws Exception {
        // approvalState 1 replaces 2 in the stored doctor profile and stops the menu with the
        // under-review toast.
        storage().setDoctorInfo(new Gson().fromJson(DOCTOR.replace("\"approvalState\":2", "\"approvalState\":1"), BMHisDoctorBean.class));
        clickMenu(R.id.rv_home_menu, "邀请患者");
        assertEquals("您提交的资质认证材料，正在审核中，请耐心等待。", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // With an empty token, the same menu item sends the doctor to the login screen before any
        // certification check.
        storage().setToken("");
        clickMenu(R.id.rv_home_menu, "邀请患者");
        assertEquals(BMLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void checkInWithoutDialog() throws Exception {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(false);
        // no related institution: straight to prescribing
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":false}");
        clickMenu(R.id.rv_home_menu, "开方");
        // With location off the location alert still comes first, and its negative button lets the
        // check-in go on.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // relatedMechanismFLag false skips the institution dialog and goes straight to
        // prescribing.
        assertEquals(BMPatientManageActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // already checked in, no pop-up: offline treatment at that institution (the prompt is not shown twice a day)
        backend.ok("GET", "app/doctor/mechanism/check/getInfo", "{\"relatedMechanismFLag\":true,\"popUpFlag\":false,"
                + "\"checkRecord\":{\"mechanismId\":11,\"mechanismName\":\"城东诊所\",\"checkSource\":\"1\"}," + MECHANISMS + "}");
        // No location alert is answered this time: with popUpFlag false, offline treatment opens
        // at once.
        clickMenu(R.id.rv_home_menu, "线下治疗");
        Intent offline = awaitStarted();
        assertEquals(BMOfflineTreatmentActivity.class.getName(), offline.getComponent().getClassName());
        // The treatment screen receives the open record's institution id, 11.
        assertEquals(11, offline.getIntExtra("mechanismId", 0));
        assertNull(lastNew("POST", "app/doctor/mechanism/check/confirmVisit"));
    }

    @Test
    public void pushOpensConsultation() throws Exception {
        backend.ok("GET", "app/consultation/9", "{\"id\":9,\"consultationTypeId\":1,\"patientName\":\"赵六\"}");
        // newIntent delivers the push to the running main screen kept in controller.
        controller.newIntent(new Intent(app(), BMMainActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"extraBean\":{\"msgType\":5,\"bussinessId\":9}}}"));
        // msgType 5 fetches consultation bussinessId 9 before any screen starts.
        awaitNew("GET", "app/consultation/9");
        Intent chat = awaitStarted();
        assertEquals(BMGraphicInquiryActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("type", 0));
        // The chat receives the fetched consultation as rowsBean, with its patient name intact.
        assertEquals("赵六", ((BMImageDiagnoseBean.RowsBean) chat.getSerializableExtra("rowsBean")).getPatientName());
    }
}
