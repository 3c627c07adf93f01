/*
 * Derives an upper-case index letter from a name's first character in three steps. ASCII letters
 * are upper-cased directly, and the surname list is checked next. Any other character is encoded
 * in GB2312 and matched against the table of letter start codes. Every case that falls outside
 * these steps gives an empty string.
 */
package com.dortatra.yanglao.util;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母: the index letter of a name, taken from its first character.
 * <p>
 * GB2312 orders its first-level hanzi (0xB0A1 to 0xD7F9) by pinyin, so the first letter follows
 * from the code: each entry of LETTER_STARTS is the code of the first character spelled with the
 * letter at the same place in LETTERS (啊 A, 芭 B, 擦 C ... 匝 Z; no word starts with I, U or V).
 * Second-level hanzi are ordered by radical; a few of them that are common surnames are listed in
 * SURNAMES.
 */
public class PinyinUtils {

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int[] LETTER_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final int LEVEL_ONE_END = 0xD7F9;
    /**
     * Entries are pairs of a hanzi and its letter: indexOf finds the hanzi, and the letter is the
     * next character. first is at least 0x80 here, so it can never match one of the ASCII letters.
     */
    private static final String SURNAMES = "岑C褚C窦D滕T邬W奚X郦L蔺L濮P缪M亓Q晏Y闫Y";
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The upper-case first letter of the name's first character: "王明" gives "W", "anna" gives
     * "A". A name that is empty or starts with anything else gives "".
     */
    public static String getSpell(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        char first = name.trim().charAt(0);
        // Below 0x80 is ASCII; digits and punctuation give an empty result there and never reach
        // the table.
        if (first < 0x80) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "";
        }
        int surname = SURNAMES.indexOf(first);
        if (surname >= 0) {
            return String.valueOf(SURNAMES.charAt(surname + 1));
        }
        // A character GB2312 cannot encode becomes a single replacement byte, so the length check
        // turns it into an empty result.
        byte[] bytes = String.valueOf(first).getBytes(GB2312);
        if (bytes.length != 2) {
            return "";
        }
        // Masking with 0xff undoes sign extension, so the two bytes form an unsigned big-endian
        // code.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        // Codes before the first start or past the first level are refused, which covers
        // second-level hanzi and GB2312 symbols.
        if (code < LETTER_STARTS[0] || code > LEVEL_ONE_END) {
            return "";
        }
        // Scanning down from the last start finds the greatest start not above the code; the range
        // check above makes the loop stop at index 0 at the latest.
        int letter = LETTER_STARTS.length - 1;
        while (code < LETTER_STARTS[letter]) {
            letter--;
        }
        return String.valueOf(LETTERS.charAt(letter));
    }
}
