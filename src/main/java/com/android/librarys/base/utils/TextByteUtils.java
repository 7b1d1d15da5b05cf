package com.android.librarys.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class TextByteUtils {

    /**
     * Puts the text on the clipboard; false when there is no clipboard.
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}
