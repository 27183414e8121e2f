/*
 * Holds a count summary that Gson fills from JSON: four int totals at top level plus a list of
 * per-doctor entries, each with an id, a name and three nullable counts. Gson writes the fields
 * directly, so the setters only matter for code that builds or edits an instance by hand. The
 * outer class and its nested type both implement Serializable, so the whole tree can go through
 * Java serialization.
 */
package com.talnozo.doctor.bean.count;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BMDiagnoseCountBean implements Serializable {
    private int spList;
    private int ingList;
    private int endList;
    private int waitList;
    /**
     * Stays null when the JSON has no doctorList key.
     */
    @SerializedName(value = "doctorList")
    private List<DoctorList> doctorList;

    public int getSpList() {
        return spList;
    }

    public void setSpList(int spList) {
        this.spList = spList;
    }

    public int getIngList() {
        return ingList;
    }

    public void setIngList(int ingList) {
        this.ingList = ingList;
    }

    public int getEndList() {
        return endList;
    }

    public void setEndList(int endList) {
        this.endList = endList;
    }

    public int getWaitList() {
        return waitList;
    }

    public void setWaitList(int waitList) {
        this.waitList = waitList;
    }

    public List<DoctorList> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorList> doctorList) {
        this.doctorList = doctorList;
    }

    public static class DoctorList implements Serializable {
        @SerializedName("doctorId")
        private Integer doctorId;

        @SerializedName("doctorName")
        private String doctorName;
        /**
         * The X suffix exists only in Java, and the annotations map these fields back to the plain
         * keys endList, ingList and waitList. They are Integer, unlike the top-level ints, so an
         * absent key yields null, and unboxing that null into an int throws NullPointerException.
         */
        @SerializedName("endList")
        private Integer endListX;
        @SerializedName("ingList")
        private Integer ingListX;
        @SerializedName("waitList")
        private Integer waitListX;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public Integer getIngListX() {
            return ingListX;
        }

        public void setIngListX(Integer ingListX) {
            this.ingListX = ingListX;
        }

        public Integer getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Integer doctorId) {
            this.doctorId = doctorId;
        }

        public Integer getEndListX() {
            return endListX;
        }

        public void setEndListX(Integer endListX) {
            this.endListX = endListX;
        }

        public Integer getWaitListX() {
            return waitListX;
        }

        public void setWaitListX(Integer waitListX) {
            this.waitListX = waitListX;
        }
    }
}
