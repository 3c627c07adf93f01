/*
 * Checks that each role's account leads from the login to its own home activity and that the home
 * shows the expected first fragment. For the waiter and provider homes it also checks the tab
 * count. A last test opens the registration screen from the login screen's link. Logins go through
 * StubServerRule, so the server's answer decides which home each account reaches.
 */
package com.dortatra.yanglao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.dortatra.yanglao.ui.activity.OlderActivity;
import com.dortatra.yanglao.ui.activity.ProviderActivity;
import com.dortatra.yanglao.ui.activity.RegisterActivity;
import com.dortatra.yanglao.ui.activity.RestaurantActivity;
import com.dortatra.yanglao.ui.activity.WaiterActivity;
import com.dortatra.yanglao.ui.fragment.OlderFragment;
import com.dortatra.yanglao.ui.fragment.RegisterViewFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantHomeFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragment;
import com.dortatra.yanglao.ui.fragment.waiter.WaiterFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the login, each role's home opens with its first fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Takes the first entry of the manager's fragment list; a screen with no fragments would throw
     * IndexOutOfBoundsException.
     */
    private static Fragment firstFragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void restaurantAdministratorHome() throws Exception {
        // The variable's type fixes the expected home; if the login leads elsewhere, the unchecked
        // cast in login fails at this assignment.
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        assertTrue(firstFragment(home) instanceof RestaurantHomeFragment);
    }

    @Test
    public void waiterHomeWithItsFourTabs() throws Exception {
        WaiterActivity home = stub.login("waiter", "TEST_PASSWORD");
        assertTrue(firstFragment(home) instanceof WaiterFragment);
        QMUITabSegment tabs = home.findViewById(R.id.tabs);
        // The segment's child views are counted as its tabs.
        assertEquals(4, tabs.getChildCount());
    }

    @Test
    public void providerHomeWithItsThreeTabs() throws Exception {
        ProviderActivity home = stub.login("provider", "TEST_PASSWORD");
        assertTrue(firstFragment(home) instanceof ProviderFragment);
        QMUITabSegment tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getChildCount());
    }

    @Test
    public void elderlyPersonHome() throws Exception {
        OlderActivity home = stub.login("elder", "123456");
        assertTrue(firstFragment(home) instanceof OlderFragment);
    }

    @Test
    public void registrationFormFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No login or server answer is involved: the click starts RegisterActivity directly, and
        // only the fragment it shows is checked.
        login.findViewById(R.id.login_register_tv).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // Idling runs anything the screen posted during setup before its fragments are read.
        ShadowLooper.idleMainLooper();
        assertTrue(firstFragment(register) instanceof RegisterViewFragment);
    }
}
