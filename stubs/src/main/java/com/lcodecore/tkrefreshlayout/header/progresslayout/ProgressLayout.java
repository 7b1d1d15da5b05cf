// Stand-in for TwinklingRefreshLayout's ProgressLayout header: a spinner.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class ProgressLayout extends FrameLayout implements IHeaderView {
    public ProgressLayout(Context context) {
        super(context);
        // Always spins; the library's header follows the pull and refresh.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
