/*
 * Holds a response with one int status in data beside msg and zh. The status values are not
 * defined here, and an absent status reads 0.
 */
package com.android.space.community.module.entity.activities;

/**
 * Review status of an activity.
 */
public class ApplyStatusEntity {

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

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
