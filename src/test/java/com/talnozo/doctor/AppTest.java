/*
 * Before any test in a class runs, a BackendStandIn is created over a new temporary folder, and
 * the address its start() returns goes into the system property named by
 * BMConstants.BASE_URL_PROPERTY. Screens opened through start() are recorded so that closeScreens
 * can tear them down newest first and then wipe the static state that would otherwise carry from
 * one test into the next. Requests complete on other threads, so idleUntil, awaitCall and
 * awaitStarted keep running the main looper until a condition holds or ten seconds pass.
 * visibleTexts walks the activity's view tree and the trees of its showing dialogs, so assertions
 * can compare what a user would read.
 */
package com.talnozo.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;
import com.talnozo.doctor.util.BMAppManager;
import com.talnozo.doctor.util.BMSPUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Base of the app's tests: each test class gets its own backend stand-in on 127.0.0.1 with an
 * empty data folder, and the app (MyApplication, built by Robolectric for each test) is pointed at
 * it through the base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // createTempDirectory makes a new directory on every call, so nothing stored by an earlier
        // class's backend can be seen by this one.
        File data = Files.createTempDirectory("backend").toFile();
        backend = new BackendStandIn(data);
        // The property is set once per class, before any test builds its application, so every
        // test in the class talks to this backend.
        System.setProperty(BMConstants.BASE_URL_PROPERTY, backend.start());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }

    /**
     * Holds the controllers of the activities opened through start() in the current test, oldest
     * first. It is static so that the static helper start() can add to it.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void forgetCalls() {
        // JUnit runs superclass @Before methods before a subclass's own, so this clearing happens
        // before subclass setup. As a result, last() and calls() only see requests from the
        // current test.
        backend.clearCalls();
    }

    /**
     * Closes the screens a test opened, as Android would, so that none of them stays registered
     * (EventBus, the app's activity stack, IM listeners) into the next test.
     */
    @After
    public void closeScreens() throws Exception {
        // Walks the list newest first, the order in which Android unwinds a back stack. pause,
        // stop and destroy follow the lifecycle that setup() left each activity in.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        // Emptied so that the static list never holds controllers from a finished test.
        screens.clear();
        BMAppManager.getAppManager().bm_finishAllActivity();
        // what a process keeps in statics ends with it
        MyApplication.mCurrentLocation = null;
        MyApplication.configInfoBean = null;
        BMGraphicInquiryActivity.mId = -1;
        V2TIMManager.reset();
        // EventBus.getDefault() keeps its bus in the private static field defaultInstance. Setting
        // that field to null through reflection makes the next getDefault() build a new bus with
        // no subscribers left over from this test.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Robolectric creates a new Application for each test, so values written through it do not
     * outlive the test.
     */
    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own storage, as the screens read it. */
    protected static BMUserStorage storage() {
        // A new instance is built on every call, over the current test's application.
        return new BMUserStorage(app(), new BMSPUtil(app()));
    }

    /**
     * The state a doctor's login leaves (token, doctor info, login type 0, agreement accepted), and
     * the backend's doctor-info answer with the same doctor.
     */
    protected static void loginDoctor(String doctorJson) throws Exception {
        BMUserStorage storage = storage();
        storage.setToken("test-token");
        storage.setDoctorInfo(new Gson().fromJson(doctorJson, BMHisDoctorBean.class));
        // The splash reads this preference file and key to choose a home screen, so 0 leads to the
        // doctor's main screen. commit() writes synchronously, so the value is in place before any
        // screen starts.
        app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).edit().putInt("LoginType", 0).commit();
        // Kept in MMKV's default instance, a separate store from the shared preferences written
        // above.
        MMKV.defaultMMKV().putBoolean("notFirstLogin", true);
        // Registered so that a screen refreshing the doctor's info receives the same doctor the
        // storage already holds.
        backend.ok("GET", "app/doctor/info", doctorJson);
    }

    /** A certified TCM doctor. */
    protected static final String DOCTOR = "{\"id\":7,\"name\":\"李医生\",\"phone\":\"13800138000\","
            + "\"hospitalName\":\"中医院\",\"deptTypeId\":2,\"hisSysDeptName\":\"中医内科\","
            + "\"doctorTitleName\":\"主治医师\",\"approvalState\":2,\"patientCount\":3,"
            + "\"prescriptionCount\":2,\"commentCount\":1,\"anonymousUserCount\":1}";

    /** Runs the main looper until the condition holds (requests run on background threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        // The deadline is measured by the wall clock because the request threads run in real time,
        // unaffected by Robolectric's paused looper clock.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Runs every task queued on the main looper before the check, including callbacks that
            // background work posted back.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The pause lets the background threads make progress between checks. It allows at
                // most about 500 rounds in the ten seconds (10000 / 20).
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met in 10 s");
    }

    /** Idles until the backend has been called with METHOD path, and returns that call. */
    protected static BackendStandIn.Call awaitCall(String method, String path) {
        idleUntil(() -> backend.last(method, path) != null);
        // The call may be recorded before its response is handled. One more idle runs whatever the
        // response posted to the main thread before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return backend.last(method, path);
    }

    /** Starts an activity as Android would for this intent. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its window is attached when the test receives it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The activity the app started last, or null. */
    protected static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue of started
        // activities. Each call therefore gives the next intent, and repeated calls drain the
        // queue until null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Idles until the app starts an activity, and returns its intent. */
    protected static Intent awaitStarted() {
        // A one-element array is used because the lambda can only capture effectively final
        // locals. The lambda stores the intent it consumed so that it is not lost.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The texts a person sees on the activity and on its shown dialogs. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // getShownDialogs lists every dialog shown during the test, dismissed ones included, so
        // isShowing filters out the closed ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, so the walk stops here rather than
        // collecting hidden children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped and the rest are trimmed, so tests can use contains() with
            // exact strings.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
