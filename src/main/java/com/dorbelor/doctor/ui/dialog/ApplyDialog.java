/*
 * Confirmation dialog built from the dialog_commen layout, with a top image, a description text
 * and left "no" and right "yes" buttons. Both buttons send their clicks to one listener, which
 * tells them apart by the View it receives. The setters change the text, the image or the
 * visibility, and they work only after getView has assigned the view fields.
 */
package com.dorbelor.doctor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.dorbelor.doctor.R;

public class ApplyDialog extends BaseDialog implements View.OnClickListener {

    private OnDialogClickListen onDialogClickListen;
    private TextView tvdesc;
    private ImageView imageView;
    private SuperTextView superTextViewLeftNo, superTextViewRihgtYes;


    public ApplyDialog(Context context) {
        super(context);
    }


    @Override
    protected View getView() {
        // Inflated without a parent, so layout params from the root element are not applied by a
        // container here.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_commen, null);

        imageView = rootView.findViewById(R.id.dialog_img_top);
        superTextViewLeftNo = rootView.findViewById(R.id.dialog_stv_no);
        superTextViewRihgtYes = rootView.findViewById(R.id.dialog_stv_yes);
        tvdesc = rootView.findViewById(R.id.tvdesc);
        // The dialog itself handles both buttons and forwards each click to the single registered
        // listener.
        superTextViewLeftNo.setOnClickListener(this);
        superTextViewRihgtYes.setOnClickListener(this);


        return rootView;
    }


    @Override
    public void onClick(View view) {
        // If no listener is registered, button clicks are ignored and the dialog stays open.
        if (null != onDialogClickListen) {
            onDialogClickListen.OnDialogClick(view);
        }
    }


    public void setDialogClick(OnDialogClickListen onDialogClickListen) {
        this.onDialogClickListen = onDialogClickListen;
    }

    /**
     * tvdesc is assigned in getView, so calling this before the view is built throws
     * NullPointerException.
     */
    public void setTvdesc(String text) {
        this.tvdesc.setText(text);
    }

    public void setImageTop(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageTopShow(boolean isShow) {
        if (isShow) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the image's space from the layout, unlike INVISIBLE.
            imageView.setVisibility(View.GONE);
        }
    }

    public void setShowLeft(boolean isShow) {
        if (isShow) {
            superTextViewLeftNo.setVisibility(View.VISIBLE);
        } else {
            superTextViewLeftNo.setVisibility(View.GONE);
        }
    }

    public void setShowRight(boolean isShow) {
        if (isShow) {
            superTextViewRihgtYes.setVisibility(View.VISIBLE);
        } else {
            superTextViewRihgtYes.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDialogStyleId() {
        return 0;
    }


    /**
     * 对话框按钮点击回调
     */
    public interface OnDialogClickListen {
        /**
         * The clicked button View is passed in, so the caller compares its id with dialog_stv_no
         * or dialog_stv_yes.
         */
        void OnDialogClick(View view);
    }
}
