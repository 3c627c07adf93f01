/*
 * Shows the end screen after a service: a success panel when the arguments hold an order, and a
 * fail panel otherwise. The home button opens WaiterOrderFragment. The evaluate button passes the
 * same order under "order_bean" to WaiterEvaluationFragment.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterServiceResultFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = "WaiterServiceResultFragment";

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.ll_waiter_service_result_success)
    LinearLayout successLl;
    @BindView(R.id.ll_waiter_service_result_fail)
    LinearLayout failLl;
    @BindView(R.id.tv_waiter_service_result_home)
    TextView homeTv;
    @BindView(R.id.tv_waiter_service_result_evaluate)
    TextView evaluateTv;

    /**
     * This is null when the arguments were missing or held no order, and in that case the evaluate
     * button forwards null.
     */
    private OrderBean order;

    public static WaiterServiceResultFragment newInstance(Bundle args){
        WaiterServiceResultFragment frag = new WaiterServiceResultFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * Replaces any left views with a single back button that pops the back stack, and sets the
     * screen title.
     */
    private void initTopBar(){
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popBackStack();
                    }
                }
        );
        topBar.setTitle("提交服务凭证");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_service_result;
    }

    /**
     * Success means only that an OrderBean was found under "order_bean". Missing arguments, a null
     * entry or a cast failure caught below all fall through to showResult(false).
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        final Bundle args = getArguments();
        if(args != null) {
            try {
                order = (OrderBean) args.getSerializable("order_bean");
                if(order != null){
                    showResult(true);
                    // The return keeps the fallback call below from overwriting the success panel.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showResult(false);
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    /**
     * Makes exactly one of the two panels visible and hides the other, so repeated calls just
     * switch between them.
     */
    public void showResult(boolean success) {
        if(success){
            successLl.setVisibility(View.VISIBLE);
            failLl.setVisibility(View.GONE);
        }else{
            successLl.setVisibility(View.GONE);
            failLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles both buttons; the home button starts a new WaiterOrderFragment rather than popping
     * back.
     */
    @OnClick({R.id.tv_waiter_service_result_home, R.id.tv_waiter_service_result_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waiter_service_result_home:
                startFragment(new WaiterOrderFragment());
                break;
            case R.id.tv_waiter_service_result_evaluate:
                // The order is read at click time, so it is whatever initView stored.
                Bundle args = new Bundle();
                args.putSerializable("order_bean", order);
                startFragment(WaiterEvaluationFragment.newInstance(args));
            break;
        }
    }
}
