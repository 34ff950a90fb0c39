/*
 * Has no setters or constructor, so the fields can only be filled reflectively, as a JSON parser
 * does. toString prints all three for logging.
 */
package com.ralledor.core.net.retrofit;

/**
 * 接口返回的外层结构：ifs 为状态（"101" 表示失败），msg 为提示，data 为数据
 */
public class HttpResult<T> {

    private String ifs;
    private String msg;
    private T data;

    public String getIfs() {
        return ifs;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResult{ifs='" + ifs + "', msg='" + msg + "', data=" + data + "}";
    }
}
