/*
 * Plain holder for one saved search keyword, with a getter, a setter and no checks.
 */
package com.talnozo.doctor.ui.doctor.doctor_list.model;

/**
 * One stored search keyword of the doctor search screen.
 */
public class SearchHistoryInfoBean {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
