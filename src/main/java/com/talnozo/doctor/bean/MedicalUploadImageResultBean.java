/*
 * Holds the two image paths that Gson reads from an upload result, plus a local file path kept
 * alongside them.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

public class MedicalUploadImageResultBean {
    @SerializedName("checkImgFullPath")
    private String checkImgFullPath;
    @SerializedName("checkImgHalfPath")
    private String checkImgHalfPath;
    /**
     * Has no annotation, but Gson still matches it by field name to a JSON key "localPath"; when
     * that key is absent it stays null until setLocalPath is called.
     */
    private String localPath;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getCheckImgHalfPath() {
        return checkImgHalfPath;
    }

    public void setCheckImgHalfPath(String checkImgHalfPath) {
        this.checkImgHalfPath = checkImgHalfPath;
    }

    public String getCheckImgFullPath() {
        return checkImgFullPath;
    }

    public void setCheckImgFullPath(String checkImgFullPath) {
        this.checkImgFullPath = checkImgFullPath;
    }
}
