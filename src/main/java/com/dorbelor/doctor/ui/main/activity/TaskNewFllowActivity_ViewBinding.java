/*
 * Binds the views of TaskNewFllowActivity's layout into its fields and sends clicks on eight of
 * them to the activity's one onClick method. The constructor looks up each view in the source tree
 * and casts it. For a clickable view it also keeps a private reference and installs a debouncing
 * listener. unbind later nulls every target field and detaches those listeners. It works only
 * once: a second call finds target already null and throws.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class TaskNewFllowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings were already
   * released.
   */
  private TaskNewFllowActivity target;

  /**
   * These private View fields exist only so unbind can remove the click listeners the constructor
   * installed; they are never read anywhere else.
   */
  private View view2131231195;

  private View view2131231160;

  private View view2131231155;

  private View view2131230797;

  private View view2131230796;

  private View view2131231204;

  private View view2131231197;

  private View view2131230769;

  @UiThread
  public TaskNewFllowActivity_ViewBinding(TaskNewFllowActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content can
    // be found; the layout must already be inflated at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskNewFllowActivity_ViewBinding(final TaskNewFllowActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception Utils throws when the id is missing or
    // the view is not of the given class.
    target.taskTvCancle = Utils.findRequiredViewAsType(source, R.id.task_tv_cancle, "field 'taskTvCancle'", TextView.class);
    // For views that also take a click handler, lookup and cast are split so the raw View can be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.task_tv_complete, "field 'taskTvComplete' and method 'onClick'");
    target.taskTvComplete = Utils.castView(view, R.id.task_tv_complete, "field 'taskTvComplete'", TextView.class);
    view2131231195 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable is posted to
    // the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which must tell the sources apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.selectAction, "field 'selectAction' and method 'onClick'");
    target.selectAction = Utils.castView(view, R.id.selectAction, "field 'selectAction'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectHospital, "field 'selectHospital' and method 'onClick'");
    target.selectHospital = Utils.castView(view, R.id.selectHospital, "field 'selectHospital'", TextView.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyTvChooseHospital = Utils.findRequiredViewAsType(source, R.id.apply_tv_choose_hospital, "field 'applyTvChooseHospital'", TextView.class);
    // The question and solution edit fields also report clicks to onClick, besides taking normal
    // text input.
    view = Utils.findRequiredView(source, R.id.apply_et_question, "field 'applyEtQuestion' and method 'onClick'");
    target.applyEtQuestion = Utils.castView(view, R.id.apply_et_question, "field 'applyEtQuestion'", EditText.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_et_solution, "field 'applyEtSolution' and method 'onClick'");
    target.applyEtSolution = Utils.castView(view, R.id.apply_et_solution, "field 'applyEtSolution'", EditText.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDeidTv, "field 'nextDeidTv' and method 'onClick'");
    target.nextDeidTv = Utils.castView(view, R.id.nextDeidTv, "field 'nextDeidTv'", TextView.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact fields get no listener, so unbind only nulls them and has no view reference to
    // clear.
    target.nextContact = Utils.findRequiredViewAsType(source, R.id.nextContact, "field 'nextContact'", EditText.class);
    target.nextContactPhone = Utils.findRequiredViewAsType(source, R.id.nextContactPhone, "field 'nextContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.applyTvTimefinish, "field 'applyTvTimefinish' and method 'onClick'");
    target.applyTvTimefinish = Utils.castView(view, R.id.applyTvTimefinish, "field 'applyTvTimefinish'", TextView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImageClick, "field 'addImageClick' and method 'onClick'");
    target.addImageClick = Utils.castView(view, R.id.addImageClick, "field 'addImageClick'", ImageView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listviewQuestion = Utils.findRequiredViewAsType(source, R.id.listviewQuestion, "field 'listviewQuestion'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is nulled first, so the
    // cleared state is already recorded when the fields are reset.
    TaskNewFllowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskTvCancle = null;
    target.taskTvComplete = null;
    target.bottom = null;
    target.normalTitleBar = null;
    target.selectAction = null;
    target.selectHospital = null;
    target.applyTvChooseHospital = null;
    target.applyEtQuestion = null;
    target.applyEtSolution = null;
    target.nextDeidTv = null;
    target.nextContact = null;
    target.nextContactPhone = null;
    target.applyTvTimefinish = null;
    target.addImageClick = null;
    target.listviewQuestion = null;

    // Removing each listener drops the anonymous class that captured target, so views that outlive
    // the activity no longer keep it in memory.
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
  }
}
