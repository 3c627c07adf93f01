package cn.jpush.android.api;

/**
 * Stand-in for the JPush client's CmdMessage (a command result) (a push service that can't be had here).
 */
public class CmdMessage {
}
