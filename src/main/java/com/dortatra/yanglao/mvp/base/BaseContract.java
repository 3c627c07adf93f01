package com.dortatra.yanglao.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Pairs each screen's View with a Presenter; every feature contract nests both.
 */
public interface BaseContract {
    /**
     * V is the View type attachView accepts.
     */
    interface Presenter<V extends View> {
        /**
         * 初始化: runs once the view's screen is set up.
         */
        void onViewInitialized();

        /**
         * 解绑View: drops the view and cancels what is still running for it.
         */
        void detachView();

        /**
         * Counterpart of restoreState.
         */
        void saveState(Bundle outState);

        /**
         * 绑定View
         *
         * @param view 传入的View层实例
         */
        void attachView(@NonNull V view);

        /**
         * 停止
         */
        void stop();

        void restoreState(Bundle savedInstanceState);
    }

    interface View {
    }

    /**
     * A View that a presenter binds; list screens also show and hide their refreshing state.
     */
    interface View2 extends View {
        default void showRefreshing() {
        }

        default void hideRefreshing() {
        }
    }

}
