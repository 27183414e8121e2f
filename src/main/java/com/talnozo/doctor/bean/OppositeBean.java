/*
 * Holds one result as plain data: a boolean, an int and four lists whose element classes each
 * carry the same seventeen fields, plus a nested seven-field decocting-method class of their own.
 * Every class has only fields. Lombok generates the accessors, so there is no shared state beyond
 * the fields and no call order to follow.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. Because the
 * fields are also public, callers can assign them directly and skip the setters.
 */
@Data
public class OppositeBean implements Serializable {

    /**
     * For a primitive boolean, Lombok names the getter isExistExcessOrOpposite rather than
     * getExistExcessOrOpposite.
     */
    public boolean existExcessOrOpposite;
    public int processMethod;
    /**
     * Each list starts as null. Java serialization of this object succeeds only if the assigned
     * list implementation is itself Serializable.
     */
    public List<HisTcmPrescriptionDetailsBean> hisTcmPrescriptionDetails;
    public List<PharmacyContraryListBean> pharmacyContraryList;
    public List<PharmacyExcessListBean> pharmacyExcessList;
    public List<PharmacyExcessOrOppositeListBean> pharmacyExcessOrOppositeList;

    /**
     * Static nesting means an instance holds no hidden reference to an outer OppositeBean, so it
     * can be created and serialized on its own.
     */
    @Data
    public static class HisTcmPrescriptionDetailsBean implements Serializable {

        public int amount;
        /**
         * costPrice is a float while price is an int, so 1.5 fits costPrice but price keeps whole
         * numbers only.
         */
        public float costPrice;
        public String createTime;
        /**
         * decoctingMethod and decoctingMethodId are independent fields, and nothing here keeps
         * them in agreement.
         */
        public DecoctingMethodBean decoctingMethod;
        public int decoctingMethodId;
        public String excessOrOppositeFlag;
        public String existStatus;
        public int id;
        public int numSort;
        public int phamEnableFlag;
        public int phamId;
        public String phamName;
        public String phamNo;
        public String phamSpec;
        public int prescriptionId;
        public int price;
        public String units;

        /**
         * All timestamps are plain Strings, so no date parsing or validation happens in this
         * class.
         */
        @Data
        public static class DecoctingMethodBean implements Serializable {

            public String createBy;
            public String createTime;
            public String enableFlag;
            public int id;
            public String name;
            public String updateBy;
            public String updateTime;
        }
    }

    /**
     * The fields match HisTcmPrescriptionDetailsBean, but the type is unrelated. An element cannot
     * go into the other list without copying, and the generated equals returns false across the
     * two classes.
     */
    @Data
    public static class PharmacyContraryListBean implements Serializable {

        public int amount;
        public float costPrice;
        public String createTime;
        public DecoctingMethodBeanX decoctingMethod;
        public int decoctingMethodId;
        public String excessOrOppositeFlag;
        public String existStatus;
        public int id;
        public int numSort;
        public int phamEnableFlag;
        public int phamId;
        public String phamName;
        public String phamNo;
        public String phamSpec;
        public int prescriptionId;
        public int price;
        public String units;

        @Data
        public static class DecoctingMethodBeanX implements Serializable {

            public String createBy;
            public String createTime;
            public String enableFlag;
            public int id;
            public String name;
            public String updateBy;
            public String updateTime;
        }
    }

    /**
     * This element type has the same fields as the other list elements but is its own class, like
     * PharmacyContraryListBean.
     */
    @Data
    public static class PharmacyExcessListBean implements Serializable {

        public int amount;
        public float costPrice;
        public String createTime;
        public DecoctingMethodBeanXX decoctingMethod;
        public int decoctingMethodId;
        public String excessOrOppositeFlag;
        public String existStatus;
        public int id;
        public int numSort;
        public int phamEnableFlag;
        public int phamId;
        public String phamName;
        public String phamNo;
        public String phamSpec;
        public int prescriptionId;
        public int price;
        public String units;

        @Data
        public static class DecoctingMethodBeanXX implements Serializable {

            public String createBy;
            public String createTime;
            public String enableFlag;
            public int id;
            public String name;
            public String updateBy;
            public String updateTime;
        }
    }

    /**
     * This is also a separate class with the same field set.
     */
    @Data
    public static class PharmacyExcessOrOppositeListBean implements Serializable {

        public int amount;
        public float costPrice;
        public String createTime;
        public DecoctingMethodBeanXXX decoctingMethod;
        public int decoctingMethodId;
        public String excessOrOppositeFlag;
        public String existStatus;
        public int id;
        public int numSort;
        public int phamEnableFlag;
        public int phamId;
        public String phamName;
        public String phamNo;
        public String phamSpec;
        public int prescriptionId;
        public int price;
        public String units;

        @Data
        public static class DecoctingMethodBeanXXX implements Serializable {

            public String createBy;
            public String createTime;
            public String enableFlag;
            public int id;
            public String name;
            public String updateBy;
            public String updateTime;
        }
    }
}
