/*
 * Recycler adapter showing a list of File objects as rows of names, each preceded by an arrow
 * image. It keeps no state of its own beyond the base adapter's data.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;

public class FilePathAdapter extends BaseRecyclerAdapter<File, FilePathAdapter.ViewHolder> {

    protected FilePathAdapter() {
        super(null, null);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_item_file_path;
    }

    @Override
    protected ViewHolder newViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.arrow)
        AppCompatImageView arrow;
        @BindView(R.id.path)
        TextView path;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String name = data.get(position).getName();

        holder.arrow.setVisibility(View.VISIBLE);

        // File.getName gives an empty name for a filesystem root such as new File("/"), so that
        // row reads "." instead of being blank.
        holder.path.setText(name.equals("") ? "." : name);
    }
}
