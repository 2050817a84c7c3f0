/*
 * Binds SuggestActivity's view fields to their layout ids and routes clicks on the two chooser
 * labels and the save label to SuggestActivity.onClick. The constructor finds each view in source,
 * casts it and stores it on the target. It also keeps its own reference to the three clickable
 * views so that unbind can remove their listeners. unbind clears the target's fields and those
 * listeners, and may run once.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View suggestTvChooseView;
  private View suggestTvChooseHospitalView;
  private View suggestTvSaveView;

  /**
   * Uses the window's decor view as the search root; each findRequired lookup throws if its id is
   * missing, naming the field in the message string.
   */
  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.suggest_tv_choose, "field 'suggestTvChoose' and method 'onClick'");
    target.suggestTvChoose = Utils.castView(view, R.id.suggest_tv_choose, "field 'suggestTvChoose'", TextView.class);
    suggestTvChooseView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // single handler, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_tv_choose_hospital, "field 'suggestTvChooseHospital' and method 'onClick'");
    target.suggestTvChooseHospital = Utils.castView(view, R.id.suggest_tv_choose_hospital, "field 'suggestTvChooseHospital'", TextView.class);
    suggestTvChooseHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.suggestEtQuestion = Utils.findRequiredViewAsType(source, R.id.suggest_et_question, "field 'suggestEtQuestion'", EditText.class);
    target.suggestEtSuggest = Utils.findRequiredViewAsType(source, R.id.suggest_et_suggest, "field 'suggestEtSuggest'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggest_tv_save, "field 'suggestTvSave' and method 'onClick'");
    target.suggestTvSave = Utils.castView(view, R.id.suggest_tv_save, "field 'suggestTvSave'", TextView.class);
    suggestTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.suggestTvChoose = null;
    target.suggestTvChooseHospital = null;
    target.suggestEtQuestion = null;
    target.suggestEtSuggest = null;
    target.suggestTvSave = null;

    // Removing the listeners drops the anonymous listeners that hold the activity reference.
    suggestTvChooseView.setOnClickListener(null);
    suggestTvChooseView = null;
    suggestTvChooseHospitalView.setOnClickListener(null);
    suggestTvChooseHospitalView = null;
    suggestTvSaveView.setOnClickListener(null);
    suggestTvSaveView = null;
  }
}
