/*
 * Dialog base whose content comes from the subclass's getView, shown with no title bar on a
 * transparent background so the view's own shape shows.
 */
package com.dorbelor.doctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Called from this constructor, before subclass field initialisers run, so getView may use
        // context but not subclass fields.
        setContentView(getView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract View getView();

    protected abstract int getDialogStyleId();
}
