/*
 * Holds the reply fields of the signing and verification calls as plain strings, with constants
 * for two status values.
 */
package com.talnozo.doctor.bean.ca;

/**
 * Reply of the CA (certificate authority) signing and verification calls.
 * <p>
 * flowId：认证/意愿流程 id（发送短信验证码、发起刷脸后返回，校验验证码、查询刷脸结果时带回）；
 * authUrl：刷脸认证的 H5 页面地址；accountId：签章个人账号 id；
 * status：刷脸认证状态，"ING" 认证中、"SUCCESS" 通过、"FAIL" 未通过。
 */
public class BMCAPhoneBean {

    /** 刷脸认证通过 */
    public static final String STATUS_SUCCESS = "SUCCESS";
    /** 刷脸认证未通过 */
    public static final String STATUS_FAIL = "FAIL";

    private String flowId;
    private String authUrl;
    private String accountId;
    /**
     * Compare with STATUS_SUCCESS.equals(status) rather than status.equals(...), so a null status
     * yields false instead of throwing; any other value, including "ING", matches neither
     * constant.
     */
    private String status;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
