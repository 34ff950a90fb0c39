/*
 * Holds a success flag, a message and an object with one id. getObject returns null when no object
 * was set, so it needs a check before getId is read.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 注册第一步的返回，object.id 为新医生的 id
 */
public class RegistFirstBean {

    private boolean success;
    private String respMsg;
    private ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
