/*
 * Pairs an experience option id with its name. getName exposes that same name under the accessor a
 * filter list reads.
 */
package com.talnozo.doctor.bean;

/**
 * A work experience option of the job filter; the option named "全部" stands for any.
 */
public class BMWorkYearConfigBean {
    private Integer id;
    private String jobExperienceName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getJobExperienceName() {
        return jobExperienceName;
    }

    public void setJobExperienceName(String jobExperienceName) {
        this.jobExperienceName = jobExperienceName;
    }

    /**
     * Text shown for the option in the filter list, the same as jobExperienceName.
     */
    public String getName() {
        // Reads the live field, so a later setJobExperienceName changes what this returns, and a
        // null name gives null.
        return jobExperienceName;
    }
}
