/*
 * Keeps one shared instance, created lazily the first time getInstance finds none, with a second
 * null check inside the class lock.
 */
package com.talnozo.doctor.ui.doctor.dialog;

public class AiPreDialogUtils {
    private static AiPreDialogUtils instance;

    public static AiPreDialogUtils getInstance() {
        if (instance == null) {
            synchronized (AiPreDialogUtils.class) {
                if (instance == null) {
                    instance = new AiPreDialogUtils();
                }
            }
        }
        return instance;
    }
    public static void getData(){

    }
}
