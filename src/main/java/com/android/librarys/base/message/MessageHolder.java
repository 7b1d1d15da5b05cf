/*
 * A mutable event payload pairing an int code with a message. The no-argument constructor leaves
 * code at 0 and message null; the int constructor leaves message null.
 */
package com.android.librarys.base.message;

public class MessageHolder {

    private int code;
    private String message;

    public MessageHolder() {
    }

    public MessageHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
