/*
 * Holds login-related user data: expire, pay secret key, token, user gid, user name, role code and
 * a first-login flag. Each field has one plain getter and one setter, and no method does more than
 * read or write its own field.
 */
package com.dortatra.yanglao.mvp.model.login;

public class LoginBean {

    private int expire;
    private String paySecretKey;
    private String token;
    private String userGid;
    private String userName;
    /**
     * The role is a bare int code, and its meanings are not defined or range-checked in this
     * class.
     */
    private int userRole;
    /**
     * The accessors are isFirstLogin and setFirstLogin, so bean-style introspection sees a
     * property named firstLogin while the field itself is named isFirstLogin.
     */
    private boolean isFirstLogin;

    public int getExpire() {
        return expire;
    }

    public String getPaySecretKey() {
        return paySecretKey;
    }

    public String getToken() {
        return token;
    }

    public String getUserGid() {
        return userGid;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public void setPaySecretKey(String paySecretKey) {
        this.paySecretKey = paySecretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
