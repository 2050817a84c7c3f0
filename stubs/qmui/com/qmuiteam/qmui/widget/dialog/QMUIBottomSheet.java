// Stand-in for QMUI's QMUIBottomSheet (com.qmuiteam:qmui): a dialog at the bottom of the screen listing items.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomListSheetBuilder {
        private final Context context;
        private String title;
        private final List<String> items = new ArrayList<>();
        private OnSheetItemClickListener listener;

        /**
         * needRightMark is ignored and no item is marked, whereas QMUI can mark the checked item.
         */
        public BottomListSheetBuilder(Context context, boolean needRightMark) {
            this.context = context;
        }

        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder addItem(String textAndTag) {
            items.add(textAndTag);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (title != null) {
                root.addView(row(title, Color.GRAY));
            }
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.size(); i++) {
                String tag = items.get(i);
                int position = i;
                TextView item = row(tag, Color.BLACK);
                item.setOnClickListener(v -> listener.onClick(sheet, v, position, tag));
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            root.addView(scroll);
            sheet.setContentView(root);
            // Placed at the bottom of a plain Dialog, without QMUI's slide-up animation.
            sheet.getWindow().setGravity(Gravity.BOTTOM);
            sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }

        private TextView row(String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(16);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 32, 0, 32);
            return view;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
