/*
 * Wires the views of a TriggerNewActivities target to its fields and click handler, then undoes
 * that wiring on unbind. The constructor looks up each view by id in the source view and casts it
 * into the matching target field. Five of those views also get a debouncing click listener that
 * forwards to target.onClick, and each of those views is kept in a private field. unbind nulls the
 * target's fields, detaches those listeners and clears target, so it can run only once per
 * binding.
 */
package com.android.space.community.module.ui.acitivitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * The type bound lets any subclass of TriggerNewActivities be passed as the target.
 */
public class TriggerNewActivities_ViewBinding<T extends TriggerNewActivities> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the target because unbind nulls the target
   * fields first and still needs these references to remove the listeners afterwards.
   */
  private View viewMoreCommunityBrand;

  private View viewBrandLeaderCandidate;

  private View viewRegisterIndependentBrand;

  private View viewSpaceLeaderCandidate;

  private View viewBackFinish;

  @UiThread
  public TriggerNewActivities_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_more_community_brand, "field 'tv_more_community_brand' and method 'onClick'");
    target.tv_more_community_brand = Utils.castView(view, R.id.tv_more_community_brand, "field 'tv_more_community_brand'", TextView.class);
    viewMoreCommunityBrand = view;
    // DebouncingOnClickListener suppresses clicks that follow the first one too quickly, so only
    // the first reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick, so that method has to tell the views
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_leader_candidate, "field 'tv_brand_leader_candidate' and method 'onClick'");
    target.tv_brand_leader_candidate = Utils.castView(view, R.id.tv_brand_leader_candidate, "field 'tv_brand_leader_candidate'", TextView.class);
    viewBrandLeaderCandidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_independent_brand, "field 'tv_register_independent_brand' and method 'onClick'");
    target.tv_register_independent_brand = Utils.castView(view, R.id.tv_register_independent_brand, "field 'tv_register_independent_brand'", TextView.class);
    viewRegisterIndependentBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_leader_candidate, "field 'tv_space_leader_candidate' and method 'onClick'");
    target.tv_space_leader_candidate = Utils.castView(view, R.id.tv_space_leader_candidate, "field 'tv_space_leader_candidate'", TextView.class);
    viewSpaceLeaderCandidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two recycler views and the title only get their fields set, with no listener and no
    // private field, so unbind has only to null them.
    target.community_recyclerview = Utils.findRequiredViewAsType(source, R.id.community_recyclerview, "field 'community_recyclerview'", RecyclerView.class);
    target.independent_recyclerview = Utils.findRequiredViewAsType(source, R.id.independent_recyclerview, "field 'independent_recyclerview'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onClick'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    viewBackFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call lands here and throws instead
    // of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_more_community_brand = null;
    target.tv_brand_leader_candidate = null;
    target.tv_register_independent_brand = null;
    target.tv_space_leader_candidate = null;
    target.community_recyclerview = null;
    target.independent_recyclerview = null;
    target.tv_title = null;
    target.iv_back_finish = null;

    // Each anonymous listener captures target, so removing it stops the views from holding a
    // reference to the target after unbind.
    viewMoreCommunityBrand.setOnClickListener(null);
    viewMoreCommunityBrand = null;
    viewBrandLeaderCandidate.setOnClickListener(null);
    viewBrandLeaderCandidate = null;
    viewRegisterIndependentBrand.setOnClickListener(null);
    viewRegisterIndependentBrand = null;
    viewSpaceLeaderCandidate.setOnClickListener(null);
    viewSpaceLeaderCandidate = null;
    viewBackFinish.setOnClickListener(null);
    viewBackFinish = null;

    // Cleared last so that the null check above rejects any later unbind.
    this.target = null;
  }
}
