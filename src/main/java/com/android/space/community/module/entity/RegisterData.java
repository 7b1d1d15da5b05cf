package com.android.space.community.module.entity;

/**
 * Sticky event from registration to the guide: the status and message of the user fetch.
 */
public class RegisterData {

    private int status;
    private String msg;

    public RegisterData(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
