/*
 * Connects a SelfOtherInfoFragment to its inflated layout. The constructor looks up twelve views
 * inside source, stores each in the matching fragment field, and gives eleven of them (applySave
 * and the imgClickN / doctorImageN pairs for N = 1 to 5) a debounced click listener that forwards
 * to target.onClick. bottom is only looked up and typed. unbind reverses all of this: it clears
 * the fragment's fields and detaches every listener. It may be called only once per binding.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelfOtherInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private SelfOtherInfoFragment target;

  /**
   * Each of these View fields keeps one clickable view so unbind can remove its listener later.
   * They are filled in the constructor in the order they are declared here.
   */
  private View view2131296338;

  private View view2131296717;

  private View view2131296538;

  private View view2131296718;

  private View view2131296539;

  private View view2131296719;

  private View view2131296540;

  private View view2131296720;

  private View view2131296541;

  private View view2131296721;

  private View view2131296542;

  /**
   * Fails fast on a bad layout: findRequiredView throws if an id is absent from source, and
   * castView throws if the view is not of the requested class. The quoted string names the field
   * (and method) in that error message. The annotation marks the constructor for the UI thread.
   */
  @UiThread
  public SelfOtherInfoFragment_ViewBinding(final SelfOtherInfoFragment target, View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped, then cast. The same reference is needed twice: once for
    // the typed field and once for the listener holder.
    view = Utils.findRequiredView(source, R.id.applySave, "field 'applySave' and method 'onClick'");
    target.applySave = Utils.castView(view, R.id.applySave, "field 'applySave'", TextView.class);
    view2131296338 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it. This stops a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views share this single handler, so the fragment's onClick has to
        // tell them apart by p0.getId().
        target.onClick(p0);
      }
    });
    // bottom gets no listener, so no View field keeps it; a typed lookup is enough.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    // The same four steps repeat for each imgClickN (a TextView) and doctorImageN (an ImageView)
    // pair, for N = 1 through 5.
    view = Utils.findRequiredView(source, R.id.imgClick1, "field 'imgClick1' and method 'onClick'");
    target.imgClick1 = Utils.castView(view, R.id.imgClick1, "field 'imgClick1'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorImage1, "field 'doctorImage1' and method 'onClick'");
    target.doctorImage1 = Utils.castView(view, R.id.doctorImage1, "field 'doctorImage1'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClick2, "field 'imgClick2' and method 'onClick'");
    target.imgClick2 = Utils.castView(view, R.id.imgClick2, "field 'imgClick2'", TextView.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorImage2, "field 'doctorImage2' and method 'onClick'");
    target.doctorImage2 = Utils.castView(view, R.id.doctorImage2, "field 'doctorImage2'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClick3, "field 'imgClick3' and method 'onClick'");
    target.imgClick3 = Utils.castView(view, R.id.imgClick3, "field 'imgClick3'", TextView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorImage3, "field 'doctorImage3' and method 'onClick'");
    target.doctorImage3 = Utils.castView(view, R.id.doctorImage3, "field 'doctorImage3'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClick4, "field 'imgClick4' and method 'onClick'");
    target.imgClick4 = Utils.castView(view, R.id.imgClick4, "field 'imgClick4'", TextView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorImage4, "field 'doctorImage4' and method 'onClick'");
    target.doctorImage4 = Utils.castView(view, R.id.doctorImage4, "field 'doctorImage4'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClick5, "field 'imgClick5' and method 'onClick'");
    target.imgClick5 = Utils.castView(view, R.id.imgClick5, "field 'imgClick5'", TextView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorImage5, "field 'doctorImage5' and method 'onClick'");
    target.doctorImage5 = Utils.castView(view, R.id.doctorImage5, "field 'doctorImage5'", ImageView.class);
    view2131296542 = view;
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
    // target is read into a local and then cleared before any other work. A repeated call
    // therefore throws instead of nulling the fields twice.
    SelfOtherInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so it no longer points at views of a layout that
    // is being torn down.
    target.applySave = null;
    target.bottom = null;
    target.imgClick1 = null;
    target.doctorImage1 = null;
    target.imgClick2 = null;
    target.doctorImage2 = null;
    target.imgClick3 = null;
    target.doctorImage3 = null;
    target.imgClick4 = null;
    target.doctorImage4 = null;
    target.imgClick5 = null;
    target.doctorImage5 = null;

    // Each listener captures target, so removing the listeners drops those references as well.
    // Each holder field is then set to null.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
