/*
 * Read-only page of doctor names with getters only, so its fields are filled only by
 * reflection-based deserialization; each row carries just a name and no id.
 */
package com.talnozo.doctor.bean.team;

import java.util.List;

/**
 * Page of doctors that can be added to a team: the distinct names that match the search.
 */
public class BMDistinctDoctorBean {
    private int totalPage;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String doctorName;

        public String getDoctorName() {
            return doctorName;
        }
    }
}
