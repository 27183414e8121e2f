/*
 * One page of a patient's past prescriptions. Each row pairs patient details and TCM diagnosis
 * fields with a PrescriptionDtoDTO holding the order note, vendor and herbal usage, plus two
 * separate line lists: prescriptionDetails for western drugs and tcmPrescriptionDetails for herbs.
 * Every class is mutable through setters, so rows can be assembled in code as well as parsed.
 * Amount types differ between the two line kinds, Double for western lines and Integer for herb
 * lines, so the lists cannot share one quantity type.
 */
package com.talnozo.doctor.bean;

import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;

import java.util.List;

/**
 * One page of the prescriptions written for a patient.
 */
public class BMPatientHistoryPrescriptionInfoBean {
    /**
     * Total pages reported with this page; 0 when the response omits it.
     */
    private int totalPage;
    /**
     * Null when the response has no rows; setRows stores the caller's list reference without
     * copying.
     */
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

    /**
     * A row may carry either line list or both; each reads null when omitted, so check both before
     * iterating.
     */
    public static class RowsDTO {
        private int prescriptionId;
        /**
         * Numeric prescription type; this class defines no constants for it, and it reads 0 when
         * omitted.
         */
        private int perscriptionTypeId;
        /**
         * Submission time as server text, never parsed here.
         */
        private String submitReviewTime;
        /**
         * Patient name, sex and age arrive inside each row; no patient id is carried.
         */
        private String name;
        private String sex;
        private int age;
        /**
         * debate and dialectical match BMEmrBean's TCM fields by name and sit on the row, not on
         * prescriptionDto.
         */
        private String debate;
        private String dialectical;
        /**
         * Processing method name as plain text, alongside the structured decoctingMethod on each
         * herb line.
         */
        private String processMethodName;
        /**
         * Single object, null when omitted; holds the prescription-level fields rather than
         * per-line ones.
         */
        private PrescriptionDtoDTO prescriptionDto;
        /**
         * Western drug lines; null when the response has no such key.
         */
        private List<PrescriptionDetailsDTO> prescriptionDetails;
        /**
         * Herb lines, a list separate from the western one with its own line type.
         */
        private List<TcmPrescriptionDetailsDTO> tcmPrescriptionDetails;

        public int getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(int prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public int getPerscriptionTypeId() {
            return perscriptionTypeId;
        }

        public void setPerscriptionTypeId(int perscriptionTypeId) {
            this.perscriptionTypeId = perscriptionTypeId;
        }

        public String getSubmitReviewTime() {
            return submitReviewTime;
        }

        public void setSubmitReviewTime(String submitReviewTime) {
            this.submitReviewTime = submitReviewTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getDebate() {
            return debate;
        }

        public void setDebate(String debate) {
            this.debate = debate;
        }

        public String getDialectical() {
            return dialectical;
        }

        public void setDialectical(String dialectical) {
            this.dialectical = dialectical;
        }

        public String getProcessMethodName() {
            return processMethodName;
        }

        public void setProcessMethodName(String processMethodName) {
            this.processMethodName = processMethodName;
        }

        public PrescriptionDtoDTO getPrescriptionDto() {
            return prescriptionDto;
        }

        public void setPrescriptionDto(PrescriptionDtoDTO prescriptionDto) {
            this.prescriptionDto = prescriptionDto;
        }

        public List<PrescriptionDetailsDTO> getPrescriptionDetails() {
            return prescriptionDetails;
        }

        public void setPrescriptionDetails(List<PrescriptionDetailsDTO> prescriptionDetails) {
            this.prescriptionDetails = prescriptionDetails;
        }

        public List<TcmPrescriptionDetailsDTO> getTcmPrescriptionDetails() {
            return tcmPrescriptionDetails;
        }

        public void setTcmPrescriptionDetails(List<TcmPrescriptionDetailsDTO> tcmPrescriptionDetails) {
            this.tcmPrescriptionDetails = tcmPrescriptionDetails;
        }

        /**
         * Prescription header: diagnosis text, order note, time and added text, the TCM pharmacy
         * vendor, and the herbal usage and dosage.
         */
        public static class PrescriptionDtoDTO {
            private String diagDesc;
            /**
             * orderNote, orderTime and orderAdded are all plain strings; none is parsed or
             * validated here.
             */
            private String orderNote;
            private String orderTime;
            private String orderAdded;
            /**
             * Type nested in PharmacyInfoBean, reused here so the vendor parses with the same
             * shape.
             */
            private PharmacyInfoBean.TcmPharmacyVendor tcmPharmacyVendor;
            /**
             * Null when omitted; holds the usage numbers and units for the herbal part of this
             * prescription.
             */
            private HisTcmPrescriptionUsageDosageDTO hisTcmPrescriptionUsageDosage;

            public String getDiagDesc() {
                return diagDesc;
            }

            public void setDiagDesc(String diagDesc) {
                this.diagDesc = diagDesc;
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

            public PharmacyInfoBean.TcmPharmacyVendor getTcmPharmacyVendor() {
                return tcmPharmacyVendor;
            }

            public void setTcmPharmacyVendor(PharmacyInfoBean.TcmPharmacyVendor tcmPharmacyVendor) {
                this.tcmPharmacyVendor = tcmPharmacyVendor;
            }

            public HisTcmPrescriptionUsageDosageDTO getHisTcmPrescriptionUsageDosage() {
                return hisTcmPrescriptionUsageDosage;
            }

            public void setHisTcmPrescriptionUsageDosage(HisTcmPrescriptionUsageDosageDTO hisTcmPrescriptionUsageDosage) {
                this.hisTcmPrescriptionUsageDosage = hisTcmPrescriptionUsageDosage;
            }

            /**
             * Usage and dosage record with its own id; every number is boxed, so each reads null
             * when the response omits it.
             */
            public static class HisTcmPrescriptionUsageDosageDTO {
                private Integer id;
                /**
                 * Boxed whole numbers; a fractional value such as 1.5 cannot be held in an Integer
                 * field.
                 */
                private Integer amount;
                private String units;
                private String dosageUnits;
                /**
                 * Frequency as free text rather than a count per day.
                 */
                private String frequency;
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

        /**
         * A western drug line.
         */
        public static class PrescriptionDetailsDTO {
            private String phamName;
            private String phamSpec;
            /**
             * Double so fractional quantities such as 0.5 are kept; boxed, so null when omitted.
             */
            private Double amount;
            private String units;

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

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public String getUnits() {
                return units;
            }

            public void setUnits(String units) {
                this.units = units;
            }
        }

        /**
         * A herb line.
         */
        public static class TcmPrescriptionDetailsDTO {
            /**
             * Boxed drug id, present on herb lines but not on western lines.
             */
            private Integer phamId;
            private String phamName;
            private String phamSpec;
            /**
             * Integer, unlike the western Double amount, so herb quantities are whole numbers
             * here, e.g. 10 with units naming the unit.
             */
            private Integer amount;
            private String units;
            /**
             * Boxed price, null when omitted; a line total such as amount 10 times price 0.5,
             * giving 5.0, must unbox both after null checks.
             */
            private Double price;
            /**
             * Structured decocting method per herb, null when the line has none.
             */
            private BMDecoctingMethodBean decoctingMethod;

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

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public BMDecoctingMethodBean getDecoctingMethod() {
                return decoctingMethod;
            }

            public void setDecoctingMethod(BMDecoctingMethodBean decoctingMethod) {
                this.decoctingMethod = decoctingMethod;
            }
        }
    }
}
