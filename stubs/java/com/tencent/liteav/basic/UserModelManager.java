// Stand-in for the TRTC demo's UserModelManager (com.tencent.liteav.basic), which no registry
// serves: holds the current UserModel and whether the first-meeting security tip is still due.
package com.tencent.liteav.basic;

public class UserModelManager {

    private static UserModelManager sInstance;

    private final UserModel mUserModel = new UserModel();
    private boolean mSecurityTipsShown;

    private UserModelManager() {
    }

    public static synchronized UserModelManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserModelManager();
        }
        return sInstance;
    }

    public UserModel getUserModel() {
        return mUserModel;
    }

    /** True once per process: the security tip is shown on the first meeting only. */
    public synchronized boolean needShowSecurityTips() {
        if (mSecurityTipsShown) {
            return false;
        }
        mSecurityTipsShown = true;
        return true;
    }
}
