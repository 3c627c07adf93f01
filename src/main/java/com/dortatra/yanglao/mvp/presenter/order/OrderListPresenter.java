/*
 * Loads one page of a waiter's orders and hands the page, or an error message, to the attached
 * view. loadWaiterOrderList picks a waiter API endpoint from the status filter, passes the request
 * to the base presenter's subscribe helper, and the callback reports back through mView. Each
 * callback returns early if mView is null, so a late response with no view attached is dropped.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract2.WaiterOrderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

import retrofit2.Response;
import rx.Observable;

public class OrderListPresenter extends BasePresenter<WaiterOrderListContract.View2> implements
    WaiterOrderListContract.Presenter {

  /**
   * Log tag set to the simple class name, so log lines from this presenter show as
   * OrderListPresenter.
   */
  private String TAG = OrderListPresenter.class.getSimpleName();

  public OrderListPresenter(DaoSession session) {
    super(session);
  }

  @Override
  public void loadWaiterOrderList(String token, int index, int size, int orderStatus) {
    try {
      Observable<Response<BaseResponse<BasePages<OrderBean>>>> observable = null;
      // -1 means no status filter: getOrders is called without a status. Any other value, for
      // example 2, goes to getOrdersByStatus with orderStatus 2.
      if (orderStatus == -1)
        observable = getWaiterApi().getOrders(token, index, size);
      else
        observable = getWaiterApi().getOrdersByStatus(token, index, size, orderStatus);
      subscribe(observable,
          new ResponseSubscriber(new ResponseCallback<BaseResponse<BasePages<OrderBean>>>() {
            @Override
            public void onSuccess(
                @NonNull ApiResponse<BaseResponse<BasePages<OrderBean>>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<BasePages<OrderBean>> response = apiResponse.getBody();
              // orderStatus is passed back with the page so the view can tell which filter the
              // page was loaded for.
              mView.showWaiterOrderPage(response, orderStatus);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              // Logged before the view check, so the failure is recorded even when no view is
              // attached.
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showWaiterOrderPageError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Exceptions thrown while building or subscribing the request land here, not in onFailure,
      // and reach the same error method.
      e.printStackTrace();
      mView.showWaiterOrderPageError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

}
