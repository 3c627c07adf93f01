/*
 * Checks that getSpell gives the upper-case first letter of the pinyin of a name's first
 * character, passes a Latin first letter through in upper case, and gives nothing for a leading
 * digit.
 */
package com.dortatra.yanglao.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The index letter by which waiters are sorted and shown.
 */
public class PinyinUtilsTest {

    @Test
    public void firstLetterOfTheFirstCharacter() {
        assertEquals("W", PinyinUtils.getSpell("王明"));
        assertEquals("L", PinyinUtils.getSpell("李静静"));
        assertEquals("Z", PinyinUtils.getSpell("周婷"));
        assertEquals("L", PinyinUtils.getSpell("老陈"));
        // The first and last characters of the pinyin-ordered range, and a second-level surname.
        assertEquals("A", PinyinUtils.getSpell("啊"));
        assertEquals("Z", PinyinUtils.getSpell("座"));
        assertEquals("C", PinyinUtils.getSpell("岑"));
        assertEquals("A", PinyinUtils.getSpell("anna"));
        // Only the first character counts, and a digit has no letter.
        assertEquals("", PinyinUtils.getSpell("1号"));
    }
}
