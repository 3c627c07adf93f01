package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (a billing service the build cannot have): no payment
 * can be made through it, so {@link #payV2} always answers that the payment was not made, with
 * resultStatus "6001" (cancelled by the user) and a memo saying why; it never answers "9000".
 */
public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers the order as unpaid: the keys resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        // The real PayTask runs the Alipay checkout before answering; this one answers at once
        // without it.
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available in this build; the order was not paid.");
        result.put("result", "");
        return result;
    }
}
