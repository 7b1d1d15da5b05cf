package com.android.librarys.base.message;

/**
 * A MessageHolder, so subscribers of MessageHolder receive it too.
 */
public class CommonMessage extends MessageHolder {

    public CommonMessage(int code) {
        super(code);
    }
}
