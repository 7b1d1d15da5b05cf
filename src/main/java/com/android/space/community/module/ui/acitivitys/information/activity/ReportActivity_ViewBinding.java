/*
 * Connects the complaint screen's layout to ReportActivity and clears that connection again. The
 * constructor looks up sixteen views by id and stores each in the activity field of matching
 * widget type. Nine of them, the back icon, the right icon, the six checkboxes and the report
 * button, also keep a private reference and get a click listener forwarding to onViewClicked,
 * matching the ids in the activity's @OnClick list. unbind may run once: it nulls all sixteen
 * fields, detaches the nine listeners and drops the target.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.space.community.R;

/**
 * The type parameter lets the same binding fill the fields of ReportActivity or of any subclass.
 */
public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  /**
   * Nulled by unbind, which treats a null value as proof that bindings were already cleared.
   */
  protected T target;

  /**
   * Only views that received a listener get a private field here; display-only views are reached
   * through the activity's fields alone.
   */
  private View viewIvBackFinish;

  private View viewIvRight;

  private View viewCheckbox1;

  private View viewCheckbox2;

  private View viewCheckbox3;

  private View viewCheckbox4;

  private View viewCheckbox5;

  private View viewCheckbox6;

  private View viewBtnReport;

  /**
   * Must run on the UI thread with a source that contains every id; a missing view or wrong widget
   * type fails with an exception naming the field.
   */
  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBackFinish' and method 'onViewClicked'");
    target.ivBackFinish = Utils.castView(view, R.id.iv_back_finish, "field 'ivBackFinish'", ImageView.class);
    viewIvBackFinish = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, which keeps a double tap on the report button from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler are looked up and cast in one call and never get a listener, so
    // unbind only nulls their fields.
    target.tvBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.viewHeadRl = Utils.findRequiredViewAsType(source, R.id.view_head_rl, "field 'viewHeadRl'", RelativeLayout.class);
    target.reportEdit = Utils.findRequiredViewAsType(source, R.id.report_edit, "field 'reportEdit'", EditText.class);
    target.reportTvNumber = Utils.findRequiredViewAsType(source, R.id.report_tv_number, "field 'reportTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onViewClicked'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    viewCheckbox1 = view;
    // On a CheckBox the click listener fires after the box has already toggled, so onViewClicked
    // would see the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'onViewClicked'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    viewCheckbox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'onViewClicked'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    viewCheckbox3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox4, "field 'checkbox4' and method 'onViewClicked'");
    target.checkbox4 = Utils.castView(view, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    viewCheckbox4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox5, "field 'checkbox5' and method 'onViewClicked'");
    target.checkbox5 = Utils.castView(view, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    viewCheckbox5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox6, "field 'checkbox6' and method 'onViewClicked'");
    target.checkbox6 = Utils.castView(view, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    viewCheckbox6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description text names the Java field, but_report, while the id is btn_report; both must
    // keep matching the activity and the layout.
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'but_report' and method 'onViewClicked'");
    target.but_report = Utils.castView(view, R.id.btn_report, "field 'but_report'", Button.class);
    viewBtnReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overrides must call this implementation, since it does the actual release.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first, so a repeated call fails before touching the private view fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, including the seven that never got a listener.
    target.ivBackFinish = null;
    target.tvBackFinish = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivRight = null;
    target.iv = null;
    target.viewHeadRl = null;
    target.reportEdit = null;
    target.reportTvNumber = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.but_report = null;

    // Each listener captures target, so each must be detached or a surviving view keeps the
    // activity reachable.
    viewIvBackFinish.setOnClickListener(null);
    viewIvBackFinish = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewCheckbox1.setOnClickListener(null);
    viewCheckbox1 = null;
    viewCheckbox2.setOnClickListener(null);
    viewCheckbox2 = null;
    viewCheckbox3.setOnClickListener(null);
    viewCheckbox3 = null;
    viewCheckbox4.setOnClickListener(null);
    viewCheckbox4 = null;
    viewCheckbox5.setOnClickListener(null);
    viewCheckbox5 = null;
    viewCheckbox6.setOnClickListener(null);
    viewCheckbox6 = null;
    viewBtnReport.setOnClickListener(null);
    viewBtnReport = null;

    // Cleared last so that the null check above stays the only sign that unbinding has already
    // run.
    this.target = null;
  }
}
