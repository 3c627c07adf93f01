/*
 * Shows the details of one service order taken from the serialized "order_bean" argument and turns
 * a single action label into a button whose text picks the next screen. initView reads the
 * argument and calls renderOrder. renderOrder maps the order status to a state label and an action
 * text, and for status 3 it also checks the stored user role. onViewClicked dispatches on that
 * text. A face scan returns through onFragmentResult, which opens the recognition result screen.
 * The orderBean field is shared by every step that forwards the order to another screen.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dortatra.yanglao.mvp.model.ServiceItemSkuInfo;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;
import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.JsonUtils;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

/**
 * Of the contract callbacks only showDeliveryResult and showDeliveryError do anything; the two
 * waiter action callbacks are empty.
 */
public class WaiterOrderDetailFragment extends BaseFragment<ServiceOrderPresenter> implements WaiterActionContract.View2 {
    private static final String TAG = "WaiterOrderDetailFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.tv_waiter_order_detail_state)
    TextView stateTv;//状态

    @BindView(R.id.tv_waiter_order_detail_service_name)
    TextView serviceNameTv;//服务
    @BindView(R.id.tv_waiter_order_detail_name)
    TextView nameTv;//服务对象
    @BindView(R.id.tv_waiter_order_detail_price)
    TextView priceTv;//金额

    @BindView(R.id.tv_waiter_order_detail_specification)
    TextView specificationTv;//规格
    @BindView(R.id.tv_waiter_order_detail_date)
    TextView dateTv;//日期
    @BindView(R.id.tv_waiter_order_detail_time)
    TextView timeTv;//时间
    @BindView(R.id.tv_waiter_order_detail_address)
    TextView addressTv;//地址
    @BindView(R.id.tv_waiter_order_detail_info)
    TextView infoTv;//订单人
    @BindView(R.id.tv_waiter_order_detail_remark)
    TextView remarkTv;//备注

    @BindView(R.id.tv_waiter_order_detail_waiter)
    TextView waiterTv;//经办人
    @BindView(R.id.tv_waiter_order_detail_no)
    TextView noTv;//订单编号
    @BindView(R.id.tv_waiter_order_detail_create_time)
    TextView createTimeTv;//创建时间

    @BindView(R.id.tv_waiter_order_detail_cancel)
    TextView cancelTv;//取消
    @BindView(R.id.tv_waiter_order_detail_alter_date)
    TextView alterDateTv;//修改时间
    @BindView(R.id.tv_waiter_order_detail_face)
    TextView faceTv;//面容

    /**
     * Taken from the "order_bean" argument in initView and passed on unchanged to the
     * recognition result, evaluation and code entry screens. It stays null when there are no
     * arguments.
     */
    private OrderBean orderBean;

    /**
     * Callers are expected to put a serializable OrderBean under "order_bean"; without arguments
     * nothing is rendered and only the title is set.
     */
    public static WaiterOrderDetailFragment newInstance(Bundle args) {
        WaiterOrderDetailFragment fragment = new WaiterOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_order_detail;
    }

    /**
     * Read from the stored "user_role" value, which defaults to -1, and only while rendering a
     * status 3 order; otherwise it keeps the field default of 0.
     */
    private int userRole;
    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, orderBean stays null and every label keeps the text from the layout.
        if (arguments != null) {
            orderBean = (OrderBean) arguments.getSerializable("order_bean");
            renderOrder(orderBean);
        }
        topBar.setTitle("订单");

    }

    /**
     * Statuses 0 to 3 offer the face scan, 6 offers an evaluation, and the rest hide the action.
     * The exact action strings matter because onViewClicked compares against them, so renaming one
     * here breaks its click.
     */
    private void renderOrder(OrderBean orderBean) {
        if (orderBean != null) {
            if (orderBean.getStatus()==0) {
                stateTv.setText("待支付");
                faceTv.setVisibility(View.VISIBLE);
                faceTv.setText("扫脸认证");
            } else if (orderBean.getStatus()==1) {
                stateTv.setText("已支付");
                faceTv.setVisibility(View.VISIBLE);
                faceTv.setText("扫脸认证");
            }else if (orderBean.getStatus()==2) {
                stateTv.setText("待派单");
                faceTv.setVisibility(View.VISIBLE);
                faceTv.setText("扫脸认证");
            }else if (orderBean.getStatus()==3) {
                stateTv.setText("已派单");
                faceTv.setVisibility(View.VISIBLE);
                faceTv.setText("扫脸认证");
                // For example, a stored role of 8 on an order whose old type is 0 replaces the
                // face scan with code entry.
                userRole = (int) SpUtils.get(getContext(),"user_role",-1);
                //角色为 4 或 8 且服务对象类型为 0 时，改为输入验证码
                if((userRole==4||userRole==8) && orderBean.getTheOldType()==0){
                    faceTv.setText("输入验证码");
                }
            } else if (orderBean.getStatus()==4) {
                stateTv.setText("服务中");
                faceTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus()==5) {
                stateTv.setText("服务完成");
                faceTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus()==6) {
                stateTv.setText("待评价");
                faceTv.setVisibility(View.VISIBLE);
                faceTv.setText("立即评价");
            } else if (orderBean.getStatus()==7) {
                stateTv.setText("已评价");
                faceTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus()==8) {
                stateTv.setText("已关闭");
                faceTv.setVisibility(View.GONE);
            } else if (orderBean.getStatus()==9) {
                stateTv.setText("已取消");
                faceTv.setVisibility(View.GONE);
            } else {
                stateTv.setText("其他");
                faceTv.setVisibility(View.GONE);
            }

            // These fields are set whether or not the item JSON below is present.
            nameTv.setText("服务对象：" + orderBean.getTheOldName());
            waiterTv.setText(orderBean.getServicePersonalName());
            noTv.setText(orderBean.getCode());

            String createTime = DateUtils.formatDateTime(orderBean.getCreateTime());

            createTimeTv.setText(createTime);
            addressTv.setText(orderBean.getTheOldAddress());
            // The items come as a JSON string. Date, time, price, specification and service name
            // are set only when that string is non-empty and parses to a non-empty list; otherwise
            // they keep their layout text.
            String serviceItemSkuInfos = orderBean.getServiceItemSkuInfos();
            if (serviceItemSkuInfos != null && serviceItemSkuInfos.length() > 0) {
                List<ServiceItemSkuInfo> skuInfos = JsonUtils.parseList(serviceItemSkuInfos, ServiceItemSkuInfo.class);

                if (skuInfos != null && skuInfos.size() > 0) {
                    // Each item appends its text plus "，" and the trailing separator is cut at the
                    // end, so items "A" and "B" give "A，B".
                    String serviceItemName = "";
                    String specification = "";
                    String time = "";
                    String date = "";
                    for (ServiceItemSkuInfo serviceItemSkuInfo : skuInfos) {
                        serviceItemName += serviceItemSkuInfo.getServiceItemName() + "，";

                        // An item "Bath" with one sku "S1" and num "2" adds "Bath S1 * 2，". Items
                        // without skus add nothing to the specification.
                        if (serviceItemSkuInfo.getSkus() != null && serviceItemSkuInfo.getSkus().size() > 0) {
                            specification += serviceItemSkuInfo.getServiceItemName() + " ";
                            for (ServiceItemSkuInfo.Sku sku : serviceItemSkuInfo.getSkus()) {
                                String serviceItemSkuName = sku.getServiceItemSkuName();
                                String price = sku.getPrice();
                                String num = sku.getNum();

                                // Price and num must be numeric strings, because parseDouble
                                // throws NumberFormatException here, outside the try that guards
                                // the remark.
                                double priced = Double.parseDouble(price);
                                double numd = Double.parseDouble(num);
                                specification += serviceItemSkuName + " * " + num + "，";
                            }
                        }

                        // The remark is comma separated. Field 0 is a day in three dash-separated
                        // parts, field 1 is the time, field 3 is optional extra order info and
                        // field 4 is a free remark. Field 2 is not read.
                        String remark = serviceItemSkuInfo.getRemark();
                        if (remark != null && remark.length() > 0) {
                            try {
                                String[] remarks = remark.split(",");
                                if (remarks != null && remarks.length >= 3) {
                                    String day = remarks[0];
                                    String[] dayParts = day.split("-");
                                    if (dayParts != null && dayParts.length == 3) {
                                        // A day "Y-M-D" becomes "M月D日 ". Date and time are
                                        // overwritten by each item, so the last item with a valid
                                        // day wins.
                                        date = dayParts[1] + "月" + dayParts[2] + "日 ";
                                        time = remarks[1];
                                    }
                                    // This is set for each item with at least three fields, even
                                    // when the day is malformed.
                                    infoTv.setText(orderBean.getTheOldName() + (remarks.length > 3 ? " " + remarks[3] : ""));
                                }

                                if (remarks != null && remarks.length >= 5) {
                                    String freeRemark = remarks[4];
                                    // A literal "null" string is shown as an empty remark.
                                    if (freeRemark == null || freeRemark.equals("null")) {
                                        freeRemark = "";
                                    }
                                    remarkTv.setText(freeRemark);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    dateTv.setText(date);
                    timeTv.setText(time);

                    // The price comes from the order's payment, not from the sku prices.
                    priceTv.setText("¥ " + orderBean.getPayment());
                    // The specification can be empty when no item has skus, so it is trimmed only
                    // when non-empty.
                    specificationTv.setText(specification.length() > 0 ? specification.substring(0, specification.length() - 1) : specification);
                    // The list is non-empty here, so at least "，" was appended and the substring
                    // cannot go negative.
                    serviceNameTv.setText(serviceItemName.substring(0, serviceItemName.length() - 1));
                }
            }
        }
    }

    /**
     * Request 101 is the face scan started in onViewClicked. Only result code 201 is handled;
     * other results leave this screen as it is.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            //识别结果返回
            if (resultCode == 201) {
                // A failed cast of the extra lands in the catch and falls through to the error
                // path below.
                try {
                    FaceBean faceBean = (FaceBean) data.getSerializableExtra("face_bean");
                    if (faceBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("face_bean", faceBean);
                        bundle.putSerializable("order_bean", orderBean);
                        startFragment(WaiterRecognitionResultFragment.newInstance(bundle));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without a face bean, the result screen gets only the optional "face_error" text
                // and no order.
                Bundle bundle = new Bundle();
                String faceError = data.getStringExtra("face_error");
                if (faceError != null) {
                    bundle.putSerializable("face_error", faceError);
                }
                startFragment(WaiterRecognitionResultFragment.newInstance(bundle));

            }
        }
    }

    /**
     * Builds the injection component from the given session provider and a module for this
     * fragment, then injects this fragment.
     */
    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    /**
     * Left empty, so action results do not change this screen.
     */
    @Override
    public void showWaiterActionResult(BaseResponse baseResponse) {

    }

    @Override
    public void showWaiterActionError(String error) {

    }

    /**
     * Returns false, turning off the base class's lazy loading for this screen.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    public void ignoreDeliveryError(String error) {

    }

    /**
     * On success the order goes on to the evaluation screen; otherwise an alert shows the
     * response's description after the fixed prefix.
     */
    @Override
    public void showDeliveryResult(BaseResponse response) {
        hideLoading();
        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order_bean", orderBean);
            startFragment(WaiterEvaluationFragment.newInstance(bundle));
        }else{
            showAlert("确认异常，"+response.getDes());
        }
    }

    @Override
    public void showDeliveryError(String error) {
        hideLoading();
        ignoreDeliveryError(error);
    }

    /**
     * The action is chosen by the label text that renderOrder set. The face scan opens the face
     * screen with type "face_type_waiter" under request 101, and onFragmentResult handles its
     * result.
     */
    @OnClick({R.id.tv_waiter_order_detail_face})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_waiter_order_detail_face:
                if (faceTv.getText().equals("扫脸认证")) {
                    //扫脸识别
                    Bundle bundle = new Bundle();
                    bundle.putString("face_type", "face_type_waiter");
                    startFragmentForResult(FaceFragment.newInstance(bundle), 101);
                }else if (faceTv.getText().equals("立即评价")) {
                    //评价
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_bean", orderBean);
                    startFragment(WaiterEvaluationFragment.newInstance(bundle));
                }else if (faceTv.getText().equals("输入验证码")) {
                    //输入验证码
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order_bean", orderBean);
                    startFragment(WaiterConsumptionCodeFragment.newInstance(bundle));
                }
                break;
        }
    }
}
