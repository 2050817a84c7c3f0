// Stand-in for QMUI's QMUIDialogBuilder (com.qmuiteam:qmui): title, content and a row of action buttons.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    private static final int ACTION_PROP_NEGATIVE = 2;

    protected Context mContext;
    private String title;
    private final List<QMUIDialogAction> actions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, 0, listener);
    }

    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        // The iconRes argument is dropped here and every button shows text only, whereas QMUI puts
        // the icon on the action button.
        actions.add(new QMUIDialogAction(text, prop, listener));
        return (T) this;
    }

    public QMUIDialog create(int style) {
        QMUIDialog dialog = new QMUIDialog(mContext, style);
        Context context = dialog.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 32, 48, 16);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            root.addView(titleView);
        }
        onCreateContent(dialog, root, context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        for (int i = 0; i < actions.size(); i++) {
            QMUIDialogAction action = actions.get(i);
            int index = i;
            Button button = new Button(context);
            button.setText(action.text);
            if (action.prop == ACTION_PROP_NEGATIVE) {
                button.setTextColor(Color.RED);
            }
            button.setOnClickListener(v -> action.listener.onClick(dialog, index));
            bar.addView(button);
        }
        root.addView(bar);
        dialog.setContentView(root);
        return dialog;
    }

    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);
}
