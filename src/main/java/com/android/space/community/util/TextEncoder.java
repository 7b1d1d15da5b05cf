package com.android.space.community.util;

/**
 * Encodes typed comment text the way the server carries it (see StringUtils).
 */
public class TextEncoder {

    public static String encode(String text) {
        return StringUtils.encode(text);
    }
}
