/*
 * Each of the four request methods builds its call on getWaiterApi(), passes it to the base
 * presenter's subscribe helper with a ResponseCallback, and the callback forwards the response
 * body or an error message to the view. Every onFailure logs the error before checking mView, so
 * failures are recorded even when no view is attached. Exceptions thrown synchronously while
 * building or subscribing a request are caught in that method and routed to the same error method
 * as its network failures. The requests share no state, so they can be started in any order.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract2.WaiterContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.model.waiter.WaiterStat;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

/**
 * Presenter for the waiter home screen: stats, the clock-in punch, the full attendance list and a
 * personnel record. Each request has its own success and error methods on the view, so the view
 * can tell which request failed.
 */
public class WaiterHomePresenter extends BasePresenter<WaiterContract.View2> implements
    WaiterContract.Presenter {

  /**
   * Log tag set to the simple class name.
   */
  private String TAG = WaiterHomePresenter.class.getSimpleName();

  public WaiterHomePresenter(DaoSession session) {
    super(session);
  }

  @Override
  public void loadWaiterStat(String token) {
    try {
      // getWaiterStat is called with a fixed second argument of 0. Unlike the other three
      // requests, the stat body's description is not logged.
      subscribe(getWaiterApi().getWaiterStat(token, 0),
          new ResponseSubscriber(new ResponseCallback<BaseResponse<WaiterStat>>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseResponse<WaiterStat>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<WaiterStat> response = apiResponse.getBody();
              // A missing body reaches showWaiterStat as null, so the view must handle a null
              // response.
              mView.showWaiterStat(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showWaiterStatError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors share showWaiterStatError with network failures.
      e.printStackTrace();
      mView.showWaiterStatError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void submitAttendance(String token, int status) {
    try {
      // status is not sent with the request. It is passed back with the result so the view can
      // tell which punch the response refers to.
      subscribe(getWaiterApi().startAttendance(token),
          new ResponseSubscriber(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseResponse> apiResponse) {
              if (mView == null)
                return;
              BaseResponse response = apiResponse.getBody();
              // The description is logged only when a body exists; the view is called either way.
              if (response != null) Logger.log(TAG, response.getDes());
              mView.showAttendanceResult(response, status);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              // Failures of this request go to showSubmitError.
              mView.showSubmitError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors go to showSubmitError, as network failures do.
      e.printStackTrace();
      mView.showSubmitError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void loadAttendanceList(String token, int index, int size) {
    try {
      // index and size are passed unchanged to getAttendances; no bounds are checked here.
      subscribe(getWaiterApi().getAttendances(token, index, size),
          new ResponseSubscriber(new ResponseCallback<BaseListResponse<Attendance>>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseListResponse<Attendance>> apiResponse) {
              if (mView == null)
                return;
              BaseListResponse<Attendance> response = apiResponse.getBody();
              if (response != null) Logger.log(TAG, response.getDes());
              // The full list goes to showAttendanceListAll, kept apart from the per-day list that
              // WaiterCheckPresenter delivers to showAttendanceList.
              mView.showAttendanceListAll(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              // Failures of the attendance list go to showAttendanceListError.
              mView.showAttendanceListError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors share showAttendanceListError with network failures.
      e.printStackTrace();
      mView.showAttendanceListError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void loadPersonnelDetail(String token, String personnelId) {
    try {
      // personnelId is passed through unchanged as a string; an empty or null id is not checked
      // here.
      subscribe(getWaiterApi().getServicePersonnelDetail(token, personnelId),
          new ResponseSubscriber(new ResponseCallback<BaseResponse<ServicePersonnel>>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseResponse<ServicePersonnel>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<ServicePersonnel> response = apiResponse.getBody();
              if (response != null) Logger.log(TAG, response.getDes());
              // A missing body reaches showPersonnel as null.
              mView.showPersonnel(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showPersonnelError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors go to showPersonnelError, as network failures do.
      e.printStackTrace();
      mView.showPersonnelError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

}
