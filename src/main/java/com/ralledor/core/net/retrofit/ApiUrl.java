/*
 * Holds endpoint addresses as string constants: a service host, an H5 page host, and paths under
 * them. Most request URLs are absolute strings built as HOST plus a path, while a few are bare
 * paths with no host. H5 page URLs end in a query key such as customerId= or id=, so the caller
 * appends the value. Many fields are public static but not final, so any code can reassign them at
 * runtime.
 */
package com.ralledor.core.net.retrofit;

/**
 * Description: API来源
 */

public class ApiUrl {

    /**
     * Same string as WisdomClient.HOST, the Retrofit base URL, so the bare paths in this class
     * resolve to this host.
     */
    public static final String HOST = "https://api.service.example/";

    /**
     * 基础接口前缀
     */
    public static final String SYS_API = "sysUserApi/";

    /**
     * 拼接后基础接口的完整域名
     */
    public final static String HOST_SYS_API = HOST + SYS_API;
    /**
     * 测试域名
     */
    public final static String TEST_BASE_URL = "https://api.service.example/";
    /**
     * H5页面域名
     */
    public final static String URL_BASE_JIANKANG_H5 = "https://app.service.example/";

    /**
     * 健康档案
     */
    public final static String URL_JIANKANGDA_H5 = URL_BASE_JIANKANG_H5 + "html/tab-my/health_record.html?customerId=";

    /**
     * 既往史
     */
    public final static String URL_JIWANGSHI_H5 = URL_BASE_JIANKANG_H5 + "html/tab-my/past_history.html?customerId=";

    /**
     * 家族史
     */
    public final static String URL_JIAZUSHI_H5 = URL_BASE_JIANKANG_H5 + "html/tab-my/family_history.html?customerId=";

    /**
     * 生活方式
     */
    public final static String URL_SHENGHUOFANGSHI_H5 = URL_BASE_JIANKANG_H5 + "html/tab-my/life_style.html?customerId=";


    /**
     * Caller appends the recipe id: ONLINE_CHUFANG + "42" ends in "yjkapp/recipe.html?id=42".
     */
    public static String ONLINE_CHUFANG = URL_BASE_JIANKANG_H5 + "yjkapp/recipe.html?id=";


    /**
     * The sysUserApi/ prefix is written literally here and below rather than taken from SYS_API,
     * so editing SYS_API does not change these URLs.
     */
    public static String REGIST_FIRST = HOST + "sysUserApi/api2/doctor/registerFirst";//注册第一步

    public static String REGIST_SECONT = HOST + "sysUserApi/api2/doctor/register";//注册二步骤
    public static String REFEREES = HOST + "sysUserApi/api2/doctor/registerThird";//推荐人二维码
    public static String YZM = HOST + "sysUserApi/api2/doctor/getVerificationCode";    //验证码

    public static String ZC_LIST = HOST + "sysUserApi/api2/doctor/queryDoctorPostTitleList";    //职称

    public static String ZYXX = HOST + "sysUserApi/api2/doctor/my/viewDoctorProfession";    //职业信息

    /**
     * Department list lookup, with no trailing note like its neighbours.
     */
    public static String KSLIST = HOST + "sysUserApi/api2/doctor/queryKsdmList";


    public static String HOSPITAL_LIST = HOST + "sysUserApi/api2/doctor/queryAdvisoryList";    //医院

    public static String QUISITON = HOST + "sysUserApi/api2/doctor/inquirys/queryInquiryListById";    //问诊单


    /**
     * Same path as YAOSHI_CHUFANG_LIST and the bare PAIDAN_CHUFANG_LIST; they are separate fields,
     * so changing one leaves the others.
     */
    public static String CHUFANG = HOST + "sysUserApi/api2/doctor/inquirys/queryPrescriptionListById";    //处方单列表


    public static String LOGIN = HOST + "sysUserApi/api2/doctor/loginByPassword";//密码登录

    public static String DRUG_UPDATE = HOST + "sysUserApi/api2/doctor/sync/querySyncVo";//药品更新数据

    /**
     * Uses the commonApi/ prefix, as do the file upload and region lookups, instead of
     * sysUserApi/.
     */
    public static String VERSION = HOST + "commonApi/api2/common/version/queryNewVersion";//版本更新


    public static String MESSAGE_COUNT = HOST + "sysUserApi/api2/doctor/sysNews/countNoRead";//消息

    public static String SYSTEM_MESSAGE = HOST + "sysUserApi/api2/doctor/sysNews/queryNewsList";//系统消息

    /**
     * Marks system messages as read.
     */
    public static String SYSTEM_READ = HOST + "sysUserApi/api2/doctor/sysNews/setIsRead";

    public static String ZHPWD_T = HOST + "sysUserApi/api2/doctor/findPasswordSec";//忘记密码第二步


    public static String ZHPWD = HOST + "sysUserApi/api2/doctor/findPasswordFirst";//忘记密码第一步

    public static String UPDATEISFIRST = HOST + "sysUserApi/api2/doctor/updateIsFirst";//初次登录修改密码


    public static String HALL_MAIN = HOST + "sysUserApi/api2/hall/queryAdvisoryList";//咨询主页

    public static final String ONLINE_STATE = "sysUserApi/api2/doctor/getOnlineStatus";

    /**
     * Bare path like ONLINE_STATE, resolved the same way.
     */
    public static final String UPDATE_ONLINE_STATE = "sysUserApi/api2/doctor/updateOnlineStatus";
    public static String CANCELFOCUS = HOST + "sysUserApi/api2/customer/concern/customerConcernByDoc";//取消关注

    public static String SELECTIS = HOST + "sysUserApi/api2/customer/concern/selectIsConcern";//是否关注

    public static String ADD_COMMENT = HOST + "sysUserApi/api2/hall/addComment";//添加评论

    public static String FOCUSNUMBER = HOST + "sysUserApi/api2/customer/concern/queryConcernCount";//关注/粉丝数量

    public static String FOCUS = HOST + "sysUserApi/api2/customer/concern/queryMyConcernListForDoc";//关注列表

    public static String FANS = HOST + "sysUserApi/api2/customer/concern/queryCustomerListForConcernMe";//粉丝列表

    public static String COMMENT = HOST + "sysUserApi/api2/hall/viewArticleCommentList";//评论列表

    public static String SAVE_CF = HOST + "sysUserApi/api2/doctor/inquirys/savePrescriptions";//保存处方单

    //问诊单留言

    public static String QUISITON_MESSAGE = HOST + "sysUserApi/api2/doctor/inquirys/queryMyInquisitionList";
    public static String QUISITON_COUNT = HOST + "sysUserApi/api2/doctor/inquirys/queryInquiryCounts";

    public static String SIGN_APP = HOST + "sysUserApi/api2/doctor/hospitalCustomer/selectCustomerList";//签约问诊推荐接口
    public static String SIGN_RECORD = HOST + "sysUserApi/api2/business/sign/querySignRecordList";//签约记录

    /**
     * Under the customer/concern path like the follow endpoints.
     */
    public static String MEDICONE = HOST + "sysUserApi/api2/customer/concern/isDispensaryList";


    public static String MODIFI_INFO = HOST + "sysUserApi/api2/doctor/my/updateDoctor";//修改信息


    /**
     * Upload endpoint, sent with the commonApi/ prefix.
     */
    public static String FILE = HOST + "commonApi/api2/common/file/uploadFiles";//上传文件
    //地区选择的三级联动
    public static String SHENG = HOST + "commonApi/api2/common/administrativeController/queryProvinceList";//省
    /**
     * Second level of the province, city, district chain; SHENG is queried first, then this, then
     * AREA.
     */
    public static String SHI = HOST + "commonApi/api2/common/administrativeController/queryCityList";//市
    public static String AREA = HOST + "commonApi/api2/common/administrativeController/queryDistrictList";//区
    /**
     * 签约处方记录
     */

    public static String YAOSHI_CHUFANG_LIST = HOST + "sysUserApi/api2/doctor/inquirys/queryPrescriptionListById";//获取药师签约处方单列表

    /**
     * Identical path to SIGN_CF_RECORD; both names reach the same endpoint.
     */
    public static String SIGN_INGO_CF = HOST + "sysUserApi/api2/business/sign/queryRecipeListById";//签约处方记录详情
    public static String SIGN_CF_RECORD = HOST + "sysUserApi/api2/business/sign/queryRecipeListById";//签约处方记录

    /**
     * Usage, dose unit and frequency are three separate lookups under the inquirys path.
     */
    public static String DRUG_USAGE = HOST + "sysUserApi/api2/doctor/inquirys/queryDrugUse";//用法
    public static String DRUG_JLDW = HOST + "sysUserApi/api2/doctor/inquirys/queryDrugDoseUnit";//剂量单位
    public static String DRUG_PINLV = HOST + "sysUserApi/api2/doctor/inquirys/queryDrugFrequency";//药品频率

    /**
     * 获取签方&&审方药师列表
     */
    public static final String PAIDAN_SHENFANGREN_LIST = "sysUserApi/api2/doctor/queryDoctorAuditList";

    /**
     * 更新审方药师
     */
    public static final String PAIDAN_UPDATE_SHENFANGREN = "commonApi/api2/business/prescription/updateDistrAuditedPharmacistId";

    /**
     * 查询处方详情
     */
    public static final String PAIDAN_CHUFANG_LIST = "sysUserApi/api2/doctor/inquirys/queryPrescriptionListById";
    /**
     * 跳转到审方详情
     */
    public static final String PAIDAN_CHANGE_DAILY = "html/dispatch/dispatch.html?access_token=";
}
