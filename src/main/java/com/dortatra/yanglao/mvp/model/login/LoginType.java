/*
 * Each role maps to a distinct power of two. Compare a stored user_role with getValue(), e.g. 4
 * for HouseWaiter; AppData's default of -1 matches none.
 */
package com.dortatra.yanglao.mvp.model.login;

/**
 * 用户角色, as the server sends it in userRole.
 */
public enum LoginType {
    RestaurantAdmin(1),
    HouseAdmin(2),
    HouseWaiter(4),
    Horseman(8),
    Old(16);

    private final int value;

    LoginType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
