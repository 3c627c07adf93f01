/*
 * Lists every service person from the server and assigns the one tapped to the order passed in the
 * arguments. initView reads the order, requests up to 300 entries with the stored token and
 * registers as the adapter's index listener. Results arrive in showPersonnelList, where each
 * person gets a pinyin first spelling and the list is sorted with the element type's own ordering.
 * A tap reaches onIndexChanged, which remembers the person and asks the presenter for the
 * assignment. The answer, success or failure, replaces this screen with the dispatch screen.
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
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterAdapter;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment;
import com.dortatra.yanglao.util.PinyinUtils;
import com.dortatra.yanglao.util.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 全部服务人员列表
 */
public class ProviderSelectWaiterListFragment extends ListFragment<ProviderSelectWaiterPresenter, ProviderSelectWaiterAdapter> implements
        PersonnelListContract.View2, BaseRecyclerAdapter.OnIndexListener {
    private static final String TAG = "ProviderSelectWaiterListFragment";
    @BindView(R.id.recycler_view)
    RecyclerView rvList;

    private OrderBean orderBean;
    /**
     * Set on each tap and read when the assignment answer arrives, so it is the row tapped most
     * recently.
     */
    private ServicePersonnel selectedPersonnel;

    /**
     * Read again from shared preferences before each request, so a token stored meanwhile is used;
     * empty string when none is stored.
     */
    String token;

    /**
     * The bundle is expected to hold the OrderBean under "order_bean". It is read in initView
     * and its gid is sent when a row is chosen.
     */
    public static ProviderSelectWaiterListFragment newInstance(Bundle bundle) {
        ProviderSelectWaiterListFragment fragment = new ProviderSelectWaiterListFragment();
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

        ServicePersonnel m2 = new ServicePersonnel();
        m2.setName("李静静");
        m2.setGid("4e462a4b-8980-47ba-bc6e-aab800bee2d0");
        data.add(m2);

        ServicePersonnel m3 = new ServicePersonnel();
        m3.setName("周婷");
        m3.setGid("78433493-549e-4bb5-9791-aab800eb70f3");
        data.add(m3);

        ServicePersonnel m4 = new ServicePersonnel();
        m4.setName("老陈");
        m4.setGid("72e3d613-0df0-4e5a-b68f-aab800ebf700");
        data.add(m4);

        return data;
    }

    @Override
    protected int getLayoutId() {
        //指定视图布局
        return R.layout.fragment_provider_select_waiter_list;
    }

    @Override
    public void onIndexChanged(int index) {
        // The loading indicator shown here is hidden in both showPersonnelResult and
        // showPersonnelResultError.
        showLoading("正在加载...");
        token = (String) SpUtils.get(getContext(), "token", "");
        // Requires index to be within the adapter's current data and orderBean to have been set
        // from the arguments.
        selectedPersonnel = adapter.getData().get(index);
        presenter.assignPersonnel(token, orderBean.getGid(), selectedPersonnel.getGid());
    }

    @Override
    public void onItemClick(int position, @NonNull View view) {
        // Only forwards to the base class; the assignment starts from onIndexChanged instead.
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
        // The first load and a refresh through getSettingsApi ask for 300 entries from offset 0.
        presenter.loadPersonnel(token, 0, 300);

        // Row selections reach onIndexChanged through this listener.
        adapter.setListener(this);
        // Marks the request sent above as refreshing; showPersonnelList or showPersonnelListError
        // clears it.
        showRefreshing();
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    /**
     * A null result, null page or empty list leaves the current adapter data untouched.
     * hideRefreshing runs in every case.
     */
    @Override
    public void showPersonnelList(BaseResponse<BasePages<ServicePersonnel>> result) {
        if(result != null && result.getData() != null) {
            List<ServicePersonnel> data = result.getData().getData();
            if(data != null && data.size() > 0) {
                for(ServicePersonnel personnel : data) {
                    String name = personnel.getName();
                    // A name whose spelling comes back null or empty keeps its previous
                    // firstSpell, and the row is still listed and sorted.
                    String spell = PinyinUtils.getSpell(name);
                    if(spell != null && spell.length() > 0) {
                        personnel.setFirstSpell(spell);
                    }
                }
                // Sorts the response's own list in place by the element's natural order; that same
                // list becomes the adapter's data.
                Collections.sort(data);
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        }
        hideRefreshing();
    }

    @Override
    public void showPersonnelListError(String msg) {
        // On a load error the list keeps what it holds and the error is shown.
        hideRefreshing();

        showErrorToast(msg);
    }

    @Override
    public void showPersonnelResult(BaseResponse res) {
        // Both outcomes pass a ProviderDispatchFragment to startFragmentAndDestroyCurrent.
        // Success carries the order and the chosen person. Failure carries only the server's
        // message under "service_err".
        hideLoading();

        // 成功
        if(res.isSuccess()) {
            Bundle bundle = new Bundle();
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
        // The dispatch fragment gets no order and no person, only the error under "service_err".
        hideLoading();

        Bundle bundle = new Bundle();
        bundle.putString("service_err", msg);
        startFragmentAndDestroyCurrent(ProviderDispatchFragment.newInstance(bundle));
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Generic errors are ignored here; list and assignment failures come through their own
     * callbacks.
     */
    @Override
    public void showError(String info) {
    }

    @Override
    protected void reloadData() {
        // Re-reads the token and repeats the first load's request: offset 0, size 300.
        token = (String) SpUtils.get(getContext(), "token", "");
        presenter.loadPersonnel(token, 0, 300);
    }

    // 无数据时的提示文字
    @Override
    protected String getEmptyTip() {
        return getString(R.string.no_network_data);
    }

}
