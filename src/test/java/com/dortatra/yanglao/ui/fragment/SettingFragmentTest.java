/*
 * The settings screen is opened from the restaurant home after login, and each check clicks one
 * settings item. Clicks idle the main looper so fragment transactions commit before the current
 * fragment or its views are read. The exit check installs a security manager to catch the process
 * exit.
 */
package com.dortatra.yanglao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.RestaurantActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;

/**
 * Settings, opened with the home's setting button: the password change, the two web pages and the
 * exit.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private RestaurantActivity home;

    @Before
    public void openSettings() throws Exception {
        home = stub.login("canteen", "TEST_PASSWORD");
        click(R.id.iv_restaurant_home_setting);
        assertTrue(home.getCurrentFragment() instanceof SettingFragment);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case. It searches
     * only the current fragment's view, so leftover text from other screens can't match.
     */
    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.getCurrentFragment().getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void passwordItemOpensThePasswordChange() {
        click(R.id.ll_setting_password);
        assertTrue(home.getCurrentFragment() instanceof AlterPasswordFragment);
    }

    @Test
    public void webPagesShowTheirTitleAndAddress() {
        click(R.id.ll_setting_declare);
        assertTrue(home.getCurrentFragment() instanceof WebViewFragment);
        assertTrue(shows("用户协议及隐私声明"));
        WebView page = home.findViewById(R.id.webview);
        assertEquals("https://portal.example/declare.html", shadowOf(page).getLastLoadedUrl());

        // Back returns to settings first. The WebView is looked up again afterwards because the
        // second page has a WebView of its own.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_setting_service);
        assertTrue(shows("联系客服"));
        page = home.findViewById(R.id.webview);
        assertEquals("https://portal.example/contactus.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void exitAsksThenLeaves() {
        click(R.id.ll_setting_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Showing the dialog alone must not finish the activity. Only the positive button may.
        assertFalse(home.isFinishing());
        // Leaving ends the process; a security manager turns that into an exception here.
        String exit = null;
        // checkPermission is emptied so every other check passes, including the later
        // setSecurityManager(null). checkExit throws with the status, so System.exit(0) becomes a
        // catchable exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // The manager is removed in finally so tests run after this one can exit normally and
            // change it again.
            System.setSecurityManager(null);
        }
        // isFinishing is true even though the exception stopped the handler at the exit call. That
        // means finish() runs before the exit.
        assertEquals("exit 0", exit);
        assertTrue(home.isFinishing());
    }
}
