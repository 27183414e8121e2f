/*
 * Holds one page of classic formulas. Each RowsDTO carries text fields for the formula and a list
 * of HerbInfoListDTO entries giving each herb's name, amount and unit. The page wrapper itself is
 * not Serializable, while the row and herb types are, so a single formula can be put into an
 * Intent or Bundle but the wrapper cannot.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of classic TCM formulas.
 */
public class ClassicTemplateBean {
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * Serializable because it is passed in Intents and Bundles.
     */
    public static class RowsDTO implements Serializable {
        /**
         * The id is a String here, unlike the int or Integer ids of the other beans, so compare it
         * with equals rather than ==.
         */
        private String id;
        private String name;
        private String effect;
        private String majorDisease;
        private String revision;
        /**
         * Serializing a RowsDTO also serializes this list. The list object must therefore be a
         * serializable implementation such as ArrayList, or writing fails with
         * NotSerializableException.
         */
        private List<HerbInfoListDTO> herbInfoList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public String getMajorDisease() {
            return majorDisease;
        }

        public void setMajorDisease(String majorDisease) {
            this.majorDisease = majorDisease;
        }

        public String getRevision() {
            return revision;
        }

        public void setRevision(String revision) {
            this.revision = revision;
        }

        public List<HerbInfoListDTO> getHerbInfoList() {
            return herbInfoList;
        }

        public void setHerbInfoList(List<HerbInfoListDTO> herbInfoList) {
            this.herbInfoList = herbInfoList;
        }

        public static class HerbInfoListDTO implements Serializable {
            private String name;
            /**
             * The amount is text, so a value like "10" needs parsing before any arithmetic, and a
             * non-numeric value only fails at that point.
             */
            private String unitCount;
            private String unit;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUnitCount() {
                return unitCount;
            }

            public void setUnitCount(String unitCount) {
                this.unitCount = unitCount;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
