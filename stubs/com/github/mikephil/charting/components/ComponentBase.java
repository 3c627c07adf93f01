package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  a part of a chart that can be turned off,
 * {@code setEnabled(enabled)}, and moved down by {@code setYOffset(yOffset)} (in dp).
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
