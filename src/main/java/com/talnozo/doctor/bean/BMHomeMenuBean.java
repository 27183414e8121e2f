/*
 * Pairs a menu label with an int resource value, both set by the constructor.
 */
package com.talnozo.doctor.bean;

public class BMHomeMenuBean {
    public String menuName;
    public int res;

    public BMHomeMenuBean(String menuName, int res) {
        this.menuName = menuName;
        this.res = res;
    }
}
