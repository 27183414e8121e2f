/*
 * Shows a full-screen splash layout, then opens one of two main screens two seconds later, chosen
 * by the login type saved in private preferences. The scheduled task starts that screen and
 * finishes the splash so Back does not return to it.
 */
package com.talnozo.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.util.ThreadPoolUtil;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏状态栏。
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏 ActionBar。
        try {
            ActionBar ab = getSupportActionBar();
            // getSupportActionBar can return null, for example under a theme without an action
            // bar; the empty catch lets the splash still show.
            ab.hide();
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_splash);

        SharedPreferences sp= getSharedPreferences("bm_data", Context.MODE_PRIVATE);

        Intent it= null;
        // Only a stored 1 picks the assistant screen; a missing key reads as -1 and, like any
        // other value, opens the doctor screen.
        if (sp.getInt("LoginType", -1) == 1) {
            // 助理端
            it= new Intent(getApplicationContext(), BMAssistantMainActivity.class);
        } else {
            // 医生端
            it= new Intent(getApplicationContext(), BMMainActivity.class);
        }
        // The lambda needs an effectively final copy because it was reassigned.
        final Intent finalIt = it;
        ThreadPoolUtil.scheduled(() -> {
            startActivity(finalIt);
            finish();
        }, 2L, TimeUnit.SECONDS);
    }
}
