/*
 * Loads one page of a provider's orders, filtered by order type and optionally by status, and
 * hands the page or an error message to the attached view. loadOrders picks a provider API
 * endpoint, subscribes through the base presenter, and the callback returns early if mView is null
 * before reporting. Both the page and its error go to the view together with nothing else shared,
 * so repeated calls for different filters stay independent.
 */
package com.dortatra.yanglao.mvp.presenter.provider;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.provider.OrderPageContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

import retrofit2.Response;
import rx.Observable;

public class OrderListPresenter extends BasePresenter<OrderPageContract.View2> implements
    OrderPageContract.Presenter {

  /**
   * Log tag set to the simple class name.
   */
  private String TAG = OrderListPresenter.class.getSimpleName();

  public OrderListPresenter(DaoSession session) {
    super(session);
  }

  @Override
  public void loadOrders(String token, int index, int size, int orderStatus, String orderType) {
    try {
      Observable<Response<BaseResponse<BasePages<OrderBean>>>> observable = null;
      // -1 means no status filter. For example, orderStatus -1 calls getOrdersByType(token, index,
      // size, orderType), while orderStatus 3 calls getOrdersByStatus(token, index, size, 3,
      // orderType). orderType is sent on both paths.
      if (orderStatus == -1) {
        // The paging arguments are logged only on the unfiltered path.
        Logger.log(TAG, "index " + index + " size " + size + " orderType " + orderType);
        observable = getProviderApi().getOrdersByType(token, index, size, orderType);
      }
      else
        observable = getProviderApi().getOrdersByStatus(
            token, index, size, orderStatus, orderType);
      subscribe(observable,
          new ResponseSubscriber(new ResponseCallback<BaseResponse<BasePages<OrderBean>>>() {
            @Override
            public void onSuccess(
                @NonNull ApiResponse<BaseResponse<BasePages<OrderBean>>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<BasePages<OrderBean>> response = apiResponse.getBody();
              // orderStatus is passed back with the page so the view can tell which filter the
              // page belongs to.
              mView.showOrderPage(response, orderStatus);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              // Logged before the view check so the failure is recorded even with no view
              // attached.
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showOrderPageError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors while building or subscribing share showOrderPageError with network
      // failures.
      e.printStackTrace();
      mView.showOrderPageError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

}
