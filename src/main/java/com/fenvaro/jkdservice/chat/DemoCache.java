/*
 * Keeps one account string in a static field, written by setAccount.
 */
package com.fenvaro.jkdservice.chat;

/**
 * 网易云信登录成功后的账号
 */
public class DemoCache {

    private static String account;

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
