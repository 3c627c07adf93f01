/*
 * Base for list screens. It adds a RecyclerView field, bound from recycler_view when
 * BaseActivity.onCreate runs ButterKnife, and takes on item click and long-click listener roles
 * for concrete subclasses to implement.
 */
package com.dortatra.yanglao.ui.activity.base;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;

public abstract class ListActivity<P extends BaseContract.Presenter, A extends BaseRecyclerAdapter>
        extends BaseActivity<P> implements BaseContract.View, ItemViewHolder.OnItemClickListener, ItemViewHolder.OnItemLongClickListener{

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

}
