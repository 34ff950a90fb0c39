// Stand-in for the NetEase NIM UIKit (no registry serves it): it holds no user profiles, so a
// user is shown by the account.
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {

    public static String getUserDisplayName(String account) {
        return account;
    }
}
