package com.android.space.community.module.entity.user;

/**
 * Result whose data is only checked for presence.
 */
public class User {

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

    }
}
