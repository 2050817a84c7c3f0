/*
 * Binds the views of ApplyLaunchActivity's layout to the activity's fields and wires thirteen
 * clickable views so that every click goes to the activity's single viewClick method. The
 * two-argument constructor looks up each view by resource id in the given root, checks its type,
 * stores it on the activity, and keeps each clickable view in its own field. unbind undoes all of
 * this: it clears the activity fields, removes every listener and drops the stored views. It can
 * run only once per binding, because it clears target and a second call then throws.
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
import com.dorbelor.doctor.widget.ListViewForScrollView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Implements Unbinder so the owner can release every reference it set with one call to unbind.
 */
public class ApplyLaunchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ApplyLaunchActivity target;

    /**
     * Each of these thirteen fields holds one clickable view, kept only so unbind can detach that
     * view's listener. The number in each name is not used anywhere else in this class.
     */
    private View view2131296338;
    private View view2131297039;
    private View view2131297042;
    private View view2131296714;
    private View view2131297156;
    private View view2131297150;
    private View view2131296715;
    private View view2131296713;
    private View view2131297151;
    private View view2131297465;
    private View view2131297457;
    private View view2131297133;
    private View view2131297129;

    @UiThread
    public ApplyLaunchActivity_ViewBinding(ApplyLaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyLaunchActivity_ViewBinding(final ApplyLaunchActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: each one is looked up into it, cast into the typed
        // field, then copied into its own field.
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text serves only as
        // the error message, naming the field and method involved.
        view = Utils.findRequiredView(source, R.id.applySave, "field 'applySave' and method 'viewClick'");
        // castView throws if the found view is not a TextView, so a layout change of widget type
        // fails here, at bind time.
        target.applySave = Utils.castView(view, R.id.applySave, "field 'applySave'", TextView.class);
        view2131296338 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its shared enabled flag is
        // reset on the next main-loop pass, so a quick double tap on the save view triggers
        // viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call this same method, so viewClick must tell the views
                // apart by v.getId().
                target.viewClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need a field but no listener.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", AutoLinearLayout.class);
        target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.normal_title_bar, "field 'normalTitleBar'", NormalTitleBar.class);
        target.recruitWorkName = Utils.findRequiredViewAsType(source, R.id.recruitWorkName, "field 'recruitWorkName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.recruit_level, "field 'recruitLevel' and method 'viewClick'");
        target.recruitLevel = Utils.castView(view, R.id.recruit_level, "field 'recruitLevel'", TextView.class);
        view2131297039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recruit_type, "field 'recruitType' and method 'viewClick'");
        target.recruitType = Utils.castView(view, R.id.recruit_type, "field 'recruitType'", TextView.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAddDepartment, "field 'imgAddDepartment' and method 'viewClick'");
        target.imgAddDepartment = Utils.castView(view, R.id.imgAddDepartment, "field 'imgAddDepartment'", ImageView.class);
        view2131296714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // The department list is bound without a listener; only its add icon above it is
        // clickable.
        target.listviewDepart = Utils.findRequiredViewAsType(source, R.id.listviewDepart, "field 'listviewDepart'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.selectstartTime, "field 'selectStartTime' and method 'viewClick'");
        target.selectStartTime = Utils.castView(view, R.id.selectstartTime, "field 'selectStartTime'", TextView.class);
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_end_time, "field 'selectEndTime' and method 'viewClick'");
        target.selectEndTime = Utils.castView(view, R.id.select_end_time, "field 'selectEndTime'", TextView.class);
        view2131297150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.goAddress = Utils.findRequiredViewAsType(source, R.id.goAddress, "field 'goAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgAddHospital, "field 'imgAddHospital' and method 'viewClick'");
        target.imgAddHospital = Utils.castView(view, R.id.imgAddHospital, "field 'imgAddHospital'", ImageView.class);
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // Like listviewDepart and listviewDate, this list is fed from elsewhere in the activity;
        // the binding only stores it.
        target.listviewHospital = Utils.findRequiredViewAsType(source, R.id.listview_hospital, "field 'listviewHospital'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.imgAddDate, "field 'imgAddDate' and method 'viewClick'");
        target.imgAddDate = Utils.castView(view, R.id.imgAddDate, "field 'imgAddDate'", ImageView.class);
        view2131296713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.listviewDate = Utils.findRequiredViewAsType(source, R.id.listviewDate, "field 'listviewDate'", ListViewForScrollView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", EditText.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_final_time, "field 'selectFinalTime' and method 'viewClick'");
        target.selectFinalTime = Utils.castView(view, R.id.select_final_time, "field 'selectFinalTime'", TextView.class);
        view2131297151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // The whole row container is the click target here, so the layout is cast to
        // AutoLinearLayout rather than a text view.
        view = Utils.findRequiredView(source, R.id.viewSelectAddress, "field 'viewSelectAddress' and method 'viewClick'");
        target.viewSelectAddress = Utils.castView(view, R.id.viewSelectAddress, "field 'viewSelectAddress'", AutoLinearLayout.class);
        view2131297465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // These six address text views are display-only here: none gets a listener, so their text
        // is set from code after a row click.
        target.sprovinceName = Utils.findRequiredViewAsType(source, R.id.sprovinceName, "field 'sprovinceName'", TextView.class);
        target.scityName = Utils.findRequiredViewAsType(source, R.id.scityName, "field 'scityName'", TextView.class);
        target.scountyName = Utils.findRequiredViewAsType(source, R.id.scountyName, "field 'scountyName'", TextView.class);
        target.provinceName = Utils.findRequiredViewAsType(source, R.id.provinceName, "field 'provinceName'", TextView.class);
        target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
        target.countyName = Utils.findRequiredViewAsType(source, R.id.countyName, "field 'countyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.viewBacKAddress, "field 'viewBacKAddress' and method 'viewClick'");
        target.viewBacKAddress = Utils.castView(view, R.id.viewBacKAddress, "field 'viewBacKAddress'", AutoLinearLayout.class);
        view2131297457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectGoType, "field 'selectGoType' and method 'viewClick'");
        target.selectGoType = Utils.castView(view, R.id.selectGoType, "field 'selectGoType'", TextView.class);
        view2131297133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectBackType, "field 'selectBackType' and method 'viewClick'");
        target.selectBackType = Utils.castView(view, R.id.selectBackType, "field 'selectBackType'", TextView.class);
        view2131297129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.goAddress0 = Utils.findRequiredViewAsType(source, R.id.goAddress0, "field 'goAddress0'", EditText.class);
    }

    /**
     * Clears bindings once. Calling it again throws IllegalStateException, because target is
     * nulled before any other work.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApplyLaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the activity stops referencing views after
        // unbind.
        target.applySave = null;
        target.bottom = null;
        target.normalTitleBar = null;
        target.recruitWorkName = null;
        target.recruitLevel = null;
        target.recruitType = null;
        target.imgAddDepartment = null;
        target.listviewDepart = null;
        target.selectStartTime = null;
        target.selectEndTime = null;
        target.goAddress = null;
        target.imgAddHospital = null;
        target.listviewHospital = null;
        target.imgAddDate = null;
        target.listviewDate = null;
        target.tvContact = null;
        target.tvContactPhone = null;
        target.selectFinalTime = null;
        target.viewSelectAddress = null;
        target.sprovinceName = null;
        target.scityName = null;
        target.scountyName = null;
        target.provinceName = null;
        target.cityName = null;
        target.countyName = null;
        target.viewBacKAddress = null;
        target.selectGoType = null;
        target.selectBackType = null;
        target.goAddress0 = null;

        // Removing each listener breaks the chain from view to anonymous listener to captured
        // activity; nulling the field then drops the view itself.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
        view2131297150.setOnClickListener(null);
        view2131297150 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131296713.setOnClickListener(null);
        view2131296713 = null;
        view2131297151.setOnClickListener(null);
        view2131297151 = null;
        view2131297465.setOnClickListener(null);
        view2131297465 = null;
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131297133.setOnClickListener(null);
        view2131297133 = null;
        view2131297129.setOnClickListener(null);
        view2131297129 = null;
    }
}
