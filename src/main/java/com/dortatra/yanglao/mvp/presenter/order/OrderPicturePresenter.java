/*
 * Sends order pictures, and then a picture list with a remark, to the waiter API. uploadPicture
 * wraps one file from disk in a multipart part and reports the returned list.
 * submitPicturesAndRemark sends the order id, a pictures string and a remark through
 * endHousekeeping. Both methods follow the same sequence: log the inputs, subscribe the request
 * with a callback that checks mView before using it, and route any exception thrown during setup
 * to the matching error method.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract2.TagListContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for uploading one order picture and for submitting pictures with a remark. Results go
 * to the TagListContract view methods.
 */
public class OrderPicturePresenter extends BasePresenter<TagListContract.View2> implements TagListContract.Presenter {

    private String tag = OrderPicturePresenter.class.getSimpleName();

    public OrderPicturePresenter(DaoSession session) {
        super(session);
    }

    /**
     * picPath must name a readable file; no existence or size check happens before the request is
     * built.
     */
    public void uploadPicture(String token, String picPath) {
        try {
            Logger.log(tag, "picPath:" + picPath);
            // The picture is sent as the single part of a multipart form
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(picPath);
            // RequestBody.create with a File reads the file only when the request body is written,
            // not when this line runs.
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The form field is named files and carries the file's own name as its filename.
            builder.addFormDataPart("files", file.getName(), photo);
            // Building the body and taking part(0) recovers the single part just added. This is
            // needed because uploadPictures takes a Part rather than a whole MultipartBody.
            MultipartBody.Part part = builder.build().part(0);
            subscribe(getWaiterApi().uploadPictures(token, part),
                    new ResponseSubscriber(new ResponseCallback<BaseResponse<List<String>>>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<BaseResponse<List<String>>> response) {
                            if (null == mView) return;
                            BaseResponse<List<String>> body = response.getBody();
                            // A null body becomes a fixed error message instead of being passed to
                            // showUploadedPictures.
                            if (null != body) mView.showUploadedPictures(body);
                            else mView.showUploadError("上传失败");
                            // Reached only when a view is attached, because of the early return
                            // above.
                            Logger.log(tag, response.toString());
                        }

                        @Override
                        public void onFailure(@NonNull Throwable error) {
                            Logger.log(tag, getErrorMessage(error));
                            if (null == mView) return;
                            // The view gets error.toString(), which includes the exception class
                            // name, while the log line above uses getErrorMessage.
                            mView.showUploadError(error.toString());
                            Logger.log(tag, error.toString());
                        }
                    })
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while building the multipart body or subscribing reach the view
            // here instead of through onFailure.
            mView.showUploadError(e.getMessage());
            Logger.log(tag, e.getMessage());
        }
    }

    /**
     * The pictures value is sent unchanged. Results use showServiceLogResult and
     * showServiceLogError, which are separate from the showUpload* pair used by upload.
     */
    public void submitPicturesAndRemark(String token, String orderGid, String pictures, String remark) {
        try {
            Logger.log(tag, "orderGid:" + orderGid + " pictures:" + pictures + " remark:" + remark);
            subscribe(getWaiterApi().endHousekeeping(token, orderGid, pictures, remark),
                    new ResponseSubscriber(new ResponseCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(@NonNull ApiResponse<BaseResponse> response) {
                            if (null == mView) return;
                            BaseResponse body = response.getBody();
                            // The body is passed on as is, including when it is null.
                            mView.showServiceLogResult(body);
                        }

                        @Override
                        public void onFailure(@NonNull Throwable error) {
                            Logger.log(tag, getErrorMessage(error));
                            if (null == mView) return;
                            mView.showServiceLogError(getErrorMessage(error));
                        }
                    })
            );
        } catch (Exception e) {
            e.printStackTrace();
            mView.showServiceLogError(e.getMessage());
            Logger.log(tag, e.toString());
        }
    }
}
