/*
 * Combines the check-in already made with the institutions open for check-in. checkRecord is the
 * existing one, mechanismList holds the choices, and two flags govern linking and the prompt. Both
 * flags are boxed Booleans that can be null, so they must not be unboxed directly.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 出诊打卡信息：已打卡的机构和可选的机构列表。
 */
public class BMCheckRecord {
    private CheckRecordDTO checkRecord;
    private Boolean relatedMechanismFLag; // 是否关联了机构
    private Boolean popUpFlag; // 是否弹出打卡框，为空时按弹出处理
    private List<MechanismListDTO> mechanismList;

    public CheckRecordDTO getCheckRecord() {
        return checkRecord;
    }

    public Boolean getRelatedMechanismFLag() {
        return relatedMechanismFLag;
    }

    public Boolean getPopUpFlag() {
        return popUpFlag;
    }

    public List<MechanismListDTO> getMechanismList() {
        return mechanismList;
    }

    /**
     * 已打卡的记录，checkSource 为 "2" 表示定位打卡。
     */
    public static class CheckRecordDTO {
        private int mechanismId;
        private String mechanismName;
        /**
         * checkSource is a string code, so test it with "2".equals(checkSource), not ==.
         */
        private String checkSource;

        public int getMechanismId() {
            return mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public String getCheckSource() {
            return checkSource;
        }
    }

    /**
     * 可打卡的机构。
     */
    public static class MechanismListDTO {
        private int mechanismId;
        private String mechanismName;
        /**
         * distance has only a getter, so it stays as received, while id, name and check can be
         * changed.
         */
        private double distance;
        /**
         * check is the only field set by the list rather than by the data. Nothing here clears the
         * other rows when one is marked, so the caller must enforce a single choice.
         */
        private boolean check; // 列表中是否选中

        public int getMechanismId() {
            return mechanismId;
        }

        public void setMechanismId(int mechanismId) {
            this.mechanismId = mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public double getDistance() {
            return distance;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
