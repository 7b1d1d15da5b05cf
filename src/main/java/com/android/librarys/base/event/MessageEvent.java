/*
 * An immutable event carrying one message string, fixed when it is created.
 */
package com.android.librarys.base.event;

public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
