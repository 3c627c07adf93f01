package cn.jpush.android.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the JPush client's JPushInterface (a push service that can't be had here):
 * a(boolean) sets debug mode, a(Context) initialises and gives this install a registration id,
 * c(Context) returns that id (empty before init).
 */
public class d_2 {
    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;

    public static void a(boolean debug) {
        debugMode = debug;
    }

    public static void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("registration_id")) {
            prefs.edit().putString("registration_id",
                    UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
    }

    public static String c(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
