/*
 * Holds one page of consultation messages with paging counters. Each entry is a flat set of public
 * strings, counts and times included, with no nested lists.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 问诊
 */

public class QuisitonMessageBean {

    public String respMsg;
    public boolean success;
    public int count;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public List<InforListBean> inforList;

    public static class InforListBean {

        public String ifHasPrescription;
        public String delFlag;
        public String id;
        public String appointmentFamilyId;
        public String customerId;
        public String inquisitionName;
        public String inquisitionType;
        public String inquiryContent;
        public String whetherEnd;
        /**
         * Spelled dcotorId; code that reads or binds this value by name must use that exact
         * spelling.
         */
        public String dcotorId;
        public String inqState;
        public String payState;
        public String inqHandleString;
        public String orderId;
        public String medicalGroupId;
        public String videoTime;
        /**
         * Counts are kept as Strings here, so they need parsing before any arithmetic. A null or
         * non-numeric value makes that parse fail.
         */
        public String textInquiryCount;
        public String videoInquiryCount;
        public String sex;
        public String age;
        public String headicon;
        public String address;
        public String customerName;
        public String startDate;
        public String endDate;
        public String doctorName;
        public String photoImgPath;
        public String groupName;
    }
}
