/*
 * Holds an upload response: a success flag, a message and a list of entries, each carrying one
 * download URL.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

public class UploadPicBean {

    public String respMsg;
    public boolean success;
    public List<InforListBean> inforList;

    public static class InforListBean {

        public String downUrl;
    }
}
