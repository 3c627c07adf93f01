package cn.jpush.android.api;

/**
 * Stand-in for the JPush client's NotificationMessage (a push service that can't be had here):
 * its title and content.
 */
public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent + "}";
    }
}
