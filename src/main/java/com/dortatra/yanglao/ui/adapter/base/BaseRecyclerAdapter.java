/*
 * Base RecyclerView adapter that keeps a list of items of type D and turns each row into a VH
 * holder, inflated from a layout the subclass picks per view type. Subclasses supply getLayoutId
 * and newViewHolder. Binding wires each holder's clicks back to this adapter, which forwards them
 * to the listeners registered from outside. Listeners must be set before rows are bound, because
 * bindItem only attaches them when one is present at bind time.
 */
package com.dortatra.yanglao.ui.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

import java.util.List;

public abstract class BaseRecyclerAdapter<D, VH extends ItemViewHolder>
        extends RecyclerView.Adapter<VH>
        implements ItemViewHolder.OnItemClickListener, ItemViewHolder.OnItemLongClickListener {
    /**
     * Held by reference exactly as passed to setData; a null list counts as zero items in
     * getItemCount.
     */
    protected List<D> data;
    protected Context context;
    protected BaseFragment host;
    private ItemViewHolder.OnItemClickListener itemClickListener;
    private ItemViewHolder.OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context context, BaseFragment host) {
        this.context = context;
        this.host = host;
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * Inflates with attachToRoot false so RecyclerView can add the row itself, while parent still
     * supplies the layout params.
     */
    public VH createItemViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    public List<D> getData() {
        return data;
    }

    @Override
    public void onItemClick(final int position, final @NonNull View view) {
        // Reached only from holders wired in bindItem, which only happens when this listener was
        // non-null at bind time.
        itemClickListener.onItemClick(position, view);

    }

    public void setOnItemClickListener(final ItemViewHolder.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(final ItemViewHolder.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Passes this adapter, not the listener itself, so a listener replaced later is still reached
     * by rows already bound. Subclasses that override this should call super to keep row clicks
     * working.
     */
    public void bindItem(final @NonNull VH holder, final int position) {
        if (itemClickListener != null) {
            holder.setClickListener(this);
        }

        if (itemLongClickListener != null) {
            holder.setLongClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return (data == null ? 0 : data.size());
    }

    /**
     * Only swaps the reference and notifies no observer, so callers must send a notify call
     * themselves for the list to redraw.
     */
    public void setData(final List<D> data) {
        this.data = data;
    }

    protected abstract VH newViewHolder(final View itemView, final int viewType);

    @Override
    public boolean onItemLongClick(final int position, final @NonNull View view) {
        return itemLongClickListener.onItemLongClick(position, view);
    }

    public interface OnIndexListener {
        void onIndexChanged(int index);
    }
}
