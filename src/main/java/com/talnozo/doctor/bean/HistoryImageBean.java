/*
 * Which kind of slot this is depends on which of url, path or addImage is set. Nothing here stops
 * more than one from being set at once.
 */
package com.talnozo.doctor.bean;

/**
 * An image slot of the record editor: a server image (url), a newly picked local file (path),
 * or the "add image" placeholder (addImage).
 */
public class HistoryImageBean {
    private String url;
    private String path;
    private boolean addImage;

    public HistoryImageBean() {
    }

    /**
     * Sets only the flag and leaves url and path null, so new HistoryImageBean(true) is the
     * placeholder slot.
     */
    public HistoryImageBean(boolean addImage) {
        this.addImage = addImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAddImage() {
        return addImage;
    }

    public void setAddImage(boolean addImage) {
        this.addImage = addImage;
    }
}
