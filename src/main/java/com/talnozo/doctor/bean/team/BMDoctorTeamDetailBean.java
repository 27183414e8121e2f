/*
 * Holds one team as read-only fields with getters only, plus its members as DoctorBean. DoctorBean
 * has the same six fields as BMDoctorListBean.RowsBean but is a separate class and not
 * Serializable, so one cannot be passed where the other is expected without copying the fields.
 */
package com.talnozo.doctor.bean.team;

import java.util.List;

/**
 * One doctor team with its members.
 *
 * doctorList holds every member, the leader (leaderDoctorId) included. open and price are the
 * team's 图文问诊 service.
 */
public class BMDoctorTeamDetailBean {
    private int id;
    private String teamName;
    private String teamIntroduce;
    private String teamHeadImgUrl;
    /**
     * To find the leader's entry, match this value against DoctorBean.getId in doctorList, since
     * the leader is listed among the members.
     */
    private int leaderDoctorId;
    /** 团队图文问诊：1 已开通 */
    private Integer open;
    /** 团队图文问诊价格（元） */
    private Double price;
    private List<DoctorBean> doctorList;

    public int getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamIntroduce() {
        return teamIntroduce;
    }

    public String getTeamHeadImgUrl() {
        return teamHeadImgUrl;
    }

    public int getLeaderDoctorId() {
        return leaderDoctorId;
    }

    /**
     * Integer, so null when absent; a check such as open == 1 unboxes it and throws on null, so
     * test for null first.
     */
    public Integer getOpen() {
        return open;
    }

    /**
     * Null when absent, as with open; check before unboxing to a double.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Null when absent; callers must check before iterating.
     */
    public List<DoctorBean> getDoctorList() {
        return doctorList;
    }

    public static class DoctorBean {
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
