package cn.jpush.android.api;

/**
 * Stand-in for the JPush client's CustomMessage (a custom message) (a push service that can't be had here).
 */
public class CustomMessage {
}
