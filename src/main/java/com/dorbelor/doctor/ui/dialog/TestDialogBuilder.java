/*
 * QMUI dialog builder whose content area shows the recycle_home layout.
 */
package com.dorbelor.doctor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.dorbelor.doctor.R;

public class TestDialogBuilder extends QMUIDialogBuilder<QMUIDialog.CustomDialogBuilder> {

    public TestDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the parent's layout
        // params are used without attaching twice.
        View rootView = LayoutInflater.from(context).inflate(R.layout.recycle_home, null, false);
        parent.addView(rootView);
    }
}
