/*
 * Reply whose entries carry no parent id field. The entry class is Serializable while the reply
 * class is not.
 */
package com.fenvaro.jkdservice.bean;

import java.io.Serializable;
import java.util.List;

public class CityProvinceBean {
    public String respMsg;
    public boolean success;
    public List<InforListBean> inforList;
    public static class InforListBean implements Serializable {
        public String id;
        public String code;
        public String name;
        public String delFlag;
    }
}
