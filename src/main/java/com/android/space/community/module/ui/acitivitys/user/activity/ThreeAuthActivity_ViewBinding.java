/*
 * Connects a ThreeAuthActivity to the views of its layout. The constructor looks up each required
 * view by id under source and casts it to the field's widget type. It stores each view on the
 * target and gives four of them debouncing click listeners that forward to the target's single
 * onClick. Those four clickable views are also kept in private fields, because unbind nulls the
 * target's fields first and still needs the views to detach their listeners. unbind can run once;
 * a second call finds target null and throws.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class ThreeAuthActivity_ViewBinding<T extends ThreeAuthActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next three fields hold the clickable views only so unbind can remove their
   * listeners; each is set to null there.
   */
  private View btnAuthOkView;

  private View ivBackFinishView;

  private View viewBtnOkView;

  private View ivFullFacePhotoView;

  @UiThread
  public ThreeAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException containing this description if the id is
    // not found under source, so a layout without btn_auth_ok fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.btn_auth_ok, "field 'btn_auth_ok' and method 'onClick'");
    // castView checks that the found view is a Button; the description text goes into the error
    // when it is not.
    target.btn_auth_ok = Utils.castView(view, R.id.btn_auth_ok, "field 'btn_auth_ok'", Button.class);
    btnAuthOkView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a double tap reaches onClick once; all four clickable views share that
    // onClick, which tells them apart by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_uploading_video = Utils.findRequiredViewAsType(source, R.id.rl_uploading_video, "field 'rl_uploading_video'", RelativeLayout.class);
    // view_ok is bound as a plain View with no cast, so any widget type under that id is accepted.
    target.view_ok = Utils.findRequiredView(source, R.id.view_ok, "field 'view_ok'");
    target.view_iv = Utils.findRequiredViewAsType(source, R.id.view_iv, "field 'view_iv'", ImageView.class);
    target.view_status_title = Utils.findRequiredViewAsType(source, R.id.view_status_title, "field 'view_status_title'", TextView.class);
    target.view_status = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'view_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_btn_ok, "field 'view_btn_ok' and method 'onClick'");
    target.view_btn_ok = Utils.castView(view, R.id.view_btn_ok, "field 'view_btn_ok'", Button.class);
    viewBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    // The description says ivFullFacePhoto while the lookup uses iv_full_face_photo; only the id
    // finds the view, and the string appears only in error text.
    view = Utils.findRequiredView(source, R.id.iv_full_face_photo, "field 'ivFullFacePhoto' and method 'onClick'");
    target.ivFullFacePhoto = Utils.castView(view, R.id.iv_full_face_photo, "field 'ivFullFacePhoto'", ImageView.class);
    ivFullFacePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves this.target null, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_auth_ok = null;
    target.iv_back_finish = null;
    target.tv_title = null;
    target.rl_uploading_video = null;
    target.view_ok = null;
    target.view_iv = null;
    target.view_status_title = null;
    target.view_status = null;
    target.view_btn_ok = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.ivFullFacePhoto = null;
    target.ivSelect1 = null;
    target.tvSm = null;

    // The listeners are removed through the saved views because the matching target fields were
    // nulled just above; this also drops each listener's reference to the target.
    btnAuthOkView.setOnClickListener(null);
    btnAuthOkView = null;
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    viewBtnOkView.setOnClickListener(null);
    viewBtnOkView = null;
    ivFullFacePhotoView.setOnClickListener(null);
    ivFullFacePhotoView = null;

    this.target = null;
  }
}
