/*
 * Read-only list of the doctor's teams with getters only, so it is filled only by reflection-based
 * deserialization. Unlike the page beans beside it, it has no totalPage field. Each RowsBean names
 * a team, gives its leader by id and name, and carries a member count.
 */
package com.talnozo.doctor.bean.team;

import java.util.List;

/**
 * The doctor's teams.
 */
public class BMDoctorTeamBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /** One team the doctor leads or belongs to. */
    public static class RowsBean {
        private int id;
        private String teamName;
        private String teamIntroduce;
        private String teamHeadImgUrl;
        private int leaderDoctorId;
        private String leaderDoctorName;
        /**
         * A count sent as is; the row carries no member list, so it cannot be recomputed here.
         */
        private int memberCount;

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

        public String getLeaderDoctorName() {
            return leaderDoctorName;
        }

        public int getMemberCount() {
            return memberCount;
        }
    }
}
