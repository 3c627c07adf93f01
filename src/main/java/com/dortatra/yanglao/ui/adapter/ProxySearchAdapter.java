/*
 * Lists Older records for choosing a person, with each row showing the name, the ID card number
 * and a select button. onBindViewHolder fills the row from data at the position and hooks the
 * button. A tap sends that position to an optional OnIndexListener set through setListener, which
 * resolves the chosen person from its own list.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.Older;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * 描述：代理代充-》选择老人 界面的 适配器
 */
public class ProxySearchAdapter extends BaseRecyclerAdapter<Older, ProxySearchAdapter.ViewHolder> {
    /**
     * While null, taps on the select button are ignored.
     */
    private OnIndexListener listener;

    public void setListener(OnIndexListener listener) {
        this.listener = listener;
    }

    public ProxySearchAdapter(Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_proxy_search_name)
        TextView nameTv;
        @BindView(R.id.tv_proxy_search_select)
        TextView selectTv;
        @BindView(R.id.tv_proxy_search_idCard)
        TextView idCardTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_proxy_search;
    }

    @Override
    protected ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Older older = data.get(position);
        holder.nameTv.setText(older.getName());
        holder.idCardTv.setText(older.getIdCard());
        // Each bind installs a fresh listener that reports the position this row had when it was
        // bound, replacing the listener from the row's previous item.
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
