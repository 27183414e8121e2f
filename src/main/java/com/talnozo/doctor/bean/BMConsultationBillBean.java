/*
 * Carries the bill list in two layers. The outer object holds the month total and a page wrapper,
 * and the wrapper holds totalPage and one page of RowsBean bills. Only RowsBean is Serializable,
 * so a single bill can move between screens while the page and the total stay where they are.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问诊账单列表（分页）。
 *
 * totalAmount is the sum of the month asked for; hisConsultationBillDtos holds one page of bills.
 */
public class BMConsultationBillBean {
    private HisConsultationBillDtos hisConsultationBillDtos;
    /** 当月合计（元） */
    private Double totalAmount;

    public HisConsultationBillDtos getHisConsultationBillDtos() {
        return hisConsultationBillDtos;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public static class HisConsultationBillDtos {
        private int totalPage;
        private List<RowsBean> rows;

        public int getTotalPage() {
            return totalPage;
        }

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    /** One bill; passed to the bill detail screen as the "billInfo" extra. */
    public static class RowsBean implements Serializable {
        /**
         * For the bill to fit in an Intent extra, every field must itself be serializable; all of
         * them are strings, ints or boxed numbers.
         */
        private int id;
        private String orderNo;
        /** 图文问诊、视频问诊… */
        private String consultationTypeName;
        private String patientName;
        private String sexName;
        /**
         * Both age and amount are boxed, so either can be null and must be checked before
         * unboxing.
         */
        private Integer patientAge;
        /** 费用（元） */
        private Double amount;
        private String payTime;
        /** 账单说明 */
        private String billDetail;
        /** 当前状况，如 已完成、已退款 */
        private String stateName;
        /** 异常说明（如退款原因）；为空表示没有异常 */
        private String errorReason;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getConsultationTypeName() {
            return consultationTypeName;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getSexName() {
            return sexName;
        }

        public Integer getPatientAge() {
            return patientAge;
        }

        public Double getAmount() {
            return amount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getBillDetail() {
            return billDetail;
        }

        public String getStateName() {
            return stateName;
        }

        public String getErrorReason() {
            return errorReason;
        }
    }
}
