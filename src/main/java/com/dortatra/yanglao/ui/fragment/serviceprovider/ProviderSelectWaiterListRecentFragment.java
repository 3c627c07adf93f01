/*
 * Shows the frequently chosen service people for an order and assigns the one tapped. It mirrors
 * the full list screen but requests at most 100 entries and uses the recent-list adapter. initView
 * reads the order from "order_bean", loads with the stored token and listens for row selection.
 * onIndexChanged stores the tapped person and asks the presenter to assign them. The result
 * callback opens the dispatch screen in place of this one.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.provider.PersonnelListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.presenter.provider.ProviderSelectWaiterPresenter;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterRecentAdapter;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment;
import com.dortatra.yanglao.util.PinyinUtils;
import com.dortatra.yanglao.util.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 经常选择的服务人员列表
 */
public class ProviderSelectWaiterListRecentFragment extends ListFragment<ProviderSelectWaiterPresenter, ProviderSelectWaiterRecentAdapter> implements
        PersonnelListContract.View2, BaseRecyclerAdapter.OnIndexListener {
    private static final String TAG = "ProviderSelectWaiterListRecentFragment";
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    /**
     * Null if the arguments lacked "order_bean"; its gid is sent with every assignment.
     */
    private OrderBean orderBean;
    /**
     * Kept between the tap and the assignment answer so the dispatch screen receives the same
     * person.
     */
    private ServicePersonnel selectedPersonnel;

    /**
     * Fetched again from shared preferences before each request; defaults to an empty string.
     */
    String token;

    /**
     * The bundle is expected to hold the OrderBean under "order_bean". It is read in initView
     * and its gid is sent when a row is chosen.
     */
    public static ProviderSelectWaiterListRecentFragment newInstance(Bundle bundle) {
        ProviderSelectWaiterListRecentFragment fragment = new ProviderSelectWaiterListRecentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 固定的服务人员，不来自服务器，列表不显示
    private List<ServicePersonnel> fixedPersonnel() {
        List<ServicePersonnel> data = new ArrayList<>();
        ServicePersonnel m1 = new ServicePersonnel();
        m1.setName("王明");
        m1.setGid("609f10bd-1b67-4de9-b98c-aab6014dfe1f");
        data.add(m1);
        return data;
    }

    @Override
    protected int getLayoutId() {
        //指定视图布局
        return R.layout.fragment_provider_select_waiter_list;
    }

    @Override
    public void onIndexChanged(int index) {
        // The loading indicator stays until one of the two assignment callbacks hides it.
        showLoading("正在加载...");
        token = (String) SpUtils.get(getContext(), "token", "");
        // index has to lie within the adapter's current list, and orderBean must have been set in
        // initView.
        selectedPersonnel = adapter.getData().get(index);
        presenter.assignPersonnel(token, orderBean.getGid(), selectedPersonnel.getGid());
    }

    @Override
    public void onItemClick(int position, @NonNull View view) {
        // Only delegates; selection is handled in onIndexChanged.
        super.onItemClick(position, view);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null) {
            orderBean = (OrderBean) bundle.getSerializable("order_bean");
        }

        token = (String) SpUtils.get(getContext(), "token", "");
        // Both this first load and reloadData request 100 entries from offset 0.
        presenter.loadPersonnel(token, 0, 100);

        // Rows report their chosen index to onIndexChanged through this listener.
        adapter.setListener(this);
        // Refreshing is cleared in showPersonnelList or showPersonnelListError.
        showRefreshing();
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public void showPersonnelList(BaseResponse<BasePages<ServicePersonnel>> result) {
        // A null result, null page or empty list keeps the current data. hideRefreshing always
        // runs.
        if(result != null && result.getData() != null) {
            List<ServicePersonnel> data = result.getData().getData();
            if(data != null && data.size() > 0) {
                for(ServicePersonnel personnel : data) {
                    String name = personnel.getName();
                    // Only a non-empty spelling overwrites firstSpell; otherwise the item keeps
                    // the value it already had.
                    String spell = PinyinUtils.getSpell(name);
                    if(spell != null && spell.length() > 0) {
                        personnel.setFirstSpell(spell);
                    }
                }
                // The response's list is sorted in place by the element's compareTo and handed to
                // the adapter as is.
                Collections.sort(data);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        }
        hideRefreshing();
    }

    @Override
    public void showPersonnelListError(String msg) {
        // A failed load keeps the current data and shows the error.
        hideRefreshing();

        showErrorToast(msg);
    }

    @Override
    public void showPersonnelResult(BaseResponse res) {
        // Both outcomes pass a ProviderDispatchFragment to startFragmentAndDestroyCurrent. Only
        // success carries the order and the person. Failure carries the server's message under
        // "service_err".
        hideLoading();

        // 成功
        if(res.isSuccess()) {
            Bundle bundle = new Bundle();
            // Both values are the state saved by initView and onIndexChanged.
            bundle.putSerializable("order_bean", orderBean);
            bundle.putSerializable("service_personnel", selectedPersonnel);
            startFragmentAndDestroyCurrent(ProviderDispatchFragment.newInstance(bundle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("service_err", res.getDes());
            startFragmentAndDestroyCurrent(ProviderDispatchFragment.newInstance(bundle));
        }
    }

    @Override
    public void showPersonnelResultError(String msg) {
        // The dispatch fragment receives neither order nor person, only the error under
        // "service_err".
        hideLoading();

        Bundle bundle = new Bundle();
        bundle.putString("service_err", msg);
        startFragmentAndDestroyCurrent(ProviderDispatchFragment.newInstance(bundle));
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void showError(String info) {
    }

    @Override
    protected void reloadData() {
        // Same request as initView: the current token, offset 0, size 100.
        token = (String) SpUtils.get(getContext(), "token", "");
        presenter.loadPersonnel(token, 0, 100);
    }

    // 无数据时的提示文字
    @Override
    protected String getEmptyTip() {
        return getString(R.string.no_network_data);
    }

}
