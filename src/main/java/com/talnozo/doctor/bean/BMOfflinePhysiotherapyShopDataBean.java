/*
 * Maps a JSON object holding an Integer count, a total price string and a list of
 * OfflinePhysiotherapyInfoBean.Rows through Gson. The class is Serializable, so an instance can be
 * passed whole.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BMOfflinePhysiotherapyShopDataBean  implements Serializable {
    @SerializedName("subscriptNumber")
    private Integer subscriptNumber;
    /**
     * totalPrice arrives as a String. new BigDecimal(totalPrice) turns "12.50" into 12.50, but it
     * throws NumberFormatException on text such as "" and NullPointerException when the key was
     * absent.
     */
    @SerializedName("totalPrice")
    private String totalPrice;
    @SerializedName("programShopCartDtoList")
    private List<OfflinePhysiotherapyInfoBean.Rows> programShopCartDtoList;

    public Integer getSubscriptNumber() {
        return subscriptNumber;
    }

    public void setSubscriptNumber(Integer subscriptNumber) {
        this.subscriptNumber = subscriptNumber;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<OfflinePhysiotherapyInfoBean.Rows> getProgramShopCartDtoList() {
        return programShopCartDtoList;
    }

    public void setProgramShopCartDtoList(List<OfflinePhysiotherapyInfoBean.Rows> programShopCartDtoList) {
        this.programShopCartDtoList = programShopCartDtoList;
    }
}
