/*
 * Read-only profile of the logged-in doctor, covering identity, hospital and title, certificate
 * image links, review and authorization states, counters and settings. With no setters or
 * constructor, every field is set only by reflective JSON parsing, whether from the login response
 * that BMLoginInfoBean wraps or from the stored JSON copy. Boxed fields read null when a key is
 * missing, while int fields read 0, so boxed values need a null check before unboxing.
 */
package com.talnozo.doctor.bean;

/**
 * 登录医生的信息，以 JSON 形式保存在 BMUserStorage 中。
 */
public class BMHisDoctorBean {
    private int id;
    private String doctorNo;
    private String name;
    private String phone;
    private String idCard;
    private String headImgUrl;
    private String signImgUrl;
    private String hospitalName;
    /**
     * Boxed: a missing department type reads null, which matches neither listed value.
     */
    private Integer deptTypeId; // 1 西医 2 中医
    private String hisSysDeptName;
    private String doctorTitleName;
    private String areaCNNmae;
    private String briefIntroduction;
    private String goodAt;
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String practiceCertificateUrl;
    private String qualificationsCertificateUrl;
    private String titleCertificateUrl;
    /**
     * Boxed, so an absent value is null, which differs from 0 in the listed states; compare with
     * equals or null-check before unboxing.
     */
    private Integer approvalState; // 0 未认证 1 审核中 2 已通过 3 未通过
    /**
     * Boxed, like desireState below, so each reads null when the response omits it.
     */
    private Integer authType;
    private Integer authState;
    private Integer desireState;
    private int prescriptionProtected;
    private String registerSource;
    /**
     * Kept as text although it is a state; compare with equals.
     */
    private String empowerState;
    /**
     * Primitive counters read 0 when omitted, unlike the boxed anonymousUserCount, which reads
     * null.
     */
    private int patientCount;
    /**
     * patientAddMsgState and noticeMsgState are boxed settings that read null when omitted.
     */
    private Integer patientAddMsgState;
    private Integer anonymousUserCount;
    private Integer noticeMsgState;
    private int prescriptionCount;
    private int commentCount;
    /**
     * Boxed Boolean: Boolean.TRUE.equals(getNewFlag()) treats null as false without an unboxing
     * exception.
     */
    private Boolean newFlag; // 是否第一次登录

    public int getId() {
        return id;
    }

    public String getDoctorNo() {
        return doctorNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getSignImgUrl() {
        return signImgUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public Integer getDeptTypeId() {
        return deptTypeId;
    }

    public String getHisSysDeptName() {
        return hisSysDeptName;
    }

    public String getDoctorTitleName() {
        return doctorTitleName;
    }

    public String getAreaCNNmae() {
        return areaCNNmae;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getPracticeCertificateUrl() {
        return practiceCertificateUrl;
    }

    public String getQualificationsCertificateUrl() {
        return qualificationsCertificateUrl;
    }

    public String getTitleCertificateUrl() {
        return titleCertificateUrl;
    }

    public Integer getApprovalState() {
        return approvalState;
    }

    public Integer getAuthType() {
        return authType;
    }

    public Integer getAuthState() {
        return authState;
    }

    public Integer getDesireState() {
        return desireState;
    }

    public int getPrescriptionProtected() {
        return prescriptionProtected;
    }

    public String getRegisterSource() {
        return registerSource;
    }

    public String getEmpowerState() {
        return empowerState;
    }

    public int getPatientCount() {
        return patientCount;
    }

    public Integer getPatientAddMsgState() {
        return patientAddMsgState;
    }

    public Integer getAnonymousUserCount() {
        return anonymousUserCount;
    }

    public Integer getNoticeMsgState() {
        return noticeMsgState;
    }

    public int getPrescriptionCount() {
        return prescriptionCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public Boolean getNewFlag() {
        return newFlag;
    }
}
