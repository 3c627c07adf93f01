/*
 * Sends an order evaluation made of a score and text content to the evaluation API and passes the
 * server's response or an error message to the action view. The request goes through the inherited
 * subscribe so detachView can cancel it, and both callbacks drop results once mView is null.
 */
package com.dortatra.yanglao.mvp.presenter2;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.report.ActionContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class CommentPresenter extends BasePresenter<ActionContract.View2> implements ActionContract.Presenter {
  private String TAG = CommentPresenter.class.getSimpleName();

  public CommentPresenter(DaoSession daoSession) {
    super(daoSession);
  }

  @Override
  public void submitComment(String token, String orderId, int score, String content) {
    try {
      // The order id, score and content are logged before the request is built, so they appear
      // even if building it throws.
      Logger.log(TAG,"orderId:"+orderId+" score:"+score+" content:"+content);
      subscribe(getCommentApi().submitEvaluation(token, orderId, score, content), new ResponseSubscriber(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                  if (mView == null) {
                    return;
                  }
                  BaseResponse result = response.getBody();
                  Logger.log(TAG,result.getDes());
                  mView.showActionResult(result);
                }

                @Override
                public void onFailure(@NonNull Throwable ex) {
                  // Logged before the null-view check, so failures after detach still reach the
                  // log.
                  Logger.log(TAG, getErrorMessage(ex));
                  if (mView == null) {
                    return;
                  }
                  mView.showActionError(getErrorMessage(ex));
                }
              }
          )
      );
    } catch (Exception e) {
      // Exceptions from getting the API or subscribing go to showActionError, the same method a
      // failed request uses.
      e.printStackTrace();
      mView.showActionError(e.getMessage());
      Logger.log(TAG, e.getMessage());
    }
  }


}
