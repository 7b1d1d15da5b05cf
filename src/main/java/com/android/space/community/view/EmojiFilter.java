package com.android.space.community.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Drops an inserted chunk that holds an emoji (U+1F000 to U+1F7FF, U+2600 to U+27FF), as the
 * screens' inline filters do, without their toast.
 */
public class EmojiFilter implements InputFilter {

    private Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return emoji.matcher(source).find() ? "" : null;
    }
}
