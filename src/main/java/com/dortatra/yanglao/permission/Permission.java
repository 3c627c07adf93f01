/*
 * Immutable record of one permission's name and outcome; the public final fields are set once in
 * the constructor and read directly, without getters.
 */
package com.dortatra.yanglao.permission;

/**
 * The answer to one runtime permission request.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * True when the user denied without "don't ask again", so a rationale may be shown.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
