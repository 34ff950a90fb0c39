/*
 * Paged reply whose entries carry id, name and address strings. Only the entry class is
 * Serializable, so single entries can travel in an Intent.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

public class HospitalBean {
    public boolean success;
    public String respMsg;
    public int count;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public List<InforListBean> inforList;

    public static class InforListBean implements Serializable {
        public String id;
        public String name;
        public String address;
    }
}
