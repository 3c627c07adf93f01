/*
 * Runs under Robolectric with a plain Application so getLevel has a Context to work with. Checks
 * how length and the kinds of characters used decide LOW, MEDIUM or HIGH.
 */
package com.dortatra.yanglao.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dortatra.yanglao.util.PasswordStrengthChecker.Strength;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A new password is refused while its level reads 低.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordStrengthCheckerTest {

    @Test
    public void levelsByLengthAndKindsOfCharacters() {
        assertEquals(Strength.LOW, PasswordStrengthChecker.getStrength(""));
        // Eight digits still give LOW, so length alone does not raise the level.
        assertEquals(Strength.LOW, PasswordStrengthChecker.getStrength("12345678"));
        // ab123 and abc123 differ only in length, five characters against six. For letters and
        // digits, five gives LOW and six gives MEDIUM.
        assertEquals(Strength.LOW, PasswordStrengthChecker.getStrength("ab123"));
        assertEquals(Strength.MEDIUM, PasswordStrengthChecker.getStrength("abc123"));
        // Adding upper case at six characters stays MEDIUM. At eight characters, Abc12345 reaches
        // HIGH.
        assertEquals(Strength.MEDIUM, PasswordStrengthChecker.getStrength("Abc123"));
        assertEquals(Strength.HIGH, PasswordStrengthChecker.getStrength("Abc12345"));
        // HIGH is reached here with no upper case, using an underscore and nine characters.
        assertEquals(Strength.HIGH, PasswordStrengthChecker.getStrength("abc_12345"));
    }

    @Test
    public void weakestLevelReadsLow() {
        // The Context comes from the Application named in @Config.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("低", PasswordStrengthChecker.getStrength("123456").getLevel(context));
        assertEquals("中", PasswordStrengthChecker.getStrength("abc123").getLevel(context));
    }
}
