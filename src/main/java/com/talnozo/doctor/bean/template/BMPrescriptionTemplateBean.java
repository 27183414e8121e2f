/*
 * Models a page of templates whose rows hold either drug lines or herb lines, chosen by
 * perscriptionTypeId. Both detail classes are nested here; the herb one is a different type from
 * com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails despite the same simple name,
 * and inside this file the name always resolves to the nested class because the other is not
 * imported. Every class implements Serializable, so the page, a row or a detail can be passed
 * between screens as is. Only Rows and the page have setters; both detail classes are read-only
 * and filled only by reflection-based deserialization.
 */
package com.talnozo.doctor.bean.template;

import java.io.Serializable;
import java.util.List;

/**
 * Page of prescription templates (app/prescriptionTemplate/getMyList, the same page shape as
 * ChineseMedicineTemplateBBean).
 */
public class BMPrescriptionTemplateBean implements Serializable {
    /**
     * Page count of the whole result, 0 when absent.
     */
    private int totalPage;
    private List<Rows> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * One template of the page.
     */
    public static class Rows implements Serializable {
        /**
         * An int, so 0 when absent.
         */
        private int id;
        private String templateName;
        /** 1 西药/中成药, 2 中草药 */
        private int perscriptionTypeId;
        /** Drugs of the template (western templates). */
        private List<HisPrescriptionTemplateDetailDtos> hisPrescriptionTemplateDetailDtos;
        /** Herbs of the template (中草药 templates). */
        private List<HisTcmPrescriptionTemplateDetails> hisTcmPrescriptionTemplateDetails;
        /** Dosage form of a 中草药 template, e.g. 颗粒 */
        private String processMethodName;

        /**
         * The herb list and processMethodName have getters but no setters, unlike the other Rows
         * fields, so they are set only by deserialization.
         */
        public List<HisTcmPrescriptionTemplateDetails> getHisTcmPrescriptionTemplateDetails() {
            return hisTcmPrescriptionTemplateDetails;
        }

        public String getProcessMethodName() {
            return processMethodName;
        }

        /**
         * Decides which of the two detail lists to read; the list for the other type may be null.
         */
        public int getPerscriptionTypeId() {
            return perscriptionTypeId;
        }

        public void setPerscriptionTypeId(int perscriptionTypeId) {
            this.perscriptionTypeId = perscriptionTypeId;
        }

        /**
         * Null for herb templates or when absent; check before iterating.
         */
        public List<HisPrescriptionTemplateDetailDtos> getHisPrescriptionTemplateDetailDtos() {
            return hisPrescriptionTemplateDetailDtos;
        }

        public void setHisPrescriptionTemplateDetailDtos(List<HisPrescriptionTemplateDetailDtos> hisPrescriptionTemplateDetailDtos) {
            this.hisPrescriptionTemplateDetailDtos = hisPrescriptionTemplateDetailDtos;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }
    }

    /**
     * One drug of a template, with the same keys as the hisPrescriptionTemplateDetailDtos sent by
     * POST/PUT app/prescriptionTemplate.
     */
    public static class HisPrescriptionTemplateDetailDtos implements Serializable {
        /**
         * Integer, unlike phamId, so it can be null.
         */
        private Integer id;
        private Integer templateId;
        private int phamId;
        private String phamName;
        private String phamAliasName;
        private String phamSpec;
        private String units;
        /**
         * Integer and possibly null; unbox only after a null check.
         */
        private Integer phamVendorId;
        /**
         * An int, so a missing amount reads 0.
         */
        private int amount;
        /**
         * Text rather than a number, so arithmetic needs parsing by the caller.
         */
        private String dosage;
        private String dosageUnits;
        /**
         * Free text, passed along as given.
         */
        private String frequency;
        private String administration;

        public Integer getId() {
            return id;
        }

        public Integer getTemplateId() {
            return templateId;
        }

        public int getPhamId() {
            return phamId;
        }

        public String getPhamName() {
            return phamName;
        }

        public String getPhamAliasName() {
            return phamAliasName;
        }

        public String getPhamSpec() {
            return phamSpec;
        }

        public String getUnits() {
            return units;
        }

        public Integer getPhamVendorId() {
            return phamVendorId;
        }

        public int getAmount() {
            return amount;
        }

        public String getDosage() {
            return dosage;
        }

        public String getDosageUnits() {
            return dosageUnits;
        }

        public String getFrequency() {
            return frequency;
        }

        public String getAdministration() {
            return administration;
        }
    }

    /**
     * One herb of a 中草药 template.
     */
    public static class HisTcmPrescriptionTemplateDetails implements Serializable {
        /**
         * A reduced herb row with four fields and none of the weight conversion of the
         * request-side class, so amount here is only the stored value; all four fields may be
         * null.
         */
        private Integer phamId;
        private String phamName;
        private Integer amount;
        private String units;

        public Integer getPhamId() {
            return phamId;
        }

        public String getPhamName() {
            return phamName;
        }

        public Integer getAmount() {
            return amount;
        }

        public String getUnits() {
            return units;
        }
    }
}
