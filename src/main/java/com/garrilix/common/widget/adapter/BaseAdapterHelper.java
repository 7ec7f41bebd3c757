package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The views of one item of a CommonAdapter: the item view (reused) and its children by id. */
public class BaseAdapterHelper {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    private BaseAdapterHelper(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    /** The helper of a reused item view, or of a new one inflated from the layout. */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public View getView() {
        return itemView;
    }
}
