/*
 * Two-level reply: each top entry carries kxdm, kxmc and its own list of ksmc and ksdm pairs.
 * Every class here is Serializable, and setKsdmList swaps in the given list reference.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

public class KsBean implements Serializable {
    public boolean success;
    public String respMsg;
    public List<InforListBean> inforList;

    public static class InforListBean implements Serializable {
        public String kxdm;
        public String kxmc;
        public List<KsdmListBean> ksdmList;

        public void setKsdmList(List<KsdmListBean> ksdmList) {
            this.ksdmList = ksdmList;
        }

        public static class KsdmListBean implements Serializable {
            public String ksmc;
            public String ksdm;

        }
    }
}
