/*
 * Turns text into the escaped form and back: encode replaces each UTF-16 surrogate unit with a
 * lowercase backslash-u escape of four hex digits, so one emoji becomes two escapes, and decode
 * turns every such escape, in either hex case, back into its char.
 */
package com.android.space.community.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comment text goes to the server with surrogate chars (emoji) written as backslash-u hex
 * escapes, and comes back that way.
 */
public class StringUtils {

    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String encode(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c)) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String decode(String text) {
        Matcher matcher = ESCAPE.matcher(text);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // Quoting keeps a decoded backslash or dollar sign from being read as a group
            // reference in the replacement.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
