/*
 * Subclass of BMIMBaseMessage whose content field holds a BMQuestionExtra, read and written
 * through its getter and setter.
 */
package com.talnozo.doctor.bean;

public class BMIMQuestionMessage extends BMIMBaseMessage{

    private BMQuestionExtra content;// 问题Extra

    public BMQuestionExtra getContent() {
        return content;
    }

    public void setContent(BMQuestionExtra content) {
        this.content = content;
    }
}
