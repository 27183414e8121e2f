/*
 * Shows a crash screen for a Throwable passed in the launching intent under THROWABLE_KEY.
 * onCreate assembles a report from the app version, build date, current time, device model and
 * stack trace. One button finishes the activity; the other opens a dialog with the report and a
 * copy-to-clipboard action. Destroying the activity ends the whole process.
 */
package com.talnozo.doctor.ui.doctor.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talnozo.doctor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BMCustomCrashActivity extends AppCompatActivity {
    public static final String THROWABLE_KEY = "BM_CRASH_KEY";

    private Button mBtnCloseApp;
    private Button mBtnErrorDetail;
    /**
     * Full report shown in the dialog and copied to the clipboard, while errorDetail holds only
     * the stack trace part.
     */
    private String errorDetails;
    private String errorDetail;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        errorDetail = Log.getStackTraceString((Throwable) intent.getSerializableExtra(THROWABLE_KEY));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crash);

        // Log.getStackTraceString yields an empty string for a null Throwable, so a missing extra
        // leaves the stack trace section of the report empty.
        errorDetail = Log.getStackTraceString((Throwable) getIntent().getSerializableExtra(THROWABLE_KEY));
        Date curDate = new Date();
        // One formatter, fixed to Locale.CHINA, formats both the build date and the current date
        // with the same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        String buildDate = getBuildDateAsString(this, formatter);
        String appName = AppUtils.getAppVersionName();

        errorDetails = "";
        errorDetails += "Build version: " + appName + " \n";
        // The build date line is left out when getBuildDateAsString returns null, that is when the
        // timestamp could not be read or is not past its cutoff.
        if (buildDate != null)
            errorDetails += "Build date: " + buildDate + " \n";
        errorDetails += "Current date: " + formatter.format(curDate) + " \n";
        errorDetails += "Device: " + DeviceUtils.getModel() + " \n \n";
        errorDetails += "Stack trace:  \n";
        errorDetails += errorDetail;

        mBtnCloseApp = (Button)findViewById(R.id.btn_close);
        mBtnErrorDetail = (Button)findViewById(R.id.btn_error_detail);

        mBtnCloseApp.setOnClickListener(view -> finish());

        mBtnErrorDetail.setOnClickListener(view -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("错误详情")
                    .setMessage(errorDetails)
                    .setPositiveButton("关闭", null)
                    .setNeutralButton("复制", (dialog1, which) -> {
                        // We need to copy it to the clipboard
                        copyErrorToClipboard();
                    })
                    .show();
            //Making message smaller will allow to show more lines
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            // The dialog's message view is looked up only after show() has built it. The text is
            // then set to the px_12 dimension in raw pixels so more of the report fits.
            if (textView != null)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_12));                    }
        );
    }

    private void copyErrorToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //Are there any devices without clipboard...?
        if (clipboard != null) {
            // The clip label is the app name followed by a fixed suffix, and the clip text is the
            // full report, not just the stack trace.
            ClipData clip = ClipData.newPlainText(getString(R.string.app_name) + "错误信息", errorDetails);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "错误信息已复制", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the process once the activity is destroyed, whether through the close button or
        // otherwise.
        System.exit(0);
    }

    private static String getBuildDateAsString(Context context, DateFormat dateFormat) {
        long buildDate;
        try {
            // Reads the time stored for the classes.dex entry inside the installed APK. Any
            // failure, including a missing entry that leaves ze null, falls through to 0.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            ZipFile zf = new ZipFile(ai.sourceDir);
            ZipEntry ze = zf.getEntry("classes.dex");
            buildDate = ze.getTime();
            zf.close();
        } catch (Exception e) {
            buildDate = 0;
        }

        // Times up to and including the fixed cutoff, including 0 from the failure path, give
        // null, so the caller omits the build date line.
        if (buildDate <= 312764400000L) {
            return null;
        } else {
            return dateFormat.format(new Date(buildDate));
        }
    }
}
