package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.restaurant.Statistics;

public interface StatisticsContract {
    interface View2 extends BaseContract.View2 {
        void showStatistics(BaseResponse<Statistics> statistics);
        void showStatisticsError(String msg);
    }
    /**
     * Named unlike the other contracts' Presenter; like them, it adds its one request to the base
     * presenter.
     */
    interface StatisticsPresenterContract extends BaseContract.Presenter<View2> {
        void loadStatistics(String token);
    }
}
