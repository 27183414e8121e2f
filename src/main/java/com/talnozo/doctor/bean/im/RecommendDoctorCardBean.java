/*
 * Models a recommended-doctor card as Gson maps it from JSON: a key string beside a nested Content
 * object holding the doctor's id, name, hospital, title, department, goodAt text and a file URL.
 * Both classes implement Serializable, and Content needs this for an outer instance to serialize
 * while its content is set.
 */
package com.talnozo.doctor.bean.im;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendDoctorCardBean implements Serializable {
    /**
     * Null when the JSON has no content object, and every doctor detail is read through it, so
     * code reaching the fields must get past getContent() first.
     */
    @SerializedName(value = "content")
    private Content content;
    @SerializedName(value = "key")
    private String key;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class Content implements Serializable {
        /**
         * Integer rather than int, so a missing doctorId stays null instead of 0, and
         * auto-unboxing that null throws NullPointerException.
         */
        @SerializedName(value = "doctorId")
        private Integer doctorId;
        @SerializedName(value = "name")
        private String name;
        /**
         * Holds whatever URL string the JSON carries, unchanged, and nothing here checks or builds
         * it.
         */
        @SerializedName(value = "fileUrlInOss")
        private String fileUrlInOss;
        @SerializedName(value = "hospitalName")
        private String hospitalName;
        @SerializedName(value = "doctorTitleName")
        private String doctorTitleName;
        @SerializedName(value = "goodAt")
        private String goodAt;
        @SerializedName(value = "hisSysDeptName")
        private String hisSysDeptName;

        public String getHisSysDeptName() {
            return hisSysDeptName;
        }

        public void setHisSysDeptName(String hisSysDeptName) {
            this.hisSysDeptName = hisSysDeptName;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public Integer getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Integer doctorId) {
            this.doctorId = doctorId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFileUrlInOss() {
            return fileUrlInOss;
        }

        public void setFileUrlInOss(String fileUrlInOss) {
            this.fileUrlInOss = fileUrlInOss;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getDoctorTitleName() {
            return doctorTitleName;
        }

        public void setDoctorTitleName(String doctorTitleName) {
            this.doctorTitleName = doctorTitleName;
        }
    }
}
