/*
 * Binds seventeen views of HomeFragment's layout to its fields, with no click handlers. The
 * constructor looks up each id and casts it to the field's type where a class is given. unbind
 * nulls the same fields and drops target, and a second call throws.
 */
package com.android.space.community.module.ui.mainfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.librarys.base.widget.ObservableScrollView;
import com.android.space.community.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.home_list_inform = Utils.findRequiredView(source, R.id.home_list_inform, "field 'home_list_inform'");
    target.home_list_start_activity = Utils.findRequiredView(source, R.id.home_list_start_activity, "field 'home_list_start_activity'");
    target.home_list_activity_vote = Utils.findRequiredView(source, R.id.home_list_activity_vote, "field 'home_list_activity_vote'");
    target.home_list_community1 = Utils.findRequiredView(source, R.id.home_list_community1, "field 'home_list_community1'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.home_list_brand = Utils.findRequiredView(source, R.id.home_list_brand, "field 'home_list_brand'");
    target.home_list_ranking = Utils.findRequiredView(source, R.id.home_list_ranking, "field 'home_list_ranking'");
    target.home_list_marquee = Utils.findRequiredViewAsType(source, R.id.home_marqueeView, "field 'home_list_marquee'", MarqueeView.class);
    // In this layout, home_activitys_one and home_activitys_two must be TextViews, or the cast
    // fails at bind time.
    target.tab_one = Utils.findRequiredViewAsType(source, R.id.home_activitys_one, "field 'tab_one'", TextView.class);
    target.tab_two = Utils.findRequiredViewAsType(source, R.id.home_activitys_two, "field 'tab_two'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layout_kuaibao = Utils.findRequiredViewAsType(source, R.id.home_marqueeView_layout, "field 'layout_kuaibao'", LinearLayout.class);
    target.rl_head_search = Utils.findRequiredViewAsType(source, R.id.rl_head_search, "field 'rl_head_search'", RelativeLayout.class);
    target.headView = Utils.findRequiredView(source, R.id.headView, "field 'headView'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.home_swipe_layout = Utils.findRequiredViewAsType(source, R.id.home_swipe_layout, "field 'home_swipe_layout'", TwinklingRefreshLayout.class);
    target.home_tv_act = Utils.findRequiredViewAsType(source, R.id.home_tv_act, "field 'home_tv_act'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared below, so this check makes a repeated unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the destroyed view hierarchy be collected while the fragment object
    // itself stays alive.
    target.home_list_inform = null;
    target.home_list_start_activity = null;
    target.home_list_activity_vote = null;
    target.home_list_community1 = null;
    target.mScrollView = null;
    target.home_list_brand = null;
    target.home_list_ranking = null;
    target.home_list_marquee = null;
    target.tab_one = null;
    target.tab_two = null;
    target.banner = null;
    target.layout_kuaibao = null;
    target.rl_head_search = null;
    target.headView = null;
    target.frameLayout = null;
    target.home_swipe_layout = null;
    target.home_tv_act = null;

    this.target = null;
  }
}
