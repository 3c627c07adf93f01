/*
 * Shows the outcome of a meal charge from the bundle that RestaurantPayFragment builds. initView
 * chooses success when the bundle holds a "pay_result" object and failure otherwise, including
 * when there is no bundle at all. Success shows the amount, the personal deduction and the
 * subsidy, which is derived as their difference. Failure shows the server message if one was
 * passed. The back label replaces this screen with RestaurantHomeFragment, while the top bar's
 * back arrow pops the back stack.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.model.PayResult;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantPayResultFragment extends BaseFragment<HomePresenter> implements PlainView {
    private static final String TAG = RestaurantPayResultFragment.class.getSimpleName();

    @BindView(R.id.pay_result_iv)
    ImageView resultIv;
    @BindView(R.id.pay_result_tv)
    TextView resultTv;
    @BindView(R.id.pay_result_error_tv)
    TextView errorTv;
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    /**
     * Non-null only on the success path; updateResultView(true, …) reads it without a null check.
     */
    private PayResult payResult;
    /**
     * Holds -1 on failure; the text shown on success comes from payResult instead.
     */
    private double payAmount;

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });


        topBar.setTitle("支付结果");
    }

    /**
     * Callers must pass success as true only when payResult is set.
     */
    private void updateResultView(boolean success, String msg) {
        if (success) {
            resultIv.setBackground(getResources().getDrawable(R.drawable.ic_success));
            resultTv.setTextColor(Color.parseColor("#666666"));
            // The subsidy is derived, not sent: an amount of 15 and a personal payment of 8 show a
            // subsidy of 7.
            String resultText = "收款成功<br/>支付金额：<font color='#0caf6f'>" + payResult.getAmount() + "</font> 元<br/>个人账户扣款："
                    + payResult.getPersonPayment() + " 元<br/>财政补贴金额：" + (payResult.getAmount() - payResult.getPersonPayment()) + " 元<br/>";

            resultTv.setText(Html.fromHtml(resultText));

            errorTv.setVisibility(View.GONE);
        } else {
            resultIv.setBackground(getResources().getDrawable(R.drawable.ic_failure));
            resultTv.setTextColor(Color.parseColor("#ff5f5f"));
            resultTv.setText("失败");
            // With an empty or null message, errorTv keeps whatever text the layout gives it, but
            // it is still made visible.
            if (msg != null && msg.length() > 0) {
                errorTv.setText(msg);
            }

            errorTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects the bundle built by RestaurantPayFragment.showPayResult or showPayError.
     */
    public static RestaurantPayResultFragment newInstance(Bundle bundle) {
        RestaurantPayResultFragment fragment = new RestaurantPayResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_pay_result;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {

        FragmentComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.pay_result_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_result_back_tv:
                // Unlike the top bar arrow, this removes the result screen instead of returning to
                // the previous one.
                startFragmentAndDestroyCurrent(new RestaurantHomeFragment());
                break;
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        Bundle bundle = getArguments();

        if (bundle != null) {
            payAmount = bundle.getDouble("pay_money", -1);
            payResult = (PayResult) bundle.getSerializable("pay_result");

            // A missing "pay_error" key becomes "", so only the generic failure view is shown.
            if (payResult == null) {
                updateResultView(false, bundle.getString("pay_error", ""));
            } else {
                updateResultView(true, "");
            }

        } else {
            updateResultView(false, "");
        }
    }
}
