/*
 * Carries a medical record's TCM pattern and disease fields alongside the Western consultation
 * summary, all read-only once parsed.
 */
package com.talnozo.doctor.bean;

/**
 * 病历中的中医辨证和辨病。
 */
public class BMEmrBean {
    private String dialectical;
    private String debate;
    // 西医问诊小结：病历 id、初步诊断、病情摘要、处理意见（与 POST/PUT app/emr 提交的字段同名）
    private Integer id;
    private String diagDesc;
    private String illnessDesc;
    private String orders;

    public String getDialectical() {
        return dialectical;
    }

    public String getDebate() {
        return debate;
    }

    public Integer getId() {
        return id;
    }

    public String getDiagDesc() {
        return diagDesc;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public String getOrders() {
        return orders;
    }
}
