// Stand-in for QMUI's QMUIDialog (com.qmuiteam:qmui), a plain android.app.Dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            // A plain TextView, without QMUI's message styling.
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(0, 16, 0, 16);
            parent.addView(text);
        }
    }

    public static abstract class CustomDialogBuilder extends QMUIDialogBuilder<CustomDialogBuilder> {

        public CustomDialogBuilder(Context context) {
            super(context);
        }
    }
}
