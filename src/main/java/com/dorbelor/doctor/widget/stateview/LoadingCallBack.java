/*
 * A LoadSir loading state that shows the loading layout. onReloadEvent returns true, so taps on it
 * are consumed and start no reload.
 */
package com.dorbelor.doctor.widget.stateview;

import android.content.Context;
import android.view.View;

import com.dorbelor.doctor.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
