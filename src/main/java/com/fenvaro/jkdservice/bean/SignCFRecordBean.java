/*
 * Holds one page of consultation records with paging counters and a flat list of string entries;
 * neither class implements Serializable.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 签名处方的列表
 */

public class SignCFRecordBean {

    public int count;
    public String respMsg;
    public int pageCount;
    public int pageSize;
    public boolean success;
    public int pageNo;
    public List<InforListBean> inforList;

    public static class InforListBean {

        public String id;
        public String inquisitionType;
        public String doctorId;
        public String customerId;
        /**
         * A single String here, unlike the list of image objects in the other consultation beans.
         * Values cannot be moved between the two shapes without conversion.
         */
        public String inquisitionImg;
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
        public String customerName;
        public String photoImgPath;

    }
}
