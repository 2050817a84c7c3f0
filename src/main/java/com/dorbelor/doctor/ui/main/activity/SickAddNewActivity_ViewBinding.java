/*
 * Looks up the views in the layout of SickAddNewActivity, stores them in the activity's fields,
 * and sends taps on the sex and birthday fields to the activity's OnClick method; unbind later
 * reverses all of it. The one-argument constructor searches the activity's window decor view, and
 * the two-argument constructor does the lookups against any root view given. Each required lookup
 * fails if its id is missing or the view is of the wrong type. The two clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind may run only once.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class SickAddNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected and
   * rejected.
   */
  private SickAddNewActivity target;

  /**
   * Kept apart from target.sexv because unbind nulls the activity field first and still needs this
   * view to remove its click listener.
   */
  private View sexvView;

  private View birthdayvView;

  @UiThread
  public SickAddNewActivity_ViewBinding(SickAddNewActivity target) {
    // Searching the whole window means the activity's content view must already be set, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickAddNewActivity_ViewBinding(final SickAddNewActivity target, View source) {
    this.target = target;

    View view;
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.namev = Utils.findRequiredViewAsType(source, R.id.namev, "field 'namev'", EditText.class);
    // The description names both the field and the OnClick method, so a failed lookup for sexv
    // reports both places that depend on it.
    view = Utils.findRequiredView(source, R.id.sexv, "field 'sexv' and method 'OnClick'");
    target.sexv = Utils.castView(view, R.id.sexv, "field 'sexv'", TextView.class);
    sexvView = view;
    // DebouncingOnClickListener ignores repeat taps until a runnable it posts re-enables it, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Sex and birthday share this one handler, so OnClick must tell them apart by the view it
        // receives.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayv, "field 'birthdayv' and method 'OnClick'");
    target.birthdayv = Utils.castView(view, R.id.birthdayv, "field 'birthdayv'", TextView.class);
    birthdayvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views are plain lookups with no listeners, so unbind only has to null them.
    target.addressv = Utils.findRequiredViewAsType(source, R.id.addressv, "field 'addressv'", EditText.class);
    target.chiefComplaintv = Utils.findRequiredViewAsType(source, R.id.chiefComplaintv, "field 'chiefComplaintv'", EditText.class);
    target.historyv = Utils.findRequiredViewAsType(source, R.id.historyv, "field 'historyv'", EditText.class);
    target.familyv = Utils.findRequiredViewAsType(source, R.id.familyv, "field 'familyv'", EditText.class);
    target.menstruationv = Utils.findRequiredViewAsType(source, R.id.menstruationv, "field 'menstruationv'", EditText.class);
    target.temperaturev = Utils.findRequiredViewAsType(source, R.id.temperaturev, "field 'temperaturev'", EditText.class);
    target.weightv = Utils.findRequiredViewAsType(source, R.id.weightv, "field 'weightv'", EditText.class);
    target.heartRatev = Utils.findRequiredViewAsType(source, R.id.heartRatev, "field 'heartRatev'", EditText.class);
    target.shrinkv = Utils.findRequiredViewAsType(source, R.id.shrinkv, "field 'shrinkv'", EditText.class);
    target.relaxationv = Utils.findRequiredViewAsType(source, R.id.relaxationv, "field 'relaxationv'", EditText.class);
    target.otherInspectionv = Utils.findRequiredViewAsType(source, R.id.otherInspectionv, "field 'otherInspectionv'", EditText.class);
    target.casev = Utils.findRequiredViewAsType(source, R.id.casev, "field 'casev'", EditText.class);
    target.treatmenv = Utils.findRequiredViewAsType(source, R.id.treatmenv, "field 'treatmenv'", EditText.class);
    target.descriptionv = Utils.findRequiredViewAsType(source, R.id.descriptionv, "field 'descriptionv'", EditText.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recyclerReport, "field 'recyclerReport'", RecyclerView.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recyclerImages, "field 'recyclerImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SickAddNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.namev = null;
    target.sexv = null;
    target.birthdayv = null;
    target.addressv = null;
    target.chiefComplaintv = null;
    target.historyv = null;
    target.familyv = null;
    target.menstruationv = null;
    target.temperaturev = null;
    target.weightv = null;
    target.heartRatev = null;
    target.shrinkv = null;
    target.relaxationv = null;
    target.otherInspectionv = null;
    target.casev = null;
    target.treatmenv = null;
    target.descriptionv = null;
    target.recyclerReport = null;
    target.recyclerImages = null;

    // Each anonymous listener holds the final target, so removing it stops the views from keeping
    // the activity reachable.
    sexvView.setOnClickListener(null);
    sexvView = null;
    birthdayvView.setOnClickListener(null);
    birthdayvView = null;
  }
}
