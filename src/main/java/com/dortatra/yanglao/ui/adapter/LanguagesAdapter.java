/*
 * Lists trending languages, one row each, with the name, a flag marking the selected entry and a
 * colored dot. The base adapter inflates layout_item_language and builds holders through
 * newViewHolder. onBindViewHolder reads the TrendingLanguage at the row position from data and
 * sets every view, so a reused row shows only the current item.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.TrendingLanguage;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;
import com.dortatra.yanglao.util.NameColorGenerator;

/**
 * 描述：语言适配器
 */

public class LanguagesAdapter extends BaseRecyclerAdapter<TrendingLanguage, LanguagesAdapter.ViewHolder> {

    protected LanguagesAdapter() {
        super(null, null);
    }

    class ViewHolder extends ItemViewHolder {
        //选中标志
        @BindView(R.id.selected_flag)
        AppCompatImageView selectedFlag;
        //语言
        @BindView(R.id.language_name)
        TextView languageName;
        //语言小圆点
        @BindView(R.id.language_color)
        AppCompatImageView languageColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_item_language;
    }

    @Override
    protected ViewHolder newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TrendingLanguage language = data.get(position);
        holder.languageName.setText(language.getName());
        // INVISIBLE rather than GONE keeps the flag's space in the layout in both states.
        holder.selectedFlag.setVisibility(language.isSelected()
                ? View.VISIBLE
                : View.INVISIBLE);
        // The dot color comes from NameColorGenerator given the language name. It is applied as an
        // image tint, so the dot's drawable stays the same.
        int color = NameColorGenerator.INSTANCE.getColor(context, language.getName());
        holder.languageColor.setImageTintList(ColorStateList.valueOf(color));
    }

}
