package com.fenvaro.jkdservice.app;

import com.ralledor.core.net.retrofit.ApiUrl;

/**
 * H5 页面地址前缀（在 WebViewActivity 中打开）
 */
public class Api {

    /**
     * 处方详情，后接处方 id
     */
    public static String CHUFANG = ApiUrl.ONLINE_CHUFANG;

    /**
     * 体检数据，后接会员 id
     */
    public static String TJSH = ApiUrl.URL_BASE_JIANKANG_H5 + "html/tab-my/physical_exam.html?customerId=";
}
