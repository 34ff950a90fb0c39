/*
 * Keeps the logged-in doctor's details in one process-wide instance and mirrors them in a private
 * SharedPreferences file. saveUserInfoParam writes the login data, saveOtherParam writes other
 * values, and readUserInfo copies the stored login data back into an instance. The id and patient
 * getters fall back to the file whenever the in-memory value is empty. Values saved earlier are
 * therefore still returned after the fields are reset or the process restarts.
 */
package com.fenvaro.jkdservice.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvaro.jkdservice.app.MyApplication;

/**
 * 存储医生信息 单例
 */

public class UserInfoBean extends BaseResultBean {
    /**
     * Permission levels as plain ints. permission defaults to PERM_HOSPITAL and is neither saved
     * nor restored here, so in a fresh process it is 3 until setPermission is called.
     */
    public static final int PERM_RENAL_PHYSICIAN = 1;
    public static final int PERM_DEPARTMENT = 2;
    public static final int PERM_HOSPITAL = 3;

    /**
     * Name of the preferences file used by every read and write in this class.
     */
    private static String s_appparam_share_key = "param_share_key";
    private static String s_appparams_mutex = "app_params";
    private String userid = "";
    /** 当前患者的id*/
    private String patientid = "";
    private String patientname = "";
    private String name ="";
    private String loginNumber = "";
    private String officeId = "";
    private String officeName = "";
    private int permission = PERM_HOSPITAL;
    private String headIcon;
    private boolean isLogin;

    //静态内部类单例
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which happens on the first getInstance
         * call. JVM class initialization makes that creation happen once, even with concurrent
         * callers.
         */
        private static UserInfoBean instance = new UserInfoBean();
    }
    private UserInfoBean() {}

    public static UserInfoBean getInstance() {
        return SingletonHolder.instance;  //获取单例
    }

    /**
     * The lock only orders writers that use the same mutex; readUserInfo and getSpParam read
     * without it.
     */
    public static void saveUserInfoParam(Context context,LoginBean.ObjectBean bean) {
        synchronized (s_appparams_mutex) {
            SharedPreferences pres = context.getSharedPreferences(s_appparam_share_key, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pres.edit();
            // Writes five string keys from the login bean in one commit. isLogin, the patient
            // fields, headIcon and permission are not written here.
            editor.putString("userid", bean.id);
            editor.putString("loginNumber",bean.loginName);
            editor.putString("officeId",bean.officeId);
            editor.putString("officeName",bean.officeName);
            editor.putString("name",bean.name);
            editor.commit();
        }
    }

    public static void saveOtherParam(Context context, String key, Object val) {
        synchronized (s_appparams_mutex) {
            SharedPreferences pres = context.getSharedPreferences(s_appparam_share_key, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pres.edit();
            // Byte is widened to int via Number.intValue. A value of any other type, including
            // null, matches no branch and stores nothing, though the commit below still runs.
            if (val instanceof Boolean)
                editor.putBoolean(key, (Boolean) val).commit();
            else if (val instanceof Integer || val instanceof Byte)
                editor.putInt(key, ((Number) val).intValue()).commit();
            else if (val instanceof Long)
                editor.putLong(key, (Long) val).commit();
            else if (val instanceof Float)
                editor.putFloat(key, (Float) val).commit();
            else if (val instanceof String)
                editor.putString(key, (String) val).commit();
            editor.commit();
            // Mirrors the two patient keys into the singleton so later getters see them without
            // reading the file. The cast throws ClassCastException if a non-String value is passed
            // under either key.
            if("key_save_patient_id".equals(key)){
                UserInfoBean.getInstance().setPatientid((String)val);
            }else if("key_save_patient_name".equals(key)){
                UserInfoBean.getInstance().setPatientname((String)val);
            }
        }
    }

    /**
     * Returns "" when the key is absent, so the fallback getters never get null from this path.
     */
    private String getSpParam(String key){
        SharedPreferences pres = MyApplication.getContext().getSharedPreferences(s_appparam_share_key, Context.MODE_PRIVATE);
        return pres.getString(key,"");
    }

    /**
     * Fills the given instance from the file, using "" or false for missing keys. Patient id and
     * name are not restored here; their getters read them on demand instead.
     */
    public static void readUserInfo(Context context,UserInfoBean userInfoBean) {
        SharedPreferences pres = context.getSharedPreferences(s_appparam_share_key, Context.MODE_PRIVATE);
        userInfoBean.setUserid(pres.getString("userid",""));
        userInfoBean.setLoginNumber(pres.getString("loginNumber",""));
        userInfoBean.setLogin(pres.getBoolean("isLogin", false));
        userInfoBean.setOfficeId(pres.getString("officeId",""));
        userInfoBean.setOfficeName(pres.getString("officeName",""));
        userInfoBean.setName(pres.getString("name",""));
    }

    /**
     * Resets in memory the user id, office id, login number, office name, patient fields and login
     * flag, and leaves name, headIcon and permission as they are. It then clears every key in the
     * preferences file with a synchronous commit.
     */
    public void clearUserInfo(){
        userid="";
        officeId ="";
        loginNumber ="";
        officeName ="";
        officeId ="";
        patientid ="";
        patientname ="";
        isLogin=false;
        SharedPreferences pres = MyApplication.mContext.getSharedPreferences(s_appparam_share_key, Context.MODE_PRIVATE);
        pres.edit().clear().commit();
    }

    public String getLoginNumber() {
        return loginNumber;
    }

    public void setLoginNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }
    /**
     * Falls back to the stored "officeId" when the field is null or empty, without caching the
     * result, so each such call reads the preferences. For example, after clearUserInfo both the
     * field and the file are empty, so this returns "".
     */
    public String getOfficeId() {
        if (TextUtils.isEmpty(officeId)){
            return getSpParam("officeId");
        }
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
    public String getUserid() {
        if(TextUtils.isEmpty(userid)) {
            return getSpParam("userid");
        }
        return userid;
    }


    /**
     * Same fallback as getOfficeId, reading "key_save_patient_name", the key saveOtherParam
     * writes.
     */
    public String getPatientname() {
        if (TextUtils.isEmpty(patientname)){
            return getSpParam("key_save_patient_name");
        }
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Same fallback, reading "key_save_patient_id". After a restart the field starts as "", so
     * each call reads the file until setPatientid or saveOtherParam fills it.
     */
    public String getPatientid() {
        if (TextUtils.isEmpty(patientid)){
            return getSpParam("key_save_patient_id");
        }
        return patientid;
    }

    public void setPatientid(String patientid) {
        this.patientid = patientid;
    }

    /**
     * Unlike the id getters, it has no file fallback and returns only the field, which
     * readUserInfo sets from "isLogin".
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getPermission() {
        return permission;
    }
}
