/*
 * Holds one page of consultation records: the response flag and message, paging counters and the
 * records themselves. Each record carries its own list of image URLs. Only the record and image
 * classes implement Serializable; the outer page object does not.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问诊记录
 */

public class QuisitonBean {

    public String respMsg;
    public boolean success;
    /**
     * Paging counters are plain ints, so a missing value reads as 0.
     */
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
        public String customerName;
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
        public String doctorName;
        public String evaluateStar;
        public String evaluateContent;
        /**
         * Its element type must stay Serializable, or serializing a record that has images throws
         * NotSerializableException.
         */
        public List<InquisitionImgBean> inquisitionImg;
        public String createId;
        public String auditStatus;
        public String auditStatusLabel;
        public String photoImgPath;

        public static class InquisitionImgBean implements Serializable {

            public String url;
        }
    }
}
