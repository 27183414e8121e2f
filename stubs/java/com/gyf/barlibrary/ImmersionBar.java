// Stand-in for the old ImmersionBar (com.gyf.barlibrary.ImmersionBar), which no registry serves
// under this package. Each called method hands on to its served successor
// com.gyf.immersionbar.ImmersionBar (com.geyifeng.immersionbar:immersionbar 3.2.2).
package com.gyf.barlibrary;

import android.app.Activity;

/**
 * Only these three builder calls exist here. The old ImmersionBar had many more, such as colours
 * for the status and navigation bars.
 */
public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public void init() {
        mBar.init();
    }
}
