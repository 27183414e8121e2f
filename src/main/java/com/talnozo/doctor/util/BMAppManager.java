/*
 * Tracks live activities in one static stack shared by every caller. Screens use it to find the
 * top screen, to finish screens by instance or by class, or to finish all of them. BaseActivity
 * adds each screen in onCreate and takes it off in onDestroy, so the stack order follows creation
 * order. All access goes through the lazily created singleton.
 */
package com.talnozo.doctor.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：记录打开的界面，用于判断当前界面、关闭指定界面或全部界面
 */
public class BMAppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static volatile BMAppManager instance;

    private BMAppManager() {
    }

    /**
     * 单一实例
     */
    public static BMAppManager getAppManager() {
        // Double-checked locking: because instance is volatile, the second null check inside the
        // lock sees a fully built object.
        if (instance == null) {
            synchronized (BMAppManager.class) {
                if (instance == null) {
                    instance = new BMAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到栈顶
     */
    public void bm_addActivity(Activity activity) {
        // contains() uses Object.equals, which Activity does not override, so the same instance is
        // never pushed twice.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 当前（栈顶）Activity的类名，栈为空时返回空字符串
     */
    public String bm_currentActivityName() {
        if (activityStack.isEmpty()) {
            return "";
        }
        return activityStack.lastElement().getClass().getSimpleName();
    }

    /**
     * 把Activity移出栈，不结束它（界面重建时旧实例已销毁）
     */
    public void bm_removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定的Activity并移出栈
     */
    public void bm_finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束栈中所有该类的Activity
     */
    public void bm_finishActivity(Class<?> cls) {
        // Iterates over a copy because bm_finishActivity removes entries from the stack. The class
        // match is exact, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                bm_finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void bm_finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish() only schedules destruction, so the stack is cleared here; each later onDestroy
        // then removes an entry that is already gone.
        activityStack.clear();
    }

    /**
     * 栈中是否有该类的Activity
     */
    public boolean isActivityInTaskStack(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
