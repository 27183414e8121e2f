/*
 * Invitation payload for joining a consultation group, parsed from a custom IM message; all fields
 * are read-only except activityType, whose setter lets code record the current page state after
 * parsing.
 */
package com.talnozo.doctor.bean;

/**
 * IM 自定义消息：邀请加入问诊群。
 */
public class BMIMInviteMessage {
    private int activityType; // 收到邀请时所在的页面：2 会议中，0 问诊会话在前台，1 问诊会话在后台
    private int consultationId;       // 邀请加入的问诊 id
    private int doctorId;             // 问诊所属医生 id
    private String patientName;       // 患者姓名
    private String assistantNo;       // 被邀请的助理编号

    public int getActivityType() {
        return activityType;
    }

    /**
     * The only setter here; the other fields keep the values carried in the message.
     */
    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getConsultationId() {
        return consultationId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAssistantNo() {
        return assistantNo;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the two strings, e.g. patientName='null' when the name is
        // absent.
        return "BMIMInviteMessage{" +
                "activityType=" + activityType +
                ", consultationId=" + consultationId +
                ", doctorId=" + doctorId +
                ", patientName='" + patientName + '\'' +
                ", assistantNo='" + assistantNo + '\'' +
                '}';
    }
}
