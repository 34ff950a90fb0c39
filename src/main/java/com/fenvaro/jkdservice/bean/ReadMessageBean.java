/*
 * Holds a response flag, a message and a single int result, which reads 0 when unset.
 */
package com.fenvaro.jkdservice.bean;

public class ReadMessageBean {

    public String respMsg;
    public boolean success;
    public int object;
}
