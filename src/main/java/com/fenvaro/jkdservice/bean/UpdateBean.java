/*
 * object holds the latest version code, download URL and release notes. The version code is a
 * String, so comparing it with the installed version needs a numeric parse first.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 版本更新的返回：object 里是最新版本号、下载地址和更新说明
 */
public class UpdateBean {

    private boolean success;
    private ObjectBean object;

    public boolean isSuccess() {
        return success;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String versionCode;
        private String downUrl;
        private String remark;

        public String getVersionCode() {
            return versionCode;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}
