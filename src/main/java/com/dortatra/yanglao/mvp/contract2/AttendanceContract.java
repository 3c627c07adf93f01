/*
 * Pairs an attendance view with its presenter: loading a page of records for a date and submitting
 * a status, each with its own error callback.
 */
package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;

public interface AttendanceContract {
    interface View2 extends BaseContract.View2 {
        /**
         * The list callback also receives its date, and the result callback the submitted status.
         */
        void showAttendanceList(BaseListResponse<Attendance> attendanceList, String date);
        void showAttendanceResult(BaseResponse result, int status);
        void showAttendanceError(String msg);
        void showSubmitError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void submitAttendance(String token, int status);
        /**
         * index and size page the list; the records arrive as a BaseListResponse, not the
         * BasePages wrapper that other list contracts use.
         */
        void loadAttendanceByDate(String token, int index, int size, String date);
    }
}
