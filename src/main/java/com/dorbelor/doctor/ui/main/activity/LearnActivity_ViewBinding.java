/*
 * Butter Knife binding for LearnActivity. It looks up the title bar, the RecyclerView and two text
 * views, and attaches debounced click listeners to tv_left and tv_right2 that both call
 * target.onClick. tv_right2 gets a listener but no field, while tv_right gets a field but no
 * listener. unbind nulls the fields and detaches both listeners.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;

public class LearnActivity_ViewBinding implements Unbinder {
  private LearnActivity target;

  /**
   * The clicked views are kept so that unbind can remove the listeners from the same view objects.
   */
  private View tvLeftView;

  private View tvRight2View;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.joinlistRecycle = Utils.findRequiredViewAsType(source, R.id.joinlist_recycle, "field 'joinlistRecycle'", RecyclerView.class);
    // The lookup and the type check are split so that one view can serve both the tvLeft field and
    // the click binding; the description string covers both in error messages.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Only a listener is bound for tv_right2. No field holds this view apart from tvRight2View.
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onClick'");
    tvRight2View = view;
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
    LearnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.joinlistRecycle = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
  }
}
