// Stand-in for the SDK host's analytics names.
package com.ixderia.sdk.ads.struct;

public class AnalyseConstant {
    public static final String SGADSLOGTAG = "SGAds";
    public static final String ADS_NETTYPE = "ads_nettype";
    public static final String ADS_TYPENAME = "ads_typename";
    public static final String SENCES_NAME = "sences_name";
    public static final String PLAY_ADS_BEGIN = "play_ads_begin";
    public static final String UMENG_PLAYADSBEGIN = "umeng_play_ads_begin";
    public static final String SHOW_ADS = "show_ads";
    public static final String UEMNG_SHOWADS = "umeng_show_ads";
    public static final String SHOW_ADS_SUCCESS = "show_ads_success";
    public static final String UMENG_SHOWADS_SUCCESS = "umeng_show_ads_success";
    public static final String PLAY_ADS_SUC = "play_ads_success";
    public static final String UMENG_PLAYADSSUCCESS = "umeng_play_ads_success";
    public static final String PLAY_CONVERGE_ADS_SHOW_SUCCESS = "play_converge_ads_show_success";
    public static final String UMENG_CONVERGE_SHOWADS_SUCCESS = "umeng_converge_show_ads_success";
    public static final String PLAY_ADS_FAIL = "play_ads_fail";
    public static final String UMENG_PLAYADSFAIL = "umeng_play_ads_fail";
    public static final String CLOSE_ADS = "close_ads";
    public static final String UMENG_CLOSEADS = "umeng_close_ads";
    public static final String CLICK_ADS = "click_ads";
    public static final String UMENG_CLICKADS = "umeng_click_ads";
}
