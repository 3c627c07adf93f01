/*
 * Loads one page of bills, filtered by status and a start and end time, from the main API and
 * hands the response body or an error message to the bill list view. The call goes through the
 * inherited subscribe with a non-null subscriber, so detachView can cancel it, and both callbacks
 * return early once mView has been cleared.
 */
package com.dortatra.yanglao.mvp.presenter2;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.report.BillListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.BillBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class BillPresenter extends BasePresenter<BillListContract.View2> implements BillListContract.Presenter {
  private String TAG = BillPresenter.class.getSimpleName();

  public BillPresenter(DaoSession daoSession) {
    super(daoSession);
  }

  @Override
  public void loadBills(String token, int page, int pageSize, int status, boolean withDetail, String startTime, String endTime) {
    Logger.log(TAG,"query bill list, startTime: "+startTime+" endTime: "+endTime);
    try {
      // All arguments reach getBills in the order received; no paging or filtering is done here.
      subscribe(getMainApi().getBills(token, page, pageSize, status, withDetail, startTime, endTime), new ResponseSubscriber(new ResponseCallback<BaseResponse<BasePages<BillBean>>>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse<BasePages<BillBean>>> response) {
                  // A response that arrives after detachView has cleared the view is dropped.
                  if (mView == null) {
                    return;
                  }
                  BaseResponse<BasePages<BillBean>> result = response.getBody();
                  mView.showBillList(result);
                }

                @Override
                public void onFailure(@NonNull Throwable ex) {
                  // The failure is logged even when the view is gone; the view gets the same
                  // getErrorMessage text.
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  mView.showBillListError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      // Covers exceptions thrown while getting the API, building the call or subscribing, and
      // reports them through the same error method as a failed request.
      e.printStackTrace();
      mView.showBillListError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }


}
