/*
 * Sign-in or binding response whose only payload is the token string, reached through
 * getData().getToken().
 */
package com.android.space.community.module.entity.user;

/**
 * Third-party sign-in or binding result carrying the token.
 */
public class PhoneBindStatusEntity {

    private int msg;
    private String zh;
    private DataBean data;

    public int getMsg() {
        return msg;
    }

    public String getZh() {
        return zh;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
