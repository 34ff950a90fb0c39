/*
 * Reply carrying only a success flag and a response message.
 */
package com.fenvaro.jkdservice.bean;

public class CustomerBean {

    public boolean success;
    public String respMsg;
}
