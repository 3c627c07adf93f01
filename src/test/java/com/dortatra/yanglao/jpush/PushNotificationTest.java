/*
 * Follows the path from an opened push notification to the provider's home. After a password
 * login, a notification-opened broadcast must start DortatraPushActivity. That screen must start
 * ProviderActivity, which must end on its second page.
 */
package com.dortatra.yanglao.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.ProviderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Opening a push notification leads the signed-in user to the order tab of their home.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void openedNotificationShowsTheProviderOrderTab() throws Exception {
        // The login leaves a signed-in provider, the state in which the push screen is expected to
        // lead to ProviderActivity.
        stub.login("provider", "TEST_PASSWORD");
        Application app = RuntimeEnvironment.getApplication();
        // Clearing drops the activities started during login, so the next started activity is the
        // one the broadcast causes.
        shadowOf(app).clearNextStartedActivities();

        // The extras carry a title and an alert under JPush's keys; the test checks where the
        // notification leads, not what it shows.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新订单")
                .putExtra("cn.jpush.android.ALERT", "您有一个新订单"));
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DortatraPushActivity.class.getName(), opened.getComponent().getClassName());

        // setup alone is enough, because the push screen starts the home while it is being
        // created.
        Robolectric.buildActivity(DortatraPushActivity.class, opened).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ProviderActivity.class.getName(), home.getComponent().getClassName());
        ProviderActivity provider = Robolectric.buildActivity(ProviderActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        // Pager pages are 0-based, so 1 is the second page.
        assertEquals(1, ((ViewPager) provider.findViewById(R.id.pager)).getCurrentItem());
    }
}
