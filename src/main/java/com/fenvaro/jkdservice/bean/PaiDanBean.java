/*
 * Wraps the dispatch list; getInforList returns null when no list was set. PaiDanAdapter binds
 * each InforListBean and passes its prescriptionId on as "chufangId".
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 派单调整列表
 */
public class PaiDanBean {

    private boolean success;
    private String respMsg;
    private List<InforListBean> inforList;

    public boolean isSuccess() {
        return success;
    }

    public List<InforListBean> getInforList() {
        return inforList;
    }

    public static class InforListBean {

        public String prescriptionId;
        public String prescriptionNum;
        public String customerName;
        public String createdate;
        public String auditStatusLabel;
    }
}
