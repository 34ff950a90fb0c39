/*
 * Holds one page of service-expiry entries with paging counters. Each entry is a flat set of
 * strings, so validity and sign time stay as text for the caller to parse.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 服务到期提醒
 */

public class SignJlBean {

    public String respMsg;
    public boolean success;
    public int count;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public List<InforListBean> inforList;

    public static class InforListBean {

        public String termOfValidity;
        public String serviceStatus;
        public String signTime;
        public String customerId;
        public String doctorId;
        public String photoImgPath;
        public String name;
        public String signAndService;
    }
}
