/*
 * Takes a meal amount typed on an on-screen number keyboard, previews how it splits into a
 * personal charge and a lunch subsidy, and starts the charge. The caller passes a pay type and,
 * for face payment, the person's record in the arguments. On Done, the "pay_type_old" type charges
 * the person directly through the presenter. The "pay_type_social" type first opens a QR scanner
 * and charges in onActivityResult. The presenter reports back through showPayResult or
 * showPayError, which open RestaurantPayResultFragment with a bundle describing the outcome.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.report.PayContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.PayResult;
import com.dortatra.yanglao.mvp.model.PersonInfoBean;
import com.dortatra.yanglao.mvp.model.WxPayInfo;
import com.dortatra.yanglao.mvp.model.restaurant.Allowance;
import com.dortatra.yanglao.mvp.presenter2.PayPresenter;
import com.dortatra.yanglao.ui.activity.ScanActivity;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.numberkeyboard.MyKeyBoardView;
import com.dortatra.yanglao.ui.widget.numberkeyboard.NumberKeyboardHelper;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.text.DecimalFormat;

/**
 * Acts as the presenter's view; only the pay-result and pay-error callbacks do anything here, and
 * the prepay and cancel callbacks are left empty.
 */
public class RestaurantPayFragment extends BaseFragment<PayPresenter> implements PayContract.View2 {
    private static final String TAG = RestaurantPayFragment.class.getSimpleName();

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.restaurant_pay_et)
    EditText payEt;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.restaurant_pay_insufficient_ll)
    LinearLayout insufficientLl;
    @BindView(R.id.restaurant_pay_ll)
    LinearLayout payLl;
    @BindView(R.id.restaurant_pay_subsidy_tv)
    TextView subsidyTv;
    @BindView(R.id.restaurant_pay_cost_tv)
    TextView costTv;
    @BindView(R.id.restaurant_pay_love_tv)
    TextView loveTv;

    /**
     * Created in initView, and attached to payEt only on the first touch of the field, so keyboard
     * input goes nowhere until then.
     */
    NumberKeyboardHelper keyboardHelper = null;

    /**
     * Read from SpUtils at the end of initView and read again before a charge if it is still null
     * or empty.
     */
    private String token;

    /**
     * Comes from the "person_info" argument; the subsidy preview and the face-payment path both
     * depend on it.
     */
    private PersonInfoBean personInfo;
    /**
     * Set on every Done press before it is validated, so the QR path in onActivityResult charges
     * the amount entered before the scanner opened.
     */
    private double payAmount = 0;
    /**
     * Stays "" when the argument is absent, which sends onDone to its final branch, where it only
     * logs.
     */
    private String payType = "";

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        topBar.setTitle("就餐金额");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_pay;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Reads the arguments before installing the listeners, because both the Done handler and the
     * text watcher read payType and personInfo.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        Bundle bundle = getArguments();

        if (bundle != null) {
            // A value of the wrong type under "person_info" makes the cast throw; the catch leaves
            // the fields at whatever was set before the throw.
            try {
                payType = bundle.getString("pay_type", "");
                personInfo = (PersonInfoBean) bundle.getSerializable("person_info");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        keyboardHelper = new NumberKeyboardHelper(getContext(), keyboardView);

        keyboardHelper.setOnDoneListener(new NumberKeyboardHelper.OnDoneListener() {
            @Override
            public void onDone() {
                String amountText = payEt.getText().toString();


                try {
                    // An empty or non-numeric field throws NumberFormatException here, which the
                    // catch at the end swallows, so Done does nothing and shows no toast.
                    payAmount = Double.valueOf(amountText);

                    // Rejects zero and negative amounts with a toast ("amount must be greater than
                    // 0"), so no charge is started.
                    if (payAmount <= 0) {
                        showToast("付款金额需大于0");
                        return;
                    }

                    if (payType.equals("pay_type_old")) {
                        if (personInfo != null) {
                            Logger.log(TAG, "bean " + personInfo.getGid());

                            // If the token cached in initView is null or empty, it is read again
                            // from SpUtils before the charge; the gid, amount, face code and a
                            // true flag are passed in both branches.
                            if (token == null || "".equals(token)) {
                                RestaurantPayFragment.this.token = (String) SpUtils.get(getContext(), "token", "");
                                RestaurantPayFragment.this.presenter.pay(token, personInfo.getGid(),
                                        payAmount, personInfo.getFaceCode(), true);
                            } else {
                                RestaurantPayFragment.this.presenter.pay(token, personInfo.getGid(),
                                        payAmount, personInfo.getFaceCode(), true);
                            }

                            // The loading dialog is dismissed in showPayResult or showPayError
                            // once the presenter answers.
                            showLoading("正在扣款...");
                        } else {
                            showToast("数据信息有误，请尝试重新扫脸");
                        }
                    } else if (payType.equals("pay_type_social")) {
                        Logger.log(TAG, "PAY_TYPE_SOCIAL");

                        // Request code 103 is the case that onActivityResult handles; the charge
                        // for this pay type happens there.
                        RestaurantPayFragment.this.startActivityForResult(ScanActivity.newIntent(getActivity()),
                                103);
                    } else {
                        Logger.log(TAG, "Other");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        keyboardHelper.setOnCancelListener(new NumberKeyboardHelper.OnCancelListener() {
            @Override
            public void onCancel() {
                showToast("CancellClick");
            }
        });

        payEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboardHelper.bindEditText(payEt);
                // Returning false lets the EditText go on handling the touch normally after the
                // keyboard is bound.
                return false;
            }
        });

        payEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the preview on every edit; any parse failure, such as an empty field
                // after deleting, is caught below and leaves the panels as they were.
                String amount = s.toString();

                try {
                    // Without an allowance there is nothing to preview, so the pay panel stays
                    // hidden.
                    if (personInfo == null || personInfo.getAllowance() == null) {
                        return;
                    }

                    Allowance allowance = personInfo.getAllowance();

                    int standard = allowance.getStandard();
                    double discount = allowance.getDiningDeductionRatio();
                    double total = Double.valueOf(amount);
                    double personal = total;
                    double subsidy = 0.0;

                    // 今日未享受补贴时，按补贴标准和抵扣比例拆分个人扣款与财政补贴
                    if(!personInfo.isDiningToday()) {

                        // With standard 10, ratio 0.3 and total 15, personal = 15 - 10 + 10*0.3 =
                        // 8 and subsidy = 7; with total 6, personal = 6*0.3 = 1.8 and subsidy =
                        // 4.2.
                        if (total >= standard) {
                            personal = total - standard + standard * discount;
                        } else {
                            personal = total * discount;
                        }

                        subsidy = total - personal;

                        // For type 3 the subsidy is capped at the fund balance: with subsidy 7 and
                        // fundAccount 5, subsidy becomes 5 and personal becomes 15 - 5 = 10.
                        if (personInfo.getType() == 3) {
                            double fundAccount = personInfo.getFundAccount();

                            if (subsidy > fundAccount) {
                                subsidy = fundAccount;
                                personal = total - fundAccount;
                            }
                        }
                    }

                    insufficientLl.setVisibility(View.GONE);
                    payLl.setVisibility(View.VISIBLE);

                    // Shows one decimal place, for example 1.8 and 4.2; when the person has
                    // already eaten today, the subsidy stays 0.0 and personal is the whole total.
                    DecimalFormat format = new DecimalFormat("0.0");

                    String personalText = format.format(personal);
                    String subsidyText = format.format(subsidy);

                    String subsidyTxt = "财政爱心午餐补贴： <font color='#FF6600'> " + subsidyText + " </font> 元";
                    String costTxt = "个人充值账户扣款：<font color='#FF6600'> " + personalText + " </font> 元";

                    subsidyTv.setText(Html.fromHtml(subsidyTxt));
                    costTv.setText(Html.fromHtml(costTxt));

                    // Once today's subsidy has been used, a notice says the whole amount is taken
                    // from the personal balance.
                    if(personInfo.isDiningToday()) {
                        loveTv.setText(Html.fromHtml("今日已享受过爱心午餐补贴，该次消费金额将从个人账户余额里扣除"));
                        loveTv.setVisibility(View.VISIBLE);
                    } else {
                        loveTv.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both panels start hidden, and the text watcher shows payLl after its first successful
        // calculation.
        insufficientLl.setVisibility(View.GONE);
        payLl.setVisibility(View.GONE);

        this.token = (String) SpUtils.get(getContext(), "token", "");
    }

    @Override
    public void showPrepay(BaseResponse<String> model) {

    }

    @Override
    public void showPrepayError(String msg) {

    }

    /**
     * On success the bundle carries the entered amount and the PayResult; on failure it carries -1
     * and the server's message. The result fragment decides what to show by whether "pay_result"
     * is present.
     */
    @Override
    public void showPayResult(BaseResponse<PayResult> result, boolean faceCode) {
        Bundle bundle;

        if (result.isSuccess()) {
            Logger.log(TAG, "des success " + result.getDes());
            Logger.log(TAG, "amount " + result.getData().getAmount());

            bundle = new Bundle();
            bundle.putDouble("pay_money", payAmount);
            bundle.putSerializable("pay_result", result.getData());
        } else {
            Logger.log(TAG, "des fail" + result.getDes());

            bundle = new Bundle();
            bundle.putDouble("pay_money", -1);
            bundle.putString("pay_error", result.getDes());
        }

        this.startFragment(RestaurantPayResultFragment.newInstance(bundle));

        hideLoading();
    }

    @Override
    public void showCancelError(String msg) {
    }

    /**
     * Also shown as a failure, with a fixed message telling the user to retry later or contact
     * support in place of a server message.
     */
    @Override
    public void showPayError(String msg) {
        Bundle bundle = new Bundle();
        bundle.putDouble("pay_money", -1);
        bundle.putString("pay_error", "服务端异常，请稍后再试，或联系客服处理");

        this.startFragment(RestaurantPayResultFragment.newInstance(bundle));

        hideLoading();
    }

    @Override
    public void showPrepayInfo(BaseResponse<WxPayInfo> model) {
    }

    /**
     * The bundle should hold "pay_type" and, for face payment, a Serializable PersonInfoBean under
     * "person_info".
     */
    public static RestaurantPayFragment newInstance(Bundle bundle) {
        RestaurantPayFragment fragment = new RestaurantPayFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 103:
                // A cancelled scan does nothing, and the user can press Done again.
                if (resultCode == Activity.RESULT_OK) {
                    String codeRes = data.getStringExtra("RESULT_QRCODE_STRING");
                    Logger.log(TAG, "qrcode: " + codeRes);

                    // Results shorter than 5 characters are refused with an alert, and no charge
                    // is made.
                    if (codeRes.equals("") || codeRes.length() < 5) {
                       this.showAlert("无效二维码");

                    } else {
                        // 扫描结果
                        // TOKEN
                        if (token == null || "".equals(token)) {
                            RestaurantPayFragment.this.token = (String) SpUtils.get(getContext(), "token", "");
                        }

                        Logger.log(TAG, "");

                        // The scanned code takes the place of the face code, a fixed id string
                        // takes the place of a gid, and the flag is false, where the face path
                        // passes true.
                        this.presenter.pay(token, "00000000-0000-0000-0000-000000000000",
                                payAmount, codeRes, false);

                        showLoading("正在扣款...");
                    }

                }
                break;
        }
    }
}
