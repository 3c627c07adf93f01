package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.model.waiter.WaiterStat;

public interface WaiterContract {
    interface View2 extends BaseContract.View2 {
        /**
         * Attendance arrives as a BaseListResponse, not as paged BasePages.
         */
        void showAttendanceListAll(BaseListResponse<Attendance> attendanceList);
        void showWaiterStat(BaseResponse<WaiterStat> waiterStat);
        /**
         * The result carries an int id beside the raw BaseResponse.
         */
        void showWaiterResult(BaseResponse result, int id);
        void showWaiterError(String msg);
        void showPersonnel(BaseResponse<ServicePersonnel> personnel);
        void showPersonnelError(String msg);
        /**
         * Save and delete failures each get their own callback, and showWaiterError is a third.
         */
        void showSaveError(String msg);
        void showAttendanceError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadWaiterStat(String token);
        void loadWaiterOrders(String token, int position);
        void loadAttendanceList(String token, int index, int size);
        void loadPersonnelDetail(String token, String personnelId);
    }
}
