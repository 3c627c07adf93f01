/*
 * Holds the app's EventBus in a single enum instance and rebuilds the logged-in user on every call
 * from the values SpUtils keeps under token, user_gid, user_name and user_role. Both getLoginUser
 * and RetrofitClient's auth interceptor go through getAccessToken, so clearing the stored token
 * logs the user out everywhere at once.
 */
package com.dortatra.yanglao;

import com.dortatra.yanglao.mvp.model.login.LoginBean;
import com.dortatra.yanglao.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用数据: the logged-in user and its token, read from what the login stored in SpUtils, and
 * the app's event bus.
 */
public enum AppData {
    INSTANCE;

    private EventBus eventBus;

    /**
     * Must run before getEventBus, which otherwise returns null.
     */
    public void init() {
        eventBus = EventBus.getDefault();
    }

    /**
     * The stored login, or null when nobody is logged in.
     */
    public LoginBean getLoginUser() {
        AppApplication app = AppApplication.getInstance();
        String token = getAccessToken();
        if (token == null) {
            return null;
        }
        LoginBean user = new LoginBean();
        user.setToken(token);
        user.setUserGid((String) SpUtils.get(app, "user_gid", ""));
        user.setUserName((String) SpUtils.get(app, "user_name", ""));
        user.setUserRole((int) SpUtils.get(app, "user_role", -1));
        return user;
    }

    public String getAccessToken() {
        String token = (String) SpUtils.get(AppApplication.getInstance(), "token", "");
        // A stored empty token counts the same as none, so getLoginUser returns null for it too.
        return token.isEmpty() ? null : token;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
