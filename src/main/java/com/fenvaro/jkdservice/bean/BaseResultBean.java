/*
 * Exposes only success, which stays false when never set.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 只读取 success 的通用返回
 */
public class BaseResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
