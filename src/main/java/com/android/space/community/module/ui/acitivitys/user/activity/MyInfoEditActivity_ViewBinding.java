/*
 * Binds the edit-profile activity's view fields to views found in a source view tree and routes
 * clicks on eleven of those views to the activity's single onClick method. The constructor looks
 * up every view by id, casts it to the field's declared type and, for each clickable one, keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses this: it nulls
 * the activity's view fields, detaches and forgets the eleven listeners, then drops the target.
 * The constructor must run first, and unbind can succeed only once after it.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * The type parameter lets this binding serve MyInfoEditActivity or a subclass; it writes straight
 * into the activity's fields, so those fields must be visible from this package and cannot be
 * private.
 */
public class MyInfoEditActivity_ViewBinding<T extends MyInfoEditActivity> implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and unbind uses its
   * nullness to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove the listener set on it; the
   * activity's own field is nulled first, so the binding needs its own reference.
   */
  private View headIvView;

  private View exitLoginView;

  private View backFinishView;

  private View nicknameView;

  private View sexView;

  private View phoneNumberView;

  private View brandRegisterView;

  private View qqBindView;

  private View weixinBindView;

  private View weiboBindView;

  private View userAuthView;

  @UiThread
  public MyInfoEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it into the
    // activity field, store it for unbind and attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.user_headIv, "field 'user_headIv' and method 'onClick'");
    target.user_headIv = Utils.castView(view, R.id.user_headIv, "field 'user_headIv'", ImageView.class);
    headIvView = view;
    // DebouncingOnClickListener ignores a click that follows another one before its debounce
    // resets, then calls doClick; all eleven clickable views forward to the same onClick, which
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call, since no listener needs the raw view.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_tv_sex = Utils.findRequiredViewAsType(source, R.id.user_tv_sex, "field 'user_tv_sex'", TextView.class);
    target.user_tv_phoneNumber = Utils.findRequiredViewAsType(source, R.id.user_tv_phoneNumber, "field 'user_tv_phoneNumber'", TextView.class);
    target.user_tv_brand = Utils.findRequiredViewAsType(source, R.id.user_tv_brand, "field 'user_tv_brand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_exit_login, "field 'user_exit_login' and method 'onClick'");
    target.user_exit_login = Utils.castView(view, R.id.user_exit_login, "field 'user_exit_login'", Button.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    backFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    // From here each row follows one pattern: a value text and an arrow icon are bound plainly,
    // then the row container is bound and made clickable.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.icArrowRight = Utils.findRequiredViewAsType(source, R.id.ic_arrow_right, "field 'icArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onClick'");
    target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.icArrowRight1 = Utils.findRequiredViewAsType(source, R.id.ic_arrow_right1, "field 'icArrowRight1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.icArrowRight2 = Utils.findRequiredViewAsType(source, R.id.ic_arrow_right2, "field 'icArrowRight2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phoneNumber, "field 'rlPhoneNumber' and method 'onClick'");
    target.rlPhoneNumber = Utils.castView(view, R.id.rl_phoneNumber, "field 'rlPhoneNumber'", RelativeLayout.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.icArrowRight3 = Utils.findRequiredViewAsType(source, R.id.ic_arrow_right3, "field 'icArrowRight3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_register, "field 'llBrandRegister' and method 'onClick'");
    // This row and the following clickable rows are cast to RelativeLayout, so the layout element
    // behind each id must be a RelativeLayout or castView throws.
    target.llBrandRegister = Utils.castView(view, R.id.ll_brand_register, "field 'llBrandRegister'", RelativeLayout.class);
    brandRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvQqBind = Utils.findRequiredViewAsType(source, R.id.user_tv_qq_bind, "field 'tvQqBind'", TextView.class);
    target.icQqBind = Utils.findRequiredViewAsType(source, R.id.ic_qq_bind, "field 'icQqBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq_bing, "field 'llQqBing' and method 'onClick'");
    target.llQqBing = Utils.castView(view, R.id.ll_qq_bing, "field 'llQqBing'", RelativeLayout.class);
    qqBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWeixinBind = Utils.findRequiredViewAsType(source, R.id.user_tv_weixin_bind, "field 'tvWeixinBind'", TextView.class);
    target.icWeixinBind = Utils.findRequiredViewAsType(source, R.id.ic_weixin_bind, "field 'icWeixinBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin_bind, "field 'llWeixinBind' and method 'onClick'");
    target.llWeixinBind = Utils.castView(view, R.id.ll_weixin_bind, "field 'llWeixinBind'", RelativeLayout.class);
    weixinBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWeiboBind = Utils.findRequiredViewAsType(source, R.id.user_tv_weibo_bind, "field 'tvWeiboBind'", TextView.class);
    target.icWeiboBind = Utils.findRequiredViewAsType(source, R.id.ic_weibo_bind, "field 'icWeiboBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weibo_bind, "field 'llWeiboBind' and method 'onClick'");
    target.llWeiboBind = Utils.castView(view, R.id.ll_weibo_bind, "field 'llWeiboBind'", RelativeLayout.class);
    weiboBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserAuth = Utils.findRequiredViewAsType(source, R.id.tv_user_auth, "field 'tvUserAuth'", TextView.class);
    target.icUserAuth = Utils.findRequiredViewAsType(source, R.id.ic_user_auth, "field 'icUserAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_auth, "field 'llUserAuth' and method 'onClick'");
    target.llUserAuth = Utils.castView(view, R.id.ll_user_auth, "field 'llUserAuth'", RelativeLayout.class);
    userAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; once it succeeds, every field and all eleven listeners are in place.
    target.viewgroupLl = Utils.findRequiredViewAsType(source, R.id.viewgroup_ll, "field 'viewgroupLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a second call fails here
    // instead of calling setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view references lets the view tree be collected while the activity
    // lives on; a later use of any of these fields then throws NullPointerException.
    target.user_headIv = null;
    target.user_name = null;
    target.user_tv_sex = null;
    target.user_tv_phoneNumber = null;
    target.user_tv_brand = null;
    target.user_exit_login = null;
    target.iv_back_finish = null;
    target.tv_title = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.tvNickname = null;
    target.icArrowRight = null;
    target.rlNickname = null;
    target.tvSex = null;
    target.icArrowRight1 = null;
    target.rlSex = null;
    target.tvNumber = null;
    target.icArrowRight2 = null;
    target.rlPhoneNumber = null;
    target.tvBrand = null;
    target.icArrowRight3 = null;
    target.llBrandRegister = null;
    target.tvQqBind = null;
    target.icQqBind = null;
    target.llQqBing = null;
    target.tvWeixinBind = null;
    target.icWeixinBind = null;
    target.llWeixinBind = null;
    target.tvWeiboBind = null;
    target.icWeiboBind = null;
    target.llWeiboBind = null;
    target.tvUserAuth = null;
    target.icUserAuth = null;
    target.llUserAuth = null;
    target.viewgroupLl = null;

    // Each anonymous listener holds the target, so it is removed before the reference is dropped;
    // a listener left on a view would keep the activity reachable from that view.
    headIvView.setOnClickListener(null);
    headIvView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    backFinishView.setOnClickListener(null);
    backFinishView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    brandRegisterView.setOnClickListener(null);
    brandRegisterView = null;
    qqBindView.setOnClickListener(null);
    qqBindView = null;
    weixinBindView.setOnClickListener(null);
    weixinBindView = null;
    weiboBindView.setOnClickListener(null);
    weiboBindView = null;
    userAuthView.setOnClickListener(null);
    userAuthView = null;

    // Marks the binding as released; any further unbind call throws IllegalStateException.
    this.target = null;
  }
}
