/*
 * A success flag plus the server's message; neither can be set through this class.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 注册第二步的返回
 */
public class RegistSecontBean {

    private boolean success;
    private String respMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getRespMsg() {
        return respMsg;
    }
}
