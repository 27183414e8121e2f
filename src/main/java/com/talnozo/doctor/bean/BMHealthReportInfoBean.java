/*
 * Holds one examination result item read by Gson. The getters for conclusion, item name, reference
 * range, unit, result value and abnormal flag turn a null or empty value into "", so callers can
 * show them without null checks. The id, service code, item code and the two time strings are
 * returned as stored and may be null.
 */
package com.talnozo.doctor.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The getters that call android.text.TextUtils need the Android framework at runtime, and they do
 * not behave the same in a plain JVM test that lacks it.
 */
public class BMHealthReportInfoBean  implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("serviceCode")
    private String serviceCode;
    //诊断结论
    @SerializedName("conclusion")
    private String conclusion;
    //检查项目代码
    @SerializedName("itemDetailCode")
    private String itemDetailCode;
    //检查项目名称
    @SerializedName("itemDetailName")
    private String itemDetailName;
    //参考范围
    @SerializedName("referRange")
    private String referRange;
    //单位
    @SerializedName("unitType")
    private String unitType;
    //检查结果
    @SerializedName("valOrDesc")
    private String valOrDesc;
    //异常标识
    @SerializedName("abnormalState")
    private String abnormalState;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String   updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * TextUtils.isEmpty is true for null and for length 0, so "conclusion": null, a missing key
     * and "" all return "". A value of " " is not empty and is returned unchanged.
     */
    public String getConclusion() {
        return TextUtils.isEmpty(conclusion)?"":conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getItemDetailCode() {
        return itemDetailCode;
    }

    public void setItemDetailCode(String itemDetailCode) {
        this.itemDetailCode = itemDetailCode;
    }

    public String getItemDetailName() {
        return TextUtils.isEmpty(itemDetailName)?"":itemDetailName;
    }

    public void setItemDetailName(String itemDetailName) {
        this.itemDetailName = itemDetailName;
    }

    public String getReferRange() {
        return TextUtils.isEmpty(referRange)?"":referRange;
    }

    public void setReferRange(String referRange) {
        this.referRange = referRange;
    }

    public String getUnitType() {
        return TextUtils.isEmpty(unitType)?"":unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getValOrDesc() {
        return TextUtils.isEmpty(valOrDesc)?"":valOrDesc;
    }

    public void setValOrDesc(String valOrDesc) {
        this.valOrDesc = valOrDesc;
    }

    public String getAbnormalState() {
        return TextUtils.isEmpty(abnormalState)?"":abnormalState;
    }

    public void setAbnormalState(String abnormalState) {
        this.abnormalState = abnormalState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
