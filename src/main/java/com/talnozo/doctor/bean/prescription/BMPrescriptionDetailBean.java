/*
 * Gathers everything about one prescription into one object: ids and numbers, state and entrance,
 * the originating consultation, the doctor, pharmacists and patient, the clinical text, order and
 * delivery flags, several money amounts, and the drug lines. Western drug lines sit in
 * hisPrescriptionDetailDtos and herb lines in the nested HisTcmPrescriptionDetails list, with
 * vendor, process-method and usage-dosage objects alongside for the herb side. Accessors only
 * store and return values, with no checks and no derived values. Because the class is
 * Serializable, every object it references must also be Serializable at run time, or writing an
 * instance throws NotSerializableException.
 */
package com.talnozo.doctor.bean.prescription;

import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateUsageDosage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Full prescription as returned by the prescription detail calls, both western
 * (perscriptionTypeId 1, hisPrescriptionDetailDtos) and TCM (hisTcmPrescriptionDetails).
 * Serializable because screens pass it to each other in Intents. Field names keep the
 * "perscription" and "consulation" spellings that the callers use.
 */
public class BMPrescriptionDetailBean implements Serializable {
    /**
     * Two id fields exist side by side. prescriptionId is an int that reads 0 when absent, and
     * perscriptionId is an Integer that reads null. Nothing here links them, so a caller must read
     * the one its source fills.
     */
    private int prescriptionId;
    private Integer perscriptionId;
    private String perscriptionNo;
    /**
     * Integer, so a missing type is null. Unboxing it with == against an int literal throws when
     * it is null, so null-check it first or compare with equals.
     */
    private Integer perscriptionTypeId;
    /**
     * A plain int code with no constants here, and an absent state reads as 0, the same as a real
     * 0.
     */
    private int state;
    private String entrance;
    private int consultationId;
    private String consulationNo;
    /**
     * A String, while the prescription state above is an int, so this one is compared with equals
     * and that one with ==.
     */
    private String consulationState;
    private int doctorId;
    private String doctorName;
    private String doctorHeadImage;
    private String deptName;
    private String pharmacistName;
    private String recheckPharmacistName;
    /**
     * Integer, unlike doctorId, so a missing patient id is null here while a missing doctorId
     * reads 0.
     */
    private Integer patientId;
    private String patientName;
    private String patientPhone;
    private int patientAge;
    /**
     * patientSex holds the numeric code and sexName the display text. Nothing here keeps them in
     * step, so setting one leaves the other unchanged.
     */
    private int patientSex;
    private String sexName;
    /**
     * Free-text clinical fields are stored exactly as given, so any of them may be null, and none
     * is trimmed or length-checked.
     */
    private String allergicHistory;
    private String chiefComplaintInfo;
    private String illnessDesc;
    private String diagDesc;
    private String dialectical;
    private String debate;
    private String orders;
    private String supplement;
    private String approvedOpinion;
    /**
     * Dates and times stay as strings in whatever form they are set, so sorting or comparing them
     * needs parsing first.
     */
    private String visitDate;
    private String createTime;
    private String submitReviewTime;
    private String usage;
    /**
     * processMethod holds a code, processMethodName its label and tcmPrescriptionProcessMethodDict
     * a whole method object. All three are set separately, so changing one leaves the others as
     * they were.
     */
    private Integer processMethod;
    private String processMethodName;
    private String orderNote;
    private String orderTime;
    private String orderAdded;
    /**
     * A String, while the prices below are Doubles, so it must be parsed before it can take part
     * in any sum.
     */
    private String totalAmount;
    /**
     * Each money amount is a Double that is null when absent, so a sum needs a null check on each.
     * Binary doubles can show rounding, as 0.1 plus 0.2 gives 0.30000000000000004, so round before
     * display.
     */
    private Double oneTotalPrice;
    private Double totalPrice;
    private Double diagnoseGold;
    private Double courseManagementFee;
    private Double productionTotalGramsCost;
    private Double contractDrugFee;
    private Double contractTotal;
    /**
     * The vendor appears both as this Integer id and as the tcmPharmacyVendor object. They are set
     * independently, so nothing here checks that they agree.
     */
    private Integer vendorId;
    /**
     * Primitive flags default to false, so an absent flag reads as not paid, not delivered or not
     * received.
     */
    private boolean orderPaid;
    private boolean drugDelivered;
    private boolean drugReceived;
    private PharmacyInfoBean.TcmPharmacyVendor tcmPharmacyVendor;
    private PharmacyInfoBean.ProcessMethods tcmPrescriptionProcessMethodDict;
    /**
     * The usage-dosage object uses the type from the request package, so a change to that class
     * changes what this field holds.
     */
    private HisTcmPrescriptionTemplateUsageDosage hisTcmPrescriptionUsageDosage;
    /**
     * Either list may be null or empty, depending on which kind of prescription was set. The
     * getters return the stored list itself, so edits through it change this bean.
     */
    private List<BMHisPrescriptionDetailDtosBean> hisPrescriptionDetailDtos;
    private List<HisTcmPrescriptionDetails> hisTcmPrescriptionDetails;

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    /**
     * Returns the boxed id, so assigning it to an int throws NullPointerException when it is
     * unset.
     */
    public Integer getPerscriptionId() {
        return perscriptionId;
    }

    public void setPerscriptionId(Integer perscriptionId) {
        this.perscriptionId = perscriptionId;
    }

    public String getPerscriptionNo() {
        return perscriptionNo;
    }

    public void setPerscriptionNo(String perscriptionNo) {
        this.perscriptionNo = perscriptionNo;
    }

    /**
     * The boxed type code is returned as stored, so null-check it before unboxing or switching on
     * it.
     */
    public Integer getPerscriptionTypeId() {
        return perscriptionTypeId;
    }

    public void setPerscriptionTypeId(Integer perscriptionTypeId) {
        this.perscriptionTypeId = perscriptionTypeId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public int getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(int consultationId) {
        this.consultationId = consultationId;
    }

    public String getConsulationNo() {
        return consulationNo;
    }

    public void setConsulationNo(String consulationNo) {
        this.consulationNo = consulationNo;
    }

    public String getConsulationState() {
        return consulationState;
    }

    public void setConsulationState(String consulationState) {
        this.consulationState = consulationState;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorHeadImage() {
        return doctorHeadImage;
    }

    public void setDoctorHeadImage(String doctorHeadImage) {
        this.doctorHeadImage = doctorHeadImage;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public String getRecheckPharmacistName() {
        return recheckPharmacistName;
    }

    public void setRecheckPharmacistName(String recheckPharmacistName) {
        this.recheckPharmacistName = recheckPharmacistName;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public String getChiefComplaintInfo() {
        return chiefComplaintInfo;
    }

    public void setChiefComplaintInfo(String chiefComplaintInfo) {
        this.chiefComplaintInfo = chiefComplaintInfo;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public String getDiagDesc() {
        return diagDesc;
    }

    public void setDiagDesc(String diagDesc) {
        this.diagDesc = diagDesc;
    }

    public String getDialectical() {
        return dialectical;
    }

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    public String getDebate() {
        return debate;
    }

    public void setDebate(String debate) {
        this.debate = debate;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getApprovedOpinion() {
        return approvedOpinion;
    }

    public void setApprovedOpinion(String approvedOpinion) {
        this.approvedOpinion = approvedOpinion;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubmitReviewTime() {
        return submitReviewTime;
    }

    public void setSubmitReviewTime(String submitReviewTime) {
        this.submitReviewTime = submitReviewTime;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * Returns the stored code, which may be null, so unbox it only after a null check.
     */
    public Integer getProcessMethod() {
        return processMethod;
    }

    public void setProcessMethod(Integer processMethod) {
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns null when unset, so callers formatting a price must handle that case before calling
     * any Double method.
     */
    public Double getOneTotalPrice() {
        return oneTotalPrice;
    }

    public void setOneTotalPrice(Double oneTotalPrice) {
        this.oneTotalPrice = oneTotalPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getDiagnoseGold() {
        return diagnoseGold;
    }

    public void setDiagnoseGold(Double diagnoseGold) {
        this.diagnoseGold = diagnoseGold;
    }

    public Double getCourseManagementFee() {
        return courseManagementFee;
    }

    public void setCourseManagementFee(Double courseManagementFee) {
        this.courseManagementFee = courseManagementFee;
    }

    public Double getProductionTotalGramsCost() {
        return productionTotalGramsCost;
    }

    public void setProductionTotalGramsCost(Double productionTotalGramsCost) {
        this.productionTotalGramsCost = productionTotalGramsCost;
    }

    public Double getContractDrugFee() {
        return contractDrugFee;
    }

    public void setContractDrugFee(Double contractDrugFee) {
        this.contractDrugFee = contractDrugFee;
    }

    public Double getContractTotal() {
        return contractTotal;
    }

    public void setContractTotal(Double contractTotal) {
        this.contractTotal = contractTotal;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Returns the primitive flag, so false covers both an unpaid order and a missing value.
     */
    public boolean isOrderPaid() {
        return orderPaid;
    }

    public void setOrderPaid(boolean orderPaid) {
        this.orderPaid = orderPaid;
    }

    public boolean isDrugDelivered() {
        return drugDelivered;
    }

    public void setDrugDelivered(boolean drugDelivered) {
        this.drugDelivered = drugDelivered;
    }

    public boolean isDrugReceived() {
        return drugReceived;
    }

    public void setDrugReceived(boolean drugReceived) {
        this.drugReceived = drugReceived;
    }

    public PharmacyInfoBean.TcmPharmacyVendor getTcmPharmacyVendor() {
        return tcmPharmacyVendor;
    }

    public void setTcmPharmacyVendor(PharmacyInfoBean.TcmPharmacyVendor tcmPharmacyVendor) {
        this.tcmPharmacyVendor = tcmPharmacyVendor;
    }

    public PharmacyInfoBean.ProcessMethods getTcmPrescriptionProcessMethodDict() {
        return tcmPrescriptionProcessMethodDict;
    }

    public void setTcmPrescriptionProcessMethodDict(PharmacyInfoBean.ProcessMethods tcmPrescriptionProcessMethodDict) {
        this.tcmPrescriptionProcessMethodDict = tcmPrescriptionProcessMethodDict;
    }

    public HisTcmPrescriptionTemplateUsageDosage getHisTcmPrescriptionUsageDosage() {
        return hisTcmPrescriptionUsageDosage;
    }

    public void setHisTcmPrescriptionUsageDosage(HisTcmPrescriptionTemplateUsageDosage hisTcmPrescriptionUsageDosage) {
        this.hisTcmPrescriptionUsageDosage = hisTcmPrescriptionUsageDosage;
    }

    /**
     * Returns the western drug lines as stored, and null when never set.
     */
    public List<BMHisPrescriptionDetailDtosBean> getHisPrescriptionDetailDtos() {
        return hisPrescriptionDetailDtos;
    }

    public void setHisPrescriptionDetailDtos(List<BMHisPrescriptionDetailDtosBean> hisPrescriptionDetailDtos) {
        this.hisPrescriptionDetailDtos = hisPrescriptionDetailDtos;
    }

    /**
     * Returns the herb lines as stored, and null when never set.
     */
    public List<HisTcmPrescriptionDetails> getHisTcmPrescriptionDetails() {
        return hisTcmPrescriptionDetails;
    }

    public void setHisTcmPrescriptionDetails(List<HisTcmPrescriptionDetails> hisTcmPrescriptionDetails) {
        this.hisTcmPrescriptionDetails = hisTcmPrescriptionDetails;
    }

    /**
     * One herb of a TCM prescription.
     */
    public static class HisTcmPrescriptionDetails implements Serializable {
        /**
         * id and phamId are separate Integers, and both are null when unset.
         */
        private Integer id;
        private Integer phamId;
        private String phamName;
        private String phamSpec;
        private String units;
        /**
         * A whole int, so 0 can mean either a zero amount or an absent one.
         */
        private int amount;
        /**
         * An int flag with no constants here, and an unset flag reads as 0.
         */
        private int phamEnableFlag;
        /**
         * "1" national, "2" provincial, "3" enterprise standard.
         */
        private String implementStandardLabel;
        /**
         * price is a Double while costPrice is a BigDecimal. Mixing them needs
         * BigDecimal.valueOf(price) or costPrice.doubleValue(). BigDecimal equals treats 1.0 and
         * 1.00 as different values, so use compareTo for equality.
         */
        private Double price;
        private BigDecimal costPrice;
        /**
         * An object of another bean type that is null when unset, and it must be Serializable for
         * this herb line to be written.
         */
        private BMDecoctingMethodBean decoctingMethod;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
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

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getPhamEnableFlag() {
            return phamEnableFlag;
        }

        public void setPhamEnableFlag(int phamEnableFlag) {
            this.phamEnableFlag = phamEnableFlag;
        }

        /**
         * Returns the code as a String, so compare it with equals against "1", "2" or "3", not as
         * a number.
         */
        public String getImplementStandardLabel() {
            return implementStandardLabel;
        }

        public void setImplementStandardLabel(String implementStandardLabel) {
            this.implementStandardLabel = implementStandardLabel;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        /**
         * Returns the stored BigDecimal, which may be null, so null-check it before calling its
         * arithmetic methods.
         */
        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(BigDecimal costPrice) {
            this.costPrice = costPrice;
        }

        /**
         * Returns the stored object itself, so changes made through it also change this herb line.
         */
        public BMDecoctingMethodBean getDecoctingMethod() {
            return decoctingMethod;
        }

        public void setDecoctingMethod(BMDecoctingMethodBean decoctingMethod) {
            this.decoctingMethod = decoctingMethod;
        }
    }
}
