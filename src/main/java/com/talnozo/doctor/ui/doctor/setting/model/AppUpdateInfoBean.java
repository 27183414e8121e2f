/*
 * Plain holder for the answer of the version check, every field a string with a getter and a
 * setter.
 */
package com.talnozo.doctor.ui.doctor.setting.model;

/**
 * Latest app version as returned by the version check; whetherForceUpdate is "Y" when the update
 * may not be skipped, and updateType "3" means no prompt is shown.
 */
public class AppUpdateInfoBean {
    /**
     * Every field starts null and keeps whatever its setter was given; nothing here checks or
     * converts the values, so any field may still be null when read.
     */
    private String version;
    private String updateType;
    private String updateUrl;
    private String updateDescription;
    private String whetherForceUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getWhetherForceUpdate() {
        return whetherForceUpdate;
    }

    public void setWhetherForceUpdate(String whetherForceUpdate) {
        this.whetherForceUpdate = whetherForceUpdate;
    }
}
