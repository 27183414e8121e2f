/*
 * Describes one notice image with defaults isNew true and imageType 1; each constructor overwrites
 * only the fields it takes.
 */
package com.talnozo.doctor.bean;

public class NoticeImageBean {
    public boolean isNew = true;
    public int imageType = 1;

    public NoticeImageBean(String imagePath, boolean isNew) {
        this.imagePath = imagePath;
        this.isNew = isNew;
    }

    public NoticeImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Leaves isNew at its default of true.
     */
    public NoticeImageBean(int imageType) {
        this.imageType = imageType;
        this.imagePath = null;
    }

    public NoticeImageBean(int imageType, String imagePath) {
        this.imageType = imageType;
        this.imagePath = imagePath;
    }

    public String imagePath;
}
