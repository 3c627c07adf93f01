/*
 * Lists recharge records, one BillBean per row, showing a name, the formatted time, the amount and
 * a result text. The base adapter inflates adapter_proxy_recharge and wraps it in a ViewHolder.
 * onBindViewHolder reads the bill at the row position from data and sets all four views. Rows have
 * no click handling.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.BillBean;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.DateUtils;

/**
 * 描述：代理代充-》充值记录 适配器
 */
public class ProxyRechargeAdapter extends BaseRecyclerAdapter<BillBean, ProxyRechargeAdapter.ViewHolder> {

    public ProxyRechargeAdapter(Context context, BaseFragment baseFragment) {
        super(context, baseFragment);
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_proxy_recharge_name)
        TextView nameTv;
        @BindView(R.id.tv_proxy_recharge_time)
        TextView timeTv;
        @BindView(R.id.tv_proxy_recharge_money)
        TextView moneyTv;
        @BindView(R.id.tv_proxy_recharge_result)
        TextView resultTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.adapter_proxy_recharge;
    }

    @Override
    protected ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BillBean billBean = data.get(position);
        // Appending an empty string turns each value into a String, so setText is given text
        // whatever the getter's type.
        holder.nameTv.setText(billBean.getTheOldName() + "");
        // The time is passed through DateUtils.formatDateTime before it is shown.
        holder.timeTv.setText(DateUtils.formatDateTime(billBean.getTime()) + "");
        holder.moneyTv.setText(billBean.getAmount() + "");
        // A successful recharge shows the success text, and any other state shows "--".
        String result = billBean.isRechargeSuccess() ? "充值成功" : "--";
        holder.resultTv.setText(result);
    }

}
