/*
 * Pairs a list view of Older records with a presenter that loads one page at a time, passing a
 * keyword string alongside page and pageSize; results arrive as BasePages inside a BaseResponse.
 */
package com.dortatra.yanglao.mvp.report;

import com.dortatra.yanglao.mvp.base.BaseContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.Older;

public interface OlderListContract {
    interface View2 extends BaseContract.View2 {
        void showOlderList(BaseResponse<BasePages<Older>> olderList);
        void showOlderListError(String msg);
    }
    interface Presenter extends BaseContract.Presenter<View2> {
        void loadOlderList(String token, int page, int pageSize, String keyword);
    }
}
