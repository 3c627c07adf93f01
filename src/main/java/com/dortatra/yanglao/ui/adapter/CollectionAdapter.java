/*
 * Recycler adapter that shows each Collection item as one row with its name and description. It
 * uses a single row layout for every view type and reads items from the data list held by
 * BaseRecyclerAdapter.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.Collection;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;

public class CollectionAdapter extends BaseRecyclerAdapter<Collection, CollectionAdapter.ViewHolder> {

    /**
     * The constructor is protected, so only this package or subclasses can create instances.
     */
    protected CollectionAdapter() {
        super(null, null);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_item_collectioin;
    }

    @Override
    protected ViewHolder newViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }
    
    
    class ViewHolder extends ItemViewHolder{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the item after the base bind has run, at the same position RecyclerView asked for.
        Collection collection = data.get(position);
        holder.name.setText(collection.getName());
        holder.desc.setText(collection.getDesc());
    }

}
