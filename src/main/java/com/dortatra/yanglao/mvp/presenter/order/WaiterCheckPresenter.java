/*
 * Sends a waiter's attendance punch and loads the attendance records for one calendar day,
 * reporting results and errors back to the attached view. Both methods follow one path: build a
 * request on the waiter API, hand it to subscribe with a callback, and in the callback return
 * early if mView is null before calling the view. The punch and the day list each have their own
 * error method on the view, so a failure of one never shows up as a failure of the other.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract2.AttendanceContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class WaiterCheckPresenter extends
    BasePresenter<AttendanceContract.View2> implements AttendanceContract.Presenter {

  /**
   * Log tag set to the simple class name.
   */
  private String TAG = WaiterCheckPresenter.class.getSimpleName();

  public WaiterCheckPresenter(DaoSession session) {
    super(session);
  }

  @Override
  public void submitAttendance(String token, int status) {
    try {
      // status is never sent to the server. It is handed back to the view with the result so the
      // view knows which punch the response is for.
      subscribe(getWaiterApi().startAttendance(token),
          new ResponseSubscriber(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(
                @NonNull ApiResponse<BaseResponse> apiResponse) {
              if (mView == null)
                return;
              BaseResponse response = apiResponse.getBody();
              // The description is logged only when a body is present; the view is still called,
              // possibly with a null body.
              if (response != null) Logger.log(TAG, response.getDes());
              mView.showAttendanceResult(response, status);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              // Logged before the view check so the failure is recorded even with no view
              // attached.
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showSubmitError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Errors thrown before the request is subscribed, such as while building it, go to the same
      // error method as network failures.
      e.printStackTrace();
      mView.showSubmitError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void loadAttendanceByDate(String token, int index, int size, String date) {
    try {
      // The day becomes a range covering all of it: a date d is sent as d + " 00:00:00" and d + "
      // 23:59:59". Only a time suffix is appended, so date must already be in the date format the
      // server expects; a null date would be sent as "null 00:00:00".
      subscribe(getWaiterApi().getAttendancesByTime(token, index, size, date + " 00:00:00", date + " 23:59:59"),
          new ResponseSubscriber(new ResponseCallback<BaseListResponse<Attendance>>() {
            @Override
            public void onSuccess(
                @NonNull ApiResponse<BaseListResponse<Attendance>> apiResponse) {
              if (mView == null)
                return;
              BaseListResponse<Attendance> response = apiResponse.getBody();
              if (response != null) Logger.log(TAG, response.getDes());
              // date is handed back so the view can match the list to the day it requested.
              mView.showAttendanceList(response, date);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showAttendanceError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors from building the request share showAttendanceError with network
      // failures.
      e.printStackTrace();
      mView.showAttendanceError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

}
