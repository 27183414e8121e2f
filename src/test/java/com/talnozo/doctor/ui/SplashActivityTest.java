/*
 * Checks the splash's choice of next screen from the LoginType preference: with nothing stored it
 * opens the doctor's main screen, and with 1 it opens the assistant's.
 */
package com.talnozo.doctor.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;

import org.junit.Test;

/** The splash opens the doctor's or the assistant's main screen by the stored login type. */
public class SplashActivityTest extends AppTest {

    @Test
    public void withoutLoginTypeOpensDoctorMain() {
        start(SplashActivity.class, null);
        assertEquals(BMMainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void loginTypeOneOpensAssistantMain() {
        // Written with commit() before the splash starts, so the value is already stored when the
        // splash makes its choice.
        app().getSharedPreferences("bm_data", Context.MODE_PRIVATE).edit().putInt("LoginType", 1).commit();
        start(SplashActivity.class, null);
        assertEquals(BMAssistantMainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
