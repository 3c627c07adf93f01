package com.dortatra.yanglao.mvp.contract2;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;

import java.util.List;

public interface TagListContract {
    interface View2 extends BaseContract.View2 {
        /**
         * Raw result for a tag operation; the tag list itself arrives as List<String>.
         */
        void showTagResult(BaseResponse result);
        void showTagError(String msg);
        void showTagList(BaseResponse<List<String>> tagList);
        void showTagListError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
    }
}
