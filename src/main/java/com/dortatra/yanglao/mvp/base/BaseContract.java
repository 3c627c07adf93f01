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
         * 初始化
         */
        void start();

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

}
