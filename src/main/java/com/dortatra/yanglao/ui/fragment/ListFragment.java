/*
 * Base for list screens built on a swipe-to-refresh RecyclerView with a tip panel for the empty
 * and error states. Subclasses assign the adapter before initView and supply reloadData and
 * getEmptyTip. initView wires the adapter's row clicks back to this fragment. A data observer
 * swaps the list for the tip panel whenever the adapter reports zero items. A scroll listener
 * requests the next page through loadPage once the last row is visible, held back by flags that
 * the refresh and paging methods keep.
 */
package com.dortatra.yanglao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.adapter.base.CatchableLinearLayoutManager;
import com.dortatra.yanglao.ui.adapter.base.ItemViewHolder;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.AppInitializer;
import com.dortatra.yanglao.util.ColorUtils;
import com.dortatra.yanglao.util.SharedPrefs;

public abstract class ListFragment<P extends BaseContract.Presenter, A extends BaseRecyclerAdapter>
        extends BaseFragment<P> implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View2,
        ItemViewHolder.OnItemClickListener, ItemViewHolder.OnItemLongClickListener {

    /**
     * Default page size, used to guess from the row count whether a full page came back.
     */
    private final int pageSize = 30;
    private RecyclerView.AdapterDataObserver adapterDataObserver;
    protected A adapter;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.lay_tip)
    LinearLayout layTip;

    private ScrollStateCallback scrollStateCallback;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.error_image)
    AppCompatImageView errorImage;
    //页索引
    private int pageIndex = 1;

    private boolean loadEnabled = true;

    private boolean isPaging = false;

    private boolean canLoadMore = false;

    private boolean autoLoadMore = true;

    /**
     * Set by showRefreshing and cleared by hideRefreshing; while it is true the scroll listener
     * requests no page.
     */
    private boolean isLoadingMore = false;

    protected abstract void reloadData();

    protected abstract String getEmptyTip();

    protected int getPageSize() {
        return pageSize;
    }

    protected int getHeaderCount() {
        return 0;
    }

    /**
     * The base version only shows a one-time tip when page 3 is requested, then saves the pref as
     * false so the tip never repeats. Overrides should call super to keep it.
     */
    protected void loadPage(int pageIndex) {
        if (pageIndex == 3 && SharedPrefs.isDoubleClickTitleTipAble()) {
            showSnackbar(R.string.double_click_toolbar_tip);
            SharedPrefs.put("doubleClickTitleTipAble", false);
        }
    }

    @Override
    protected void initView(Bundle arguments) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ColorUtils.getRefreshColors(getContext()));
        // adapter must already be set by the subclass here, or these calls throw a
        // NullPointerException.
        recyclerView.setLayoutManager(new CatchableLinearLayoutManager(getActivity()));
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        layTip.setVisibility(View.GONE);
        // Only onChanged is overridden, so range notifications such as notifyItemInserted do not
        // update the tip panel or canLoadMore.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int itemCount = adapter.getItemCount();
                if (itemCount == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    layTip.setVisibility(View.VISIBLE);
                    tvTip.setText(getEmptyTip());
                    errorImage.setVisibility(View.GONE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    layTip.setVisibility(View.GONE);
                    // Header rows are left out before the page-size check.
                    int dataCount = itemCount - getHeaderCount();
                    if (isPaging && autoLoadMore) {
                        // A row count that is an exact multiple of the page size means another
                        // page may exist. For example, 60 rows with page size 30 leave remainder
                        // 0, so loading more stays on, while 45 rows leave 15 and turn it off.
                        canLoadMore = dataCount % getPageSize() == 0;
                    }
                }
            }
        };
        adapter.registerAdapterDataObserver(adapterDataObserver);
        // setOnScrollListener and addOnScrollListener both register, so this listener and the one
        // from attachScrollListener run side by side.
        recyclerView.setOnScrollListener(new LoadMoreScrollListener());
        refreshLayout.setRefreshing(false);
        // Does nothing if recyclerView or scrollStateCallback is still null at this point.
        attachScrollListener();
    }

    @Override
    public void showRefreshing() {
        // Marks a load as running so the load-more listener stays idle until hideRefreshing.
        isLoadingMore = true;
        refreshLayout.setRefreshing(true);
    }

    /**
     * Hides the list and shows the tip panel with the error image, while the empty state hides
     * that image.
     */
    protected void showErrorTip(@NonNull String tip) {
        refreshLayout.setVisibility(View.GONE);
        errorImage.setVisibility(View.VISIBLE);
        layTip.setVisibility(View.VISIBLE);
        tvTip.setText(tip);
    }

    @Override
    public void hideRefreshing() {
        isLoadingMore = false;
        refreshLayout.setRefreshing(false);
    }

    public void showError(final @NonNull String errorMsg) {
        showErrorTip(errorMsg);
    }

    @Override
    public boolean onItemLongClick(final int position, final @NonNull View v) {
        return false;
    }

    @Override
    public void onItemClick(final int position, final @NonNull View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer so the adapter stops holding this fragment's anonymous
        // observer.
        if (adapter != null && adapterDataObserver != null)
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onRefresh() {
        // Starts the spinner and resets paging to page 1 before asking the subclass to reload.
        refreshLayout.setRefreshing(true);
        pageIndex = 1;
        reloadData();
    }

    @OnClick(R.id.retry_bn)
    public void onRetryClick(@NonNull View v) {
        // Brings the list back from the error or empty panel before reloading from page 1.
        refreshLayout.setVisibility(View.VISIBLE);
        layTip.setVisibility(View.GONE);
        refreshLayout.setRefreshing(true);
        pageIndex = 1;
        reloadData();
    }

    private void attachScrollListener() {
        if (recyclerView == null || scrollStateCallback == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero counts as scrolling up.
                if (dy > 0) {
                    scrollStateCallback.onScrollDown();
                } else {
                    scrollStateCallback.onScrollUp();
                }
            }
        });
    }

    public interface ScrollStateCallback {
        void onScrollDown();

        void onScrollUp();
    }

    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any failing guard skips the check, including AppInitializer not yet reporting ready.
            if (!isPaging || !canLoadMore || isLoadingMore || !AppInitializer.INSTANCE.isReady())
                return;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int lastItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                // Fires only when the last adapter position is on screen, and the index is
                // incremented before loadPage gets it.
                if (lastItem == adapter.getItemCount() - 1) {
                    loadPage(++pageIndex);
                }
            }
        }
    }
}
