package com.fenvaro.jkdservice.app;

/**
 * 全局常量
 */
public class Common {

    /**
     * 本地药品库的绝对路径，CommonUtil.copyDatabase 复制数据库时设置
     */
    public static String PATH;
}
