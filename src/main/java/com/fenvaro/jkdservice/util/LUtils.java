/*
 * Both checks use String.matches, so the whole string must match, and a null argument throws.
 */
package com.fenvaro.jkdservice.util;

/**
 * 输入格式判断：手机号、身份证号
 */
public class LUtils {

    /**
     * 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        // Example: "13000000000" passes; "12000000000" fails on its second digit.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证号：15 位数字，或 17 位数字加一位数字或 X
     */
    public static boolean isCardId(String cardId) {
        return cardId.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
