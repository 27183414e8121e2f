/*
 * Groups one province, by id and name, with the list of cities under it. Each CityList entry pairs
 * a city id with its name.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * A province with the cities the pharmacy service covers.
 */
public class CityInfoBean {
    /**
     * The int ids default to 0 when unset, so a 0 id cannot be read as a real province or city
     * without ambiguity.
     */
    private int provinceCityId;
    private String provinceCityName;
    /**
     * Null until set. The list object is kept as given, not copied.
     */
    private List<CityList> cityList;

    public int getProvinceCityId() {
        return provinceCityId;
    }

    public void setProvinceCityId(int provinceCityId) {
        this.provinceCityId = provinceCityId;
    }

    public String getProvinceCityName() {
        return provinceCityName;
    }

    public void setProvinceCityName(String provinceCityName) {
        this.provinceCityName = provinceCityName;
    }

    public List<CityList> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityList> cityList) {
        this.cityList = cityList;
    }

    public static class CityList {
        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
