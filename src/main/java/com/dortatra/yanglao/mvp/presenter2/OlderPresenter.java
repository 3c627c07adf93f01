/*
 * Searches older records by keyword through the main API, one page at a time, and shows the paged
 * response body or an error message on the older list view. The request is registered through the
 * inherited subscribe so detachView can cancel it, and each callback returns early once mView is
 * null.
 */
package com.dortatra.yanglao.mvp.presenter2;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.report.OlderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.Older;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class OlderPresenter extends BasePresenter<OlderListContract.View2> implements OlderListContract.Presenter {
  private String TAG = OlderPresenter.class.getSimpleName();

  public OlderPresenter(DaoSession daoSession) {
    super(daoSession);
  }

  @Override
  public void loadOlderList(String token, int page, int pageSize, String keyword) {
    try {
      // Page, page size and keyword go to searchOlder unchanged; this class does no paging or
      // matching itself.
      subscribe(getMainApi().searchOlder(token, page, pageSize, keyword), new ResponseSubscriber(new ResponseCallback<BaseResponse<BasePages<Older>>>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse<BasePages<Older>>> response) {
                  // A response that arrives after detachView has cleared the view is dropped.
                  if (mView == null) {
                    return;
                  }

                  BaseResponse<BasePages<Older>> result = response.getBody();
                  mView.showOlderList(result);
                }

                @Override
                public void onFailure(@NonNull Throwable ex) {
                  // Logged before the null-view check, so errors after detach still appear in the
                  // log.
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  mView.showOlderListError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      // Exceptions thrown while getting the API or subscribing are shown through
      // showOlderListError, like a failed request.
      e.printStackTrace();
      mView.showOlderListError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }


}
