package com.talnozo.doctor.bean.patient;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;

import java.util.List;

/**
 * Page of a patient's medical history records.
 */
public class BMMedicalHistoryBean {
    private int totalPage;
    /**
     * 该患者在本医生处的问诊记录（与问诊列表同样的行结构）
     */
    private List<BMImageDiagnoseBean.RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<BMImageDiagnoseBean.RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<BMImageDiagnoseBean.RowsBean> rows) {
        this.rows = rows;
    }
}
