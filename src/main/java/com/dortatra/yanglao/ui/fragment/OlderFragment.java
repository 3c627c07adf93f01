/*
 * Hosts a web page in a WebView and acts on each URL it finishes loading. Recharge URLs start a
 * WeChat or Alipay payment through the presenter. Login URLs end the app when a gid is stored.
 * Pages on the home origin receive the stored login values through a JavaScript call. The
 * presenter's callbacks carry each payment on: WeChat info becomes a PayReq sent through wxApi,
 * while Alipay order text runs PayTask on a new thread and comes back to payHandler for a toast.
 * token and oldGid are read in initView and shared by the page client and pay.
 */
package com.dortatra.yanglao.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.WxPayContract;
import com.dortatra.yanglao.mvp.model.AliPayResult;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.WxPayInfo;
import com.dortatra.yanglao.mvp.presenter.PayPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Map;

public class OlderFragment extends BaseFragment<PayPresenter> implements WxPayContract.View2 {

    private static final String TAG = OlderFragment.class.getSimpleName();

    /**
     * The page loaded at start-up, and the origin isHomeOrigin checks before a page is given the
     * stored login values.
     */
    private static final String HOME_URL = "https://app.example/mobile/index.html";


    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    /**
     * Stays true until the first onPageFinished, so only the first finished page hides the "页面加载中"
     * loading shown in initView.
     */
    private boolean firstLoad = true;
    /**
     * Created and registered in initView and used by sendWxPayRequest, so a WeChat payment needs
     * initView to have run.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    /**
     * Both are filled from SpUtils in initView and read later by the page client and by pay when a
     * payment is requested.
     */
    private String token;
    private String oldGid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_older;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        // JavaScript must be on for the setLoginParm call made on home-origin pages to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // Loading is asynchronous and its callbacks come on the main thread after initView
        // returns, so the clients installed below replace these defaults before this page reports
        // back.
        mWebView.loadUrl(HOME_URL);

        // Shown before the client exists; the first onPageFinished hides it.
        showLoading("页面加载中");

        // These values are read once here and captured by the client below; later changes to the
        // stored values are not seen until initView runs again.
        token = (String) SpUtils.get(getContext(), "token", "");
        oldGid = (String) SpUtils.get(getContext(), "user_gid", "");

        // userName and paySecretKey stay local because only the JavaScript call in the client uses
        // them.
        String userName = (String) SpUtils.get(getContext(), "user_name", "");

        String paySecretKey = (String) SpUtils.get(getContext(), "pay_secret_key", "");

        // registerApp runs once here, before any sendReq in sendWxPayRequest.
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Each finished URL is routed by substring: appRecharge is tested first, then login, then
        // the home origin. A URL containing both appRecharge and login is handled only as a
        // recharge.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log(TAG, "onPageFinished " + url);
                if (firstLoad) {
                    firstLoad = false;
                    hideLoading();
                }

                if (url.contains("appRecharge")) {
                    Logger.log(TAG, "appRecharge");
                    // 点击充值按钮
                    double amount;
                    try {
                        // For a URL such as .../pay?amount=12.5&type=wx this gives 12.5 and type
                        // below is wx. A missing amount comes back as "", and Double.valueOf
                        // throws.
                        amount = Double.valueOf(getQueryParam(url, "amount"));
                    } catch (NumberFormatException e) {
                        // No amount, or "amount=" with no value: there is nothing to recharge.
                        Logger.log(TAG, "no amount in " + url);
                        return;
                    }
                    String type = getQueryParam(url, "type");

                    Logger.log(TAG, "amount = " + amount + " type = " + type);
                    // getQueryParam returns "" rather than null when type is absent, so any type
                    // other than wx or ali falls through and nothing happens.
                    if (type.equals("wx")) {
                        // The WeChat path shows a loading dialog that showWxPayInfo or
                        // showWxPayError hides; the Alipay path goes through pay without one.
                        showLoading("数据加载中");
                        presenter.wxPay(token, amount);
                    } else if (type.equals("ali")) {
                        pay(amount);
                    }
                } else if (url.contains("login")) {
                    // 点击退出登录按钮
                    if (!"".equals(oldGid)) {
                        // When a gid is stored, the activity is finished and the process ended;
                        // with an empty gid the login page simply stays on screen.
                        getActivity().finish();
                        System.exit(0);
                    }

                } else if (isHomeOrigin(url)) {
                    // Each value is escaped before it goes inside single quotes, so a token a'b
                    // becomes 'a\'b' instead of ending the string early. A null value ends up as
                    // the text null. The callback only logs what the script returns.
                    mWebView.evaluateJavascript("javascript:setLoginParm('"+ escapeJs(token) + "','" + escapeJs(userName) + "','" + escapeJs(oldGid) + "','" + escapeJs(paySecretKey) + "')", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            logValue((String) value);
                        }
                        private void logValue(String value) {
                            Logger.log(TAG, ""+value);
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log(TAG, "onPageStarted " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.log(TAG, "onReceivedError");
            }
        });

        // Replaces the default chrome client only to log load progress, which runs from 0 to 100.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                Logger.log(TAG,"onProgressChanged " + progress);
            }
        });

    }

    /**
     * Takes the text after the last '?' (the whole URL if there is none) and splits it on '&'. It
     * returns the part after the last '=' of the first item whose text contains key anywhere. For
     * amount=12.5&type=wx and key type this gives wx, and with no matching item it gives "". For
     * an item amount= the split leaves only amount, which is what is returned.
     */
    private String getQueryParam(String url, String key) {
        String urlParts[] = url.split("\\?");
        String query =  urlParts[urlParts.length-1];
        String items[] = query.split("&");
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (item.contains(key)) {
                String itemParts[] = item.split("=");
                return itemParts[itemParts.length-1];
            }
        }
        return "";
    }

    // Whether the page has the same scheme, host and port as the home page
    private static boolean isHomeOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri home = Uri.parse(HOME_URL);
        Uri page = Uri.parse(url);
        return page.getScheme() != null && page.getHost() != null
                && page.getScheme().equalsIgnoreCase(home.getScheme())
                && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getPort() == home.getPort();
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    /**
     * The order comes back through showPayResult or showPayResultError; an exception thrown by the
     * call itself is only printed.
     */
    private void pay(double amount) {
        try {

            Logger.log(TAG, "pay: " + amount + " theOldGid: " + oldGid);

            presenter.aliPay(token, amount, oldGid);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies the fields, including sign, from wxPayInfo into a PayReq with the fixed packageValue
     * Sign=WXPay. The boolean from sendReq is only logged, and this class does not handle the
     * payment outcome.
     */
    private void sendWxPayRequest(WxPayInfo wxPayInfo) {
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = wxPayInfo.getAppId();
        req.partnerId = wxPayInfo.getPartnerId();
        req.prepayId = wxPayInfo.getPrepayId();
        req.nonceStr = wxPayInfo.getNoncestr();
        req.timeStamp = wxPayInfo.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = wxPayInfo.getSign();

        boolean result = wxApi.sendReq(req);
        Logger.log(TAG, "send wx pay req result: " + result);
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    /**
     * The what value that tags Alipay result messages between payRunnable and payHandler;
     * payHandler ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built with the no-argument Handler constructor, so it belongs to the looper of the thread
     * that creates the fragment. handleMessage runs there, not on the pay thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in startAlipayPay.
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("操作成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("请在支付宝中完成充值操作");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Called from showPayResult with the order string from the response. payV2 blocks until it
     * returns, so it runs on a new thread and posts its result map to payHandler.
     */
    private void startAlipayPay(final String orderInfo) {   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



    /**
     * Hides the loading shown by the wx branch, then hands the returned order straight to
     * sendWxPayRequest.
     */
    @Override
    public void showWxPayInfo(BaseResponse<WxPayInfo> response) {
        hideLoading();
        WxPayInfo wxPayInfo = response.getData();
        Logger.log(TAG, "get wx pay info response success, " + wxPayInfo.getAppId());
        Logger.log(TAG, wxPayInfo.getPrepayId());
        sendWxPayRequest(wxPayInfo);
    }

    @Override
    public void showWxPayError(String message) {
        hideLoading();
        Logger.log(TAG, "get wx pay info response error, message: " + message);
        showErrorToast(message);
    }

    /**
     * On success the response data is the order string passed to startAlipayPay; otherwise its des
     * text is shown.
     */
    @Override
    public void showPayResult(BaseResponse<String> response) {
        hideLoading();
        if (response.isSuccess()) {
            startAlipayPay(response.getData());
        } else {
            showErrorToast(response.getDes());
        }

    }

    @Override
    public void showPayResultError(String message) {
        hideLoading();
        showErrorToast(message);
    }

    private void initTopBar() {
        topBar.removeAllLeftViews();
        // The back button walks the WebView's history rather than leaving the fragment.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mWebView.goBack();
            }
        });
        topBar.setTitle("颐康之家");
    }
}
