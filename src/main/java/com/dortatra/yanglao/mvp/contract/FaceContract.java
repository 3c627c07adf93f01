package com.dortatra.yanglao.mvp.contract;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.MultipleFaceBean;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;

public interface FaceContract {
    interface View extends BaseContract.View {
        /**
         * Each request has a success callback and a matching error callback.
         */
        void showFace(BaseResponse<FaceBean> faceBean);
        void showFaceError(String msg);
        void showMultipleFaces(BaseResponse<MultipleFaceBean> multipleFaceBean);
        void showMultipleFacesError(String msg);
    }
    /**
     * Extends the raw Presenter, so attachView takes any BaseContract.View.
     */
    interface Presenter extends BaseContract.Presenter {

    }
}
