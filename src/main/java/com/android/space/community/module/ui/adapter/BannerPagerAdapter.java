/*
 * Supplies banner image pages to a ViewPager that can be swiped without end: getCount reports
 * Integer.MAX_VALUE, and each page position is wrapped onto the banner list with a modulo.
 * instantiateItem creates each page as a rounded image view, loaded from its banner's picture
 * path, and destroyItem removes it again. The shared Handler is the pager's auto-scroll trigger.
 * Touching a page clears every message queued on it, and lifting or cancelling the touch posts
 * message 0 after 6000 ms, so auto-scroll pauses while a finger is down.
 */
package com.android.space.community.module.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.librarys.base.image.ImageLoader;
import com.android.librarys.base.widget.RoundAngleImageView;
import com.android.space.community.R;
import com.android.space.community.module.entity.HomeEntity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 首页banner的ViewPager的适配器
 */
public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Banners are shown in order and repeated. The list must not be empty, because instantiateItem
     * takes the position modulo its size.
     */
    private List<HomeEntity.DataBean.BannerBean> banners;
    /**
     * The context is held weakly so the adapter does not keep it alive; get() returns null once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;
    private Handler handler;

    public BannerPagerAdapter(List<HomeEntity.DataBean.BannerBean> banners, Context context, Handler handler) {
        this.banners = banners;
        this.contextRef = new WeakReference<>(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE; // 无限循环
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the image view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RoundAngleImageView imageView = new RoundAngleImageView(contextRef.get());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // 加载图片
        int index = position % banners.size(); // 1%3=1, 2%3=2, 3%3=0
        // With three banners, position 4 maps to index 1. The picture path is appended to a fixed
        // base URL, and loading_banner shows as the placeholder.
        ImageLoader.loadImage(this.contextRef.get(), R.mipmap.loading_banner, "http://api.app.example" + banners.get(index).getPicture(),
                (ImageView) imageView);
        imageView.setBackgroundColor(Color.TRANSPARENT); // 背景透明

        // Add to container
        container.addView(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 设置触摸监听
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        // Passing null removes every pending callback and message on this handler,
                        // not only the ones posted below.
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP: // 抬起
                        // Queues message 0 for 6 seconds from now, which resumes auto-scrolling.
                        handler.sendEmptyMessageDelayed(0, 6000);
                        break;
                    // Cancel resumes too; when the pager takes over a swipe, the page receives
                    // CANCEL instead of UP, and without this the auto-scroll would stay stopped.
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0, 6000);
                        break;
                }
                // 只有返回true才接着监听UP和MOVE事件
                return true;
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Balances the addView in instantiateItem, so only pages near the current one stay in the
        // container.
        container.removeView((View) object);
    }
}
