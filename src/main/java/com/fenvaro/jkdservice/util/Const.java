/*
 * Holds app-wide constants: storage paths under external storage, tab tags, request and result
 * codes, message keys and label type codes. The path fields are built once when the class is first
 * loaded, each from the one before it, and the private constructor keeps the class from being
 * instantiated.
 */
package com.fenvaro.jkdservice.util;

import android.os.Environment;

public class Const {

    public final static String IMAGE_FILE_NAME = "headImage.jpg";

    public final static String IMAGE_CAIJIAN_FILE_NAME = "tempImage.jpg";

    /**
     * Not final, so it can be reassigned, but the paths below are computed from it only at class
     * initialization and keep the old value after a reassignment.
     */
    public static String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Each folder path below ends with a slash so a file name can be appended directly, e.g.
     * PhotoPath + IMAGE_FILE_NAME gives SDPATH/novanephealthdoctor/photo/headImage.jpg.
     */
    public static String FILEDIR = SDPATH + "/novanephealthdoctor/";
    public static String SystemPath = FILEDIR + ".system/";
    public static String PhotoPath = FILEDIR + "photo/";
    public static String CrashPath = FILEDIR + "crash/";
    public static String RecordPath = FILEDIR + "record/";
    public static String TempFilePath = FILEDIR + "temp/";
    public static String DocFilePath = FILEDIR + "document/";
    /**
     * Same folder as TempFilePath without the trailing slash, for callers that need a plain
     * directory path.
     */
    public static String TempFilePathWithoutSlash = FILEDIR + "temp";

    public static final String TABTAG_1 = "tab_data";
    public static final String TABTAG_2 = "tab_tread_record";
    public static final String TABTAG_3 = "tab_message";
    public static final String TABTAG_4 = "tab_online_contact";
    public static final String TABTAG_5 = "tab_medicine";
    public static final String TAG_BACKTO_HOME = "backto_home";

    /**
     * The four back-to-home codes use 4003 to 4006 and REQUEST_AFTER_PERMISSION uses 4007, so the
     * int codes in this class are distinct.
     */
    public static final int TAG_BACKTO_HOME_WARNING = 4003;

    public static final int TAG_BACKTO_HOME_MANAGER = 4004;

    public static final int TAG_BACKTO_HOME_NEWS = 4005;

    public static final int TAG_BACKTO_HOME_MINE = 4006;


    public static final int REQUEST_AFTER_PERMISSION = 4007;

    public static final String KEY_CHANGEDATE_UPDATE_FOLLOW = "change_date_update_follow";
    public static final String KEY_LOGIN_SUCCESS_SENDMSG = "login_success_send_msg";
    public static final String KEY_AFTER_GETPUSHMSG_UPDATE_MYMESSAGE =
            "after_getpushmsg_update_mymessage";
    public static final String KEY_LUPLOAD_HUAYAN_SUCCESS_SENDMSG =
            "upload_huayan_success_send_msg";

    public static final String KEY_FOLLOW_UPDATE_DATE_LIST = "follow_update_date_list";
    public static final String KEY_HUANXIN_UPDATE_HOME_TAB = "key_huanxin_update_hometab";

    public static final String KEY_SAVE_PATIENTID = "key_save_patient_id";
    public static final String KEY_SAVE_PATIENTNAME = "key_save_patient_name";

    public static final String PUB_PHOTO_PICKER_DATA = "pub_photo_picker_data";


    /**
     * Label types are strings rather than ints, so compare them with equals; the values are
     * distinct from each other.
     */
    public static final String LABELTYPE_TIJIAN = "0"; //体检
    public static final String LABELTYPE_NIAOLIANG = "2"; //尿量
    public static final String LABELTYPE_CHAOLVLIANG = "3"; //超滤量
    public static final String LABELTYPE_TAIXIN = "4"; //胎心
    public static final String LABELTYPE_TIWEN = "5"; //体温
    public static final String LABELTYPE_TIZHONG = "6"; //体重
    public static final String LABELTYPE_XUEYA = "7"; //血压
    public static final String LABELTYPE_XUEYANG = "8";//血氧
    public static final String LABELTYPE_XUETANG = "9";//血糖

    public static final String LABELTYPE_SUIFANGTIXING = "11";//随访提醒

    public static final String LABELTYPE_HUANGUANTIXING = "12";//患管提醒

    public static final String LABELTYPE_FUMOPINGGU = "13";//FuMo评估

    public static final String LABELTYPE_DOCTORCHUFANG = "14";//医生端处方
    public static final String LABELTYPE_DOCTORJIANYISHU = "15";//医生端检验单

    public static final String LABELTYPE_TDAYUNUPLOAD = "16";//tDayu 生命体征

    public static final String LABELTYPE_TIANXIEJIDUPINGGU = "17";

    public static final String LABELTYPE_PUTONGXIAOXI = "18";//普通信息发送

    private Const() {
    }
}
