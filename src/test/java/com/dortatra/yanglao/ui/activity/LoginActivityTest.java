package com.dortatra.yanglao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its launcher activity, the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void applicationStartsAndLoginScreenShows() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_bn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_username).getVisibility());
    }
}
