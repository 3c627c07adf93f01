/*
 * Fetches statistics through getTodayStatistics on the main API using only a token, and shows the
 * response body or an error message on the statistics view. The request goes through the inherited
 * subscribe so detachView can cancel it, and both callbacks return early once mView is null.
 */
package com.dortatra.yanglao.mvp.presenter2;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.report.StatisticsContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.restaurant.Statistics;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

public class StatisticsPresenter extends BasePresenter<StatisticsContract.View2> implements
    StatisticsContract.StatisticsPresenterContract {

  private String TAG = StatisticsPresenter.class.getSimpleName();

  public StatisticsPresenter(DaoSession daoSession){
    super(daoSession);
  }

  @Override
  public void loadStatistics(String token) {
    try{
      subscribe(getMainApi().getTodayStatistics(token), new ResponseSubscriber(new ResponseCallback<BaseResponse<Statistics>>() {
        @Override public void onSuccess(@NonNull ApiResponse<BaseResponse<Statistics>> response) {
          if(mView == null){return;}
          BaseResponse<Statistics> result = response.getBody();
          mView.showStatistics(result);
        }

        @Override public void onFailure(@NonNull Throwable ex) {
          // Logged before the null-view check, so errors after detach still reach the log.
          Logger.log(TAG,getErrorMessage(ex));
          if(mView ==null){return;}
          mView.showStatisticsError(getErrorMessage(ex));
        }
      }));
    }catch(Exception e){
      // Exceptions from getting the API or subscribing are shown through showStatisticsError, like
      // a failed request.
      e.printStackTrace();
      mView.showStatisticsError(e.getMessage());
      Logger.log(TAG,e.getMessage());
    }
  }


}
