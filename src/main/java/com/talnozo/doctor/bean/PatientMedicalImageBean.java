/*
 * Holds one page of image groups; each group pairs a time text with a data list giving each
 * image's id and address.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * One page of a patient's medical images, grouped by upload time.
 */
public class PatientMedicalImageBean {
    /**
     * An int, so 0 when absent.
     */
    private int totalPage;
    private List<RowsDTO> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {
        /**
         * Text as received; nothing here parses it or regroups rows, so the order is the reply's
         * own.
         */
        private String time;
        private List<DataDTO> data;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO {
            /**
             * A primitive int, so an image with no id reads 0.
             */
            private int id;
            private String medicalImagingUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMedicalImagingUrl() {
                return medicalImagingUrl;
            }

            public void setMedicalImagingUrl(String medicalImagingUrl) {
                this.medicalImagingUrl = medicalImagingUrl;
            }
        }
    }
}
