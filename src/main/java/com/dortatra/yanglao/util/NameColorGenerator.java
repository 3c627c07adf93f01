/*
 * Maps a name to one of eighteen fixed palette colours through its string hash, held in a single
 * enum instance.
 */
package com.dortatra.yanglao.util;

import android.content.Context;

/**
 * 根据名称生成颜色: the same name always gets the same colour from a fixed palette.
 */
public enum NameColorGenerator {
    INSTANCE;

    private static final int[] PALETTE = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB, 0xFF1E88E5, 0xFF039BE5,
            0xFF00ACC1, 0xFF00897B, 0xFF43A047, 0xFF7CB342, 0xFFC0CA33, 0xFFFDD835, 0xFFFFB300,
            0xFFFB8C00, 0xFFF4511E, 0xFF6D4C41, 0xFF757575};

    public int getColor(Context context, String name) {
        // The remainder is taken before abs, so the index stays in 0 to 17 even for a negative
        // hash: -20 % 18 is -2, which gives index 2. name must not be null.
        return PALETTE[Math.abs(name.hashCode() % PALETTE.length)];
    }
}
