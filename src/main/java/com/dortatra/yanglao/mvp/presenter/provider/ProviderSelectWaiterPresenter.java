/*
 * Loads a page of service personnel and sends an order assignment to the server, reporting each
 * result to the attached view. Both methods build their request on getProviderApi(), subscribe
 * through the base presenter, and in the callback return early if mView is null. The personnel
 * list and the assignment each have their own success and error methods on the view, so the view
 * can tell which request a result belongs to.
 */
package com.dortatra.yanglao.mvp.presenter.provider;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.provider.PersonnelListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class ProviderSelectWaiterPresenter extends BasePresenter<PersonnelListContract.View2> implements
    PersonnelListContract.Presenter {

  /**
   * Log tag set to the simple class name.
   */
  private String TAG = ProviderSelectWaiterPresenter.class.getSimpleName();

  public ProviderSelectWaiterPresenter(DaoSession session) {
    super(session);
  }

  @Override
  public void loadPersonnel(String token, int index, int size) {
    try {
      // index and size are passed unchanged to getServicePersonnel; no bounds are checked here.
      subscribe(getProviderApi().getServicePersonnel(token, index, size),
          new ResponseSubscriber(new ResponseCallback<BaseResponse<BasePages<ServicePersonnel>>>() {
            @Override
            public void onSuccess(
                @NonNull ApiResponse<BaseResponse<BasePages<ServicePersonnel>>> apiResponse) {
              if (mView == null)
                return;
              BaseResponse<BasePages<ServicePersonnel>> response = apiResponse.getBody();
              // A missing body reaches showPersonnelList as null.
              mView.showPersonnelList(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              // Logged before the view check so the failure is recorded even with no view
              // attached.
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              mView.showPersonnelListError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors share showPersonnelListError with network failures.
      e.printStackTrace();
      mView.showPersonnelListError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

  @Override
  public void assignPersonnel(String token, String orderId, String personnelId) {
    try {
      // Both ids are logged before the request is built, so the log records each assignment
      // attempt even if it fails.
      Logger.log(TAG, "ordergid:"+ orderId + " servicepersonalgid:" + personnelId);
      // Arguments go to distributeOrder in the order token, orderId, personnelId; swapping the two
      // ids would send them in the wrong positions.
      subscribe(getProviderApi().distributeOrder(token, orderId, personnelId),
          new ResponseSubscriber(new ResponseCallback<BaseResponse> () {
            @Override
            public void onSuccess(
                @NonNull ApiResponse<BaseResponse> apiResponse) {
              if (mView == null)
                return;
              BaseResponse response = apiResponse.getBody();
              // The server's description text is logged before the view is told of the result.
              Logger.log(TAG, response.getDes());
              mView.showPersonnelResult(response);
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
              Logger.log(TAG, getErrorMessage(throwable));
              if (mView == null)
                return;
              // Assignment failures use showPersonnelResultError, separate from the list's error
              // method.
              mView.showPersonnelResultError(getErrorMessage(throwable));
            }
          }));

    } catch (Exception e) {
      // Synchronous errors while building or subscribing go to showPersonnelResultError, as
      // network failures do.
      e.printStackTrace();
      mView.showPersonnelResultError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }

}
