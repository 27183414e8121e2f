/*
 * Pairs a name with a BMTextBean, and its toString nests the text's own toString, printing null
 * for either field when it is unset.
 */
package com.talnozo.doctor.bean.history;

public class BMVirtualDomBean {
    private String name;
    private BMTextBean text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BMTextBean getText() {
        return text;
    }

    public void setText(BMTextBean text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BMVirtualDomBean{" +
                "name='" + name + '\'' +
                ", text=" + text +
                '}';
    }
}
