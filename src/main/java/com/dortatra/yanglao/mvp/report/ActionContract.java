package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

public interface ActionContract {
    interface View extends BaseContract.View {
        /**
         * Raw BaseResponse, so the payload type is unchecked here.
         */
        void showActionResult(BaseResponse result);
        void showActionError(String msg);
    }
    interface Presenter extends BaseContract.Presenter {

    }
}
