/*
 * A white title bar built in code from three TextViews inside a RelativeLayout: a back label on
 * the left, a centred title and a right label. The constructor creates all three through addText
 * and shows only the title. The setters then toggle the visibility, text, colour and click
 * listener of each label. setTvLeftVisiable does the same as setBackVisibility.
 */
package com.dorbelor.doctor.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NormalTitleBar extends RelativeLayout {

    private TextView tvBack, tvTitle, tvRight;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        tvBack = addText("返回", ALIGN_PARENT_LEFT);
        tvTitle = addText("", CENTER_IN_PARENT);
        tvRight = addText("", ALIGN_PARENT_RIGHT);
        tvTitle.setTextSize(18);
        // The back and right labels start hidden; callers reveal them through the visibility
        // setters.
        tvBack.setVisibility(GONE);
        tvRight.setVisibility(GONE);
    }

    private TextView addText(String text, int rule) {
        TextView textView = new TextView(getContext());
        // 12 dp converted to pixels. It pads each side of the label and, times four, gives every
        // label a fixed height of 48 dp.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 4 * padding);
        // rule is a RelativeLayout verb such as ALIGN_PARENT_LEFT or CENTER_IN_PARENT, which
        // places this label within the bar.
        params.addRule(rule);
        addView(textView, params);
        return textView;
    }

    public void setBackVisibility(boolean visible) {
        tvBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTvLeftVisiable(boolean visible) {
        setBackVisibility(visible);
    }

    public void setTitleVisibility(boolean visible) {
        tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTitleColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setOnBackListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    public void setOnRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
