package com.android.space.community.util;

/**
 * Comment text for display: the server's backslash-u hex escapes turned back into characters.
 */
public class TextFormatUtils {

    public static CharSequence formatContent(String content) {
        return StringUtils.decode(content);
    }
}
