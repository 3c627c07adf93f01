/*
 * Pairs a result view with a presenter whose one request, changePassword, has showResult taking a
 * raw BaseResponse and showResultError taking a message.
 */
package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

public interface ResultContract {
    interface View2 extends BaseContract.View2 {
        void showResult(BaseResponse result);
        void showResultError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void changePassword(String token, String password);
    }
}
