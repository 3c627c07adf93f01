/*
 * Runs the in-service screen for one order: it shows the order's picture and name, counts up the
 * time since service started, and lets the waiter end the service. initView reads the order from
 * the arguments, starts a one-second Timer and loads the order details. Submit sets submitted and
 * reloads the order. showWaiterOrder then checks for status 4 and calls isServiceTimeUp to open
 * WaiterServerLogFragment, either directly or after a confirmation dialog. onStop cancels the
 * timer.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.WaiterOrderContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.ServiceItemSkuInfo;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;
import com.dortatra.yanglao.mvp.presenter.order.OrderDetailPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.JsonUtils;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WaiterServiceFragment extends BaseFragment<OrderDetailPresenter> implements WaiterOrderContract.View2{

    private static final String TAG = "WaiterServiceFragment";

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.iv_waiter_service_icon)
    QMUIRadiusImageView iconIv;
    @BindView(R.id.tv_waiter_service_name)
    TextView nameTv;
    @BindView(R.id.tv_waiter_service_time)
    TextView timeTv;
    @BindView(R.id.tv_waiter_service_submit)
    TextView submitTv;

    /**
     * startTimer sets this and stopTimer cancels and clears it, so null means no timer was started
     * or it has been stopped.
     */
    private Timer timer;
    private Handler handler;
    /**
     * initView takes this from the arguments, and each successful response in showWaiterOrder
     * replaces it, so later checks use the reloaded order.
     */
    private OrderBean order;
    private FaceBean faceBean;
    /**
     * This is true only after a submit press. showWaiterOrder navigates only when it is set, so
     * the initial load from initView just refreshes order.
     */
    private boolean submitted = false;
    private long elapsedSeconds = 0;
    /**
     * Built on the Timer thread; the Runnable posted to handler shows a copy of it.
     */
    String timeText = "";

    /**
     * Seeds elapsedSeconds from the milliseconds since startTime, then schedules a task at a fixed
     * 1000 ms period with no initial delay, so the first text appears at once.
     */
    private void startTimer(Date startTime){
        long diff = System.currentTimeMillis() - startTime.getTime();
        // At 0 seconds every unit below would be skipped and the text would be empty. For example,
        // a start 300 ms ago, or a future start, becomes 1000 ms and shows 1 second.
        diff = (diff < 1000) ? 1000 : diff;//至少流逝1000毫秒。
        elapsedSeconds = diff / 1000;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeText = "";
                // Only the non-zero units are appended: 90061 s gives 1 day, 1 hour, 1 minute and
                // 1 second, while 3600 s shows just the hour.
                long days = elapsedSeconds / (60 * 60 * 24);
                long hours = (elapsedSeconds % (60 * 60 * 24)) / (60 * 60);
                long minutes = (elapsedSeconds % (60 * 60)) / 60;
                long seconds = elapsedSeconds % 60;
                if(days > 0)
                    timeText = days + "天";
                if(hours > 0)
                    timeText += hours + "时";
                if(minutes > 0)
                    timeText += minutes + "分";
                if(seconds > 0)
                    timeText += seconds + "秒";

                // timeTv must be updated on the thread that created handler in initView, not
                // on the Timer thread.
                final String shown = timeText;
                handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            timeTv.setText(shown);
                        }
                    }
                );
                // The count is incremented after posting, so each tick shows the current count and
                // the next tick shows one more second.
                ++ elapsedSeconds;
            }
        }, 0, 1000);

    }

    public static WaiterServiceFragment newInstance(Bundle args){
        WaiterServiceFragment frag = new WaiterServiceFragment();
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
        topBar.setTitle("服务中");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        // The no-argument Handler binds to the Looper of the thread running initView, so that is
        // the thread where the timer task's posts run.
        handler = new Handler();
        final Bundle args = getArguments();
        submitted = false;
        if(args == null)
            return;
        try {
            faceBean = (FaceBean) args.getSerializable("face_bean");
            order = (OrderBean) args.getSerializable("order_bean");
            // Without an order nothing is shown, no timer starts and no load is requested; submit
            // then does nothing because it also checks order.
            if(order == null)
                return;
            if(order.getTheOldPicture() != null){
                Glide.with(this).load("https://media.example/" + order.getTheOldPicture()).into(iconIv);
            }
            if(order.getTheOldName() != null){
                nameTv.setText(order.getTheOldName());
            }

            // A missing service time starts the counter from now, which the clamp in startTimer
            // turns into 1 second.
            startTimer(order.getServiceTime() != null ? order.getServiceTime() : new Date());
            String token = (String) SpUtils.get(getContext(), "token", "");
            presenter.loadOrderDetail(token, order.getGid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    @OnClick(R.id.tv_waiter_service_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waiter_service_submit:
                if(order == null)
                    break;
                submitted = true;
                showLoading("更新订单状态中");
                String token = (String) SpUtils.get(getContext(), "token", "");
                presenter.loadOrderDetail(token, order.getGid());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the time since the order's service time exceeds the planned duration.
     * That duration comes from the first SKU's num in the first entry of the order's JSON SKU
     * list, scaled by the unit frequency. A missing service time, empty JSON, an empty list or
     * missing SKUs give false. A num that does not parse as a long throws NumberFormatException to
     * the caller.
     */
    private boolean isServiceTimeUp(){
        // 获取总共要服务的时间
        String skuInfosStr = order.getServiceItemSkuInfos();
        if(order.getServiceTime() == null)
            return false;
        if(skuInfosStr != null && skuInfosStr.length() > 0){
            List<ServiceItemSkuInfo> skuInfos = JsonUtils.parseList(skuInfosStr, ServiceItemSkuInfo.class );
            ServiceItemSkuInfo skuInfo = null;
            if(skuInfos == null || skuInfos.size() <= 0 || skuInfos.get(0) == null){
                return false;
            }
            skuInfo = skuInfos.get(0);
            if(skuInfo == null || skuInfo.getSkus() == null || skuInfo.getSkus().size() <= 0)
                return false;
            long num = Long.parseLong(skuInfo.getSkus().get(0).getNum());
            Date now = new Date();
            long elapsedTime = now.getTime() - order.getServiceTime().getTime(); // 服务已经持续时间，毫秒。

            int unitOfTime = order.getUnitOfTime();
            long freq = 0;
            // A unit frequency that does not parse counts as 0, which makes the planned duration
            // 0, so any positive elapsed time counts as up.
            try {
                freq = Integer.parseInt(order.getUnitFrequencyTime());
            } catch (Exception e) {
                freq = 0;
                e.printStackTrace();
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            String serviceTimeText = df.format(order.getServiceTime());
            String nowText = df.format(now);
            if(freq < 0)
                return false;
            long totalDuration; //总共要服务的实际时间，毫秒。为总频次*数量
            // unitOfTime values 0, 1 and 2 scale freq to minutes, hours and days in milliseconds,
            // using long arithmetic because freq is long. For example, unit 1, freq 2 and num 3
            // give 2*3600000*3 = 21600000 ms, which is six hours.
            switch (unitOfTime){
                case 0:
                    totalDuration = freq * 1000 * 60 * num;
                    break;
                case 1:
                    totalDuration = freq * 1000 * 60 * 60 * num;
                    break;
                case 2:
                    totalDuration = freq * 1000 * 60 * 60 * 24 * num;
                    break;
                default:
                    totalDuration = freq; // 未知单位时直接按频次数值比较
                    break;
            }
            // The comparison is strictly greater, so elapsed time exactly equal to the planned
            // duration still counts as early.
            if(elapsedTime > totalDuration)
                return true;
        }
        return false;
    }

    private void stopTimer(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Handles every detail load. A failed response only hides the loading message; a successful
     * one always replaces order but navigates only after a submit. Any status other than 4 sends
     * the waiter to WaiterOrderFragment with a toast. With status 4, a finished service opens
     * WaiterServerLogFragment at once, and an early one asks for confirmation first.
     */
    @Override
    public void showWaiterOrder(BaseResponse<OrderBean> response) {
        hideLoading();
        if(response.isSuccess()){
            order = response.getData();
            if(submitted){
                if(order.getStatus() != 4){
                    showToast("订单状态已变更，请到订单列表页刷列表获取最新数据");
                    startFragment(new WaiterOrderFragment());
                    return;
                }
                if(isServiceTimeUp()){
                    // 进服务凭证界面
                    Bundle args = new Bundle();
                    args.putSerializable("order_bean", order);
                    startFragment(WaiterServerLogFragment.newInstance(args));

                }else{
                    // 弹出提前结束确认对话框
                    showConfirmDialog("未到结束时间，确认提前结束？",
                            "提示", "提前结束", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle args = new Bundle();
                                    args.putSerializable("order_bean", order);
                                    startFragment(WaiterServerLogFragment.newInstance(args));
                                }
                            });
                }
            }
        }
    }

    @Override
    public void showWaiterOrderError(String err) {
        // Also hides the loading message that submit showed; only a fixed message is displayed,
        // never the err text.
        hideLoading();
        showMessage("数据加载错误，请稍后重试");
    }
}
