/*
 * Turns plain text into a SpannableStringBuilder whose web links and mobile numbers are clickable
 * ClickSpans. It also checks text for code points outside the XML character set. linkify runs two
 * regex passes over the same text, first for URLs and then for phone numbers, and adds spans
 * without changing the characters. containsIllegalChar walks the string by whole code points and
 * asks isIllegalXmlChar about each one.
 */
package com.android.space.community.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.android.space.community.view.span.ClickSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能: 超链接过滤
 */

public class TextLinkifier {
    /**
     * Null or empty text returns an empty builder. Otherwise the builder holds the original text
     * plus any spans added before an exception.
     */
    public static SpannableStringBuilder linkify(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            ssb = new SpannableStringBuilder(text);
            try {
                Pattern urlPattern = Pattern.compile("(http|https|ftp|svn)://([a-zA-Z0-9]+[/?.?])+[a-zA-Z0-9]*\\??([a-zA-Z0-9]*=[a-zA-Z0-9]*&?)*");
                final Matcher matcher = urlPattern.matcher(text);
                while (matcher.find()) {
                    final String url = matcher.group();
                    if (!TextUtils.isEmpty(url)) {
                        // The span covers exactly the matched characters, and EXCLUSIVE_EXCLUSIVE
                        // keeps it from growing when text is typed at either edge.
                        ssb.setSpan(new ClickSpan() {
                                        @Override
                                        public void onClick(final View view) {
                                            Uri uri = Uri.parse(url);
                                            Context context = view.getContext();
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            // Passes the app's package name as the browser
                                            // application id, which lets a browser reuse one
                                            // window for links from this app.
                                            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                                            context.startActivity(intent);
                                        }
                                    }
                                , matcher.start()
                                , matcher.end()
                                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // Matches 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
                // "call 13912345678" spans "13912345678". There are no word boundaries, so the
                // first 11 digits of a longer run, or digits inside a URL, also match.
                Pattern phonePattern = Pattern.compile("[1][34578][0-9]{9}");
                final Matcher matchPhone = phonePattern.matcher(text);
                while (matchPhone.find()) {
                    final String phone = matchPhone.group();
                    if (!TextUtils.isEmpty(phone)) {
                        ssb.setSpan(new ClickSpan() {
                                        @Override
                                        public void onClick(final View view) {
                                            Context context = view.getContext();
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                            // NEW_TASK is set so the dialer can start from a view
                                            // whose context is not an Activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    }
                                , matchPhone.start()
                                , matchPhone.end()
                                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }


            } catch (final Exception e) {
                // Any failure is only printed, and the builder is still returned with the spans
                // set so far.
                e.printStackTrace();
            }
        }
        return ssb;
    }

    /**
     * 是否包含非法字符
     */
    public static boolean containsIllegalChar(String content) {
        boolean flag = false;
        int size = content.length();
        // Steps by Character.charCount so that a surrogate pair, such as an emoji, is read as one
        // code point rather than two halves.
        for (int i = 0; i < size; i += Character.charCount(content.codePointAt(i))) {
            int c = content.codePointAt(i);
            if (isIllegalXmlChar(c)) {
                flag = true;
                break;
            }
        }

        return flag;
    }

    /**
     * 是否为XML非法字符(0 视为合法)
     */
    public static boolean isIllegalXmlChar(int ch) {
        // Allowed code points are 0, tab, LF, CR, 0x20 to 0xD7FF, 0xE000 to 0xFFFD and 0x10000 to
        // 0x10FFFF. containsIllegalChar passes whole code points, so emoji count as legal.
        if (ch == 0x0
                || ch == 0x9
                || ch == 0xA
                || ch == 0xD
                || ch >= 0x20 && ch <= 0xD7FF
                || ch >= 0xE000 && ch <= 0xFFFD
                || ch >= 0x10000 && ch <= 0x10FFFF) {
            return false;
        } else {
            return true;
        }
    }

}
