/*
 * Common response fields; HttpRequest.isSuccess judges success from error_code.
 */
package com.ralledor.core.bean;

/**
 * 基础返回
 */
public class BaseResp {

    public String error_code;
    public boolean success;
    public String msg;

}
