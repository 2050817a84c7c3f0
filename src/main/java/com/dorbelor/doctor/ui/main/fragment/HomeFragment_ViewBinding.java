/*
 * Finds every view of the home screen inside a root view, stores each in a field of a
 * HomeFragment, and routes clicks on thirteen row layouts to that fragment's OnClick. The
 * constructor does all lookups and listener wiring in one pass, and unbind undoes it by clearing
 * the fragment's fields and detaching each listener. The binding keeps the fragment and the
 * thirteen clickable views as state so unbind can reach them later. Each binding can be unbound
 * only once, because a second unbind call throws IllegalStateException.
 */
package com.dorbelor.doctor.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled by the constructor; set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these thirteen fields keeps one clickable row so unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131297469;

  private View view2131297474;

  private View view2131297475;

  private View view2131297476;

  private View view2131297477;

  private View view2131297478;

  private View view2131297479;

  private View view2131297480;

  private View view2131297481;

  private View view2131297470;

  private View view2131297471;

  private View view2131297472;

  private View view2131297473;

  /**
   * Must run on the main thread; every lookup is required, so a missing id or a view of the wrong
   * class fails here with an exception whose message includes the quoted field description.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the untyped view long enough to cast it into the
    // fragment field, remember it, and attach the listener.
    View view;
    // The banner, images and texts are only stored, with no listener, so they need just a typed
    // lookup.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.itemImage1 = Utils.findRequiredViewAsType(source, R.id.itemImage1, "field 'itemImage1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Clickable rows take two steps, an untyped required lookup followed by castView, because the
    // same untyped view is then kept in the field below and given a listener.
    view = Utils.findRequiredView(source, R.id.view_click1, "field 'viewClick1' and method 'OnClick'");
    target.viewClick1 = Utils.castView(view, R.id.view_click1, "field 'viewClick1'", AutoLinearLayout.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    view2131297469 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one tap does
    // not trigger OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen rows call the same OnClick, so the fragment must tell them apart by the id
        // of the view it receives.
        target.OnClick(p0);
      }
    });
    // Rows 2 to 13 repeat the row 1 pattern: image, title, then the clickable layout with its
    // listener.
    target.itemImage2 = Utils.findRequiredViewAsType(source, R.id.itemImage2, "field 'itemImage2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click2, "field 'viewClick2' and method 'OnClick'");
    target.viewClick2 = Utils.castView(view, R.id.view_click2, "field 'viewClick2'", AutoLinearLayout.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage3 = Utils.findRequiredViewAsType(source, R.id.itemImage3, "field 'itemImage3'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click3, "field 'viewClick3' and method 'OnClick'");
    target.viewClick3 = Utils.castView(view, R.id.view_click3, "field 'viewClick3'", AutoLinearLayout.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage4 = Utils.findRequiredViewAsType(source, R.id.itemImage4, "field 'itemImage4'", ImageView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click4, "field 'viewClick4' and method 'OnClick'");
    target.viewClick4 = Utils.castView(view, R.id.view_click4, "field 'viewClick4'", AutoLinearLayout.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage5 = Utils.findRequiredViewAsType(source, R.id.itemImage5, "field 'itemImage5'", ImageView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click5, "field 'viewClick5' and method 'OnClick'");
    target.viewClick5 = Utils.castView(view, R.id.view_click5, "field 'viewClick5'", AutoLinearLayout.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage6 = Utils.findRequiredViewAsType(source, R.id.itemImage6, "field 'itemImage6'", ImageView.class);
    target.title6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'title6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click6, "field 'viewClick6' and method 'OnClick'");
    target.viewClick6 = Utils.castView(view, R.id.view_click6, "field 'viewClick6'", AutoLinearLayout.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage7 = Utils.findRequiredViewAsType(source, R.id.itemImage7, "field 'itemImage7'", ImageView.class);
    target.title7 = Utils.findRequiredViewAsType(source, R.id.title7, "field 'title7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click7, "field 'viewClick7' and method 'OnClick'");
    target.viewClick7 = Utils.castView(view, R.id.view_click7, "field 'viewClick7'", AutoLinearLayout.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage8 = Utils.findRequiredViewAsType(source, R.id.itemImage8, "field 'itemImage8'", ImageView.class);
    target.title8 = Utils.findRequiredViewAsType(source, R.id.title8, "field 'title8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click8, "field 'viewClick8' and method 'OnClick'");
    target.viewClick8 = Utils.castView(view, R.id.view_click8, "field 'viewClick8'", AutoLinearLayout.class);
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage9 = Utils.findRequiredViewAsType(source, R.id.itemImage9, "field 'itemImage9'", ImageView.class);
    target.title9 = Utils.findRequiredViewAsType(source, R.id.title9, "field 'title9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click9, "field 'viewClick9' and method 'OnClick'");
    target.viewClick9 = Utils.castView(view, R.id.view_click9, "field 'viewClick9'", AutoLinearLayout.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage10 = Utils.findRequiredViewAsType(source, R.id.itemImage10, "field 'itemImage10'", ImageView.class);
    target.title10 = Utils.findRequiredViewAsType(source, R.id.title10, "field 'title10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click10, "field 'viewClick10' and method 'OnClick'");
    target.viewClick10 = Utils.castView(view, R.id.view_click10, "field 'viewClick10'", AutoLinearLayout.class);
    // Rows 10 to 13 are kept in view2131297470 to view2131297473, and unbind detaches listeners
    // through these same pairings.
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage11 = Utils.findRequiredViewAsType(source, R.id.itemImage11, "field 'itemImage11'", ImageView.class);
    target.title11 = Utils.findRequiredViewAsType(source, R.id.title11, "field 'title11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click11, "field 'viewClick11' and method 'OnClick'");
    target.viewClick11 = Utils.castView(view, R.id.view_click11, "field 'viewClick11'", AutoLinearLayout.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage12 = Utils.findRequiredViewAsType(source, R.id.itemImage12, "field 'itemImage12'", ImageView.class);
    target.title12 = Utils.findRequiredViewAsType(source, R.id.title12, "field 'title12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click12, "field 'viewClick12' and method 'OnClick'");
    target.viewClick12 = Utils.castView(view, R.id.view_click12, "field 'viewClick12'", AutoLinearLayout.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.itemImage13 = Utils.findRequiredViewAsType(source, R.id.itemImage13, "field 'itemImage13'", ImageView.class);
    target.title13 = Utils.findRequiredViewAsType(source, R.id.title13, "field 'title13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_click13, "field 'viewClick13' and method 'OnClick'");
    target.viewClick13 = Utils.castView(view, R.id.view_click13, "field 'viewClick13'", AutoLinearLayout.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The numbers text is bound last and has no listener.
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fragment keeps its view
   * references and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be cleared before the fragment's fields are reset.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails partway still makes the next unbind
    // throw.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout that is no longer
    // shown.
    target.homeBanner = null;
    target.itemImage1 = null;
    target.title1 = null;
    target.tvDesc = null;
    target.viewClick1 = null;
    target.itemImage2 = null;
    target.title2 = null;
    target.viewClick2 = null;
    target.itemImage3 = null;
    target.title3 = null;
    target.viewClick3 = null;
    target.itemImage4 = null;
    target.title4 = null;
    target.viewClick4 = null;
    target.itemImage5 = null;
    target.title5 = null;
    target.viewClick5 = null;
    target.itemImage6 = null;
    target.title6 = null;
    target.viewClick6 = null;
    target.itemImage7 = null;
    target.title7 = null;
    target.viewClick7 = null;
    target.itemImage8 = null;
    target.title8 = null;
    target.viewClick8 = null;
    target.itemImage9 = null;
    target.title9 = null;
    target.viewClick9 = null;
    target.itemImage10 = null;
    target.title10 = null;
    target.viewClick10 = null;
    target.itemImage11 = null;
    target.title11 = null;
    target.viewClick11 = null;
    target.itemImage12 = null;
    target.title12 = null;
    target.viewClick12 = null;
    target.itemImage13 = null;
    target.title13 = null;
    target.viewClick13 = null;
    target.numbers = null;

    // Each anonymous listener captured the fragment, so detaching it breaks the reference from the
    // view back to the fragment; the stored view is then dropped as well.
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
