/*
 * Holds a single consultation detail under object, with the same kinds of string fields as the
 * list records plus a list of image URLs. Its image class is separate from the ones in the list
 * beans, so lists of the two types cannot be assigned to each other even though both hold one url.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 问诊详情bean
 */

public class QuisitonInfoBean {

    public String respMsg;
    public boolean success;
    /**
     * Null when nothing was set, so reading its fields needs a null check first.
     */
    public ObjectBean object;

    public static class ObjectBean {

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
        public String doctorName;
        public String evaluateStar;
        public String evaluateContent;
        public String customerName;
        public String photoImgPath;
        public List<InquisitionImgBean> inquisitionImg;

        public static class InquisitionImgBean {

            public String url;
        }
    }
}
