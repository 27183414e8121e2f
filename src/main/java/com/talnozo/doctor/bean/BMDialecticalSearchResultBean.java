/*
 * Holds one syndrome's id and standard name, both read-only.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

/**
 * 一条辨证；选中的列表会放进 Bundle，所以是 Serializable。
 */
public class BMDialecticalSearchResultBean implements Serializable {
    /**
     * This is an Integer, so a missing id stays null.
     */
    private Integer id;
    private String icdStandardDiseaseName;

    public Integer getId() {
        return id;
    }

    public String getIcdStandardDiseaseName() {
        return icdStandardDiseaseName;
    }
}
