/*
 * Declares one request, submitComment, taking an order id, an int score and text content; the view
 * gets a raw BaseResponse or an error message.
 */
package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

public interface ActionContract {
    interface View2 extends BaseContract.View2 {
        void showActionResult(BaseResponse result);
        void showActionError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void submitComment(String token, String orderId, int score, String content);
    }
}
