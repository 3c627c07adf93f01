/*
 * Presenter with no requests of its own: it only hands the DaoSession to the base presenter and
 * serves a PlainView.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.mvp.contract.PlainPresenter;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.base2.BasePresenter;

public class HomePresenter extends BasePresenter<PlainView> implements PlainPresenter {
    public HomePresenter(DaoSession daoSession) {
        super(daoSession);
    }
}
