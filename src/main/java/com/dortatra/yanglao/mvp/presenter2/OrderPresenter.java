/*
 * Loads one page of orders from the main API and passes the paged response body or an error
 * message to the order list view. The call is registered through the inherited subscribe so
 * detachView can cancel it, and both callbacks return early once mView has been cleared.
 */
package com.dortatra.yanglao.mvp.presenter2;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.report.OrderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class OrderPresenter extends BasePresenter<OrderListContract.View2> implements OrderListContract.Presenter {
  private String TAG = OrderPresenter.class.getSimpleName();

  public OrderPresenter(DaoSession daoSession) {
    super(daoSession);
  }

  @Override
  public void loadOrders(String token, int page, int pageSize) {
    try {
      // Only the token, page and page size are sent; unlike the bill query there is no status or
      // date filter.
      subscribe(getMainApi().getOrders(token, page, pageSize), new ResponseSubscriber(new ResponseCallback<BaseResponse<BasePages<OrderBean>>>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse<BasePages<OrderBean>>> response) {
                  // A response that arrives after detachView has cleared the view is dropped.
                  if (mView == null) {
                    return;
                  }
                  BaseResponse<BasePages<OrderBean>> result = response.getBody();
                  mView.showOrderList(result);
                }

                @Override
                public void onFailure(@NonNull Throwable ex) {
                  // Logged before the null-view check, so failures after detach are still
                  // recorded.
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  mView.showOrderListError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      // Exceptions from getting the API or subscribing are reported through showOrderListError,
      // the same method a failed request uses.
      e.printStackTrace();
      mView.showOrderListError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }


}
