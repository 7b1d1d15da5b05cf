package com.android.librarys.base.bean;

/**
 * The server's reply envelope {"msg": int, "zh": message}; filled by Gson.
 */
public class BaseBean {

    private int msg;
    private String zh;

    public int getMsg() {
        return msg;
    }

    public String getZh() {
        return zh;
    }
}
