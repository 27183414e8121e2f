/*
 * Holds a service ticket as a greenDAO entity, keyed by the String orderNo and holding photos,
 * order type and remark. Both the full constructor and the empty one are kept, and the empty one
 * lets an instance be created first and filled in through setters.
 */
package com.talnozo.doctor.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A service ticket kept in the local database (table SERVICE_TICKET, see ServiceTicketDao), keyed
 * by its order number. photos and remark may be null; orderType is always stored.
 */
@Entity
public class ServiceTicket {
    /**
     * A String primary key, so two tickets with the same order number refer to a single row.
     */
    @Id
    private String orderNo;
    /**
     * A single String; any structure inside it is left to the code that writes it.
     */
    private String photos;
    private int orderType;
    private String remark;

    public ServiceTicket(String orderNo, String photos, int orderType, String remark) {
        this.orderNo = orderNo;
        this.photos = photos;
        this.orderType = orderType;
        this.remark = remark;
    }

    public ServiceTicket() {
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPhotos() {
        return this.photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
