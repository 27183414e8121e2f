/*
 * Keeps the logged-in user's token, doctor and assistant objects and approval state under one key
 * each. Objects come back through getObject, which treats a missing, empty or unparsable value as
 * null. Passing null to any setter removes that key, so a later read falls back to its default: an
 * empty token, a null object or APPROVAL_STATE_NONE.
 */
package com.talnozo.doctor.components.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.util.BMSPUtil;

/**
 * 登录用户的本地存储：token、医生信息、助理信息、资质审核状态
 *
 * Everything is kept in BMSPUtil's preferences file (the objects as JSON), so a new instance reads
 * back what an earlier one stored; logout removes all of it.
 */
public class BMUserStorage {

    /**
     * These key names locate values that are already saved; renaming one leaves the old value
     * unread under its former key.
     */
    private static final String KEY_TOKEN = "bm_user_token";
    private static final String KEY_DOCTOR_INFO = "bm_user_doctor_info";
    private static final String KEY_ASSISTANT_INFO = "bm_user_assistant_info";
    private static final String KEY_APPROVAL_STATE = "bm_user_approval_state";

    /** 未保存审核状态时的返回值 */
    public static final int APPROVAL_STATE_NONE = -1;

    private final BMSPUtil mSPUtil;

    public BMUserStorage(Context context, BMSPUtil spUtil) {
        mSPUtil = spUtil;
    }

    // ---------------- token ----------------

    public void setToken(String token) {
        // An empty string is stored as given, and isLogin still reports false for it.
        if (token == null) {
            mSPUtil.remove(KEY_TOKEN);
        } else {
            mSPUtil.putString(KEY_TOKEN, token);
        }
    }

    /** 登录 token，未登录时为空字符串 */
    public String getToken() {
        return mSPUtil.getString(KEY_TOKEN, "");
    }

    /** 有 token 即视为已登录 */
    public boolean isLogin() {
        // Any non-empty stored token counts; its content is not checked here.
        return !TextUtils.isEmpty(getToken());
    }

    // ---------------- 医生信息 ----------------

    public void setDoctorInfo(BMHisDoctorBean doctorInfo) {
        putObject(KEY_DOCTOR_INFO, doctorInfo);
    }

    /** 保存的医生信息，没有时为 null */
    public BMHisDoctorBean getDoctorInfo() {
        return getObject(KEY_DOCTOR_INFO, BMHisDoctorBean.class);
    }

    // ---------------- 助理信息 ----------------

    public void setAssistantInfo(BMHisAssistantBean assistantInfo) {
        putObject(KEY_ASSISTANT_INFO, assistantInfo);
    }

    /** 保存的助理信息，没有时为 null */
    public BMHisAssistantBean getAssistantInfo() {
        return getObject(KEY_ASSISTANT_INFO, BMHisAssistantBean.class);
    }

    // ---------------- 资质审核状态 ----------------

    /**
     * 保存资质审核状态（0 未认证、1 审核中、2 已通过、3 未通过）；null 清除
     */
    public void setApprovalState(Integer approvalState) {
        if (approvalState == null) {
            mSPUtil.remove(KEY_APPROVAL_STATE);
        } else {
            mSPUtil.putInt(KEY_APPROVAL_STATE, approvalState);
        }
    }

    /** 保存的资质审核状态，没有时为 {@link #APPROVAL_STATE_NONE} */
    public int getApprovalState() {
        // -1 lies outside the saved states 0 to 3, so it cannot be mistaken for one of them.
        return mSPUtil.getInt(KEY_APPROVAL_STATE, APPROVAL_STATE_NONE);
    }

    // ---------------- 退出登录 ----------------

    /** 清除登录用户的全部数据 */
    public void logout() {
        // Lists every key above; a new key must be added here, or its value survives logout.
        mSPUtil.remove(KEY_TOKEN, KEY_DOCTOR_INFO, KEY_ASSISTANT_INFO, KEY_APPROVAL_STATE);
    }

    private void putObject(String key, Object value) {
        if (value == null) {
            mSPUtil.remove(key);
        } else {
            // Written with the shared Gson from BMJsonUtils, the same instance getObject reads
            // with.
            mSPUtil.putString(key, BMJsonUtils.getGson().toJson(value));
        }
    }

    private <T> T getObject(String key, Class<T> type) {
        String json = mSPUtil.getString(key, "");
        // A missing key comes back as the empty-string default, which maps to null here.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return BMJsonUtils.getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            // A value that no longer parses (e.g. after a bean change) counts as not stored.
            return null;
        }
    }
}
