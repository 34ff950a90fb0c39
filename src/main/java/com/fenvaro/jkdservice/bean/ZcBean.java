/*
 * Holds a response with a list of options, each an id plus separate value and label strings.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

/**
 * 职称
 */

public class ZcBean {

    public String respMsg;
    public boolean success;
    public List<InforListBean> inforList;

    public static class InforListBean {

        public String id;
        public String value;
        public String label;

    }
}
