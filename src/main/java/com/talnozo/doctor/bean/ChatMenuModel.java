/*
 * Pairs an int icon value with a menu name, both set by the constructor and still public to
 * change.
 */
package com.talnozo.doctor.bean;

public class ChatMenuModel {

    public int menuIcon;
    public String menuName;

    public ChatMenuModel(int menuIcon, String menuName) {
        this.menuIcon = menuIcon;
        this.menuName = menuName;
    }

    @Override
    public String toString() {
        return "ChatMenuModel{" +
                "menuIcon=" + menuIcon +
                ", menuName='" + menuName + '\'' +
                '}';
    }
}
