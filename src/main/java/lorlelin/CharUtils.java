/*
 * Holds character and string tests and case helpers that compare raw char values against ASCII
 * ranges, not Unicode letter categories.
 */
package lorlelin;

import java.util.Locale;

public class CharUtils {



    /** 判断字符串是否全都是大写字母 */
    public static boolean isAllUpperCase(String str) {
        // Null gives false. An empty string gives true because the loop never runs.
        if (str == null) return false;
        for (int i = str.length() - 1; i >= 0; i--) {
            char c = str.charAt(i);
            if (c < 'A' || c > 'Z') return false;
        }
        return true;
    }

    /** 判断字符串是否全都是字母（忽略大小写） */
    public static boolean isAllLowerCaseIgnoreCase(String str) {
        if (str == null) return false;
        // The check runs over a lowercased copy, so mixed case such as "AbC" passes while digits
        // or spaces fail.
        String lower = str.toLowerCase(Locale.ROOT);
        int length = str.length();
        for (int i = length - 1; i >= 0; i--) {
            char c = lower.charAt(i);
            if (c < 'a' || c > 'z') return false;
        }
        return true;
    }

    /** 判断字符串是否全都是小写字母 */
    public static boolean isAllLowerCaseAscii(String str) {
        if (str == null) return false;
        for (int i = str.length() - 1; i >= 0; i--) {
            char c = str.charAt(i);
            if (c < 'a' || c > 'z') return false;
        }
        return true;
    }

    /** 判断字符串是否全都是数字或小数点 */
    public static boolean isNumeric(String str) {
        if (str == null) return false;
        for (int i = str.length() - 1; i >= 0; i--) {
            char c = str.charAt(i);
            // A dot is accepted anywhere and any number of times, so "1.2.3" and "." both return
            // true.
            if (c != '.' && (c < '0' || c > '9')) return false;
        }
        return true;
    }

    /** 小写字母转大写  */
    public char toUpperCaseChar(char c) {
        // Subtracts the ASCII distance between the cases, for example 'a' (97) becomes 'A' (65).
        // Only results below 'A' throw, so callers must pass a lowercase letter to get a letter
        // back.
        int result = c - 32;
        if (result < 'A') {
            throw new RuntimeException("the char is already capitals");
        }
        return (char) result;
    }

    /** 大写字母转小写 */
    public char toLowerCaseChar(char c) {
        // Adds the same distance of 32, for example 'A' (65) becomes 'a' (97). Only results above
        // 'z' throw.
        int result = c + 32;
        if (result > 'z') {
            throw new RuntimeException("the char is already lower case letter");
        }
        return (char) result;
    }


    /** 比较首字母大小，忽略大小写 ，返回1 则传入字符串字母序较大，返回-1.则传入字符串字母序较小 */
    public static int compareFirstLetter(String str1, String str2) {
        if (str1 == null || str2 == null) {
            throw new RuntimeException("the params should not be null");
        }
        // Only the first character of each string is compared, after lowercasing with the default
        // locale. An empty string throws StringIndexOutOfBoundsException from charAt(0).
        if (str1.toLowerCase().charAt(0) > str2.toLowerCase().charAt(0)) {
            return 1;
        } else if (str1.toLowerCase().charAt(0) < str2.toLowerCase().charAt(0)) {
            return -1;
        }
        return 0;
    }

    /** 比较字母 */
    public static int compareChars(char char1, char char2) {
        if (char1 > char2) {
            return 1;
        } else if (char1 < char2) {
            return -1;
        }
        return 0;
    }

    /** 判断字母 c 是否大写 */
    public static boolean isUpperCaseLetter(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /** 判断字符 c 是否字母 */
    public static boolean isLetter(char c) {
        // The range 'A' to 'z' also spans the six characters from '[' to '`', and the second
        // clause excludes them.
        return c >= 'A' && c <= 'z' && (c <= 'Z' || c >= 'a');
    }

    /** 判断字母 c 是否小写 */
    public static boolean isLowerCaseLetter(char c) {
        return c >= 'a' && c <= 'z';
    }

    /** 判断字符 c 是否数字 */
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

}
