/*
 * Saves and restores BaseActivity's isFullScreen flag through a Bundle under one key, which both
 * methods must spell the same. getData leaves the field unchanged when the key is absent.
 */
package com.dortatra.yanglao.ui.activity.base;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class BaseActivity$$DataAccessor<T extends BaseActivity> implements DataAutoAccess.DataAccessor<T> {

    @Override
    public void getData(T t, Bundle savedState) {
        if(!savedState.containsKey("isFullScreen")) return;
        t.isFullScreen = (boolean) DataAutoAccess.getCastData("isFullScreen",savedState);
    }

    @Override
    public void saveData(T t, Bundle outState) {
        outState.putBoolean("isFullScreen", t.isFullScreen);
    }
}
