/*
 * A RecyclerView view holder that caches child views by id so repeated lookups avoid searching the
 * item view, with a chainable text setter built on that cache.
 */
package com.dortatra.yanglao.ui.widget.grouprecycler;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class GroupViewHolder extends RecyclerView.ViewHolder{

    private SparseArray<View> views = new SparseArray<>();

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The unchecked cast means a wrong view type fails with a ClassCastException at the caller's
     * assignment, not here.
     */
    public <T extends View> T findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public GroupViewHolder setText(@IdRes int id, String text) {
        TextView textView = findView(id);
        textView.setText(text);
        return this;
    }
}
