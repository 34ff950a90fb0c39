/*
 * Holds one page of sign-up records with paging counters. Both the page and each record implement
 * Serializable, so a whole page or a single record can be serialized, provided the list objects in
 * it are serializable at run time.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable{

    public int count;
    public String respMsg;
    public int pageCount;
    public int pageSize;
    public boolean success;
    public int pageNo;
    public List<InforListBean> inforList;

    public static class InforListBean implements Serializable{

        public String id;
        public String createdate;
        /**
         * Private with no accessor, unlike its neighbours, so only field-level binding or
         * reflection can read or set it.
         */
        private String doctorId;
        public String customerId;
        public String serviceType;
        public String address;
        public String ifConcern;
        public String ifConcernCus;
        public String name;
        public String age;
        public String tel;
        public String photoImgPath;
        public String sexName;
        public String sex;
        public String signState;
        public String signStateName;
    }
}
