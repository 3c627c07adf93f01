package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

import java.util.List;

public interface TagListContract {
    interface View2 extends BaseContract.View2 {
        /**
         * Raw result of the service log submit; the uploaded pictures' paths arrive as List<String>.
         */
        void showServiceLogResult(BaseResponse result);
        void showServiceLogError(String msg);
        void showUploadedPictures(BaseResponse<List<String>> pictures);
        void showUploadError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
    }
}
