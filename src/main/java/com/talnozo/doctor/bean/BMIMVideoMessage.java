/*
 * Same shape as the tip message, except that the content field is typed as BMVideoExtra.
 */
package com.talnozo.doctor.bean;

public class BMIMVideoMessage extends BMIMBaseMessage {

    private BMVideoExtra content;

    public BMVideoExtra getContent() {
        return content;
    }

    public void setContent(BMVideoExtra content) {
        this.content = content;
    }
}
