/*
 * Row holder stored as its view's tag, so a recycled row hands back the same holder instead of
 * being inflated again.
 */
package com.dorbelor.doctor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonHolder {

    private View convertView;

    private CommonHolder(View convertView) {
        this.convertView = convertView;
        // The tag is what get reads back when the row is reused.
        convertView.setTag(this);
    }

    public static CommonHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // Expects convertView to come from this method; a view with any other tag fails the cast.
        return (CommonHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public <V extends View> V getView(int viewId) {
        // Looks the view up on every call; nothing is cached.
        return convertView.findViewById(viewId);
    }

    public CommonHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        // Returning this lets several setText calls chain.
        return this;
    }
}
