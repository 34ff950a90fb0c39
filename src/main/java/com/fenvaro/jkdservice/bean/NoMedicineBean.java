/*
 * Holds a response with a success flag, a message and a list of prescription entries. Each entry
 * is a set of private strings reached only through getters and setters. The outer fields are
 * public and also have accessors, so callers may use either. The accessors read and write the same
 * fields directly, with no defaults.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

public class NoMedicineBean {

    public String respMsg;
    public boolean success;
    /**
     * Stays null until set. Its accessors are named getInforListBeans and setInforListBeans, so
     * anything that binds by JavaBeans property sees "inforListBeans", while anything that binds
     * by field sees "inforList".
     */
    public List<InforListBean> inforList;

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
     * Returns the stored list reference itself, so changes made through the returned list show up
     * in this bean.
     */
    public List<InforListBean> getInforListBeans() {
        return inforList;
    }

    public void setInforListBeans(List<InforListBean> inforListBeans) {
        this.inforList = inforListBeans;
    }

    /**
     * Every field is a String, dates and times included, so callers parse them themselves. An
     * unset field reads as null.
     */
    public static class InforListBean {

        private String customerName;
        private String photoImgPath;
        private String prescriptionDate;
        private String prescriptionId;
        private String dispensary;
        private String dispensaryTime;
        private String diagnosis;

        public String getDispensaryTime() {
            return dispensaryTime;
        }

        public void setDispensaryTime(String dispensaryTime) {
            this.dispensaryTime = dispensaryTime;
        }

        public String getPrescriptionDate() {
            return prescriptionDate;
        }

        public void setPrescriptionDate(String prescriptionDate) {
            this.prescriptionDate = prescriptionDate;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhotoImgPath() {
            return photoImgPath;
        }

        public void setPhotoImgPath(String photoImgPath) {
            this.photoImgPath = photoImgPath;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getDispensary() {
            return dispensary;
        }

        public void setDispensary(String dispensary) {
            this.dispensary = dispensary;
        }
    }
}
