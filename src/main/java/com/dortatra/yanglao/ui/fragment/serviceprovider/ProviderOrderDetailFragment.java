/*
 * Shows one service order to a provider. initView reads an OrderBean from the fragment arguments,
 * and bindOrder fills the bound views from it. The order's numeric status decides which of the
 * assign button, waiter row, divider and operation area appear. Service names, item
 * specifications, visit date and time, info and remark are parsed from a JSON list stored as a
 * string on the order. Tapping the assign or operation control opens ProviderSelectWaiterFragment
 * for a result, passing the same order under the same "order_bean" key.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.JsonUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * 服务商订单详情页
 */
public class ProviderOrderDetailFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = "ProviderOrderDetailFragment";

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_provider_order_detail_state)
    TextView stateTv;
    @BindView(R.id.tv_provider_order_detail_service_name)
    TextView serviceNameTv;
    @BindView(R.id.tv_provider_order_detail_name)
    TextView nameTv;
    @BindView(R.id.tv_provider_order_detail_price)
    TextView priceTv;
    @BindView(R.id.tv_provider_order_detail_specification)
    TextView specificationTv;
    @BindView(R.id.tv_provider_order_detail_date)
    TextView dateTv;
    @BindView(R.id.tv_provider_order_detail_time)
    TextView timeTv;
    @BindView(R.id.tv_provider_order_detail_address)
    TextView addressTv;
    @BindView(R.id.tv_provider_order_detail_info)
    TextView infoTv;
    @BindView(R.id.tv_provider_order_detail_remark)
    TextView remarkTv;
    @BindView(R.id.tv_provider_order_detail_no)
    TextView noTv;
    @BindView(R.id.tv_provider_order_detail_create_time)
    TextView createTimeTv;
    @BindView(R.id.tv_provider_order_detail_assign)
    TextView assignTv;
    @BindView(R.id.tv_provider_order_detail_waiter)
    TextView waiterTv;
    @BindView(R.id.rl_provider_order_detail_waiter)
    RelativeLayout waiterRl;
    @BindView(R.id.v_provider_order_detail_line)
    View waiterV;
    @BindView(R.id.ll_provider_order_detail_operation)
    LinearLayout detailOperationLl;
    @BindView(R.id.tv_provider_order_detail_operation)
    TextView operationTv;

    /**
     * Set only from the arguments in initView. It stays null when no arguments were given, and
     * onViewClicked then passes null on to the picker page.
     */
    OrderBean orderBean;

    /**
     * Expects args to carry a serializable OrderBean under "order_bean". The same key is read in
     * initView and written in onViewClicked.
     */
    public static ProviderOrderDetailFragment newInstance(Bundle args) {
        ProviderOrderDetailFragment fragment = new ProviderOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTopBar() {
        // Clearing the left side first stops a second call from adding a second back button.
        topBar.removeAllLeftViews();
        // The back button pops this fragment off the stack.
        topBar.addLeftBackImageButton().setOnClickListener(v -> popBackStack());
        topBar.setTitle("订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        Bundle bundle = getArguments();
        // Without arguments nothing is bound, and every view keeps the text from the layout.
        if (bundle != null) {
            orderBean = (OrderBean) bundle.getSerializable("order_bean");
            bindOrder(orderBean);
        }
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        // Builds a component from the given session provider and a module that wraps this
        // fragment, then injects this fragment with it.
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    /**
     * A null order leaves every view untouched. Otherwise the status views are set first, then the
     * order's plain fields, and last everything parsed out of the service JSON.
     */
    private void bindOrder(OrderBean orderBean) {
        if (orderBean != null) {
            // Each branch sets all four toggled views, so the result never depends on an earlier
            // call. Statuses 1 and 2 show only the assign button. Status 3 shows the waiter row,
            // divider and operation area. Statuses 4 to 7 show only the waiter row and divider.
            // Statuses 0, 8, 9 and any other value hide all four.
            if (orderBean.getStatus() == 0) {
                stateTv.setText("待支付");
                waiterV.setVisibility(View.GONE);
                waiterRl.setVisibility(View.GONE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 1) {
                stateTv.setText("已支付");
                waiterV.setVisibility(View.GONE);
                waiterRl.setVisibility(View.GONE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.VISIBLE);
            } else if (orderBean.getStatus() == 2) {
                stateTv.setText("待派单");
                waiterV.setVisibility(View.GONE);
                waiterRl.setVisibility(View.GONE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.VISIBLE);
            } else if (orderBean.getStatus() == 3) {
                stateTv.setText("已派单");
                waiterV.setVisibility(View.VISIBLE);
                waiterRl.setVisibility(View.VISIBLE);
                detailOperationLl.setVisibility(View.VISIBLE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 4) {
                stateTv.setText("服务中");
                waiterV.setVisibility(View.VISIBLE);
                waiterRl.setVisibility(View.VISIBLE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 5) {
                stateTv.setText("服务完成");
                waiterV.setVisibility(View.VISIBLE);
                waiterRl.setVisibility(View.VISIBLE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 6) {
                stateTv.setText("待评价");
                waiterV.setVisibility(View.VISIBLE);
                waiterRl.setVisibility(View.VISIBLE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 7) {
                stateTv.setText("已评价");
                waiterV.setVisibility(View.VISIBLE);
                waiterRl.setVisibility(View.VISIBLE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 8) {
                stateTv.setText("已关闭");
                waiterV.setVisibility(View.GONE);
                waiterRl.setVisibility(View.GONE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus() == 9) {
                stateTv.setText("已取消");
                waiterV.setVisibility(View.GONE);
                waiterRl.setVisibility(View.GONE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            } else {
                stateTv.setText("其他");
                waiterV.setVisibility(View.GONE);
                waiterRl.setVisibility(View.GONE);
                detailOperationLl.setVisibility(View.GONE);
                assignTv.setVisibility(View.GONE);
            }
            // String concatenation writes "null" after the label when getTheOldName returns null.
            nameTv.setText("服务对象：" + orderBean.getTheOldName());

            waiterTv.setText(orderBean.getServicePersonalName());

            String orderNo = orderBean.getCode();
            noTv.setText(orderNo);

            String time = DateUtils.formatDateTime(orderBean.getCreateTime());
            createTimeTv.setText(time);

            String address = orderBean.getTheOldAddress();
            addressTv.setText(address);

            // When this string is null or empty, or parses to no entries, the service name,
            // specification, price, date, time, info and remark views keep their layout texts.
            String serviceInfo = orderBean.getServiceItemSkuInfos();
            // These accumulate over every service item. date and timePeriod are overwritten per
            // item, so the last item with a well-formed remark wins, and infoTv and remarkTv
            // likewise show the last item that sets them.
            String serviceName = "";
            String spec = "";
            String timePeriod = "";
            String date = "";
            if (serviceInfo != null && serviceInfo.length() > 0) {
                List<ServiceItemSkuInfo> list = JsonUtils.parseList(serviceInfo, ServiceItemSkuInfo.class);
                if (list != null && list.size() > 0) {
                    for (ServiceItemSkuInfo serviceItemSkuInfo : list) {
                        // Every item name is followed by a full-width comma, so with at least one
                        // item, serviceName ends in one that the trim before serviceNameTv cuts
                        // off.
                        serviceName += serviceItemSkuInfo.getServiceItemName() + "，";
                        if (serviceItemSkuInfo.getSkus() != null && serviceItemSkuInfo.getSkus().size() > 0) {
                            // The item name prefixes its SKUs only when it has any. For example,
                            // item A with SKUs x (num 2) and y (num 1) appends "A x * 2，y * 1，".
                            spec += serviceItemSkuInfo.getServiceItemName() + " ";
                            for (ServiceItemSkuInfo.Sku sku : serviceItemSkuInfo.getSkus()) {
                                String name = sku.getServiceItemSkuName();
                                // 价格、数量须为数字，否则跳过该规格
                                try {
                                    // parseDouble throws NumberFormatException on non-numeric text
                                    // and NullPointerException on null. Both reach the catch, so a
                                    // SKU with a bad or missing price or quantity is left out,
                                    // while the item name already appended stays.
                                    Double.parseDouble(sku.getPrice());
                                    Double.parseDouble(sku.getNum());
                                } catch (Exception e) {
                                    continue;
                                }
                                // The quantity is shown as its original string, not as the parsed
                                // number.
                                spec += name + " * " + sku.getNum() + "，";
                            }
                        }
                        String remark = serviceItemSkuInfo.getRemark();
                        if (remark != null && remark.length() > 0) {
                            try {
                                // 备注以逗号分隔：[0] 日期(年-月-日)，[1] 时间，[3] 信息，[4] 备注
                                String[] remarkArray = remark.split(",");
                                // Three fields are enough to set the date, time and info. The
                                // remark view needs at least five.
                                if (remarkArray != null && remarkArray.length >= 3) {
                                    String dateStr = remarkArray[0];
                                    String[] dateArray = dateStr.split("-");
                                    // The first field must split on "-" into exactly three parts.
                                    // The first part is dropped and the others become month and
                                    // day, so parts y, 7, 15 give "7月15日 ". Otherwise date and
                                    // time keep any values from an earlier item.
                                    if (dateArray != null && dateArray.length == 3) {
                                        date = dateArray[1] + "月" + dateArray[2] + "日 ";
                                        timePeriod = remarkArray[1];
                                    }
                                    // A remark of three fields has no fourth: the name alone is shown.
                                    infoTv.setText(orderBean.getTheOldName() + (remarkArray.length > 3 ? " " + remarkArray[3] : ""));
                                }
                                if (remarkArray != null && remarkArray.length >= 5) {
                                    String questionAndMark = remarkArray[4];
                                    // The literal text "null" in the fifth field is shown as an
                                    // empty remark.
                                    if (questionAndMark == null || questionAndMark.equals("null")) {
                                        questionAndMark = "";
                                    }
                                    remarkTv.setText(questionAndMark);
                                }

                            } catch (Exception e) {
                                // An exception while parsing one remark is printed, and the loop
                                // goes on with the next item.
                                e.printStackTrace();
                            }
                        }

                    }
                    dateTv.setText(date);
                    timeTv.setText(timePeriod);

                    // The price shown is the order's getPayment, not a sum of the SKU prices.
                    priceTv.setText("¥ " + orderBean.getPayment());
                    if (spec.length() > 0) {
                        // Drops the last character. That is the separator left by whatever was
                        // appended last: a "，" after a kept SKU, or the space after an item name
                        // whose SKUs were all skipped.
                        spec = spec.substring(0, spec.length() - 1);
                    }
                    specificationTv.setText(spec);

                    // The loop has appended at least one name with its "，", so this cut never runs
                    // on an empty string.
                    serviceName = serviceName.substring(0, serviceName.length() - 1);
                    serviceNameTv.setText(serviceName);

                }
            }
        }
    }

    /**
     * Both controls start the same picker page with the same order. Only the request code differs,
     * 104 for assign and 105 for operation, so a returned result can be told apart by its code.
     */
    @OnClick({R.id.tv_provider_order_detail_assign, R.id.tv_provider_order_detail_operation})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_bean", orderBean);
        ProviderSelectWaiterFragment fragment;
        switch (view.getId()) {
            case R.id.tv_provider_order_detail_assign:
                fragment = ProviderSelectWaiterFragment.newInstance(bundle);
                startFragmentForResult(fragment, 104);
                break;
            case R.id.tv_provider_order_detail_operation:
                fragment = ProviderSelectWaiterFragment.newInstance(bundle);
                startFragmentForResult(fragment, 105);
                break;
        }
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

}
