/*
 * Holds a success flag and a message. success is false until set, and respMsg has no setter.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 只关心是否成功与提示信息的通用返回
 */
public class BaseRespT {

    private boolean success;
    private String respMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
