/*
 * ListView adapter that recycles rows through CommonHolder and hands each row's holder, item and
 * position to the subclass's convert.
 */
package com.dorbelor.doctor.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Kept by reference, so edits to the caller's list show up after notifyDataSetChanged.
     */
    protected List<T> data;
    private int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates layoutId only when no recycled row is given; otherwise it reuses the holder
        // stored on that row.
        CommonHolder holder = CommonHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(CommonHolder holder, T item, int position);
}
