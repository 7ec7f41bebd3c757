/*
 * The RecyclerView counterpart of CommonAdapter. onCreateViewHolder builds a BaseAdapterHelper for
 * the layout and wraps it in a Holder. onBindViewHolder passes that helper, the item and its
 * position to the subclass's onUpdate. The items are kept in a private copy that only replaceAll
 * changes.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over items of one layout: onUpdate fills an item's views. */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.Holder> {
    private final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) this.data.addAll(data);
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Shows these items instead. */
    public void replaceAll(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        // This is a full refresh: every visible row is rebound, because no finer change is
        // reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No view is given to reuse here, because RecyclerView recycles the Holders itself and
        // each new holder gets its own helper.
        return new Holder(BaseAdapterHelper.get(context, null, parent, layoutId));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        onUpdate(holder.helper, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final BaseAdapterHelper helper;

        Holder(BaseAdapterHelper helper) {
            super(helper.getView());
            this.helper = helper;
        }
    }
}
