/*
 * Extends BMIMBaseMessage with a content field typed as BMTipExtra, exposed by a getter and
 * setter.
 */
package com.talnozo.doctor.bean;

public class BMIMTipMessage extends BMIMBaseMessage {
    private BMTipExtra content;

    public BMTipExtra getContent() {
        return content;
    }

    public void setContent(BMTipExtra content) {
        this.content = content;
    }
}
