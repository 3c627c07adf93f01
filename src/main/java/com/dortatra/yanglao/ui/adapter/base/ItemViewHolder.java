/*
 * Row holder that binds its annotated child views with ButterKnife when it is built, and turns
 * clicks and long clicks on the whole row into callbacks that carry the row's position. Click
 * handlers are attached only when a listener is set, so a row without listeners has no handler on
 * its view.
 */
package com.dortatra.yanglao.ui.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setClickListener(final OnItemClickListener listener) {
        clickListener = listener;
        itemView.setOnClickListener(this);
    }

    public void setLongClickListener(final OnItemLongClickListener listener) {
        longClickListener = listener;
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // getAdapterPosition is NO_POSITION while a row is being removed or before layout settles,
        // so such clicks are dropped instead of being reported with a stale index.
        if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public boolean onLongClick(final View v) {
        if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            return longClickListener.onItemLongClick(getAdapterPosition(), v);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, @NonNull View v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, @NonNull View v);
    }
}
