/*
 * Serializable reply holding an int code msg, a text zh and a nested data object. toString prints
 * all three for logging.
 */
package com.android.space.community.module.entity;

import java.io.Serializable;

/**
 * 功能:这是一个返回类
 */

public class BaseResponse implements Serializable {


    private int msg;
    private String zh;
    private DataBean data;

    @Override
    public String toString() {
        return "BaseResponse{"
                + "msg=" + msg
                + ", zh='" + zh + '\'' +
                ", data=" + data +
                '}';
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has no fields, so data carries no values. In toString it prints as the default Object text,
     * or "null" when unset.
     */
    public static class DataBean {
    }
}
