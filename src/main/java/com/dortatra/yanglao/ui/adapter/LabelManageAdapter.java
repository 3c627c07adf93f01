/*
 * Shows labels in a list, one row per Label, with a color dot, the label name and a background
 * that depends on whether the label is selected. The base adapter inflates the layout returned by
 * getLayoutId and wraps it through newViewHolder. onBindViewHolder then fills the row from the
 * data list at that position. The shared context and data fields come from BaseRecyclerAdapter.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.Label;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;
import com.dortatra.yanglao.util.ColorUtils;

/**
 * 描述：标签管理
 */
public class LabelManageAdapter extends BaseRecyclerAdapter<Label, LabelManageAdapter.ViewHolder> {

    protected LabelManageAdapter() {
        super(null, null);
    }

    /**
     * The three fields are filled by LabelManageAdapter$ViewHolder_ViewBinding when the row view
     * is bound.
     */
    class ViewHolder extends ItemViewHolder {
        //圆点
        @BindView(R.id.color)
        AppCompatImageView color;
        //文案
        @BindView(R.id.name)
        TextView name;
        //外部背景
        @BindView(R.id.label_bg)
        LinearLayout labelBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_item_label;
    }

    @Override
    protected ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Label label = data.get(position);
        // Both branches set background, bold weight and text color, because holders are reused and
        // a row must not keep the look of an earlier label.
        if (label.isSelect()) {
            holder.labelBg.setBackgroundColor(label.getColorValue());
            holder.name.getPaint().setFakeBoldText(true);
            // The text color is computed by ColorUtils from the label's own color, which here is
            // also the row background.
            holder.name.setTextColor(ColorUtils.getTextColorOnBackground(context, label.getColorValue()));
        } else {
            holder.labelBg.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.name.getPaint().setFakeBoldText(false);
            holder.name.setTextColor(ColorUtils.getDefaultTextColor(context));
        }
        // The dot takes the label color whether or not the label is selected.
        holder.color.setBackgroundColor(label.getColorValue());
        holder.name.setText(label.getName());
    }

}
