package com.android.librarys.base.message;

import com.android.librarys.base.event.MessageEvent;

/**
 * A MessageEvent, so subscribers of MessageEvent receive it too.
 */
public class InfoMessageEvent extends MessageEvent {

    public InfoMessageEvent(String message) {
        super(message);
    }
}
