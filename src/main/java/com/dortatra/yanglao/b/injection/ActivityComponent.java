/*
 * Declares the two injection entry points, one per login activity, which DaggerActivityComponent
 * carries out.
 */
package com.dortatra.yanglao.b.injection;

import com.dortatra.yanglao.ui.activity.FirstLoginActivity;
import com.dortatra.yanglao.ui.activity.LoginActivity;

public interface ActivityComponent {

    void injectFirstLogin(FirstLoginActivity firstLoginActivity);

    void injectLogin(LoginActivity loginActivity);
}
