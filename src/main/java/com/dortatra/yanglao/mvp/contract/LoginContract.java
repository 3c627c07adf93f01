/*
 * Pairs the login view with its presenter; each presenter request is answered through the view's
 * callbacks, with showWarning as an extra channel carrying a plain message.
 */
package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.login.LoginBean;

public interface LoginContract {
    interface View2 extends BaseContract.View2 {
        void showLogin(LoginBean bean);
        void showLoginError(String msg);
        void showSmsCodeResult(BaseResponse response);
        void showBindResult(BaseResponse response);
        void showSmsCodeError(String msg);
        void showWarning(String message);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void sendSmsCode(String phone);

        void registerJPush(String token, String registrationId);

        /**
         * The login result arrives as a bare LoginBean, not wrapped in BaseResponse like the SMS
         * code and bind results.
         */
        void login(String username, String password, boolean byCode);
    }
}
