/*
 * Pairs a pharmacy vendor and its fee settings with the processing methods that vendor offers.
 * Every nested type implements Serializable because Java serialization walks the whole object
 * graph: writing a PharmacyInfoBean also writes its vendor, that vendor's FeesDto and each
 * ProcessMethods entry. The class holds data only; no fee or postage arithmetic happens here.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A TCM pharmacy (vendor) with the processing methods it offers. Serializable because it is
 * passed between the prescribing, pharmacy and herb screens.
 */
public class PharmacyInfoBean implements Serializable {
    /**
     * Null until set, and every fee lookup passes through it, as
     * getTcmPharmacyVendor().getFeesDto().
     */
    private TcmPharmacyVendor tcmPharmacyVendor;
    /**
     * The list object itself must also be serializable, which holds for ArrayList; a list type
     * that is not would make writing the bean throw NotSerializableException.
     */
    private List<ProcessMethods> processMethods;

    public TcmPharmacyVendor getTcmPharmacyVendor() {
        return tcmPharmacyVendor;
    }

    public void setTcmPharmacyVendor(TcmPharmacyVendor tcmPharmacyVendor) {
        this.tcmPharmacyVendor = tcmPharmacyVendor;
    }

    public List<ProcessMethods> getProcessMethods() {
        return processMethods;
    }

    public void setProcessMethods(List<ProcessMethods> processMethods) {
        this.processMethods = processMethods;
    }

    public static class TcmPharmacyVendor implements Serializable {
        private int id;
        private String vendorName;
        /**
         * Kept apart from vendorName; the two can differ and nothing here chooses between them.
         */
        private String platformVendorName;
        private FeesDto feesDto;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getPlatformVendorName() {
            return platformVendorName;
        }

        public void setPlatformVendorName(String platformVendorName) {
            this.platformVendorName = platformVendorName;
        }

        public FeesDto getFeesDto() {
            return feesDto;
        }

        public void setFeesDto(FeesDto feesDto) {
            this.feesDto = feesDto;
        }

        /**
         * Amounts in yuan. Postage is free from fullPostageAmount on, otherwise basicPostageAmount
         * is charged; decSetStatus 1 means the pharmacy decocts on request for decoctingFee a dose.
         */
        public static class FeesDto implements Serializable {
            /**
             * All three amounts are boxed Double, so a missing one stays null and unboxing it in
             * arithmetic throws NullPointerException. As a worked case of the rule above, with
             * fullPostageAmount 100 and basicPostageAmount 10, an order of 99 pays 10 postage and
             * an order of 100 pays none; doubles hold most decimal fractions only approximately,
             * so 0.1 + 0.2 gives 0.30000000000000004.
             */
            private Double fullPostageAmount;
            private Double basicPostageAmount;
            private Double decoctingFee;
            /**
             * An int, so a missing status reads 0, which is not the value 1 named above.
             */
            private int decSetStatus;

            public Double getFullPostageAmount() {
                return fullPostageAmount;
            }

            public void setFullPostageAmount(Double fullPostageAmount) {
                this.fullPostageAmount = fullPostageAmount;
            }

            public Double getBasicPostageAmount() {
                return basicPostageAmount;
            }

            public void setBasicPostageAmount(Double basicPostageAmount) {
                this.basicPostageAmount = basicPostageAmount;
            }

            public Double getDecoctingFee() {
                return decoctingFee;
            }

            public void setDecoctingFee(Double decoctingFee) {
                this.decoctingFee = decoctingFee;
            }

            public int getDecSetStatus() {
                return decSetStatus;
            }

            public void setDecSetStatus(int decSetStatus) {
                this.decSetStatus = decSetStatus;
            }
        }
    }

    /**
     * A processing method (dosage form). parentId is the id of its parent ProcessingMode, 0 for a
     * parent itself.
     */
    public static class ProcessMethods implements Serializable {
        private int id;
        /**
         * Boxed Integer, so it can be null and is compared with equals after a null check: == on
         * two Integer objects compares references, and outside -128..127 two equal values such as
         * 200 and 200 may compare false.
         */
        private Integer parentId;
        private String name;
        private int type;
        private int enableFlag;
        private String imageUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getParentId() {
            return parentId;
        }

        public void setParentId(Integer parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(int enableFlag) {
            this.enableFlag = enableFlag;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
