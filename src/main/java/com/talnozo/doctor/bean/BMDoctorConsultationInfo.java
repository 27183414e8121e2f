/*
 * Describes one consultation service. The same class also holds consultationList, a list of
 * further instances, so one type serves both for a single service and for the full list.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 医生的问诊服务设置。
 *
 * One service of the doctor (doctor/doctorConsultation/{id}): type 1 图文问诊, 2 视频问诊, 3 报告解读,
 * its three prices and whether it is open. app/doctorConsultation/info returns every service of
 * the doctor in consultationList.
 */
public class BMDoctorConsultationInfo {
    private int id;
    private int doctorId;
    private int type;
    /** 线下就诊过的患者的价格 */
    private Double price1;
    /** 初诊价格 */
    private Double price2;
    /** 复诊价格 */
    private Double price3;
    /** 1 已开通，其他值未开通 */
    private Integer open;
    /**
     * open is boxed and can be null, so test it with Integer.valueOf(1).equals(open); writing open
     * == 1 would unbox a null and throw.
     */
    private List<BMDoctorConsultationInfo> consultationList;

    public int getId() {
        return id;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getType() {
        return type;
    }

    public Double getPrice1() {
        return price1;
    }

    public Double getPrice2() {
        return price2;
    }

    public Double getPrice3() {
        return price3;
    }

    public Integer getOpen() {
        return open;
    }

    public List<BMDoctorConsultationInfo> getConsultationList() {
        return consultationList;
    }
}
