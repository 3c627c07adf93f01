/*
 * Lets the user enter or pick a recharge amount for the elder passed in the arguments, then pay
 * through WeChat or Alipay. A recharge button click reads the amount field, shows a loading view
 * and asks the presenter for a prepay order, passing the stored token, the amount and oldGid. The
 * presenter answers through the view callbacks: showPrepayInfo hands WeChat order data to
 * sendWxPayReq, and showPrepay hands the Alipay order string to startAlipay. startAlipay runs the
 * blocking SDK call on a worker thread and posts the result map to payHandler, which shows a toast
 * on the main thread. token, oldGid and wxApi are set in initView, before any button can be
 * clicked.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.mvp.model.AliPayResult;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.WxPayInfo;
import com.dortatra.yanglao.mvp.presenter2.PayPresenter;
import com.dortatra.yanglao.mvp.report.PayContract;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.numberkeyboard.MyKeyBoardView;
import com.dortatra.yanglao.ui.widget.numberkeyboard.NumberKeyboardHelper;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * The presenter is injected in injectComponent. This class is the presenter's view, so it receives
 * the prepay and error callbacks, and it also listens to the six amount buttons.
 */
public class RestaurantProxyPayFragment extends BaseFragment<PayPresenter>
        implements CompoundButton.OnCheckedChangeListener, PayContract.View2 {
    private static final String TAG = "RestaurantProxyPayFragment";

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.restaurant_pay_et)
    EditText payEt;
    @BindView(R.id.restaurant_pay_old_tv)
    TextView payOldTextView;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.rb_restaurant_proxy_pay_30)
    RadioButton radioButton30;
    @BindView(R.id.rb_restaurant_proxy_pay_50)
    RadioButton radioButton50;
    @BindView(R.id.rb_restaurant_proxy_pay_100)
    RadioButton radioButton100;
    @BindView(R.id.rb_restaurant_proxy_pay_200)
    RadioButton radioButton200;
    @BindView(R.id.rb_restaurant_proxy_pay_300)
    RadioButton radioButton300;
    @BindView(R.id.rb_restaurant_proxy_pay_500)
    RadioButton radioButton500;

    /**
     * Created and registered in initView, and used by sendWxPayReq to hand the order to the WeChat
     * app.
     */
    private IWXAPI wxApi;

    /**
     * Read in initView from SpUtils under the key "token" and sent with every pay request.
     */
    private String token;

    NumberKeyboardHelper keyboardHelper = null;

    private double payMoney = 0.00;

    /**
     * Both values come from the fragment arguments under "theOld_info" and "theOld_gid". If a key
     * is missing, Bundle.getString returns null and replaces the "" default.
     */
    private String oldInfo = "";
    private String oldGid = "";

    /**
     * Copies the server's prepay fields into a WeChat PayReq. packageValue is the fixed
     * "Sign=WXPay" that the WeChat SDK expects for app payments. The boolean from sendReq only
     * says whether the request reached the WeChat app. It is logged, and the payment outcome is
     * not handled here.
     */
    private void sendWxPayReq(WxPayInfo info) {
        PayReq req = new PayReq();
        req.appId = info.getAppId();
        req.partnerId = info.getPartnerId();
        req.prepayId = info.getPrepayId();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = info.getSign();
        boolean result = wxApi.sendReq(req);
        Logger.log(TAG, "send wx pay req result: " + result);
    }

    public static RestaurantProxyPayFragment newInstance(Bundle params) {
        RestaurantProxyPayFragment fragment = new RestaurantProxyPayFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The second
     * argument asks the SDK to show its own loading view. The result map is posted to payHandler
     * so the toast runs on the main thread.
     */
    private void startAlipay(String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                // The value 1 must match the case in payHandler, otherwise the result falls to the
                // default branch and is dropped.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs there. That thread is normally the main thread, which the toasts need.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The unchecked cast holds because startAlipay is the only sender of what 1,
                    // and it always puts the payV2 Map in obj.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("操作成功");
                    } else {
                        showToast("请在支付宝中完成充值操作");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        topBar.setTitle("充值金额");
    }

    /**
     * initViews must run after view binding, because it uses the bound radio buttons, text views
     * and keyboardView.
     */
    private void initViews() {
        radioButton30.setOnCheckedChangeListener(this);
        radioButton50.setOnCheckedChangeListener(this);
        radioButton100.setOnCheckedChangeListener(this);
        radioButton200.setOnCheckedChangeListener(this);
        radioButton300.setOnCheckedChangeListener(this);
        radioButton500.setOnCheckedChangeListener(this);

        payOldTextView.setText(oldInfo);
        keyboardHelper = new NumberKeyboardHelper(getContext(), keyboardView);
        keyboardHelper.setOnDoneListener(new NumberKeyboardHelper.OnDoneListener() {
            @Override
            public void onDone() {
                String input = payEt.getText().toString();
                try {
                    // Double.valueOf throws on empty or non-numeric text. The exception is caught,
                    // so payMoney keeps its previous value.
                    payMoney = Double.valueOf(input);
                }catch (Exception e) {
                   e.printStackTrace();
                }
            }
        });
        keyboardHelper.setOnCancelListener(new NumberKeyboardHelper.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        payEt.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The custom keyboard is re-bound to the field on every touch. Returning
                        // false lets the EditText still handle the touch, for example to take
                        // focus.
                        keyboardHelper.bindEditText(payEt);
                        return false;
                    }
                }
        );

        payEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                try {
                    double money = Double.valueOf(input);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Nothing is sent and no loading shown when the field is empty. A non-numeric entry throws
     * inside the try and gets an error toast. The amount goes out as a double, e.g. "30" becomes
     * 30.0.
     */
    private void rechargeByWx() {
        try {
            String input = payEt.getText().toString();

            if (input != null && input.length() > 0) {
                double money = Double.valueOf(input);
                Logger.log(TAG, "pay: " + money + " theOldGid: " + oldGid);
                showLoading("数据加载中");
                // The outcome arrives in showPrepayInfo or showPrepayError, and both call
                // hideLoading to close this loading view.
                presenter.wxPay(token, money, oldGid);
            }
        }catch (Exception e) {
            e.printStackTrace();
            showErrorToast("请输入正确的充值金额");
        }
    }

    /**
     * Handles input exactly like rechargeByWx: an empty field does nothing and non-numeric text
     * shows the error toast. The presenter answers through showPrepay or showPrepayError.
     */
    private void rechargeByAlipay() {
        try {
            String input = payEt.getText().toString();

            if (input != null && input.length() > 0) {
                double money = Double.valueOf(input);
                Logger.log(TAG, "pay: " + money + " theOldGid: " + oldGid);
                showLoading("数据加载中");
                presenter.aliPay(token, money, oldGid);
            }
        }catch (Exception e) {
            e.printStackTrace();
            showErrorToast("请输入正确的充值金额");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_proxy_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        Bundle bundle = getArguments();
        if (null != bundle) {
            oldInfo = bundle.getString("theOld_info");
            oldGid = bundle.getString("theOld_gid");
        }

        initViews();

        token = (String) SpUtils.get(getContext(), "token", "");

        // checkSignature is false here. registerApp must use the same app id as createWXAPI for
        // sendReq to reach WeChat.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent
                .builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * The amount buttons are kept exclusive by hand. Unchecking the others calls back here with
     * isChecked false, which is ignored, so there is no loop. The chosen label is copied into the amount
     * field, so labels must parse as numbers, e.g. "50".
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            int id = view.getId();
            if (id != R.id.rb_restaurant_proxy_pay_30)
                radioButton30.setChecked(false);
            if (id != R.id.rb_restaurant_proxy_pay_50)
                radioButton50.setChecked(false);

            if (id != R.id.rb_restaurant_proxy_pay_100)
                radioButton100.setChecked(false);

            if (id != R.id.rb_restaurant_proxy_pay_200)
                radioButton200.setChecked(false);

            if (id != R.id.rb_restaurant_proxy_pay_300)
                radioButton300.setChecked(false);

            if (id != R.id.rb_restaurant_proxy_pay_500)
                radioButton500.setChecked(false);

            // Setting the text also fires the TextWatcher added in initViews. For example,
            // checking the 100 button unchecks the other five and puts its label into the field.
            payEt.setText(view.getText());
        }
    }

    @OnClick({R.id.tv_restaurant_proxy_recharge, R.id.tv_restaurant_proxy_recharge_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_restaurant_proxy_recharge:
                rechargeByWx();
                break;

            case R.id.tv_restaurant_proxy_recharge_alipay:
                rechargeByAlipay();
                break;
        }
    }

    @Override
    public void showPrepayInfo(BaseResponse<WxPayInfo> payInfo) {
        hideLoading();
        if (payInfo.isSuccess()) {
            WxPayInfo wxPayInfo = payInfo.getData();
            Logger.log(TAG, "get wx pay info response success, " +
                    wxPayInfo.getAppId());
            Logger.log(TAG, wxPayInfo.getPrepayId());
            sendWxPayReq(payInfo.getData());
        } else {
            showErrorToast(payInfo.getDes());
        }
    }

    @Override
    public void showPayResult(BaseResponse payResult, boolean faceCode) {

    }

    @Override
    public void showPayError(String errMsg) {
        Bundle bundle = new Bundle();
        bundle.putDouble("pay_money", -1);
        bundle.putString("pay_error", errMsg);
        startFragment(RestaurantPayResultFragment.newInstance(bundle));
        hideLoading();
    }

    @Override
    public void showPrepay(BaseResponse<String> payInfo) {
        hideLoading();
        if (payInfo.isSuccess()) {
            startAlipay(payInfo.getData());
        } else {
            showErrorToast(payInfo.getDes());
        }
    }

    @Override
    public void showPrepayError(String errMsg) {
        hideLoading();
        showErrorToast(errMsg);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void showCancelError(String errMsg) {
        hideLoading();
        showErrorToast(errMsg);
    }
}
