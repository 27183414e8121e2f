/*
 * Carries a public int page index; nothing here checks it against the range of pages.
 */
package com.talnozo.doctor.eventbus;

/**
 * 切换主页的页面，changePosition 为目标页的下标。
 */
public class MainViewPageChangeEvent {

    public int changePosition;

    public MainViewPageChangeEvent(int changePosition) {
        this.changePosition = changePosition;
    }
}
