package com.soldatix.pms.pms;

/**
 * 系統静态参数常量
 */
public final class SystemConst {

    /**
     * WebService默认是地址"http://HOST/WEBSERVICENAME"
     */
    public final static String  DEFAULT_WEBSERVICENAME = "CloudMobileService.asmx";

    /**
     * 企业默认的域名
     */
    public final static String ENT_DOMAIN                   = "";
    
    /**默认半径*/
    public static final int RADIUS=10000;

}
