/*
 * A LoadSir state that shows the empty layout in place of the wrapped content.
 */
package com.dorbelor.doctor.widget.stateview;

import com.dorbelor.doctor.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
