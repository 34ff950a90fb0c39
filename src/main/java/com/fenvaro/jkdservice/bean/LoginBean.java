/*
 * Login reply: a success flag, a message and one user object with plain string fields, a nested
 * token and a list of label, value and id entries. None of these classes is Serializable or
 * Parcelable.
 */
package com.fenvaro.jkdservice.bean;

import java.util.List;

public class LoginBean {

    public boolean success;
    public String respMsg;
    public ObjectBean object;

    public static class ObjectBean {

        public String id;
        public String loginName;
        public String password;
        public String name;
        public String mobile;
        public TokenBean token;
        public String officeId;
        public String officeName;
        public String sex;
        public String headicon;
        public String registrationid;
        /**
         * isFirst is text rather than a boolean, so any check on it is a string comparison.
         */
        public String isFirst;
        public String zzshLabel;
        public String zzsh;
        public String ltsFunction;
        public String sexLabel;
        public String failInfo;
        public String grjj;
        public String medicine;
        public String experienceLife;
        public String goodAt;
        public String md5Password;
        public String postTitle;
        public String auditAuthority;
        public String postTitleLabel;
        public String ksdm;
        /**
         * Null until filled. ltsFunction above is a separate single string and is not derived from
         * this list.
         */
        public List<LtsFunctionDictListBean> ltsFunctionDictList;

        public static class TokenBean {

            public String access_token;
            public String token_type;
            public String refresh_token;
            /**
             * expires_in is the only numeric field in the token; the rest are strings.
             */
            public int expires_in;
            public String scope;

        }

        public static class LtsFunctionDictListBean {

            public String label;
            public String value;
            public String id;
        }
    }
}
