/*
 * Runs the app against a backend that reads the sample data folder and prints the visible texts of
 * each screen it reaches. It replaces the class's backend before anything starts. It then
 * repeatedly takes the next activity the app started, builds that activity from its intent, lets
 * it settle and prints it. It stops after ten screens or when no start happens within four
 * seconds.
 */
package com.talnozo.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talnozo.doctor.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import backend.BackendStandIn;

/**
 * The start command (see README): starts the backend stand-in with the sample data in
 * stubs/backend/sample, then the app as Android would (MyApplication, then the launcher
 * SplashActivity), follows each activity the app starts, and prints what each screen shows.
 * Run it with: mvn -B test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The temporary-folder backend from @BeforeClass is shut down and the property is
        // repointed, so the app only talks to the sample-data backend. @AfterClass then shuts down
        // this replacement.
        backend.shutdown();
        backend = new BackendStandIn(new File("stubs/backend/sample"));
        System.setProperty(BMConstants.BASE_URL_PROPERTY, backend.start());
        // Built directly rather than through start(), so closeScreens never tears these screens
        // down.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        // The cap of ten hops keeps a chain of screens that start each other from running forever.
        for (int i = 0; i < 10; i++) {
            Intent next = waitForStart();
            if (next == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            // About 1.5 s of idling lets the new screen's own requests return and fill its views
            // before they are printed.
            waitIdle(1500);
            print(screen);
        }
    }

    /** Waits (the splash waits 2 s on a pool thread) until the app starts an activity. */
    private static Intent waitForStart() {
        // Four seconds leaves room beyond the splash's two-second wait.
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
            waitIdle(50);
        }
        return null;
    }

    private static void waitIdle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the wait early instead of failing the run.
                return;
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
