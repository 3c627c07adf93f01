/*
 * The header date comes from each group's first record, so every group needs at least one child
 * when its header is bound. A row shows the name, the creation date-time, the payment formatted by
 * StringUtils and a grade badge chosen by status. All counts and binds read the records list by
 * position, and setRecords replaces it.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.util.StringUtils;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupItem;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupViewHolder;

import java.util.ArrayList;

/**
 * Shows record entries grouped by GroupOrderEntity, with a date header, one row per OrderBean and
 * a footer.
 */
public class RestaurantRecordAdapter extends GroupItem {

    private ArrayList<GroupOrderEntity> records;

    public RestaurantRecordAdapter(Context context, ArrayList<GroupOrderEntity> records) {
        super(context);
        this.records = records;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups; getChildCount and the bind methods index records with
        // no null check.
        return records == null ? 0 : records.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        ArrayList<OrderBean> children = records.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public void bindGroupViewHolder(GroupViewHolder holder, int groupPosition) {
        String date = DateUtils.formatDate(records.get(groupPosition).getChildren().get(0).getCreateTime());
        holder.setText(R.id.tv_header, date);
    }

    @Override
    public void bindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition) {
        OrderBean bean = records.get(groupPosition).getChildren().get(childPosition);
        //姓名、时间
        holder.setText(R.id.tv_record_name, bean.getTheOldName());
        String time = DateUtils.formatDateTime(bean.getCreateTime());
        holder.setText(R.id.tv_record_time, time);
        //支付
        String payment = StringUtils.formatAmount(bean.getPayment());
        // The payment text comes from StringUtils.formatAmount, not from the raw value the order
        // adapters print.
        holder.setText(R.id.tv_record_payment, payment);

        //设置评价显示
        TextView tvGrade = holder.findView(R.id.tv_record_grade);
        // Both branches set text and background, so a recycled badge is always reset. Status 6
        // shows the yellow 评价 badge; every other status shows a gray badge with the fixed text 5分.
        if (bean.getStatus() == 6){
            tvGrade.setText("评价");
            tvGrade.setBackgroundResource(R.drawable.shape_record_grade_yellow_rectangle);
        }
        else{
            tvGrade.setText("5分");
            tvGrade.setBackgroundResource(R.drawable.shape_record_grade_gray_rectangle);
        }
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public void bindFooterViewHolder(GroupViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_footer, records.get(groupPosition).getFooter());
    }

    @Override
    public boolean isGroupSticky(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayoutId(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        // Only this child layout is specific to this adapter; the header and footer layouts are
        // the shared ones.
        return R.layout.adapter_child_restaurant;
    }


    public void setRecords(ArrayList<GroupOrderEntity> records, boolean refresh) {
        // Keeps the given list reference; notifyDataChanged runs only when refresh is true.
        this.records = records;
        if (refresh) {
            notifyDataChanged();
        }
    }

}
