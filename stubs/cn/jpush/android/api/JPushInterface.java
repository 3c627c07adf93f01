package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the JPush client's JPushInterface (a push service that can't be had here):
 * setDebugMode sets debug mode, init gives this install a registration id, getRegistrationID
 * returns that id (empty before init).
 */
public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("registration_id")) {
            // This stub makes the id locally from a random UUID, whereas the JPush client gets it
            // from its servers.
            prefs.edit().putString("registration_id",
                    UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
