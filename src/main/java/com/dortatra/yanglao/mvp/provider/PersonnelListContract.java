/*
 * Pairs a personnel list view with a presenter that loads a page of ServicePersonnel and assigns
 * personnel to an order.
 */
package com.dortatra.yanglao.mvp.provider;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;

public interface PersonnelListContract {
    interface View2 extends BaseContract.View2 {
        void showPersonnelList(BaseResponse<BasePages<ServicePersonnel>> personnelList);
        void showPersonnelListError(String msg);
        void showPersonnelResult(BaseResponse result);
        void showPersonnelResultError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadPersonnel(String token, int index, int size);
        /**
         * orderId and personnelId are both strings; the view's second success and error pair takes
         * a raw BaseResponse, unlike the paged list result.
         */
        void assignPersonnel(String token, String orderId, String personnelId);
    }
}
