/*
 * Holds the access token string. The underscore in the field and accessor names keeps them
 * matching the reply key access_token.
 */
package com.talnozo.doctor.bean;

/**
 * Access token of the Baidu cloud OCR service, keyed as in its OAuth reply.
 */
public class BaidubceTokenEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
