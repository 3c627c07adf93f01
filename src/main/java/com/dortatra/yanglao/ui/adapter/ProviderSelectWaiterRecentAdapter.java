/*
 * Lists recently chosen service personnel using the same row layout as the full list, without any
 * index letters. onBindViewHolder sets the name and hooks the select button. A tap passes the row
 * position to an optional OnIndexListener set through setListener, and taps are ignored while no
 * listener is set.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * 描述：服务商，选择服务人员，最近选择
 */
public class ProviderSelectWaiterRecentAdapter extends BaseRecyclerAdapter<ServicePersonnel, ProviderSelectWaiterRecentAdapter.ViewHolder> {
    private OnIndexListener listener;

    public void setListener(OnIndexListener listener) {
        this.listener = listener;
    }

    public ProviderSelectWaiterRecentAdapter(Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_provider_waiter_name)
        TextView nameTv;
        @BindView(R.id.tv_provider_waiter_select)
        TextView selectTv;
        @BindView(R.id.tv_provider_waiter_index)
        TextView indexTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_item_provider_select_waiter;
    }

    @Override
    protected ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ServicePersonnel servicePersonnel = getData().get(position);
        // GONE removes the index view's space entirely, unlike the full list, which keeps it with
        // INVISIBLE.
        holder.indexTv.setVisibility(View.GONE);
        holder.nameTv.setText(servicePersonnel.getName());

        // The listener is replaced on each bind and reports the position this row had when bound.
        // A null listener makes the tap do nothing.
        holder.selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIndexChanged(position);
                }
            }
        });

    }
}
