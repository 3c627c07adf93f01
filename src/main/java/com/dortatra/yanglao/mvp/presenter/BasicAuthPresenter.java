/*
 * Sends a password change for the user behind a token, carrying the new password inside a Basic
 * authorization header, and routes the outcome to the result view. Success and failure arrive
 * through the base presenter's subscribe helper. Both callbacks stop when mView is null, so a
 * detached view receives nothing.
 */
package com.dortatra.yanglao.mvp.presenter;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract.ResultContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

import java.io.UnsupportedEncodingException;

import okio.ByteString;

/**
 * Changes the password of the token's user; the new password is sent as HTTP Basic credentials.
 */
public class BasicAuthPresenter extends BasePresenter<ResultContract.View2> implements ResultContract.Presenter {
    private String tag = BasicAuthPresenter.class.getSimpleName();

    public BasicAuthPresenter(DaoSession session) {
        super(session);
    }

    @Override
    public void changePassword(String token, String password) {
        // For password "abc" the encoded text is ":abc", so the header is "Basic OmFiYw==".
        try {
            // Basic credentials with an empty user name
            String basicAuth = "Basic " + ByteString.of((":" + password).getBytes("ISO-8859-1")).base64();
            // The success body goes to showResult without a success check, so the view must read
            // the outcome from it.
            subscribe(getUserApi().changePassword(token, basicAuth), new ResponseSubscriber<>(new ResponseCallback<BaseResponse>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                    if (mView == null) return;
                    BaseResponse body = response.getBody();
                    mView.showResult(body);
                }

                @Override
                public void onFailure(@NonNull Throwable e) {
                    // Logged before the view check, so failures are recorded even with no view
                    // attached.
                    Logger.log(tag,getErrorMessage(e));
                    if (mView == null) return;
                    mView.showResultError(getErrorMessage(e));
                }
            }));
        } catch (UnsupportedEncodingException e) {
            mView.showResultError(e.getMessage());
            Logger.log(tag,e.getMessage());
            throw new AssertionError();
        }
    }
}
