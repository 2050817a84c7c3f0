/*
 * Binds the views of SelfWorkApplyActivity by looking up each required id in a source view,
 * storing it in the activity's field, and routing taps on twelve of those views to the activity's
 * single onClick method. The constructor must run after the activity's layout is inflated, since
 * every lookup is required. unbind reverses the work exactly once: it nulls the activity's fields,
 * detaches the click listeners, and drops its own references. The private View fields exist only
 * so unbind can reach the clickable views after the activity's fields are cleared.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class SelfWorkApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private SelfWorkApplyActivity target;

  /**
   * Each of these twelve fields keeps a view that received a click listener, so unbind can still
   * detach it after the activity field pointing at the same view is set to null.
   */
  private View applyTvStarttimeView;
  private View applyTvEndtimeView;
  private View applyTvChooseActionView;
  private View applyTvChooseHospitalView;
  private View applyTvTimefinishView;
  private View addImageClickView;
  private View taskTvCancleView;
  private View taskTvCompleteView;
  private View viewSelectAddressView;
  private View nextDeidTvView;
  private View imgJian1View;
  private View imgJian2View;

  /**
   * Convenience form that searches the window's decor view, so all ids are resolved against the
   * whole inflated activity layout.
   */
  @UiThread
  public SelfWorkApplyActivity_ViewBinding(SelfWorkApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each bound field in turn; any missing id or wrong view type throws from Utils, so a
   * layout change that drops or retypes one of these ids fails here rather than leaving a null
   * field.
   */
  @UiThread
  public SelfWorkApplyActivity_ViewBinding(final SelfWorkApplyActivity target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
    // Reused for every clickable view: it is looked up once, cast into the activity field, saved
    // for unbind, then given a listener.
    View view;
    // The description string names both the field and the onClick method, so a missing view
    // produces an error that mentions both.
    view = Utils.findRequiredView(source, R.id.applyTvStarttime, "field 'applyTvStarttime' and method 'onClick'");
    target.applyTvStarttime = Utils.castView(view, R.id.applyTvStarttime, "field 'applyTvStarttime'", TextView.class);
    applyTvStarttimeView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled on the main thread, which guards against double taps on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick with the tapped view, so the activity
        // must tell the views apart, for example by checking view.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyTvEndtime, "field 'applyTvEndtime' and method 'onClick'");
    target.applyTvEndtime = Utils.castView(view, R.id.applyTvEndtime, "field 'applyTvEndtime'", TextView.class);
    applyTvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_tv_choose_action, "field 'applyTvChooseAction' and method 'onClick'");
    target.applyTvChooseAction = Utils.castView(view, R.id.apply_tv_choose_action, "field 'applyTvChooseAction'", TextView.class);
    applyTvChooseActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_tv_choose_hospital, "field 'applyTvChooseHospital' and method 'onClick'");
    target.applyTvChooseHospital = Utils.castView(view, R.id.apply_tv_choose_hospital, "field 'applyTvChooseHospital'", TextView.class);
    applyTvChooseHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text inputs get no listener, so their fields are set directly and they have no saved
    // View field for unbind.
    target.applyTvPerson = Utils.findRequiredViewAsType(source, R.id.apply_tv_person, "field 'applyTvPerson'", EditText.class);
    target.applyTvPersonPhone = Utils.findRequiredViewAsType(source, R.id.apply_tv_person_phone, "field 'applyTvPersonPhone'", EditText.class);
    target.applyEtQuestion = Utils.findRequiredViewAsType(source, R.id.apply_et_question, "field 'applyEtQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_tv_timefinish, "field 'applyTvTimefinish' and method 'onClick'");
    target.applyTvTimefinish = Utils.castView(view, R.id.apply_tv_timefinish, "field 'applyTvTimefinish'", TextView.class);
    applyTvTimefinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the field is assigned here; any adapter or layout manager for this list must be set up
    // by the activity itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addImageClick, "field 'addImageClick' and method 'onClick'");
    target.addImageClick = Utils.castView(view, R.id.addImageClick, "field 'addImageClick'", ImageView.class);
    addImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listviewQuestion = Utils.findRequiredViewAsType(source, R.id.listviewQuestion, "field 'listviewQuestion'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.task_tv_cancle, "field 'taskTvCancle' and method 'onClick'");
    target.taskTvCancle = Utils.castView(view, R.id.task_tv_cancle, "field 'taskTvCancle'", TextView.class);
    taskTvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_tv_complete, "field 'taskTvComplete' and method 'onClick'");
    target.taskTvComplete = Utils.castView(view, R.id.task_tv_complete, "field 'taskTvComplete'", TextView.class);
    taskTvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight count and time inputs, along with the contact and problem inputs, are plain
    // EditText bindings with no click handling.
    target.diagnosisNumbersv = Utils.findRequiredViewAsType(source, R.id.diagnosisNumbers, "field 'diagnosisNumbersv'", EditText.class);
    target.surgeryNumbersv = Utils.findRequiredViewAsType(source, R.id.surgeryNumbers, "field 'surgeryNumbersv'", EditText.class);
    target.rescueNumbersv = Utils.findRequiredViewAsType(source, R.id.rescueNumbers, "field 'rescueNumbersv'", EditText.class);
    target.guideNumbersv = Utils.findRequiredViewAsType(source, R.id.guideNumbers, "field 'guideNumbersv'", EditText.class);
    target.diagnosisTimesv = Utils.findRequiredViewAsType(source, R.id.diagnosisTime, "field 'diagnosisTimesv'", EditText.class);
    target.surgeryTimesv = Utils.findRequiredViewAsType(source, R.id.surgeryTime, "field 'surgeryTimesv'", EditText.class);
    target.rescueTimesv = Utils.findRequiredViewAsType(source, R.id.rescueTime, "field 'rescueTimesv'", EditText.class);
    target.guideTimesv = Utils.findRequiredViewAsType(source, R.id.guideTime, "field 'guideTimesv'", EditText.class);
    target.lastQuestionv = Utils.findRequiredViewAsType(source, R.id.lastQuestion, "field 'lastQuestionv'", EditText.class);
    target.lastSolutionv = Utils.findRequiredViewAsType(source, R.id.lastSolution, "field 'lastSolutionv'", EditText.class);
    target.nextContactv = Utils.findRequiredViewAsType(source, R.id.nextContact, "field 'nextContactv'", EditText.class);
    target.nextContactPhonev = Utils.findRequiredViewAsType(source, R.id.nextContactPhone, "field 'nextContactPhonev'", EditText.class);
    target.applyTvChooseActionEd = Utils.findRequiredViewAsType(source, R.id.apply_tv_choose_action_ed, "field 'applyTvChooseActionEd'", EditText.class);
    target.applyTvChooseHospitalEd = Utils.findRequiredViewAsType(source, R.id.apply_tv_choose_hospital_ed, "field 'applyTvChooseHospitalEd'", EditText.class);
    target.sprovinceName = Utils.findRequiredViewAsType(source, R.id.sprovinceName, "field 'sprovinceName'", TextView.class);
    target.scityName = Utils.findRequiredViewAsType(source, R.id.scityName, "field 'scityName'", TextView.class);
    target.scountyName = Utils.findRequiredViewAsType(source, R.id.scountyName, "field 'scountyName'", TextView.class);
    // The address row is a layout, not a text view, yet it is clickable and feeds the same onClick
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.viewSelectAddress, "field 'viewSelectAddress' and method 'onClick'");
    target.viewSelectAddress = Utils.castView(view, R.id.viewSelectAddress, "field 'viewSelectAddress'", AutoLinearLayout.class);
    viewSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressEd = Utils.findRequiredViewAsType(source, R.id.address_ed, "field 'addressEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nextDeidTv, "field 'nextDeidTv' and method 'onClick'");
    target.nextDeidTv = Utils.castView(view, R.id.nextDeidTv, "field 'nextDeidTv'", TextView.class);
    nextDeidTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewShow1 = Utils.findRequiredViewAsType(source, R.id.viewShow1, "field 'viewShow1'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_jian1, "field 'imgJian1' and method 'onClick'");
    target.imgJian1 = Utils.castView(view, R.id.img_jian1, "field 'imgJian1'", ImageView.class);
    imgJian1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewShow2 = Utils.findRequiredViewAsType(source, R.id.viewShow2, "field 'viewShow2'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_jian2, "field 'imgJian2' and method 'onClick'");
    target.imgJian2 = Utils.castView(view, R.id.img_jian2, "field 'imgJian2'", ImageView.class);
    imgJian2View = view;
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
    SelfWorkApplyActivity target = this.target;
    // Reading the field into a local variable and nulling it at once makes a second call throw
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views; code in the activity that runs
    // after unbind will see null here.
    target.normalTitleBar = null;
    target.bottom = null;
    target.applyTvStarttime = null;
    target.applyTvEndtime = null;
    target.applyTvChooseAction = null;
    target.applyTvChooseHospital = null;
    target.applyTvPerson = null;
    target.applyTvPersonPhone = null;
    target.applyEtQuestion = null;
    target.applyTvTimefinish = null;
    target.recyclerView = null;
    target.addImageClick = null;
    target.listviewQuestion = null;
    target.taskTvCancle = null;
    target.taskTvComplete = null;
    target.diagnosisNumbersv = null;
    target.surgeryNumbersv = null;
    target.rescueNumbersv = null;
    target.guideNumbersv = null;
    target.diagnosisTimesv = null;
    target.surgeryTimesv = null;
    target.rescueTimesv = null;
    target.guideTimesv = null;
    target.lastQuestionv = null;
    target.lastSolutionv = null;
    target.nextContactv = null;
    target.nextContactPhonev = null;
    target.applyTvChooseActionEd = null;
    target.applyTvChooseHospitalEd = null;
    target.sprovinceName = null;
    target.scityName = null;
    target.scountyName = null;
    target.viewSelectAddress = null;
    target.addressEd = null;
    target.nextDeidTv = null;
    target.viewShow1 = null;
    target.imgJian1 = null;
    target.viewShow2 = null;
    target.imgJian2 = null;

    // Listeners are removed because each one captures the activity; leaving them on views that
    // outlive it would keep the activity reachable.
    applyTvStarttimeView.setOnClickListener(null);
    applyTvStarttimeView = null;
    applyTvEndtimeView.setOnClickListener(null);
    applyTvEndtimeView = null;
    applyTvChooseActionView.setOnClickListener(null);
    applyTvChooseActionView = null;
    applyTvChooseHospitalView.setOnClickListener(null);
    applyTvChooseHospitalView = null;
    applyTvTimefinishView.setOnClickListener(null);
    applyTvTimefinishView = null;
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    taskTvCancleView.setOnClickListener(null);
    taskTvCancleView = null;
    taskTvCompleteView.setOnClickListener(null);
    taskTvCompleteView = null;
    viewSelectAddressView.setOnClickListener(null);
    viewSelectAddressView = null;
    nextDeidTvView.setOnClickListener(null);
    nextDeidTvView = null;
    imgJian1View.setOnClickListener(null);
    imgJian1View = null;
    imgJian2View.setOnClickListener(null);
    imgJian2View = null;
  }
}
