/*
 * Connects a SelfSettingInfoFragment to its inflated layout. The constructor fills 31 fragment
 * fields from views found in source. Eleven of those views (the selectX pickers, tvsex and save)
 * get a debounced click listener that forwards to target.onClick. The rest are plain typed lookups
 * of edit texts, radio buttons, radio groups and layouts, with no listener. unbind clears every
 * field and detaches the eleven listeners, and may run only once per binding.
 */
package com.dorbelor.doctor.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelfSettingInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, and a second unbind call uses that to throw.
   */
  private SelfSettingInfoFragment target;

  /**
   * These eleven View fields hold the clickable views, in declaration order, so unbind can take
   * their listeners off again.
   */
  private View view2131297141;

  private View view2131297097;

  private View view2131297432;

  private View view2131297130;

  private View view2131297137;

  private View view2131297146;

  private View view2131297147;

  private View view2131297135;

  private View view2131297131;

  private View view2131297138;

  private View view2131297145;

  /**
   * findRequiredView throws when an id is missing from source, and castView or
   * findRequiredViewAsType throws when the view has another class. So a layout lacking any of
   * these 31 views fails here rather than later. The annotation marks the constructor for the UI
   * thread.
   */
  @UiThread
  public SelfSettingInfoFragment_ViewBinding(final SelfSettingInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selectProCityCountry2, "field 'selectProCityCountry2' and method 'onClick'");
    target.selectProCityCountry2 = Utils.castView(view, R.id.selectProCityCountry2, "field 'selectProCityCountry2'", TextView.class);
    view2131297141 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, which blocks double submission on taps such as save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClick, which must branch on p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are fetched already typed, so no View field keeps them.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    // tvname is an EditText, while tvsex further down is a clickable TextView. Both use the same
    // naming style but take input in different ways.
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvsex, "field 'tvsex' and method 'onClick'");
    target.tvsex = Utils.castView(view, R.id.tvsex, "field 'tvsex'", TextView.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBirthday, "field 'selectBirthday' and method 'onClick'");
    target.selectBirthday = Utils.castView(view, R.id.selectBirthday, "field 'selectBirthday'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edCard is edited directly. The picker rows around it are TextViews that respond only to
    // clicks.
    target.edCard = Utils.findRequiredViewAsType(source, R.id.edCard, "field 'edCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectHun, "field 'selectHun' and method 'onClick'");
    target.selectHun = Utils.castView(view, R.id.selectHun, "field 'selectHun'", TextView.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectXueLi, "field 'selectXueLi' and method 'onClick'");
    target.selectXueLi = Utils.castView(view, R.id.selectXueLi, "field 'selectXueLi'", TextView.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectXueWei, "field 'selectXueWei' and method 'onClick'");
    target.selectXueWei = Utils.castView(view, R.id.selectXueWei, "field 'selectXueWei'", TextView.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // selectHospitalName is an EditText, even though its neighbours with the select prefix are
    // clickable TextViews.
    target.selectHospitalName = Utils.findRequiredViewAsType(source, R.id.selectHospitalName, "field 'selectHospitalName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectHospitalLevel, "field 'selectHospitalLevel' and method 'onClick'");
    target.selectHospitalLevel = Utils.castView(view, R.id.selectHospitalLevel, "field 'selectHospitalLevel'", TextView.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDepart, "field 'selectDepart' and method 'onClick'");
    target.selectDepart = Utils.castView(view, R.id.selectDepart, "field 'selectDepart'", TextView.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectJobName, "field 'selectJobName' and method 'onClick'");
    target.selectJobName = Utils.castView(view, R.id.selectJobName, "field 'selectJobName'", TextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectWorkYear, "field 'selectWorkYear' and method 'onClick'");
    target.selectWorkYear = Utils.castView(view, R.id.selectWorkYear, "field 'selectWorkYear'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each lookup is typed only. None of these views is ever handed to onClick.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.edFox = Utils.findRequiredViewAsType(source, R.id.edFox, "field 'edFox'", EditText.class);
    target.docterNum = Utils.findRequiredViewAsType(source, R.id.docterNum, "field 'docterNum'", EditText.class);
    target.doctorBook = Utils.findRequiredViewAsType(source, R.id.doctorBook, "field 'doctorBook'", EditText.class);
    // The field name differs from the id: the view with id address goes into addressV, and error
    // messages use the field name 'addressV'.
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", EditText.class);
    target.highv = Utils.findRequiredViewAsType(source, R.id.highv, "field 'highv'", EditText.class);
    target.weightv = Utils.findRequiredViewAsType(source, R.id.weightv, "field 'weightv'", EditText.class);
    // Snake-case ids such as rb_yishi map onto camel-case fields such as rbYishi. The three role
    // radio buttons sit in rgJuese.
    target.rbYishi = Utils.findRequiredViewAsType(source, R.id.rb_yishi, "field 'rbYishi'", RadioButton.class);
    target.rbHushi = Utils.findRequiredViewAsType(source, R.id.rb_hushi, "field 'rbHushi'", RadioButton.class);
    target.rbKangfushi = Utils.findRequiredViewAsType(source, R.id.rb_kangfushi, "field 'rbKangfushi'", RadioButton.class);
    // No checked-change listener is attached to either radio group here. Any reaction to a choice
    // has to be wired up in the fragment itself.
    target.rgJuese = Utils.findRequiredViewAsType(source, R.id.rg_juese, "field 'rgJuese'", RadioGroup.class);
    // rbYes and rbNo belong to rgHave, next to the llHave and llNumber layouts.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgHave = Utils.findRequiredViewAsType(source, R.id.rg_have, "field 'rgHave'", RadioGroup.class);
    target.llHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'llHave'", AutoLinearLayout.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is taken into a local and cleared first, so a second call finds null and throws
    // IllegalStateException.
    SelfSettingInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fields set in the constructor are set to null so the fragment stops referencing the
    // old layout.
    target.selectProCityCountry2 = null;
    target.save = null;
    target.bottom = null;
    target.tvname = null;
    target.tvsex = null;
    target.selectBirthday = null;
    target.edCard = null;
    target.selectHun = null;
    target.selectXueLi = null;
    target.selectXueWei = null;
    target.selectHospitalName = null;
    target.selectHospitalLevel = null;
    target.selectDepart = null;
    target.selectJobName = null;
    target.selectWorkYear = null;
    target.etPhone = null;
    target.edFox = null;
    target.docterNum = null;
    target.doctorBook = null;
    target.addressV = null;
    target.highv = null;
    target.weightv = null;
    target.rbYishi = null;
    target.rbHushi = null;
    target.rbKangfushi = null;
    target.rgJuese = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgHave = null;
    target.llHave = null;
    target.llNumber = null;

    // Detaching each listener drops the target reference it captured. The holder field is then
    // cleared so the view itself is released too.
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
