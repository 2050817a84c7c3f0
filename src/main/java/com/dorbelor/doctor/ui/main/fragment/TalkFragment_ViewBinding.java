/*
 * Binds TalkFragment's six header and container views from the inflated layout and nulls them
 * again on unbind. A missing id or a wrong widget type fails during construction with the quoted
 * field name, and a second unbind throws.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;

public class TalkFragment_ViewBinding implements Unbinder {
  /**
   * Kept non-null until unbind, which uses null to detect a repeat call.
   */
  private TalkFragment target;

  @UiThread
  public TalkFragment_ViewBinding(TalkFragment target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // talk_view_content must be a FrameLayout, because the fragment places the nested contacts
    // list into that id.
    target.talkViewContent = Utils.findRequiredViewAsType(source, R.id.talk_view_content, "field 'talkViewContent'", FrameLayout.class);
    target.viewFragment = Utils.findRequiredViewAsType(source, R.id.viewFragment, "field 'viewFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later unbind.
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.imageRight = null;
    target.tvRight = null;
    target.talkViewContent = null;
    target.viewFragment = null;
  }
}
