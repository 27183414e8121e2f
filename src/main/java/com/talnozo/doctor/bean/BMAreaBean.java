/*
 * Models a province and its cities for a two-level picker. The province supplies its own label
 * through getPickerViewText, and each CityBean carries a Chinese name and an English name.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 省份及其下的城市，供省市选择器使用。
 */
public class BMAreaBean {
    private int id;
    private String name;
    private List<CityBean> city;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * 选择器上显示的文字：省份名。
     */
    public String getPickerViewText() {
        // Returns the same field as getName, so the picker label always matches the province name.
        return name;
    }

    /**
     * Cities have setters while the province has none, so city entries can be built or edited but
     * province fields are only read.
     */
    public static class CityBean {
        private int id;
        private String cityNameZh;
        private String cityNameEn;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCityNameZh() {
            return cityNameZh;
        }

        public void setCityNameZh(String cityNameZh) {
            this.cityNameZh = cityNameZh;
        }

        public String getCityNameEn() {
            return cityNameEn;
        }

        public void setCityNameEn(String cityNameEn) {
            this.cityNameEn = cityNameEn;
        }
    }
}
