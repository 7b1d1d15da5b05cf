// Stand-in for CountdownView (cn.iwgang.countdownview): shows the time left as hh:mm:ss, counting down
// each second to zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Extends TextView here; the library's CountdownView extends View and draws the time itself,
 * styled by its XML attributes.
 */
public class CountdownView extends TextView {
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(endTime - SystemClock.elapsedRealtime(), 0);
            show(left);
            if (left > 0) {
                postDelayed(this, Math.min(left, 1000));
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millisecond;
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public void allShowZero() {
        show(0);
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
