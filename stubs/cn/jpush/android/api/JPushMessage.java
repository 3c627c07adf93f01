package cn.jpush.android.api;

/**
 * Stand-in for the JPush client's JPushMessage (a tag or alias operation result) (a push service that can't be had here).
 */
public class JPushMessage {
}
