/*
 * Holds one page of consultation entries with paging counters. Each entry carries prescription and
 * audit-label strings plus a list of image URLs. Only the entry and image classes are
 * Serializable; the page object is not.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 药师首页
 */

public class YaoShiWaitBean {

    public String respMsg;
    public boolean success;
    public int count;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public List<InforListBean> inforList;

    /**
     * Serializable so an item can be passed whole, its images included.
     */
    public static class InforListBean implements Serializable{

        public String id;
        public String inquisitionType;
        public String customerId;
        public String doctorId;
        public String inquiryContent;
        public String diagnosis;
        public String createdate;
        public String type;
        public String sex;
        public String age;
        public String headicon;
        public String address;
        public String ifHasPrescription;
        public String prescriptionId;
        /**
         * Sits beside prescriptionId as a separate string; neither is derived from the other here.
         */
        public String prescriptionNum;
        public String doctorName;
        public String auditStatusLabel;
        public String evaluateStar;
        public String evaluateContent;
        public String customerName;  // 用户名
        public String photoImgPath;
        public List<InquisitionImgBean> inquisitionImg;

        /**
         * Must stay Serializable, or serializing an entry that has images throws
         * NotSerializableException.
         */
        public static class InquisitionImgBean implements Serializable {

            public String url;
        }
    }
}
