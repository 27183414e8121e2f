/*
 * Stores a position and its address text in public, mutable fields.
 */
package com.talnozo.doctor.bean;

//定位信息
public class BMLocation {
    public double latitude;
    public double longitude;
    public String city;
    public String fullAddress;

    /**
     * Takes fullAddress before city, the reverse of the field order; both are Strings, so swapped
     * arguments still compile but store each value in the other field.
     */
    public BMLocation(double latitude, double longitude, String fullAddress, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.fullAddress = fullAddress;
        this.city = city;
    }
}
