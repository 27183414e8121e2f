/*
 * Holds one product detail record that Gson reads from JSON. Each field is tied to its JSON key by
 * @SerializedName, so a Java field can be renamed without changing the key it reads. Two nested
 * classes hold the packageStock and imageDetail objects, and keys whose shape the code leaves open
 * are typed as Object. The outer class and both nested classes implement Serializable, so a whole
 * record, nested objects included, can pass through Java serialization. Every accessor only reads
 * or writes its own field.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PhysicalExaminationDetailBean implements Serializable {

    /**
     * A primitive int: when the key is missing or null, Gson leaves the default 0, so 0 cannot be
     * told apart from an absent id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("productTitle")
    private String productTitle;
    @SerializedName("productSubtitle")
    private String productSubtitle;
    @SerializedName("productCode")
    private String productCode;
    @SerializedName("orderCode")
    private String orderCode;
    /**
     * Gson builds a BigDecimal from the number's text, so a price such as 99.90 keeps its digits
     * and scale exactly. Compare prices with compareTo, not equals: 99.9 and 99.90 are not equal
     * under equals.
     */
    @SerializedName("marketPrice")
    private BigDecimal marketPrice;
    @SerializedName("retailPrice")
    private BigDecimal retailPrice;
    /**
     * Kept as the raw string from the JSON. Nothing in this class maps it to a flag or checks its
     * value.
     */
    @SerializedName("enableStatus")
    private String enableStatus;
    /**
     * Like the other int fields, this reads as 0 when the key is absent, so records without it tie
     * at 0 in any ordering.
     */
    @SerializedName("sortNum")
    private int sortNum;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("createBy")
    private String createBy;
    @SerializedName("updateBy")
    private String updateBy;
    /**
     * Kept as an unparsed string. Any date handling belongs to the caller.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("delStatus")
    private String delStatus;
    /**
     * A top-level count separate from packageStock.stock. Nothing here keeps the two in step.
     */
    @SerializedName("stock")
    private int stock;
    /**
     * Gson fills an Object field with generic values: a map for a JSON object, a list for an
     * array, a String, Double or Boolean for a scalar, or null. Check the type before casting.
     */
    @SerializedName("htImg")
    private Object htImg;
    @SerializedName("piImgList")
    private Object piImgList;
    @SerializedName("aiImgList")
    private Object aiImgList;
    @SerializedName("afcImgList")
    private Object afcImgList;
    /**
     * Null when the key is missing or null, so check it before reading any stock figure from it.
     */
    @SerializedName("packageStock")
    private PackageStockDTO packageStock;
    @SerializedName("categoryLabelList")
    private Object categoryLabelList;
    @SerializedName("salesVolume")
    private Object salesVolume;
    @SerializedName("imageDetail")
    private ImageDetailDTO imageDetail;
    /**
     * Null when the key is absent, and an empty list when the JSON array is empty. Entries are
     * stored as given.
     */
    @SerializedName("mpmImgList")
    private List<String> mpmImgList;
    @SerializedName("suitableCaseCrowd")
    private List<String> suitableCaseCrowd;
    @SerializedName("suitableCrowd")
    private List<String> suitableCrowd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductSubtitle() {
        return productSubtitle;
    }

    public void setProductSubtitle(String productSubtitle) {
        this.productSubtitle = productSubtitle;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the stored instance. BigDecimal is immutable, so callers cannot change the price
     * through it.
     */
    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Object getHtImg() {
        return htImg;
    }

    public void setHtImg(Object htImg) {
        this.htImg = htImg;
    }

    /**
     * Returns the stored list itself, so a caller's add or remove changes this bean's data.
     */
    public List<String> getMpmImgList() {
        return mpmImgList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * here.
     */
    public void setMpmImgList(List<String> mpmImgList) {
        this.mpmImgList = mpmImgList;
    }

    public Object getPiImgList() {
        return piImgList;
    }

    public void setPiImgList(Object piImgList) {
        this.piImgList = piImgList;
    }

    public Object getAiImgList() {
        return aiImgList;
    }

    public void setAiImgList(Object aiImgList) {
        this.aiImgList = aiImgList;
    }

    public Object getAfcImgList() {
        return afcImgList;
    }

    public void setAfcImgList(Object afcImgList) {
        this.afcImgList = afcImgList;
    }

    public PackageStockDTO getPackageStock() {
        return packageStock;
    }

    public void setPackageStock(PackageStockDTO packageStock) {
        this.packageStock = packageStock;
    }

    public List<String> getSuitableCaseCrowd() {
        return suitableCaseCrowd;
    }

    public void setSuitableCaseCrowd(List<String> suitableCaseCrowd) {
        this.suitableCaseCrowd = suitableCaseCrowd;
    }

    public List<String> getSuitableCrowd() {
        return suitableCrowd;
    }

    public void setSuitableCrowd(List<String> suitableCrowd) {
        this.suitableCrowd = suitableCrowd;
    }

    public Object getCategoryLabelList() {
        return categoryLabelList;
    }

    public void setCategoryLabelList(Object categoryLabelList) {
        this.categoryLabelList = categoryLabelList;
    }

    public Object getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(Object salesVolume) {
        this.salesVolume = salesVolume;
    }

    public ImageDetailDTO getImageDetail() {
        return imageDetail;
    }

    public void setImageDetail(ImageDetailDTO imageDetail) {
        this.imageDetail = imageDetail;
    }

    /**
     * Must stay Serializable: serializing the outer bean also writes this object, and without the
     * interface a non-null packageStock would cause NotSerializableException.
     */
    public static class PackageStockDTO implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("productCode")
        private String productCode;
        @SerializedName("stock")
        private int stock;
        /**
         * Read independently of stock, and 0 when absent. The class enforces no relation between
         * the two counts.
         */
        @SerializedName("surplusUsableStock")
        private int surplusUsableStock;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("updateTime")
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSurplusUsableStock() {
            return surplusUsableStock;
        }

        public void setSurplusUsableStock(int surplusUsableStock) {
            this.surplusUsableStock = surplusUsableStock;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Five image lists, each null on its own whenever its key is missing, so check every list
     * separately before use.
     */
    public static class ImageDetailDTO implements Serializable {

        @SerializedName("productIntroduceImgList")
        private List<String> productIntroduceImgList;
        @SerializedName("productBannerImgList")
        private List<String> productBannerImgList;
        @SerializedName("productMainImgList")
        private List<String> productMainImgList;
        @SerializedName("productStructureImgList")
        private List<String> productStructureImgList;
        @SerializedName("productAppointmentImgList")
        private List<String> productAppointmentImgList;

        /**
         * Returns the live list, not a copy, as do the other list getters in this class.
         */
        public List<String> getProductIntroduceImgList() {
            return productIntroduceImgList;
        }

        public void setProductIntroduceImgList(List<String> productIntroduceImgList) {
            this.productIntroduceImgList = productIntroduceImgList;
        }

        public List<String> getProductBannerImgList() {
            return productBannerImgList;
        }

        public void setProductBannerImgList(List<String> productBannerImgList) {
            this.productBannerImgList = productBannerImgList;
        }

        public List<String> getProductMainImgList() {
            return productMainImgList;
        }

        public void setProductMainImgList(List<String> productMainImgList) {
            this.productMainImgList = productMainImgList;
        }

        public List<String> getProductStructureImgList() {
            return productStructureImgList;
        }

        public void setProductStructureImgList(List<String> productStructureImgList) {
            this.productStructureImgList = productStructureImgList;
        }

        public List<String> getProductAppointmentImgList() {
            return productAppointmentImgList;
        }

        public void setProductAppointmentImgList(List<String> productAppointmentImgList) {
            this.productAppointmentImgList = productAppointmentImgList;
        }
    }
}
