/*
 * Recycler adapter listing downloadable sources for one category and subcategory. Each row shows a
 * source-code or collection icon, the name and, for a non-zero size, a formatted size. Its
 * download button builds a file name from the two category names and the source name, then hands
 * the source URL to DownloadHelper.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.http.DownloadHelper;
import com.dortatra.yanglao.util.StringUtils;
import com.dortatra.yanglao.mvp.model.DownloadSource;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;

public class DownloadSourcesAdapter extends BaseRecyclerAdapter<DownloadSource, DownloadSourcesAdapter.ViewHolder> {

    /**
     * Fixed at construction and joined into every downloaded file's name; both must be non-null,
     * because String.concat throws on null.
     */
    private String categoryName, subCategoryName;

    protected DownloadSourcesAdapter(Context context, String categoryName, String subCategoryName) {
        super(context, null);
        this.categoryName = categoryName;
        this.subCategoryName = subCategoryName;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.layout_item_download_source;
    }

    @Override
    protected ViewHolder newViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends ItemViewHolder{

        @BindView(R.id.icon)
        AppCompatImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.size)
        TextView size;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @OnClick(R.id.download_bn)
        public void onDownloadClick(){
            // getAdapterPosition maps this holder to its current item in data at the moment the
            // button is tapped.
            DownloadSource source = data.get(getAdapterPosition());
            // For example, category Books, subcategory Java and source notes.pdf give
            // Books-Java-notes.pdf.
            String fileName = categoryName
                    .concat("-").concat(subCategoryName)
                    .concat("-").concat(source.getName());
            DownloadHelper.create(context).download(source.getUrl(), fileName);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DownloadSource source = data.get(position);
        holder.icon.setImageResource(source.isSourceCode() ? R.drawable.ic_source : R.drawable.ic_collection);
        holder.name.setText(source.getName());
        // A size of 0 hides the text. INVISIBLE keeps its layout space, and VISIBLE is set again
        // in the other branch because a recycled holder may still carry the hidden state.
        if(source.getSize() != 0){
            holder.size.setVisibility(View.VISIBLE);
            holder.size.setText(StringUtils.formatSize(source.getSize()));
        }else {
            holder.size.setVisibility(View.INVISIBLE);
        }
    }

}
