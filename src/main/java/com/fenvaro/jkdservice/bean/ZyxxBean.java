/*
 * Holds a single profile record under object, as flat public strings. Some coded fields have label
 * and name companions, such as postTitle with postTitleLabel and postTitleName, and ksdm with
 * ksdmLabel and ksdmName.
 */
package com.fenvaro.jkdservice.bean;

/**
 * 专业信息的bean
 */

public class ZyxxBean {

    public String respMsg;
    public boolean success;
    public ObjectBean object;

    public static class ObjectBean {

        public String name;
        public String sex;
        public String goodAt;
        public String ltsFunction;
        public String grjj;
        public String autographicon;
        public String id;
        public String loginName;
        /**
         * password and md5Password are separate fields; nothing here derives one from the other or
         * keeps them in step.
         */
        public String password;
        public String md5Password;
        public String mobile;
        public String officeId;
        public String officeName;
        public String registrationid;
        public String postTitle;
        public String cyzgbm;
        public String zyzgzbm;
        public String medicine;
        public String experienceLife;
        public String delFlag;
        public String zzsh;
        public String postTitleLabel;
        public String postTitleName;
        public String ksdm;
        public String ksdmLabel;
        public String ksdmName;
    }
}
