/*
 * Reads the order from the "order_bean" argument and the user role from preferences, checks the
 * typed code's length and submits it through ServiceOrderPresenter. A successful start result
 * opens WaiterServiceFragment and a successful delivery result opens WaiterEvaluationFragment,
 * both receiving the same order. Failures show an alert with the server's description or the error
 * message.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.WaiterActionContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Consumption-code entry for an order. Role 4 sends the code through startHousekeeping and role 8
 * through confirmDelivery, each only when the order's theOldType is 0.
 */
public class WaiterConsumptionCodeFragment extends BaseFragment<ServiceOrderPresenter> implements WaiterActionContract.View2 {
    private String tag = WaiterConsumptionCodeFragment.class.getSimpleName();
    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.consumption_code_et)
    EditText codeEt;
    @BindView(R.id.tv_waiter_consumption_code_submit)
    TextView codeSubmitTv;
    /**
     * Filled from arguments in initView. Once the code passes the length check, onViewClicked
     * needs it to be non-null.
     */
    private OrderBean order;
    /**
     * Defaults to -1 when unset, which matches neither branch in onViewClicked, so a submit sends
     * nothing.
     */
    private int userRole;

    public static WaiterConsumptionCodeFragment newInstance(Bundle args) {
        WaiterConsumptionCodeFragment fragment = new WaiterConsumptionCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_consumption_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            order = (OrderBean) bundle.getSerializable("order_bean");
            if (order != null) {
                Logger.log(tag, "order bean is not null");
            }
        }
        userRole = (int) SpUtils.get(getContext(), "user_role", -1);
        // Role 8 confirms a delivery, so its button gets a different label.
        if (userRole == 8) {
            codeSubmitTv.setText("确认");
        }
        topBar.setTitle("订单消费码");
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSession) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSession)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @OnClick(R.id.tv_waiter_consumption_code_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_waiter_consumption_code_submit) {
            String code = codeEt.getText().toString();
            // Only the length is checked, so any six characters pass. Example: "12345" has length
            // 5 and only shows a toast.
            if (code.length() != 6) {
                showToast("请输入正确的消费码");
            } else {
                String token = (String) SpUtils.get(getContext(), "token", "");
                // Any other role or theOldType falls through both branches and sends nothing,
                // without feedback.
                if (userRole == 4 && order.getTheOldType() == 0) {
                    presenter.startHousekeeping(token, order.getGid(), "", code);
                } else if (userRole == 8 && order.getTheOldType() == 0) {
                    presenter.confirmDelivery(token, order.getGid(), "", code);
                }
            }
        }
    }

    @Override
    public void showWaiterActionResult(BaseResponse response) {
        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_bean", order);
            // The same order is passed on so the next screen works on it.
            startFragment(WaiterServiceFragment.newInstance(bundle));
        } else showAlert("开启服务异常，" + response.getDes());
        hideLoading();
    }

    @Override
    public void showWaiterActionError(String msg) {
        hideLoading();
        showAlert("开启服务异常，" + msg);
    }

    @Override
    public void showDeliveryResult(BaseResponse response) {
        hideLoading();
        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_bean", order);
            startFragment(WaiterEvaluationFragment.newInstance(bundle));
        } else showAlert("确认异常，" + response.getDes());
    }

    /**
     * Shares the alert prefix with a failed delivery result through onWarning.
     */
    @Override
    public void showDeliveryError(String msg) {
        hideLoading();
        onWarning(msg);
    }

    public void onWarning(String message) {
        showAlert("确认异常，" + message);
    }
}
