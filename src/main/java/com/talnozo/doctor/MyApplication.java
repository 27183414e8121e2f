/*
 * Runs the process-wide setup once per start and holds shared static state: the single instance,
 * the current location and the backend config. onCreate installs the crash handler first, then
 * loads backend addresses, starts the utility and key-value libraries and the chat channel, and
 * finally builds the root injection component. The push and IM SDKs start separately through
 * initSDK(), which may be called many times but acts only once.
 */
package com.talnozo.doctor;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.talnozo.doctor.ToolTm.GenerateTestIMUserSig;
import com.talnozo.doctor.bean.AppConfigInfoBean;
import com.talnozo.doctor.bean.BMLocation;
import com.talnozo.doctor.injector.component.ApplicationComponent;
import com.talnozo.doctor.injector.component.DaggerApplicationComponent;
import com.talnozo.doctor.injector.module.ApiModule;
import com.talnozo.doctor.injector.module.ApplicationModule;
import com.talnozo.doctor.ui.doctor.main.BMCustomCrashActivity;

/**
 * 应用入口：创建根注入组件；第三方 SDK 在用户同意隐私协议后由 {@link #initSDK()} 启动
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";

    /** 聊天消息通知渠道（主界面的本地通知使用） */
    public static final String CHANNEL_CHAT = "chat";

    /**
     * Set first in onCreate, so it is still null for anything that runs earlier in the process,
     * such as a ContentProvider's onCreate, which Android calls before Application.onCreate.
     */
    private static MyApplication sMyApplication;

    /** 当前定位：首页定位成功或选择城市后写入，开方、打卡时读取；未定位时为 null */
    public static BMLocation mCurrentLocation;

    /** 后台系统配置：主界面获取后写入，服务设置弹窗读取 */
    public static AppConfigInfoBean configInfoBean;

    /**
     * Null until initInjector runs as the last step of onCreate.
     */
    private ApplicationComponent mApplicationComponent;

    /** initSDK 只执行一次 */
    private boolean mSDKInitialized;

    public static MyApplication getMyApplication() {
        return sMyApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that code reached from the steps below can already
        // get the instance.
        sMyApplication = this;
        // The backend address is read once per start of the app.
        BMConstants.load();
        // Installed before the remaining steps so that an exception thrown by any of them still
        // reaches the crash screen.
        initCrashHandler();
        Utils.init(this);
        // MMKV holds the agreement flag that is read before initSDK can run, so it starts here.
        MMKV.initialize(this);
        initNotificationChannel();
        // Runs after BMConstants.load(), so anything this component creates that reads BMConstants
        // sees the addresses for this start.
        initInjector();
    }

    private void initInjector() {
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiModule(new ApiModule())
                .build();
        mApplicationComponent.inject(this);
    }

    /**
     * 根组件，各界面用它构建自己的组件
     */
    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * 启动第三方 SDK（极光推送、腾讯 IM 界面库）。用户同意隐私协议后调用；主界面每次创建都会调用，
     * 只在第一次生效。
     */
    public void initSDK() {
        // The flag is set before the SDK calls. If one of them throws, later calls still return
        // here, and the SDKs are not retried in this process.
        if (mSDKInitialized) {
            return;
        }
        mSDKInitialized = true;
        // 极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // 腾讯 IM 界面库
        TUIKit.init(this, GenerateTestIMUserSig.SDKAPPID);
    }

    private void initNotificationChannel() {
        // Channels exist only from Android 8.0 (API 26); on older versions nothing is created.
        // Creating a channel that already exists keeps the user's settings for it, so repeating
        // this on every start changes nothing the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_CHAT, "聊天消息",
                        NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 崩溃处理：未捕获的异常打开 BMCustomCrashActivity 显示错误详情，再交给原来的处理器结束进程
     */
    private void initCrashHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A handler left by an earlier instance of the app is replaced, not chained.
        if (previous instanceof CrashHandler) {
            // Every CrashHandler stores an already unwrapped handler, so mPrevious is never itself
            // a CrashHandler, and one level of unwrapping is enough.
            previous = ((CrashHandler) previous).mPrevious;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, previous));
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Context mContext;
        /**
         * The default handler that was in place before this app's handler, or null if there was
         * none.
         */
        private final Thread.UncaughtExceptionHandler mPrevious;

        CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
            mContext = context;
            mPrevious = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                // The Throwable travels as a Serializable extra.
                Intent intent = new Intent(mContext, BMCustomCrashActivity.class);
                intent.putExtra(BMCustomCrashActivity.THROWABLE_KEY, throwable);
                // NEW_TASK is required when starting an activity from the application context.
                // CLEAR_TASK removes that task's activities, so the crash screen stands alone.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            } catch (Throwable t) {
                // Any failure to show the screen is logged and swallowed so that the exception
                // still reaches the previous handler below.
                Log.e(TAG, "cannot show the crash screen", t);
            }
            if (mPrevious != null) {
                // On a device this is the system handler, which ends the crashed process.
                mPrevious.uncaughtException(thread, throwable);
            } else {
                // With no previous handler the exception is only logged, and this code does not
                // end the process.
                Log.e(TAG, "uncaught exception in " + thread.getName(), throwable);
            }
        }
    }
}
