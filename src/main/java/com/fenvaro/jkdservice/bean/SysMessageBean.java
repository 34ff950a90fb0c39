/*
 * Holds one page of system messages with paging counters, each entry a flat set of strings.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

public class SysMessageBean {

    public String respMsg;
    public boolean success;
    public int count;
    public int pageNo;
    public int pageSize;
    public int pageCount;
    public List<InforListBean> inforList;

    public static class InforListBean {

        /**
         * A String rather than a boolean, so callers compare the read state as text instead of
         * testing it as a flag.
         */
        public String isRead;
        public String pushDate;
        public String staticUrl;
        public String title;
        public String doctorId;
        public String customerId;
        public String pushContentId;
        public String content;
        public String id;
        public String createDate;
        public String pushWay;
        public String pushType;
        public String pushTypeLabel;
    }
}
