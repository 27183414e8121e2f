/*
 * Read-only profile of a logged-in assistant, filled from JSON with no setters; id reads 0 if
 * absent and the string fields read null.
 */
package com.talnozo.doctor.bean;

/**
 * 登录助理的信息，以 JSON 形式保存在 BMUserStorage 中。
 */
public class BMHisAssistantBean {
    private int id;
    private String assistantNo;
    private String name;
    private String phone;
    private String headImg;

    public int getId() {
        return id;
    }

    public String getAssistantNo() {
        return assistantNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }
}
