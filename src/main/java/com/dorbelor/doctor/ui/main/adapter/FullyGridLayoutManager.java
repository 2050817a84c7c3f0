/*
 * GridLayoutManager subtype that passes its constructor arguments straight through and changes no
 * behaviour.
 */
package com.dorbelor.doctor.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
