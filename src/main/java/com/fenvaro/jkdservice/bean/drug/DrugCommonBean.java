/*
 * Holds a drug dictionary response: a success flag and a list of entries. Each entry pairs a label
 * shown to the user with the value that is stored or sent.
 */
package com.fenvaro.jkdservice.bean.drug;

import java.util.List;

/**
 * 药品字典（用法、剂量单位、频率）：inforList 中每项为 label（显示）与 value（取值）
 */
public class DrugCommonBean {

    private boolean success;
    private List<InforListBean> inforList;

    public boolean isSuccess() {
        return success;
    }

    public List<InforListBean> getInforList() {
        return inforList;
    }

    public static class InforListBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
