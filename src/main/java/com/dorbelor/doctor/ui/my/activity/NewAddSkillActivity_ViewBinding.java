/*
 * Binds the six views of NewAddSkillActivity by id onto its fields and clears them again on
 * unbind; no click listeners are attached here.
 */
package com.dorbelor.doctor.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelor.doctor.R;
import com.dorbelor.doctor.utils.NormalTitleBar;
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class NewAddSkillActivity_ViewBinding implements Unbinder {
    private NewAddSkillActivity target;


    @UiThread
    public NewAddSkillActivity_ViewBinding(NewAddSkillActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddSkillActivity_ViewBinding(final NewAddSkillActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout must contain all six ids.
        target.applySave = Utils.findRequiredViewAsType(source, R.id.applySave, "field 'applySave'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
        target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
        target.listviewDepart = Utils.findRequiredViewAsType(source, R.id.listviewDepart, "field 'listviewDepart'", ListViewForScrollView.class);
        target.selectSkill = Utils.findRequiredViewAsType(source, R.id.selectSkill, "field 'selectSkill'", TextView.class);
        target.applySkill = Utils.findRequiredViewAsType(source, R.id.applySkill, "field 'applySkill'", EditText.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        NewAddSkillActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to the views once the binding is torn
        // down.
        target.applySave = null;
        target.bottom = null;
        target.normalTitleBar = null;
        target.listviewDepart = null;
        target.selectSkill = null;
        target.applySkill = null;

    }

}
