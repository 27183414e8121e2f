/*
 * Read-only page of doctors with getters only, so its fields are set only by reflection-based
 * deserialization; totalPage reads 0 and rows null when absent. Each RowsBean carries a doctor's
 * id, name, photo URL, hospital, department and title. Only RowsBean implements Serializable; the
 * page class itself does not.
 */
package com.talnozo.doctor.bean.team;

import java.io.Serializable;
import java.util.List;

/**
 * Page of doctors shown when adding team members.
 */
public class BMDoctorListBean {
    private int totalPage;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /** One doctor; handed back to the team screens as the "doctor" result extra. */
    public static class RowsBean implements Serializable {
        /**
         * An int, so a missing id reads 0, not null.
         */
        private int id;
        private String name;
        private String headImgUrl;
        private String hospitalName;
        private String hisSysDeptName;
        private String doctorTitleName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHisSysDeptName() {
            return hisSysDeptName;
        }

        public String getDoctorTitleName() {
            return doctorTitleName;
        }
    }
}
