package cn.jpush.android.b;

/**
 * Stand-in for the JPush client's NotificationMessage (a push service that can't be had here):
 * e is the title, c the content.
 */
public class g {
    public String e;
    public String c;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + e + ", content=" + c + "}";
    }
}
