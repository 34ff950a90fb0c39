/*
 * Holds the response to saving a prescription: a result code, a message, a success flag and the
 * saved record under object. All state is private and reached through plain getters and setters
 * that store and return the values given. An unset field therefore reads as null, or false for
 * success. The record itself is a flat set of strings covering its creation and update, the
 * diagnosis, and the prescribing, audit, review and dispensing steps.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 保存处方
 */

public class SaveCfBean {

    /**
     * Null until set; reading through it without a null check throws NullPointerException when no
     * record was set.
     */
    private ObjectBean object;
    /**
     * Kept as a String beside the boolean success. The two are separate values, and nothing here
     * keeps them consistent with each other.
     */
    private String respCode;
    private String respMsg;
    private boolean success;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every field is a String, including totalPrice, prescriptionNum and all dates. Any
     * arithmetic, comparison or date handling therefore needs parsing by the caller; this class
     * does none.
     */
    public static class ObjectBean {

        private String auditDate;
        private String auditOpinion;
        private String auditStatus;
        private String auditedPharmacistId;
        /**
         * Named cerateHospitalId, and its accessors follow that spelling, so code that binds by
         * field or property name must use it as written.
         */
        private String cerateHospitalId;
        /**
         * createdate, creater and cerateHospitalId form one group; updatedate, updater and
         * updateHospitalId form another. Nothing in this class fills either group automatically.
         */
        private String createdate;
        private String creater;
        private String customerId;
        private String decoction;
        private String delFlag;
        private String diagnosis;
        private String diagnosticsDate;
        private String diagnosticsId;
        private String disease;
        private String dispensingDate;
        private String dispensingDoctorId;
        private String dispensingOpinion;
        private String fewVice;
        private String id;
        private String inquisitionId;
        /**
         * The prescription, audit, review and dispensing groups each keep their date, person id
         * and opinion as separate strings. Setting one group leaves the others untouched.
         */
        private String prescriptionDate;
        private String prescriptionDoctorId;
        private String prescriptionNum;
        private String prescriptionOpinion;
        private String prescriptionType;
        private String remarks;
        private String reviewDate;
        private String reviewDoctorId;
        private String reviewOpinion;
        private String takeWay;
        /**
         * A String, so a price such as "12.50" stays text until a caller parses it. A null or
         * malformed value makes that parse fail.
         */
        private String totalPrice;
        private String updateHospitalId;
        private String updatedate;
        private String updater;

        /**
         * Like every accessor in this class, it returns the stored value unchanged with no
         * default, so an unset field yields null.
         */
        public String getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditedPharmacistId() {
            return auditedPharmacistId;
        }

        public void setAuditedPharmacistId(String auditedPharmacistId) {
            this.auditedPharmacistId = auditedPharmacistId;
        }

        public String getCerateHospitalId() {
            return cerateHospitalId;
        }

        public void setCerateHospitalId(String cerateHospitalId) {
            this.cerateHospitalId = cerateHospitalId;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getDecoction() {
            return decoction;
        }

        public void setDecoction(String decoction) {
            this.decoction = decoction;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getDiagnosticsDate() {
            return diagnosticsDate;
        }

        public void setDiagnosticsDate(String diagnosticsDate) {
            this.diagnosticsDate = diagnosticsDate;
        }

        public String getDiagnosticsId() {
            return diagnosticsId;
        }

        public void setDiagnosticsId(String diagnosticsId) {
            this.diagnosticsId = diagnosticsId;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getDispensingDate() {
            return dispensingDate;
        }

        public void setDispensingDate(String dispensingDate) {
            this.dispensingDate = dispensingDate;
        }

        public String getDispensingDoctorId() {
            return dispensingDoctorId;
        }

        public void setDispensingDoctorId(String dispensingDoctorId) {
            this.dispensingDoctorId = dispensingDoctorId;
        }

        public String getDispensingOpinion() {
            return dispensingOpinion;
        }

        public void setDispensingOpinion(String dispensingOpinion) {
            this.dispensingOpinion = dispensingOpinion;
        }

        public String getFewVice() {
            return fewVice;
        }

        public void setFewVice(String fewVice) {
            this.fewVice = fewVice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInquisitionId() {
            return inquisitionId;
        }

        public void setInquisitionId(String inquisitionId) {
            this.inquisitionId = inquisitionId;
        }

        public String getPrescriptionDate() {
            return prescriptionDate;
        }

        public void setPrescriptionDate(String prescriptionDate) {
            this.prescriptionDate = prescriptionDate;
        }

        public String getPrescriptionDoctorId() {
            return prescriptionDoctorId;
        }

        public void setPrescriptionDoctorId(String prescriptionDoctorId) {
            this.prescriptionDoctorId = prescriptionDoctorId;
        }

        public String getPrescriptionNum() {
            return prescriptionNum;
        }

        public void setPrescriptionNum(String prescriptionNum) {
            this.prescriptionNum = prescriptionNum;
        }

        public String getPrescriptionOpinion() {
            return prescriptionOpinion;
        }

        public void setPrescriptionOpinion(String prescriptionOpinion) {
            this.prescriptionOpinion = prescriptionOpinion;
        }

        public String getPrescriptionType() {
            return prescriptionType;
        }

        public void setPrescriptionType(String prescriptionType) {
            this.prescriptionType = prescriptionType;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public void setReviewDate(String reviewDate) {
            this.reviewDate = reviewDate;
        }

        public String getReviewDoctorId() {
            return reviewDoctorId;
        }

        public void setReviewDoctorId(String reviewDoctorId) {
            this.reviewDoctorId = reviewDoctorId;
        }

        public String getReviewOpinion() {
            return reviewOpinion;
        }

        public void setReviewOpinion(String reviewOpinion) {
            this.reviewOpinion = reviewOpinion;
        }

        public String getTakeWay() {
            return takeWay;
        }

        public void setTakeWay(String takeWay) {
            this.takeWay = takeWay;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUpdateHospitalId() {
            return updateHospitalId;
        }

        public void setUpdateHospitalId(String updateHospitalId) {
            this.updateHospitalId = updateHospitalId;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }
    }
}
