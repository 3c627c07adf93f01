/*
 * The password change is reached through the settings screen after logging in as the restaurant
 * account. Each submission fills both fields, clicks submit and reads the toast it produced. A
 * good password must be accepted and must log in afterwards. Refused ones must leave the old
 * password working.
 */
package com.dortatra.yanglao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.RestaurantActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The password change, opened from the settings: checked, sent, and the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterPasswordFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private RestaurantActivity home;

    /**
     * The looper is idled after each click so each fragment transaction commits before the next
     * view is looked up.
     */
    @Before
    public void openPasswordChange() throws Exception {
        home = stub.login("canteen", "TEST_PASSWORD");
        home.findViewById(R.id.iv_restaurant_home_setting).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ll_setting_password).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the latest toast text after the click, so a submission that shows no toast returns
     * whatever an earlier one left.
     */
    private String submit(String password, String repeat) {
        ((EditText) home.findViewById(R.id.password_et)).setText(password);
        ((EditText) home.findViewById(R.id.repeat_password_et)).setText(repeat);
        home.findViewById(R.id.submit_bn).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newPasswordIsSetAndLogsIn() throws Exception {
        assertEquals("密码修改成功", submit("abc12345", "abc12345"));
        assertTrue(stub.login("canteen", "abc12345") instanceof RestaurantActivity);
    }

    @Test
    public void shortWeakAndUnequalPasswordsAreRefused() throws Exception {
        // The cases are "ab1" at three characters, "123456" as digits only, and a pair that
        // differs only in its last character. Each is refused with its own message.
        assertEquals("密码不能为空/不可用", submit("ab1", "ab1"));
        assertEquals(home.getString(R.string.passwordnew_security_low), submit("123456", "123456"));
        assertEquals(home.getString(R.string.change_pwd_not_same_twice), submit("abc12345", "abc12346"));
        // The original password still logs in, so none of the three refused submissions changed
        // it.
        assertTrue(stub.login("canteen", "TEST_PASSWORD") instanceof RestaurantActivity);
    }
}
