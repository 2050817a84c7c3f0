/*
 * Connects NewWorkSpaceActivity to its layout. The constructor looks up each bound view from the
 * given root and assigns it to the activity's field. For the seven clickable views it installs a
 * debouncing listener that forwards to the activity's onClick, and it keeps those views in this
 * object's own fields. unbind clears the target reference first and then every bound field and
 * listener; calling it a second time throws IllegalStateException.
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
import com.zhy.autolayout.AutoLinearLayout;

public class NewWorkSpaceActivity_ViewBinding implements Unbinder {
  private NewWorkSpaceActivity target;

  /**
   * These fields hold references to the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view7f0902bc;

  private View view7f0902ac;

  private View view7f0902ae;

  private View view7f0902b8;

  private View view7f0902b3;

  private View view7f0901a7;

  private View view7f0901a6;

  @UiThread
  public NewWorkSpaceActivity_ViewBinding(NewWorkSpaceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWorkSpaceActivity_ViewBinding(final NewWorkSpaceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field for the error raised when the id is missing from the
    // layout.
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.selectAction, "field 'selectAction' and method 'onClick'");
    // castView checks the view's class, so a view of the wrong type also fails here with this
    // field named.
    target.selectAction = Utils.castView(view, R.id.selectAction, "field 'selectAction'", TextView.class);
    view7f0902bc = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectHospital, "field 'selectHospital' and method 'onClick'");
    target.selectHospital = Utils.castView(view, R.id.selectHospital, "field 'selectHospital'", TextView.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, since only its text is read.
    target.workSpaceName = Utils.findRequiredViewAsType(source, R.id.workSpaceName, "field 'workSpaceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectWhoti, "field 'selectWhoti' and method 'onClick'");
    target.selectWhoti = Utils.castView(view, R.id.selectWhoti, "field 'selectWhoti'", TextView.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDepart, "field 'selectDepart' and method 'onClick'");
    target.selectDepart = Utils.castView(view, R.id.selectDepart, "field 'selectDepart'", TextView.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectPersion, "field 'selectPersion' and method 'onClick'");
    target.selectPersion = Utils.castView(view, R.id.selectPersion, "field 'selectPersion'", TextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img1 and img2 are only images; the clicks come from the surrounding rows imgSelectYes and
    // imgSelectNo.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgSelectYes, "field 'imgSelectYes' and method 'onClick'");
    target.imgSelectYes = Utils.castView(view, R.id.imgSelectYes, "field 'imgSelectYes'", AutoLinearLayout.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgSelectNo, "field 'imgSelectNo' and method 'onClick'");
    target.imgSelectNo = Utils.castView(view, R.id.imgSelectNo, "field 'imgSelectNo'", AutoLinearLayout.class);
    view7f0901a6 = view;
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
    NewWorkSpaceActivity target = this.target;
    // Guards against a second call: target is nulled next, so a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.selectAction = null;
    target.selectHospital = null;
    target.workSpaceName = null;
    target.selectWhoti = null;
    target.selectDepart = null;
    target.selectPersion = null;
    target.img1 = null;
    target.imgSelectYes = null;
    target.img2 = null;
    target.imgSelectNo = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}
