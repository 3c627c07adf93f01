/*
 * Uploads one image file to one of two face-search endpoints and hands the reply to the view. Both
 * methods build the same request: a form with a single "files" part holding the file, from which
 * that lone part is taken because the API accepts a Part. The base presenter's subscribe helper
 * drives the call. A body goes to the show method, a missing body goes to the error method with a
 * fixed text, and a transport failure goes to the error method with the throwable's text.
 * Exceptions thrown while building the request are reported through the same error method.
 */
package com.dortatra.yanglao.mvp.presenter;

import android.support.annotation.NonNull;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.http.callback.ApiResponse;
import com.dortatra.yanglao.http.callback.ResponseCallback;
import com.dortatra.yanglao.http.callback.ResponseSubscriber;
import com.dortatra.yanglao.mvp.contract.FaceContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.MultipleFaceBean;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;
import com.dortatra.yanglao.mvp.base2.BasePresenter;
import com.dortatra.yanglao.util.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FacePresenter extends BasePresenter<FaceContract.View2> implements FaceContract.Presenter{
    private String tag = FacePresenter.class.getSimpleName();
    public FacePresenter(DaoSession session) {
        super(session);
    }

    @Override
    public void detectFace(String token, String filePath){
        try {
            Logger.log(tag,"filePath:" + filePath);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // new File does no existence check, and OkHttp reads the file only when the request
            // body is written, so a missing file fails during the request rather than in this try
            // block.
            File file = new File(filePath);
            // The file part itself is labelled multipart/form-data rather than with an image type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
            // Building the whole form and taking part 0 yields a Part that carries the form-data
            // headers for the "files" field and the file name.
            MultipartBody.Part body = builder.build()
                    .part(0);

            subscribe(getMainApi().searchFace(token,body), new ResponseSubscriber<>(new ResponseCallback<BaseResponse<FaceBean>>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse<FaceBean>> response) {
                    try {
                        if (mView == null) return;
                        BaseResponse<FaceBean> body = response.getBody();
                        if(body!=null){
                            mView.showFace(body);
                        }else {
                            mView.showFaceError("请求失败");
                        }
                        Logger.log(tag,body.getDes());
                        Logger.log(tag,response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Throwable e) {
                    Logger.log(tag,getErrorMessage(e));
                    if (mView == null) return;
                    // The view gets e.toString(), which includes the exception class, while the
                    // log above gets getErrorMessage(e).
                    mView.showFaceError(e.toString());
                    Logger.log(tag,e.toString());
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            mView.showFaceError(e.getMessage());
            Logger.log(tag,e.getMessage());
        }
    }

    /**
     * Same upload as detectFace, sent to searchMultipleFaces; outcomes go to the multiple-face
     * view methods.
     */
    @Override
    public void detectMultipleFaces(String token, String filePath){
        try {
            Logger.log(tag,"filePath:" + filePath);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            File file = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
            MultipartBody.Part body = builder.build()
                    .part(0);

            subscribe(getMainApi().searchMultipleFaces(token,body), new ResponseSubscriber<>(new ResponseCallback<BaseResponse<MultipleFaceBean>>() {
                @Override
                public void onSuccess(@NonNull ApiResponse<BaseResponse<MultipleFaceBean>> response) {
                    try {
                        if (mView == null) return;
                        BaseResponse<MultipleFaceBean> body = response.getBody();
                        if(body!=null){
                            mView.showMultipleFaces(body);
                        }else {
                            mView.showMultipleFacesError("请求失败");
                        }
                        Logger.log(tag,body.getDes());
                        Logger.log(tag,response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(@NonNull Throwable e) {
                    Logger.log(tag,getErrorMessage(e));
                    if (mView == null) return;
                    mView.showMultipleFacesError(e.toString());
                    Logger.log(tag,e.toString());
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            mView.showMultipleFacesError(e.getMessage());
            Logger.log(tag,e.getMessage());
        }
    }
}
