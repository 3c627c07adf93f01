/*
 * Pairs a service provider view with a presenter making two token-only requests, for ProviderStat
 * and ProviderDay; each has its own success callback carrying a BaseResponse and its own string
 * error callback.
 */
package com.dortatra.yanglao.mvp.provider;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderDay;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderStat;

public interface ProviderContract {
    interface View2 extends BaseContract.View2 {
        void showProviderDay(BaseResponse<ProviderDay> providerDay);
        void showProviderDayError(String msg);
        void showProviderStat(BaseResponse<ProviderStat> providerStat);
        void showProviderStatError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadProviderStat(String token);
        void loadProviderDay(String token);
    }
}
