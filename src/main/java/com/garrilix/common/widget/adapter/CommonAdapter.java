/*
 * Adapts a private list of items to a list or grid. getView gets a BaseAdapterHelper for the row's
 * layout and passes it, the item and its position to the subclass's onUpdate, which fills the
 * views. The list changes only through replaceAll, which refreshes the attached view.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list/grid adapter over items of one layout: onUpdate fills an item's views. */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    /**
     * This is a copy, so later changes to the caller's list stay hidden until replaceAll is
     * called.
     */
    private final List<T> data = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) this.data.addAll(data);
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Shows these items instead. */
    public void replaceAll(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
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
        // The position serves as the id, so ids do not stay stable across replaceAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutId);
        onUpdate(helper, getItem(position), position);
        return helper.getView();
    }
}
