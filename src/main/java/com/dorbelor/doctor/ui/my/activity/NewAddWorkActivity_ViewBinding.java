/*
 * Binds the ten views of NewAddWorkActivity by id onto its fields. Clicks on the save button, both
 * date fields and both selector fields are routed to the activity's OnClick. The five clickable
 * views are also kept in this binder so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.dorbelor.doctor.ui.my.activity;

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
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class NewAddWorkActivity_ViewBinding implements Unbinder {
    private NewAddWorkActivity target;

    /**
     * References held only so unbind can detach the listeners set in the constructor.
     */
    private View viewApplySave;
    private View viewSelectStartTime;
    private View viewSelectEndTime;
    private View viewSelectLi;
    private View viewSelectWei;

    @UiThread
    public NewAddWorkActivity_ViewBinding(NewAddWorkActivity target) {
        // Searches from the decor view, so ids anywhere in the activity layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddWorkActivity_ViewBinding(final NewAddWorkActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first because the same view is needed both as a
        // typed field and as the listener holder; the message names the field and the method it is
        // bound to.
        view = Utils.findRequiredView(source, R.id.applySave, "field 'applySave' and method 'OnClick'");
        target.applySave = Utils.castView(view, R.id.applySave, "field 'applySave'", TextView.class);
        viewApplySave = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // dispatched, so a quick double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step; a missing id or a
        // wrong type throws.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
        target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
        target.listviewDepart = Utils.findRequiredViewAsType(source, R.id.listviewDepart, "field 'listviewDepart'", ListViewForScrollView.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", EditText.class);
        // The start date view gets the same lookup, cast and listener pattern, as do the end date,
        // department and position views below.
        view = Utils.findRequiredView(source, R.id.selectstartTime, "field 'selectstartTime' and method 'OnClick'");
        target.selectstartTime = Utils.castView(view, R.id.selectstartTime, "field 'selectstartTime'", TextView.class);
        viewSelectStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectEndTime, "field 'selectEndTime' and method 'OnClick'");
        target.selectEndTime = Utils.castView(view, R.id.selectEndTime, "field 'selectEndTime'", TextView.class);
        viewSelectEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectLi, "field 'selectLi' and method 'OnClick'");
        target.selectLi = Utils.castView(view, R.id.selectLi, "field 'selectLi'", TextView.class);
        viewSelectLi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectWei, "field 'selectWei' and method 'OnClick'");
        target.selectWei = Utils.castView(view, R.id.selectWei, "field 'selectWei'", TextView.class);
        viewSelectWei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // viewSelectAddress is bound as a field only; no listener is attached to it.
        target.viewSelectAddress = Utils.findRequiredViewAsType(source, R.id.viewSelectAddress, "field 'viewSelectAddress'", AutoLinearLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        NewAddWorkActivity target = this.target;
        // Calling unbind twice throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Fields are cleared first so the activity no longer holds the views.
        target.applySave = null;
        target.bottom = null;
        target.normalTitleBar = null;
        target.listviewDepart = null;
        target.schoolName = null;
        target.selectstartTime = null;
        target.selectEndTime = null;
        target.selectLi = null;
        target.selectWei = null;
        target.viewSelectAddress = null;


        // Removing each listener stops the views from calling back into an activity this binder no
        // longer references.
        viewApplySave.setOnClickListener(null);
        viewApplySave = null;
        viewSelectStartTime.setOnClickListener(null);
        viewSelectStartTime = null;
        viewSelectEndTime.setOnClickListener(null);
        viewSelectEndTime = null;
        viewSelectLi.setOnClickListener(null);
        viewSelectLi = null;
        viewSelectWei.setOnClickListener(null);
        viewSelectWei = null;

    }
}
