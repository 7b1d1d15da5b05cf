/*
 * Null, empty and blank checks for any kind of object.
 */
package com.android.librarys.base.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    /**
     * false for null and for an empty text, collection, map or array.
     */
    public static boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return !((Map<?, ?>) o).isEmpty();
        }
        // Any other object counts as non-empty. An array needs at least one element; reading its
        // length reflectively also covers primitive arrays.
        return !o.getClass().isArray() || Array.getLength(o) > 0;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Not null, and for text not blank.
     */
    public static boolean isValid(Object o) {
        // Only text is trimmed, so "  " is invalid while an empty list is valid.
        return o instanceof CharSequence ? o.toString().trim().length() > 0 : o != null;
    }

    public static boolean isValidAmount(float amount) {
        return amount > 0;
    }
}
