/*
 * Defines only static String base addresses for two groups of hosts, and contains no logic to
 * choose between them. The SNAP_ names cover CDN and API hosts. The OR_ names cover per-region CDN
 * pairs, each split into an international and a China variant. They also cover per-region API
 * hosts, listed twice: once under plain names and once under HTTPS_ names.
 */
package com.norvitix.android.network.secret;

public class Secret {

    /**
     * Like every OR_ CDN pair below, the SNAP CDN constants come as an international and a China
     * variant.
     */
    public static final String SNAP_API_CDN_INTERNATIONAL = "https://cdn-sg.photoapp.example";
    public static final String SNAP_API_CDN_CHINA = "https://cdn-cn.photoapp.example";

    /**
     * Both CN CDN constants hold the same address, so picking the international or the China
     * variant for CN gives the same host.
     */
    public static final String OR_API_CN_CDN_INTERNATIONAL = "https://cdn-china.service.example";
    public static final String OR_API_CN_CDN_CHINA = "https://cdn-china.service.example";

    /**
     * From HK onward, each region's international and China CDN constants point at different
     * hosts.
     */
    public static final String OR_API_HK_CDN_INTERNATIONAL = "https://cdn-intl-hk.service.example";
    public static final String OR_API_HK_CDN_CHINA = "https://cdn-china-hk.service.example";

    public static final String OR_API_ID_CDN_INTERNATIONAL = "https://cdn-intl-id.service.example";
    public static final String OR_API_ID_CDN_CHINA = "https://cdn-china-id.service.example";

    public static final String OR_API_IN_CDN_INTERNATIONAL = "https://cdn-intl-in.service.example";
    public static final String OR_API_IN_CDN_CHINA = "https://cdn-china-in.service.example";

    public static final String OR_API_MY_CDN_INTERNATIONAL = "https://cdn-intl-my.service.example";
    public static final String OR_API_MY_CDN_CHINA = "https://cdn-china-my.service.example";

    public static final String OR_API_PH_CDN_INTERNATIONAL = "https://cdn-intl-ph.service.example";
    public static final String OR_API_PH_CDN_CHINA = "https://cdn-china-ph.service.example";

    public static final String OR_API_SG_CDN_INTERNATIONAL = "https://cdn-intl-sg.service.example";
    public static final String OR_API_SG_CDN_CHINA = "https://cdn-china-sg.service.example";

    public static final String OR_API_TH_CDN_INTERNATIONAL = "https://cdn-intl-th.service.example";
    public static final String OR_API_TH_CDN_CHINA = "https://cdn-china-th.service.example";

    public static final String OR_API_TW_CDN_INTERNATIONAL = "https://cdn-intl-tw.service.example";
    public static final String OR_API_TW_CDN_CHINA = "https://cdn-china-tw.service.example";

    /**
     * The two SNAP API hosts are separate from the SNAP CDN hosts above.
     */
    public static final String SNAP_API_AZCN = "https://android-cn.photoapp.example";

    public static final String SNAP_API_AZSG = "https://android-sg.photoapp.example";

    /**
     * These are the per-region API hosts, and every address already uses the https scheme. JP and
     * MO have API constants here but no CDN pair above.
     */
    public static final String OR_API_CN = "https://api-cn.service.example";

    /**
     * HK and MO share one host, the only pair of regions whose API addresses are identical.
     */
    public static final String OR_API_HK = "https://api.service.example";

    public static final String OR_API_ID = "https://api-id.service.example";

    public static final String OR_API_IN = "https://api-in.service.example";

    public static final String OR_API_JP = "https://api-jp.service.example";

    public static final String OR_API_MO = "https://api.service.example";

    public static final String OR_API_MY = "https://api-my.service.example";

    public static final String OR_API_PH = "https://api-ph.service.example";

    public static final String OR_API_SG = "https://api-sg.service.example";

    public static final String OR_API_TH = "https://api-th.service.example";

    public static final String OR_API_TW = "https://api-tw.service.example";

    /**
     * Each HTTPS_ constant equals the plain OR_API constant for the same region, so both sets
     * resolve to the same hosts. Editing one set without the other would make them diverge.
     */
    public static final String OR_API_HTTPS_CN = "https://api-cn.service.example";

    public static final String OR_API_HTTPS_HK = "https://api.service.example";

    public static final String OR_API_HTTPS_ID = "https://api-id.service.example";

    public static final String OR_API_HTTPS_IN = "https://api-in.service.example";

    public static final String OR_API_HTTPS_JP = "https://api-jp.service.example";

    public static final String OR_API_HTTPS_MO = "https://api.service.example";

    public static final String OR_API_HTTPS_MY = "https://api-my.service.example";

    public static final String OR_API_HTTPS_PH = "https://api-ph.service.example";

    public static final String OR_API_HTTPS_SG = "https://api-sg.service.example";

    public static final String OR_API_HTTPS_TH = "https://api-th.service.example";

    public static final String OR_API_HTTPS_TW = "https://api-tw.service.example";

}
