package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.model.waiter.WaiterStat;

/**
 * Pairs a waiter view with a presenter issuing four requests: statistics, an attendance punch, a
 * paged attendance list and one personnel record; each of these has its own success callback.
 */
public interface WaiterContract {
    interface View2 extends BaseContract.View2 {
        /**
         * The All variant takes only a BaseListResponse, with no date, unlike AttendanceContract's
         * list callback.
         */
        void showAttendanceListAll(BaseListResponse<Attendance> attendanceList);
        void showWaiterStat(BaseResponse<WaiterStat> waiterStat);
        /**
         * The result carries the submitted status beside the raw BaseResponse.
         */
        void showAttendanceResult(BaseResponse result, int status);
        void showWaiterStatError(String msg);
        void showPersonnel(BaseResponse<ServicePersonnel> personnel);
        void showPersonnelError(String msg);
        /**
         * The list and the punch each get their own error callback, beside showWaiterStatError.
         */
        void showAttendanceListError(String msg);
        void showSubmitError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadWaiterStat(String token);
        void submitAttendance(String token, int status);
        /**
         * index and size page the list; no date filter is passed, matching showAttendanceListAll.
         */
        void loadAttendanceList(String token, int index, int size);
        /**
         * personnelId selects one ServicePersonnel, which the view receives wrapped in a
         * BaseResponse through showPersonnel.
         */
        void loadPersonnelDetail(String token, String personnelId);
    }
}
