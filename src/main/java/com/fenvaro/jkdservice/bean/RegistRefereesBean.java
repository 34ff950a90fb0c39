/*
 * Reports only success, which is false when never set.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 提交推荐人的返回
 */
public class RegistRefereesBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
