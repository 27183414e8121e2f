package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: the title and text a message carries
 * for a notification.
 */
public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
