/*
 * Maps a paged JSON list of consultation history records through Gson, with total and page counts
 * on the outer object and one RowsDTO per record. Unlike BMHealthCareBean, the counts are
 * primitive ints and neither class implements Serializable, so an instance cannot be put into an
 * Intent or Bundle as a Serializable extra.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问诊历史数据
 *
 */
public class BMPatientHistoryRecordInfoBean {

    /**
     * These are primitive ints, so a missing key or a JSON null leaves 0, and an empty result
     * cannot be told apart from an absent count. For example, when totalPage is 0 a check such as
     * page < totalPage is false even for page 1.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Null if the key is absent; getRows returns this list itself, not a copy.
     */
    @SerializedName("rows")
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * One history record; no field is processed, and each getter returns the stored value as Gson
     * set it.
     */
    public static class RowsDTO {

        /**
         * consultationTypeId and consultationId are ints that default to 0 when missing, while
         * patientSex below is a boxed Integer that stays null, so only patientSex can signal an
         * absent value.
         */
        @SerializedName("consultationTypeId")
        private int consultationTypeId;
        @SerializedName("childbearingHistory")
        private String childbearingHistory;
        @SerializedName("consultationId")
        private int consultationId;
        @SerializedName("consultationTypeName")
        private String consultationTypeName;
        @SerializedName("initiateConsultationTime")
        private String initiateConsultationTime;
        @SerializedName("illnessDesc")
        private String illnessDesc;
        /**
         * Both of these state flags are kept as Strings; nothing in this class maps them to
         * booleans, so compare them as text.
         */
        @SerializedName("whetherEditState")
        private String whetherEditState;
        @SerializedName("whetherMsgState")
        private String whetherMsgState;
        @SerializedName("allergicHistory")
        private String allergicHistory;
        @SerializedName("familyHistory")
        private String familyHistory;
        @SerializedName("previousHistory")
        private String previousHistory;
        @SerializedName("patientSex")
        private Integer patientSex;

        /**
         * Returns null when patientSex was absent, and unboxing that null into an int throws
         * NullPointerException.
         */
        public Integer getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(Integer patientSex) {
            this.patientSex = patientSex;
        }

        public String getWhetherEditState() {
            return whetherEditState;
        }

        public void setWhetherEditState(String whetherEditState) {
            this.whetherEditState = whetherEditState;
        }

        public String getWhetherMsgState() {
            return whetherMsgState;
        }

        public void setWhetherMsgState(String whetherMsgState) {
            this.whetherMsgState = whetherMsgState;
        }

        public String getAllergicHistory() {
            return allergicHistory;
        }

        public void setAllergicHistory(String allergicHistory) {
            this.allergicHistory = allergicHistory;
        }

        public String getChildbearingHistory() {
            return childbearingHistory;
        }

        public void setChildbearingHistory(String childbearingHistory) {
            this.childbearingHistory = childbearingHistory;
        }

        public int getConsultationId() {
            return consultationId;
        }

        public void setConsultationId(int consultationId) {
            this.consultationId = consultationId;
        }

        public int getConsultationTypeId() {
            return consultationTypeId;
        }

        public void setConsultationTypeId(int consultationTypeId) {
            this.consultationTypeId = consultationTypeId;
        }

        public String getConsultationTypeName() {
            return consultationTypeName;
        }

        public void setConsultationTypeName(String consultationTypeName) {
            this.consultationTypeName = consultationTypeName;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public void setFamilyHistory(String familyHistory) {
            this.familyHistory = familyHistory;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public void setIllnessDesc(String illnessDesc) {
            this.illnessDesc = illnessDesc;
        }

        public String getInitiateConsultationTime() {
            return initiateConsultationTime;
        }

        public void setInitiateConsultationTime(String initiateConsultationTime) {
            this.initiateConsultationTime = initiateConsultationTime;
        }


        public String getPreviousHistory() {
            return previousHistory;
        }

        public void setPreviousHistory(String previousHistory) {
            this.previousHistory = previousHistory;
        }
    }
}
