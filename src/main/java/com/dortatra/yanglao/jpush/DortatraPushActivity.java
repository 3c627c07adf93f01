/*
 * Opened when a push notification is tapped. On each resume it reads the stored user role and
 * starts the screen for that role with a push_message extra, then closes itself.
 */
package com.dortatra.yanglao.jpush;

import android.app.Activity;
import android.content.Intent;

import com.dortatra.yanglao.util.SpUtils;
import com.dortatra.yanglao.mvp.model.login.LoginType;
import com.dortatra.yanglao.ui.activity.ProviderActivity;
import com.dortatra.yanglao.ui.activity.WaiterActivity;

public class DortatraPushActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A stored value that is not an Integer throws here and is caught below, so no screen
            // is started.
            int role = (Integer) SpUtils.get(this, "user_role", -1);
            // Restaurant admins and the Old role get no screen; the activity only finishes.
            if (role != LoginType.RestaurantAdmin.getValue()) {
                if (role == LoginType.HouseWaiter.getValue()) {
                    Intent intent = new Intent(this, WaiterActivity.class);
                    intent.putExtra("push_message", "push_message");
                    startActivity(intent);
                } else if (role == LoginType.HouseAdmin.getValue()) {
                    //养老院管理员
                    Intent intent = new Intent(this, ProviderActivity.class);
                    intent.putExtra("push_message", "push_message");
                    startActivity(intent);
                } else if (role == LoginType.Old.getValue()) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called on every path, exceptions included, so this activity does not stay open after
        // forwarding.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
