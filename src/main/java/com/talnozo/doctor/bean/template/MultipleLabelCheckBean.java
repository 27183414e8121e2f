/*
 * Pairs a label's text with a checked flag and an optional DialecticalTopBean. The two
 * constructors differ only in whether that entry is set, and check starts false because neither
 * constructor sets it.
 */
package com.talnozo.doctor.bean.template;

import com.talnozo.doctor.bean.DialecticalTopBean;

/**
 * A selectable label (diagnosis, taboo, taking time). dialecticalTopBean is the disease entry a
 * diagnosis label was made from, when there is one.
 */
public class MultipleLabelCheckBean {
    private String labelName;
    /**
     * Changed only through setCheck, so a newly built label is never checked.
     */
    private boolean check;
    private DialecticalTopBean dialecticalTopBean;

    public MultipleLabelCheckBean(String labelName) {
        this.labelName = labelName;
    }

    /**
     * The one-argument constructor leaves this entry null, so readers must check for it.
     */
    public MultipleLabelCheckBean(String labelName, DialecticalTopBean dialecticalTopBean) {
        this.labelName = labelName;
        this.dialecticalTopBean = dialecticalTopBean;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public DialecticalTopBean getDialecticalTopBean() {
        return dialecticalTopBean;
    }

    public void setDialecticalTopBean(DialecticalTopBean dialecticalTopBean) {
        this.dialecticalTopBean = dialecticalTopBean;
    }
}
