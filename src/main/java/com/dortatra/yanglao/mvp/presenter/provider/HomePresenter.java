/*
 * Loads two provider summaries from the provider API, the getProviderStat result and the
 * getTodayProviderStat result, and forwards each to its own view method. The two requests are
 * independent and may run in either order. Each callback returns early if mView is null, and each
 * request reports failures on its matching error method, so one summary can fail while the other
 * still shows.
 */
package com.dortatra.yanglao.mvp.presenter.provider;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.provider.ProviderContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderDay;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderStat;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class HomePresenter extends BasePresenter<ProviderContract.View2> implements
    ProviderContract.Presenter {

  /**
   * Log tag set to the simple class name.
   */
  private String TAG = HomePresenter.class.getSimpleName();

  public HomePresenter(DaoSession session) {
    super(session);
  }

  @Override
  public void loadProviderStat(String token) {
    try {
      // The token is the only argument sent with this request.
      subscribe(getProviderApi().getProviderStat(token),
          new ResponseSubscriber(new ResponseCallback<BaseResponse<ProviderStat>>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseResponse<ProviderStat>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<ProviderStat> response = apiResponse.getBody();
              // A missing body reaches showProviderStat as null.
              mView.showProviderStat(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              // Logged before the view check so the failure is recorded even with no view
              // attached.
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showProviderStatError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors while building or subscribing share showProviderStatError with network
      // failures.
      e.printStackTrace();
      mView.showProviderStatError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void loadProviderDay(String token) {
    try {
      subscribe(getProviderApi().getTodayProviderStat(token),
          new ResponseSubscriber(new ResponseCallback<BaseResponse<ProviderDay>>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseResponse<ProviderDay>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<ProviderDay> response = apiResponse.getBody();
              mView.showProviderDay(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              // Unlike the other callbacks in this class, this error is not logged; it only
              // reaches the view if one is attached.
              if (mView == null)
                return;
              mView.showProviderDayError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors go to showProviderDayError and are logged here.
      e.printStackTrace();
      mView.showProviderDayError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

}
