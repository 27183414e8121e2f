/*
 * Read-only education filter option; with no setters or constructor, its fields are set only by
 * reflective JSON parsing.
 */
package com.talnozo.doctor.bean;

/**
 * 学历筛选项。
 */
public class BMEducationConfigBean {
    private Integer id;
    private String name;
    private String educationName;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEducationName() {
        return educationName;
    }
}
