package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly Beta's UpgradeInfo (an upgrade server that can't be had here): a new
 * version's name, publish time (ms), file size (bytes), notes, and how often and how many times
 * the prompt may show.
 */
public class UpgradeInfo {
    public String versionName;
    public long publishTime;
    public long fileSize;
    public String newFeature;
    public int popTimes;
    public long popInterval;
}
