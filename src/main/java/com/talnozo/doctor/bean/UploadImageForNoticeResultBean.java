/*
 * Holds the returned image addresses as a list, null until set.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Addresses of the images uploaded for a notice.
 */
public class UploadImageForNoticeResultBean {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
