/*
 * Holds a list of cities, each with a boxed id and a cityNameZh text that also serves as its
 * picker text; only each row is Serializable, not the list wrapper.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cities an institution search can be limited to. Rows serve as options of a picker, which
 * shows getPickerViewText().
 */
public class ProvinceCityInfoBean {
    private List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Serializable because the chosen city is passed to the search screen in an Intent.
     */
    public static class Rows implements Serializable {
        /**
         * Boxed, so it may be null; unboxing it to an int throws NullPointerException.
         */
        private Integer id;
        private String cityNameZh;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCityNameZh() {
            return cityNameZh;
        }

        public void setCityNameZh(String cityNameZh) {
            this.cityNameZh = cityNameZh;
        }

        /**
         * Text shown for this city in the picker.
         */
        public String getPickerViewText() {
            // Returns cityNameZh as is, null included.
            return cityNameZh;
        }
    }
}
