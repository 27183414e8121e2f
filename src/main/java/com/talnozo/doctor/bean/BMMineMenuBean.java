/*
 * Holds a menu label and an int resource value; its constructor takes res first, the reverse of
 * BMHomeMenuBean.
 */
package com.talnozo.doctor.bean;

public class BMMineMenuBean {
    public int res;
    public String menuName;

    public BMMineMenuBean(int res, String menuName) {
        this.res = res;
        this.menuName = menuName;
    }
}
