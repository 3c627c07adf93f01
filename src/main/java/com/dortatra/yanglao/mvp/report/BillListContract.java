/*
 * Pairs a bill list view with a presenter that loads a filtered page of BillBean records.
 */
package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.BillBean;

public interface BillListContract {
    interface View2 extends BaseContract.View2 {
        void showBillList(BaseResponse<BasePages<BillBean>> billList);
        void showBillListError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * Beyond page and pageSize, the request carries a status, a withDetail flag and a start
         * and end time as strings.
         */
        void loadBills(String token, int page, int pageSize, int status, boolean withDetail, String startTime, String endTime);
    }
}
