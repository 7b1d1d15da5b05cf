/*
 * Connects BrandRegisterActivity's @BindView fields to the views under a layout root. It also
 * attaches debounced click listeners to the five views whose ids the activity's onClick handles:
 * the back icon, the commit button, the type label and the two image views. Each lookup fails with
 * the quoted description when the id is missing or the view has the wrong type, so the layout must
 * contain every id. unbind nulls all fields, detaches the five listeners and clears target, after
 * which another unbind throws IllegalStateException.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

public class BrandRegisterActivity_ViewBinding<T extends BrandRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here, apart from target's fields, so unbind can reach them
   * after those fields are nulled.
   */
  private View viewBackFinish;

  private View viewCommit;

  private View viewSetType;

  private View viewPicture;

  private View viewAptitude;

  @UiThread
  public BrandRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the uncast view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    viewBackFinish = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double-tap on commit calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Commit button: its clicks go to onClick, which runs submit.
    view = Utils.findRequiredView(source, R.id.btn_brand_register_commit, "field 'btn_brand_register_commit' and method 'onClick'");
    target.btn_brand_register_commit = Utils.castView(view, R.id.btn_brand_register_commit, "field 'btn_brand_register_commit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are cast straight to their declared type, such as the four
    // EditText inputs that submit reads.
    target.edit_brand_name = Utils.findRequiredViewAsType(source, R.id.edit_brand_name, "field 'edit_brand_name'", EditText.class);
    target.edit_contact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'edit_contact'", EditText.class);
    target.edit_contact_way = Utils.findRequiredViewAsType(source, R.id.edit_contact_way, "field 'edit_contact_way'", EditText.class);
    target.edit_contact_id = Utils.findRequiredViewAsType(source, R.id.edit_contact_id, "field 'edit_contact_id'", EditText.class);
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvBrandType = Utils.findRequiredViewAsType(source, R.id.tv_brand_type, "field 'tvBrandType'", TextView.class);
    // Type label: its click shows the dialog as a brand type chooser.
    view = Utils.findRequiredView(source, R.id.tv_set_type, "field 'tvSetType' and method 'onClick'");
    target.tvSetType = Utils.castView(view, R.id.tv_set_type, "field 'tvSetType'", TextView.class);
    viewSetType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    target.tvContactId = Utils.findRequiredViewAsType(source, R.id.tv_contact_id, "field 'tvContactId'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    // Logo image view, which both shows the picked logo and opens the picker.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onClick'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAptitude = Utils.findRequiredViewAsType(source, R.id.tv_aptitude, "field 'tvAptitude'", TextView.class);
    // Qualification image view, with the same role for the qualification picture.
    view = Utils.findRequiredView(source, R.id.iv_aptitude, "field 'ivAptitude' and method 'onClick'");
    target.ivAptitude = Utils.castView(view, R.id.iv_aptitude, "field 'ivAptitude'", ImageView.class);
    viewAptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.edit_brand_descr = Utils.findRequiredViewAsType(source, R.id.edit_brand_descr, "field 'edit_brand_descr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target once lets this check and the clearing below use one reference. A second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back_finish = null;
    target.tv_title = null;
    target.btn_brand_register_commit = null;
    target.edit_brand_name = null;
    target.edit_contact = null;
    target.edit_contact_way = null;
    target.edit_contact_id = null;
    target.tvBackFinish = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.tvBrandName = null;
    target.tvBrandType = null;
    target.tvSetType = null;
    target.tvContact = null;
    target.tvContactWay = null;
    target.tvContactId = null;
    target.tvPicture = null;
    target.ivPicture = null;
    target.tvAptitude = null;
    target.ivAptitude = null;
    target.mScrollView = null;
    target.edit_brand_descr = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    viewBackFinish.setOnClickListener(null);
    viewBackFinish = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSetType.setOnClickListener(null);
    viewSetType = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewAptitude.setOnClickListener(null);
    viewAptitude = null;

    // Nulling target marks the binding as cleared for the check above.
    this.target = null;
  }
}
