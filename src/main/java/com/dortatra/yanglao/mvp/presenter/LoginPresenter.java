package com.dortatra.yanglao.mvp.presenter;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract.LoginContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.login.LoginBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

import okhttp3.Credentials;

/**
 * 功能描述：登录
 */
public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    private String tag = LoginPresenter.class.getSimpleName();

    public LoginPresenter(DaoSession session) {
        super(session);
    }

    /**
     * Unlike the other calls, this one never checks mView. The view must stay attached until the
     * reply or failure arrives.
     */
    @Override
    public void sendSmsCode(String phone) {
        subscribe(getUserApi().sendSmsCode(phone), new ResponseSubscriber<>(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                BaseResponse body = response.getBody();
                // Only a non-null body marked successful counts as a sent code. Anything else
                // is shown as an SMS code error with the HTTP status message.
                if (body != null && body.isSuccess()) {
                    mView.showSmsCodeResult(body);
                } else {
                    mView.showSmsCodeError(response.getResponse().message());
                }
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                mView.showSmsCodeError(getErrorMessage(throwable));
            }
        }));
    }


    /**
     * The registration id is passed through unchanged. Any reply, successful or not, with a body or
     * without one, goes to showBindResult.
     */
    @Override
    public void registerJPush(String token, String registrationId) {
        try {
            subscribe(getUserApi().registerJPush(token, registrationId), new ResponseSubscriber<>(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                    if (mView == null) return;
                    BaseResponse body = response.getBody();
                    Logger.log(tag, body != null ? body.getDes() : response.getResponse().message());
                    mView.showBindResult(body);
                }

                @Override
                public void onFailure(@NonNull Throwable throwable) {
                    Logger.log(tag,getErrorMessage(throwable));
                    if (mView == null) return;
                    mView.showWarning(getErrorMessage(throwable));
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            mView.showWarning(e.getMessage());
            Logger.log(tag,e.getMessage());
        }
    }

    /**
     * Code and password logins send the same Basic header; byCode only selects the endpoint.
     */
    @Override
    public void login(String username, String password, boolean byCode) {
        // User "a" with password "b" gives "a:b", so the header is "Basic YTpi".
        String basic = Credentials.basic(username, password);
        subscribe(byCode ? getUserApi().loginByCode(basic) : getUserApi().loginByPassword(basic),
                new ResponseSubscriber<>(new ResponseCallback<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<BaseResponse<LoginBean>> response) {
                        if (mView == null) return;
                        BaseResponse<LoginBean> body = response.getBody();
                        // A body not marked successful is shown through its description instead of
                        // login data, a reply without a body through its HTTP status message.
                        if (body != null && body.isSuccess()) {
                            mView.showLogin(body.getData());
                        } else {
                            mView.showLoginError(body != null ? body.getDes() : response.getResponse().message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        if (mView == null) return;
                        mView.showLoginError(getErrorMessage(e));
                    }
                }));
    }
}
