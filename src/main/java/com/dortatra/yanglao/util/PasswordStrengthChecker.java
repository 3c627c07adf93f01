/*
 * Rates a password in one pass over its characters. It then maps the number of character kinds and
 * the length onto a Strength value whose label comes from string resources.
 */
package com.dortatra.yanglao.util;

import android.content.Context;

import com.dortatra.yanglao.R;

/**
 * 密码强度: counts the kinds of characters a password uses (digits, lower-case letters, upper-case
 * letters, other symbols). Fewer than 6 characters or a single kind is 低, three kinds or more with
 * at least 8 characters is 高, the rest is 中. "123456" is 低, "abc12345" 中, "Abc12345" 高.
 */
public class PasswordStrengthChecker {

    /**
     * Each level holds only a resource id, so its text is resolved against a Context when it is
     * shown.
     */
    public enum Strength {
        LOW(R.string.password_strength_low),
        MEDIUM(R.string.password_strength_medium),
        HIGH(R.string.password_strength_high);

        private final int labelId;

        Strength(int labelId) {
            this.labelId = labelId;
        }

        /**
         * The shown name of the level: 低, 中 or 高.
         */
        public String getLevel(Context context) {
            return context.getString(labelId);
        }
    }

    public static Strength getStrength(String password) {
        boolean digit = false, lower = false, upper = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Only ASCII digits and letters count as those kinds; a Chinese or accented character
            // counts as other.
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        // The length check comes first: "Ab1!" has four kinds but only 4 characters and is still
        // LOW.
        if (password.length() < 6 || kinds < 2) {
            return Strength.LOW;
        }
        // Two kinds at any length, or three kinds at 6 or 7 characters such as "Abc123", stay
        // MEDIUM.
        return kinds >= 3 && password.length() >= 8 ? Strength.HIGH : Strength.MEDIUM;
    }
}
