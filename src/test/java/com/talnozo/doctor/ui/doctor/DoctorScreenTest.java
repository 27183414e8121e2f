/*
 * Gives the doctor-screen tests shared steps that drive the UI the way a user would: finding a
 * view by its shown text, clicking the nearest clickable ancestor, turning picker wheels, and
 * reading request bodies recorded by the backend. Before each test, emptyBackend wipes the
 * backend's stored answers and recorded calls through reflection, so helpers that scan backend
 * calls only see the current test's traffic. startHome logs in and waits for the home tab's
 * content, and startNext follows the app's last started intent into a running activity. Every
 * click helper idles the main looper afterwards, so work posted by the click has run before the
 * test asserts.
 */
package com.talnozo.doctor.ui.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the offline-treatment, reservation and service-setting tests. */
public abstract class DoctorScreenTest extends AppTest {

    /**
     * Each test starts from an empty stand-in (no answers, no recorded calls), so that what one
     * test wrote or sent is not seen by the next.
     */
    @org.junit.Before
    public void emptyBackend() throws Exception {
        // Reads the private data directory and, below, the private calls list by reflection.
        java.lang.reflect.Field data = backend.BackendStandIn.class.getDeclaredField("data");
        data.setAccessible(true);
        java.io.File root = (java.io.File) data.get(backend);
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.toPath())) {
            // Reverse path order lists children before their parents, so each directory is already
            // empty when its turn comes and File.delete succeeds; the root itself is filtered out
            // and stays.
            files.sorted(java.util.Comparator.reverseOrder()).filter(f -> !f.equals(root.toPath()))
                    .forEach(f -> f.toFile().delete());
        }
        java.lang.reflect.Field calls = backend.BackendStandIn.class.getDeclaredField("calls");
        calls.setAccessible(true);
        java.util.List<?> list = (java.util.List<?>) calls.get(backend);
        // Clears while holding the list's monitor, the same lock any synchronized access to this
        // list takes.
        synchronized (list) {
            list.clear();
        }
    }

    /** The doctor's main screen (home tab) after the stored login. */
    protected static BMMainActivity startHome() throws Exception {
        loginDoctor(DOCTOR);
        BMMainActivity main = start(BMMainActivity.class, null);
        // Waits for the offline-treatment entry, so callers start from a home tab whose content is
        // on screen.
        idleUntil(() -> findText(main.getWindow().getDecorView(), "线下治疗") != null);
        return main;
    }

    /** Clicks the nearest clickable view around the (first) shown text, as a finger would. */
    protected static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            // Text not found in the activity's window is looked for in each dialog that is still
            // showing, and the first match wins.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (view = findText(d.getWindow().getDecorView(), text)) != null) {
                    break;
                }
            }
        }
        if (view == null) {
            // The message lists what is visible, to show what the screen held instead.
            throw new AssertionError("no view shows " + text + " in " + visibleTexts(activity));
        }
        View target = view;
        // Climbs from the text view to the first ancestor with a click listener, as a tap on a
        // label reaches its row; if none has one, the climb stops at the topmost View and clicks
        // that.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Runs the work the click posted to the main thread before the caller asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first, parent before children; a view that is not VISIBLE hides its whole subtree.
     * Text is compared after trimming, so " 确定 " matches "确定".
     */
    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every view with this id under the root, in layout order. */
    protected static java.util.List<View> viewsWithId(View root, int id) {
        // Pre-order walk that also keeps matches nested inside a match, so repeated list rows each
        // add their view.
        java.util.List<View> found = new java.util.ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsWithId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Turns the wheels of the picker shown last to these rows and confirms. */
    protected static void pick(int... rows) {
        // Wheel i gets rows[i], in layout order; extra wheels keep their value, and more rows than
        // wheels throws IndexOutOfBoundsException.
        View picker = lastDialog();
        java.util.List<View> wheels = new java.util.ArrayList<>();
        collectWheels(picker, wheels);
        for (int i = 0; i < rows.length; i++) {
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) wheels.get(i);
            wheel.setValue(rows[i]);
        }
        // A picker without a visible 确定 makes findText return null and this line throw.
        findText(picker, "确定").performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static void collectWheels(View view, java.util.List<View> wheels) {
        // Stops at a NumberPicker, so the picker's own inner views are not searched.
        if (view instanceof android.widget.NumberPicker) {
            wheels.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The window of the dialog shown last. */
    protected static View lastDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A JSON body field as text (null when absent). */
    protected static String field(backend.BackendStandIn.Call call, String name) {
        // The body must be a JSON object. Primitives come back as their text, objects and arrays
        // as JSON: for {"a":5,"b":[1]} field a is "5" and field b is "[1]".
        com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(call.body).getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Starts the activity the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Class<T> expected) {
        android.content.Intent intent = awaitStarted();
        // Fails the test if the app started another screen, before anything is created from the
        // intent.
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }
}
