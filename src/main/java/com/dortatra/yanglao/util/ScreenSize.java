/*
 * Process-wide pixel width and height, both 0 until assigned.
 */
package com.dortatra.yanglao.util;

/**
 * 屏幕尺寸（像素），由 BaseActivity 首次测量后保存。
 */
public class ScreenSize {
    public static int width;
    public static int height;
}
