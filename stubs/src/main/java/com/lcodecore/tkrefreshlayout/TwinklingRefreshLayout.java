// Stand-in for TwinklingRefreshLayout: wraps its content; pulling down past the header height calls
// onRefresh, pulling up calls onLoadMore, and finishRefreshing / finishLoadmore end them.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private final int touchSlop;
    private final float density;
    private View content;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private float headerHeight;
    private float maxHeadHeight;
    private boolean floatRefresh;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        headerHeight = 80 * density;
        maxHeadHeight = 120 * density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeaderView(IHeaderView headerView) {
        this.headerView = headerView;
        addEdgeView(headerView.getView(), ALIGN_PARENT_TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        this.bottomView = bottomView;
        addEdgeView(bottomView.getView(), ALIGN_PARENT_BOTTOM);
    }

    private void addEdgeView(View view, int alignRule) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.addRule(alignRule);
        addView(view, params);
        view.setVisibility(GONE);
    }

    /** The header stays over the content instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /** This stand-in has no over-scroll bounce. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    public void setHeaderHeight(float headerHeightDp) {
        headerHeight = headerHeightDp * density;
    }

    public void setMaxHeadHeight(float maxHeadHeightDp) {
        maxHeadHeight = maxHeadHeightDp * density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            moveTo(0);
        }
    }

    public void finishLoadmore() {
        if (loadingMore) {
            loadingMore = false;
            bottomView.onFinish();
            moveTo(0);
            bottomView.reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            // Pull up works here only after setBottomView; the library supplies default header and
            // bottom views and enables load more by default.
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && bottomView != null && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - downY) / 2;
                moveTo(Math.max(bottomView == null ? 0 : -maxHeadHeight, Math.min(maxHeadHeight, dy)));
                if (offset < 0) bottomView.onPullingUp(-offset / headerHeight, maxHeadHeight, headerHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset >= headerHeight) {
            refreshing = true;
            moveTo(headerHeight);
            if (listener != null) listener.onRefresh(this);
        } else if (-offset >= headerHeight) {
            loadingMore = true;
            moveTo(-headerHeight);
            bottomView.startAnim(maxHeadHeight, headerHeight);
            if (listener != null) listener.onLoadMore(this);
        } else {
            if (offset < 0) bottomView.onPullReleasing(-offset / headerHeight, maxHeadHeight, headerHeight);
            moveTo(0);
        }
    }

    /**
     * Offsets change at once here, whereas TwinklingRefreshLayout animates the header, bottom view
     * and content into place.
     */
    private void moveTo(float offset) {
        this.offset = offset;
        if (!floatRefresh || offset < 0) {
            content.setTranslationY(offset);
        }
        if (headerView != null) resize(headerView.getView(), Math.max(offset, 0));
        if (bottomView != null) resize(bottomView.getView(), Math.max(-offset, 0));
    }

    private static void resize(View view, float height) {
        view.getLayoutParams().height = (int) height;
        view.setVisibility(height > 0 ? VISIBLE : GONE);
        view.requestLayout();
    }
}
