/*
 * Carries the consultation and prescription counts as strings inside object. getObject returns
 * null when no object was set.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 问诊、处方数量
 */
public class QuisitonCountBean {

    private boolean success;
    private ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String textInquiryCount;
        private String recipeCount;

        public String getTextInquiryCount() {
            return textInquiryCount;
        }

        public String getRecipeCount() {
            return recipeCount;
        }
    }
}
