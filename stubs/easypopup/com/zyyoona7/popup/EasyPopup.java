// Stand-in for zyyoona7 EasyPopup: a PopupWindow placed around an anchor view.
package com.zyyoona7.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private View contentView;
    private boolean focusAndOutsideEnable;
    private PopupWindow popup;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popup.setOutsideTouchable(focusAndOutsideEnable);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    /** yGravity: 0 center, 1 above, 2 below, 3 align top, 4 align bottom; xGravity: 0 center, 1 left, 2 right, 3 align left, 4 align right. */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int[] yOffsets = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xOffsets = {(aw - w) / 2, -w, aw, 0, aw - w};
        popup.showAsDropDown(anchor, xOffsets[xGravity] + x, yOffsets[yGravity] + y);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
