/*
 * Lists all service personnel, grouped under an index letter taken from each person's first spell.
 * Each row has a select button. onBindViewHolder compares each row with the one before it to
 * decide whether to show the letter. Taps on the select button go to an optional OnIndexListener
 * with the row's position, so the caller looks the person up in its own list.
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
 * 描述：服务商，选择服务人员，全部服务人员列表
 */
public class ProviderSelectWaiterAdapter extends BaseRecyclerAdapter<ServicePersonnel, ProviderSelectWaiterAdapter.ViewHolder> {
    /**
     * Set through setListener. While it is null, taps on select do nothing.
     */
    private OnIndexListener listener;

    public void setListener(OnIndexListener listener) {
        this.listener = listener;
    }

    public ProviderSelectWaiterAdapter(Context context, BaseFragment baseFragment) {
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
        // A header letter is shown only where the first spell changes from the previous row. For
        // spells A, A, B, row 0 shows A, row 1 hides its letter, and row 2 shows B. Groups form
        // only when equal spells sit next to each other in the data.
        if (position != 0) {
            ServicePersonnel prePerson = getData().get(position - 1);
            // When the previous spell is null, the else branch runs and shows the current spell.
            if (prePerson.getFirstSpell() != null && prePerson.getFirstSpell().equals(servicePersonnel.getFirstSpell())) {
                // INVISIBLE keeps the letter's space, so names in a group stay aligned with the
                // first row.
                holder.indexTv.setVisibility(View.INVISIBLE);
            } else {
                holder.indexTv.setVisibility(View.VISIBLE);
                holder.indexTv.setText(servicePersonnel.getFirstSpell());
            }
        } else {
            holder.indexTv.setVisibility(View.VISIBLE);
            holder.indexTv.setText(servicePersonnel.getFirstSpell());
        }
        holder.nameTv.setText(servicePersonnel.getName());
        // A new click listener replaces the old one on every bind. It reports the position this
        // row had when it was bound.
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
