/*
 * Searches for elderly people matching a search term passed in the arguments and lists them;
 * tapping a row opens RestaurantProxyPayFragment for that person. initView sets the top bar, reads
 * "phone_name", sends one request with the stored token and registers itself as the adapter's
 * index listener. The presenter replies through showOlderList, which fills the adapter or reports
 * that nothing was found. The search runs only from initView, because reloadData does nothing.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.report.OlderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.Older;
import com.dortatra.yanglao.mvp.presenter2.OlderPresenter;
import com.dortatra.yanglao.ui.adapter.ProxySearchAdapter;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 老人搜索结果
 */

public class RestaurantProxySearchFragment extends ListFragment<OlderPresenter, ProxySearchAdapter> implements OlderListContract.View2, BaseRecyclerAdapter.OnIndexListener {

    private final static String TAG = RestaurantProxySearchFragment.class.getSimpleName();

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    /**
     * The search term from "phone_name". It stays null if the fragment has no arguments and is
     * sent to the presenter as is.
     */
    private String phoneName;

    /**
     * @param bundle
     * @return A new instance of fragment RestaurantProxySearchFragment.
     */
    public static RestaurantProxySearchFragment newInstance(Bundle bundle) {
        RestaurantProxySearchFragment fragment = new RestaurantProxySearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only sets up the top bar: a back listener calling popBackStack() and the "搜索结果" title.
     */
    private void initTopBar() {
        topBar.removeAllLeftViews();

        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        topBar.setTitle("搜索结果");
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_proxy_search;
    }

    @Override
    public void onIndexChanged(int position) {

        Bundle args = new Bundle();
        // The position indexes the adapter's current data, which showOlderList set from the last
        // successful reply.
        Older curOlder = adapter.getData().get(position);
        args.putString("theOld_info", curOlder.getName()); //老人信息
        args.putString("theOld_gid", curOlder.getGid());//老人信息
        // startFragment opens the payment page with the same keys the recognition result page
        // uses.
        startFragment(RestaurantProxyPayFragment.newInstance(args));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTopBar();
        Bundle args = getArguments();
        if (args != null) {
            phoneName = args.getString("phone_name", "");
        }
        String token = (String) SpUtils.get(getContext(), "token", "");
        // The request uses the stored token, which is an empty string if none has been saved.
        presenter.loadOlderList(token, 0, 100, phoneName);
        showLoading("正在加载...");
        // The listener is set right after the request is sent, and rows can only be tapped once a
        // reply has filled the adapter.
        adapter.setListener(this);
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public void showOlderList(BaseResponse<BasePages<Older>> response) {
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            List<Older> olderList = response.getData().getData();
            if (olderList != null && olderList.size() > 0) {
                adapter.setData(olderList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty result calls showError, which has an empty body here, and shows a
                // toast, but it does not clear the adapter.
                showError("查无结果");
                showToast("查无结果");
            }
        } else {
            showErrorToast(response.getDes());
        }
    }

    @Override
    public void showOlderListError(String error) {
        // A failed request only closes the loading indicator; no message is shown.
        hideLoading();
    }

    @Override
    public void showError(String text) {

    }

    @Override
    protected void reloadData() {
    }

    @Override
    protected String getEmptyTip() {
        return getString(R.string.no_network_data);
    }
}
