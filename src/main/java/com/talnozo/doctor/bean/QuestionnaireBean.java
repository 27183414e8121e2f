/*
 * Holds a template id and title plus a local check flag.
 */
package com.talnozo.doctor.bean;

/**
 * A questionnaire template; check marks the picked one and is set on the client only.
 */
public class QuestionnaireBean {
    private int id;
    private String title;
    /**
     * Defaults to false; nothing here keeps only one template checked at a time.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
