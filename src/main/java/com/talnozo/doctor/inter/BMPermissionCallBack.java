package com.talnozo.doctor.inter;

/**
 *   used for permission回调
 */
public interface BMPermissionCallBack {

    /**
     * 确认
     */
    void onAgree();

    /**
     * 拒绝
     */
    void onRefuse();
}
