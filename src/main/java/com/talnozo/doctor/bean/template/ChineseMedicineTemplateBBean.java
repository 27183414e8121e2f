/*
 * Holds one page of TCM prescription templates: a page count and a list of Rows. Each Rows carries
 * a template's name, dosage form and order fields. It also holds the template's herb lines as
 * HisTcmPrescriptionTemplateDetails and one HisTcmPrescriptionTemplateUsageDosage. The classes
 * only store values through plain getters and setters, with no checks or derived fields, so
 * whatever fills them decides every value. Object fields start as null and int fields as 0 until
 * set, so readers must allow for a null rows or details list.
 */
package com.talnozo.doctor.bean.template;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the doctor's TCM prescription templates.
 */
public class ChineseMedicineTemplateBBean {
    /**
     * Plain int, so it reads 0 when never set; nothing here ties it to the size of rows.
     */
    private int totalPage;
    /**
     * Null until setRows is called; the getter hands back the same list, so changes made through
     * it change this page.
     */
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
     * One template; its herb lines and usage block are held by reference, not copied, and each may
     * be null.
     */
    public static class Rows {
        private int id;
        private String templateName;
        /**
         * Dosage form: 1 granules, 2 slices, 3 pills, 4 paste, 5 powder.
         */
        private int processMethod;
        /**
         * Stored apart from processMethod and never derived from it, so the two can disagree if
         * only one is set.
         */
        private String processMethodName;
        /**
         * orderNote, orderTime and orderAdded are free Strings; no format or content is checked
         * here.
         */
        private String orderNote;
        private String orderTime;
        private String orderAdded;
        /**
         * One entry per herb in the template; the list keeps whatever order the setter was given.
         */
        private List<HisTcmPrescriptionTemplateDetails> hisTcmPrescriptionTemplateDetails;
        /**
         * A single usage block per template, unlike the per-herb list above.
         */
        private HisTcmPrescriptionTemplateUsageDosage hisTcmPrescriptionTemplateUsageDosage;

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

        public int getProcessMethod() {
            return processMethod;
        }

        public void setProcessMethod(int processMethod) {
            this.processMethod = processMethod;
        }

        public String getProcessMethodName() {
            return processMethodName;
        }

        public void setProcessMethodName(String processMethodName) {
            this.processMethodName = processMethodName;
        }

        public String getOrderNote() {
            return orderNote;
        }

        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderAdded() {
            return orderAdded;
        }

        public void setOrderAdded(String orderAdded) {
            this.orderAdded = orderAdded;
        }

        public List<HisTcmPrescriptionTemplateDetails> getHisTcmPrescriptionTemplateDetails() {
            return hisTcmPrescriptionTemplateDetails;
        }

        public void setHisTcmPrescriptionTemplateDetails(List<HisTcmPrescriptionTemplateDetails> hisTcmPrescriptionTemplateDetails) {
            this.hisTcmPrescriptionTemplateDetails = hisTcmPrescriptionTemplateDetails;
        }

        public HisTcmPrescriptionTemplateUsageDosage getHisTcmPrescriptionTemplateUsageDosage() {
            return hisTcmPrescriptionTemplateUsageDosage;
        }

        public void setHisTcmPrescriptionTemplateUsageDosage(HisTcmPrescriptionTemplateUsageDosage hisTcmPrescriptionTemplateUsageDosage) {
            this.hisTcmPrescriptionTemplateUsageDosage = hisTcmPrescriptionTemplateUsageDosage;
        }

        /**
         * One herb line of a template. The boxed Integer and Double fields can be null when a
         * value is missing, while phamEnableFlag is a plain int and falls back to 0.
         */
        public static class HisTcmPrescriptionTemplateDetails {
            private Integer templateId;
            private Integer phamId;
            private String phamName;
            private String phamSpec;
            private String units;
            /**
             * Integer, so unboxing a null amount into an int throws NullPointerException; check it
             * before arithmetic.
             */
            private Integer amount;
            private int phamEnableFlag;
            private Double phamRetailPrice;
            /**
             * BigDecimal keeps the ratio's decimal digits exactly, unlike the Double used for
             * phamRetailPrice.
             */
            private BigDecimal gramConverRatio;
            private String implementStandardLabel;

            public Integer getTemplateId() {
                return templateId;
            }

            public void setTemplateId(Integer templateId) {
                this.templateId = templateId;
            }

            public Integer getPhamId() {
                return phamId;
            }

            public void setPhamId(Integer phamId) {
                this.phamId = phamId;
            }

            public String getPhamName() {
                return phamName;
            }

            public void setPhamName(String phamName) {
                this.phamName = phamName;
            }

            public String getPhamSpec() {
                return phamSpec;
            }

            public void setPhamSpec(String phamSpec) {
                this.phamSpec = phamSpec;
            }

            public String getUnits() {
                return units;
            }

            public void setUnits(String units) {
                this.units = units;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public int getPhamEnableFlag() {
                return phamEnableFlag;
            }

            public void setPhamEnableFlag(int phamEnableFlag) {
                this.phamEnableFlag = phamEnableFlag;
            }

            public Double getPhamRetailPrice() {
                return phamRetailPrice;
            }

            public void setPhamRetailPrice(Double phamRetailPrice) {
                this.phamRetailPrice = phamRetailPrice;
            }

            public BigDecimal getGramConverRatio() {
                return gramConverRatio;
            }

            public void setGramConverRatio(BigDecimal gramConverRatio) {
                this.gramConverRatio = gramConverRatio;
            }

            public String getImplementStandardLabel() {
                return implementStandardLabel;
            }

            public void setImplementStandardLabel(String implementStandardLabel) {
                this.implementStandardLabel = implementStandardLabel;
            }
        }

        /**
         * Serializable because it is returned to the herb and prescribing screens in a Bundle.
         */
        public static class HisTcmPrescriptionTemplateUsageDosage implements Serializable {
            /**
             * Every field is an Integer or a String, both Serializable, so Java serialization can
             * write the whole object. Adding a field of a non-serializable type would make that
             * write fail with NotSerializableException.
             */
            private Integer id;
            private Integer amount;
            /**
             * units and dosageUnits are separate Strings; neither is derived from the other.
             */
            private String units;
            private String dosageUnits;
            private String frequency;
            /**
             * Kept apart from amount; nothing here computes one from the other.
             */
            private Integer unitsUsageAmount;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public String getUnits() {
                return units;
            }

            public void setUnits(String units) {
                this.units = units;
            }

            public String getDosageUnits() {
                return dosageUnits;
            }

            public void setDosageUnits(String dosageUnits) {
                this.dosageUnits = dosageUnits;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public Integer getUnitsUsageAmount() {
                return unitsUsageAmount;
            }

            public void setUnitsUsageAmount(Integer unitsUsageAmount) {
                this.unitsUsageAmount = unitsUsageAmount;
            }
        }
    }
}
