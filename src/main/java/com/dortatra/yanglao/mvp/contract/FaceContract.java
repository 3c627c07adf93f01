/*
 * Pairs a face view with its presenter: the presenter takes requests, and the view receives each
 * outcome through a matching success or error callback.
 */
package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.MultipleFaceBean;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;

public interface FaceContract {
    interface View2 extends BaseContract.View2 {
        void showFace(BaseResponse<FaceBean> faceBean);
        void showFaceError(String msg);
        void showMultipleFaces(BaseResponse<MultipleFaceBean> multipleFaceBean);
        void showMultipleFacesError(String msg);
    }
    /**
     * A Presenter of View2, so attachView takes the face view.
     */
    interface Presenter extends BaseContract.Presenter<View2> {
        /**
         * Both detect calls take the same token and file path; only their success callbacks
         * differ, FaceBean versus MultipleFaceBean.
         */
        void detectFace(String token, String filePath);
        void detectMultipleFaces(String token, String filePath);
    }
}
