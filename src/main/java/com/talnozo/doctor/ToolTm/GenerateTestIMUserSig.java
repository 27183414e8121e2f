package com.talnozo.doctor.ToolTm;

/**
 * 腾讯云IM的应用配置。
 * 只放应用的SDKAppID；不在客户端保存任何密钥，UserSig由后端签发。
 */
public class GenerateTestIMUserSig {

    /**
     * 腾讯云IM控制台中应用的SDKAppID。这里是占位值0，不对应任何真实应用。
     */
    public static final int SDKAPPID = 0;
}
