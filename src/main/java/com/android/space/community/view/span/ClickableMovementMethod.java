/*
 * Drives touch handling for a TextView whose text holds ClickableSpans. A down event hit-tests the
 * touched character, then selects and background-highlights the first span found there. The next
 * up event fires that span's onClick and clears the highlight. The span array and the highlight
 * span are kept in fields, so the later up or cancel acts on the state left by the last down.
 * Every event is finally passed to Touch.onTouchEvent so the text can still scroll.
 */
package com.android.space.community.view.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.librarys.base.application.MyApplication;
import com.android.space.community.R;

public class ClickableMovementMethod extends BaseMovementMethod {

    public final String tag = ClickableMovementMethod.class.getSimpleName();
    // 高亮的颜色定义
    private static final int transparentColorRes = R.color.transparent;
    private static final int highlightColorRes = R.color.color_b2b2b2;
    // 背景色与高亮的背景色
    private int defaultBackgroundColor;
    private int highlightColor;
    /**
     * Holds the spans under the last down point; an empty array means that touch missed every
     * span.
     */
    private ClickableSpan[] clickableSpans;
    /**
     * False after a down that hit a span, true after one that missed. Callers can read it through
     * getEnabled.
     */
    private boolean enabled = true;
    private BackgroundColorSpan highlightSpan;

    /**
     * ClickableMovementMethod构造函数
     */
    public ClickableMovementMethod() {
        defaultBackgroundColor = MyApplication.getContext().getResources().getColor(transparentColorRes);
        highlightColor = MyApplication.getContext().getResources().getColor(highlightColorRes);
    }

    /**
     * ClickableMovementMethod构造函数
     * 高亮颜色可选，背景色默认，传透明背景可取消选中背景色
     *
     * @param spanColor 高亮颜色
     */
    public ClickableMovementMethod(int spanColor) {
        highlightColor = spanColor;
        defaultBackgroundColor = MyApplication.getContext().getResources().getColor(transparentColorRes);
    }

    /**
     * ClickableMovementMethod构造函数
     * 高亮颜色与背景色均可选
     *
     * @param highlightColor 高亮颜色
     * @param backgroundColor 背景色
     */
    public ClickableMovementMethod(int highlightColor, int backgroundColor) {
        this.defaultBackgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }


    public boolean getEnabled() {
        return enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a touch at x=50 with 10 px total left padding and scrollX 30
            // gives layout x=70.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // getOffsetForHorizontal snaps to the nearest character even beyond a line's end.
            // Without these bounds checks, a tap in empty space beside short text would hit the
            // last span on that line.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)
                    || y < layout.getLineTop(line) || y > layout.getLineBottom(line)) {
                clickableSpans = new ClickableSpan[0];
            } else {
                clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            }
            // Only the first span at the offset is used when spans overlap.
            if (clickableSpans.length > 0) {
                setEnabled(false);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]));
                highlightSpan = new BackgroundColorSpan(highlightColor);
                // Covers exactly the span's range. The reference is kept so the up or cancel
                // branch can remove it.
                buffer.setSpan(highlightSpan,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setEnabled(true);
                widget.setBackgroundColor(defaultBackgroundColor);
            }

        } else if (action == MotionEvent.ACTION_UP) {
            if (clickableSpans.length > 0) {
                clickableSpans[0].onClick(widget);
                if (highlightSpan != null) {
                    buffer.removeSpan(highlightSpan);
                }
            }
            // Selection and background are reset on every up, whether or not a span was clicked.
            Selection.removeSelection(buffer);
            widget.setBackgroundResource(R.color.transparent);
        } else if (action == MotionEvent.ACTION_MOVE) {
            //do nothing
        } else {
            // Any other action, such as a cancel, drops the highlight without firing the click.
            if (highlightSpan != null) {
                buffer.removeSpan(highlightSpan);
            }
            widget.setBackgroundResource(R.color.transparent);
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }


}
