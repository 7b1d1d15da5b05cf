/*
 * Forwards to ObjectUtils.isNotEmpty, with the same rules.
 */
package com.android.librarys.base.utils;

public class EmptyUtils {

    public static boolean isNotEmpty(Object o) {
        return ObjectUtils.isNotEmpty(o);
    }
}
