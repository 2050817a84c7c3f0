/*
 * Bottom sheet dialog whose content BottomListSheetBuilder lays out in code: an optional grey
 * title row, then one centred text row per item inside a ScrollView, with the window pinned to the
 * bottom at full width. Items are kept as text and tag pairs. A tap passes the sheet, the row, the
 * item's index and its tag to the listener, which decides whether to dismiss.
 */
package com.dorbelor.doctor.ui.dialog;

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

import com.dorbelor.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        // Appearance beyond the layout built in code comes from the BottomDialog style.
        super(context, R.style.BottomDialog);
    }

    public static class BottomListSheetBuilder {

        private Context context;
        private String title;
        /**
         * Each entry is {text, tag}, kept in the order added; the index is the position given to
         * the listener.
         */
        private List<String[]> items = new ArrayList<>();
        private OnSheetItemClickListener onSheetItemClickListener;

        public BottomListSheetBuilder(Context context, boolean needRightMark) {
            this.context = context;
        }

        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder addItem(String textAndTag) {
            // In the one-argument form the text doubles as the tag.
            return addItem(textAndTag, textAndTag);
        }

        public BottomListSheetBuilder addItem(String text, String tag) {
            items.add(new String[]{text, tag});
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener onSheetItemClickListener) {
            this.onSheetItemClickListener = onSheetItemClickListener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (title != null) {
                // The title row has no click listener and is not counted among positions.
                root.addView(row(title, 0xFF999999));
            }
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                // Copied into finals for the click listener; position 0 is the first item even
                // when a title is shown.
                final String tag = items.get(i)[1];
                TextView row = row(items.get(i)[0], 0xFF333333);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the builder's field at click time, so a listener set after build
                        // still applies to sheets it built. With no listener set, taps do nothing.
                        if (onSheetItemClickListener != null) {
                            onSheetItemClickListener.onClick(sheet, v, position, tag);
                        }
                    }
                });
                list.addView(row);
            }
            // The list scrolls when the rows are taller than the window allows.
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(list);
            root.addView(scrollView);
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Width matches the screen; height wraps the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }

        private TextView row(String text, int color) {
            TextView textView = new TextView(context);
            // 14dp converted to pixels and truncated: at density 2.625 that is 36.75, so 36 px
            // above and below the text.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setGravity(Gravity.CENTER);
            // The size is in scaled pixels, the default unit of setTextSize.
            textView.setTextSize(16);
            textView.setTextColor(color);
            textView.setText(text);
            return textView;
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
