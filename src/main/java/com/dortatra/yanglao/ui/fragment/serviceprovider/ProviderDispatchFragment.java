/*
 * Shows the outcome of assigning an order to a person: initView reads an OrderBean, a
 * ServicePersonnel and an error text from the arguments, picks the success or failure layout
 * through showResult, and on success fills the details through showDispatchInfo. Whether the order
 * is present is the only thing that decides success. errMsg is the one piece of state shared by
 * initView and showResult, so it has to be read before showResult runs. The continue button leads
 * to a new ProviderFragment in either outcome.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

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
import com.dortatra.yanglao.mvp.model.ServiceItemSkuInfo;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.JsonUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class ProviderDispatchFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = "ProviderDispatchFragment";

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.ll_provider_dispatch_success)
    LinearLayout successLl;
    @BindView(R.id.ll_provider_dispatch_sku)
    LinearLayout skuLl;
    @BindView(R.id.ll_provider_dispatch_fail)
    LinearLayout failLl;

    @BindView(R.id.tv_provider_dispatch_sku_name)
    TextView skuNameTv;
    @BindView(R.id.tv_provider_dispatch_sku_time)
    TextView skuTimeTv;
    @BindView(R.id.tv_provider_dispatch_error)
    TextView errTv;

    @BindView(R.id.tv_provider_dispatch_name)
    TextView servicePersonalNameTv;
    @BindView(R.id.tv_provider_dispatch_service_name)
    TextView serviceItemNameTv;



    @BindView(R.id.tv_provider_dispatch_continue)
    TextView continueTv;

    /**
     * Error text from the "service_err" argument; it stays null when there are no arguments, and
     * then showResult uses its fallback text.
     */
    private String errMsg;


    /**
     * Fills the success views from the first parsed SKU entry only. With no SKU info string,
     * nothing is set, not even the personnel name; with no entry, only the name is set.
     */
    private void showDispatchInfo(OrderBean orderBean, ServicePersonnel servicePersonnel){
        String skuInfos = orderBean.getServiceItemSkuInfos();
        if(skuInfos == null || skuInfos.length() <= 0){
            return;
        }
        // A null parse result is handled the same as an empty list: skuInfo stays null.
        List<ServiceItemSkuInfo> skuInfoList = JsonUtils.parseList(skuInfos, ServiceItemSkuInfo.class);
        ServiceItemSkuInfo skuInfo = skuInfoList != null && skuInfoList.size() > 0 ? skuInfoList.get(0) : null;
        if(skuInfo != null){
            String remark = skuInfo.getRemark();
            if(remark != null && remark.length() > 0){
                // The remark must split on commas into exactly five parts, or neither the time nor
                // the SKU name is shown; the service item name below is set either way.
                String[] skuRemark = remark.split(",");
                if(skuRemark != null && skuRemark.length == 5){
                    // The first part must be a hyphen date with three fields; the text takes its
                    // second and third fields plus the second comma part, so "a-b-c,t,x,y,z" gives
                    // "预约时间 b月c日 t".
                    String[] skuDate = skuRemark[0].split("-");
                    if(skuDate != null && skuDate.length == 3){
                        remark = "预约时间 "+skuDate[1]+"月"+skuDate[2]+"日 "+skuRemark[1];
                        skuTimeTv.setText(remark);
                    }
                    // Only the first SKU's name is shown, and only inside the five-part remark
                    // case.
                    if(skuInfo.getSkus() != null && skuInfo.getSkus().size() > 0){
                        ServiceItemSkuInfo.Sku sku = skuInfo.getSkus().get(0);
                        remark = sku.getServiceItemSkuName();
                        skuNameTv.setText(remark);
                    }
                }

            }

            serviceItemNameTv.setText(skuInfo.getServiceItemName());
        }
        servicePersonalNameTv.setText(servicePersonnel.getName());

    }

    /**
     * 展示结果
     */
    private void showResult(boolean success){
        // The first branch shows both detail blocks and hides the failure block; the second does
        // the reverse and also fills errTv. Title and button label change with the outcome, though
        // the click handler does the same in both.
        if(success){
            successLl.setVisibility(View.VISIBLE);
            skuLl.setVisibility(View.VISIBLE);
            failLl.setVisibility(View.GONE);
            continueTv.setText("继续分派");
            topBar.setTitle("分派成功");
        }else {
            successLl.setVisibility(View.GONE);
            skuLl.setVisibility(View.GONE);
            failLl.setVisibility(View.VISIBLE);
            continueTv.setText("返回首页");
            topBar.setTitle("分派失败");
            // A null or empty errMsg falls back to a fixed text, so errTv is never left empty in
            // the failure layout.
            if(errMsg != null && errMsg.length() > 0){
                errTv.setText(errMsg);
            }else {
                errTv.setText("网络异常");
            }

        }
    }

    /**
     * Layout resource of this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider_dispatch_result;
    }


    /**
     * initView expects "order_bean" and "service_personnel" as Serializable values and
     * "service_err" as a String in these arguments.
     */
    public static ProviderDispatchFragment newInstance(Bundle args) {
        ProviderDispatchFragment fragment = new ProviderDispatchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        // Builds a FragmentComponent from the session provider and a FragmentModule around this
        // fragment, then injects this fragment.
        FragmentComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean canDragBack() {
        // Returning false turns off drag-to-go-back, leaving the top bar back button and the
        // continue button as the ways out.
        return false;
    }

    private void initTopBar() {
        // Clearing the left views first keeps repeated initView calls from stacking several back
        // buttons.
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
    }

    /**
     * Now,initial parameters and views.
     */
    @Override
    protected void initView(Bundle outState) {
        initTopBar();
        // Without arguments, or with no order in them, the failure layout is shown; errMsg is only
        // read when arguments exist.
        if(getArguments() != null){
            OrderBean orderBean = (OrderBean) getArguments().getSerializable("order_bean");
            ServicePersonnel personnel = (ServicePersonnel) getArguments().getSerializable("service_personnel");
            errMsg = getArguments().getString("service_err");
            if(orderBean != null){
                // showResult runs before showDispatchInfo, and the early return keeps the failure
                // call below from overriding the success layout.
                showResult(true);
                showDispatchInfo(orderBean, personnel);
                return;
            }
        }
        showResult(false);
    }

    @OnClick({R.id.tv_provider_dispatch_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_provider_dispatch_continue:
                // Both outcomes replace this screen with a fresh ProviderFragment and drop the
                // current one, rather than going back to the previous page.
                startFragmentAndDestroyCurrent(new ProviderFragment());
                break;
        }
    }


}
