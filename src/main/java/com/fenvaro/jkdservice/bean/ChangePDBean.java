/*
 * Holds a server reply as a success flag, a message and a list of records, each a flat set of
 * string fields read and written through plain getters and setters. Nothing is validated or
 * converted: every field starts as false or null and keeps whatever value was last set.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * Until setInforList runs, getInforList returns null, so iterating over it needs a null check
 * first.
 */
public class ChangePDBean {

    private boolean success;
    private String respMsg;
    private List<InforListBean> inforList;

    /**
     * Returns false when the flag was never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<InforListBean> getInforList() {
        return inforList;
    }

    public void setInforList(List<InforListBean> inforList) {
        this.inforList = inforList;
    }

    /**
     * One record per list entry. Every field is a String, so any numeric or coded value arrives as
     * text and is not parsed here.
     */
    public static class InforListBean {

        private String id;
        /**
         * Kept as the plain string it was set to; this class does no hashing or masking.
         */
        private String password;
        private String name;
        private String phone;
        /**
         * phone and mobile are separate fields with no link between them; setting one leaves the
         * other unchanged.
         */
        private String mobile;
        private String sex;
        private String headicon;
        private String registrationid;
        private String zzsh;
        private String grjj;
        private String medicine;
        private String autographicon;
        private String cyzgbm;
        private String ksdm;
        private String zyzgzbm;
        private String cardicon;
        private String yszyzsicon;
        private String yszcicon;

        /**
         * The getters and setters below map one to one onto the fields, with no checks, trimming
         * or defaults. A null passed to a setter is stored as null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getRegistrationid() {
            return registrationid;
        }

        public void setRegistrationid(String registrationid) {
            this.registrationid = registrationid;
        }

        public String getZzsh() {
            return zzsh;
        }

        public void setZzsh(String zzsh) {
            this.zzsh = zzsh;
        }

        public String getGrjj() {
            return grjj;
        }

        public void setGrjj(String grjj) {
            this.grjj = grjj;
        }

        public String getMedicine() {
            return medicine;
        }

        public void setMedicine(String medicine) {
            this.medicine = medicine;
        }

        public String getAutographicon() {
            return autographicon;
        }

        public void setAutographicon(String autographicon) {
            this.autographicon = autographicon;
        }

        public String getCyzgbm() {
            return cyzgbm;
        }

        public void setCyzgbm(String cyzgbm) {
            this.cyzgbm = cyzgbm;
        }

        public String getKsdm() {
            return ksdm;
        }

        public void setKsdm(String ksdm) {
            this.ksdm = ksdm;
        }

        public String getZyzgzbm() {
            return zyzgzbm;
        }

        public void setZyzgzbm(String zyzgzbm) {
            this.zyzgzbm = zyzgzbm;
        }

        public String getCardicon() {
            return cardicon;
        }

        public void setCardicon(String cardicon) {
            this.cardicon = cardicon;
        }

        public String getYszyzsicon() {
            return yszyzsicon;
        }

        public void setYszyzsicon(String yszyzsicon) {
            this.yszyzsicon = yszyzsicon;
        }

        public String getYszcicon() {
            return yszcicon;
        }

        public void setYszcicon(String yszcicon) {
            this.yszcicon = yszcicon;
        }
    }
}
