/*
 * Reply whose entries hold three strings: doctorId, concernMe and myConcern. Only the entry class
 * is Serializable.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

public  class MyBean {

    public boolean success;
    public String respMsg;
    public List<InforListBean> inforList;

    public static class InforListBean implements Serializable {

        public String doctorId;
        public String concernMe;
        public String myConcern;

    }
}
