package com.norvitix.android.network;

import com.norvitix.android.network.secret.Secret;

import java.util.Map;

/**
 * API hosts per region, the app version and app type sent with requests, the OAuth constants, and
 * the contract of the managers' API method enums. The region domains start from network/secret and
 * may be replaced at run time by the domains the server hands out (RegionManager.restoreDomains).
 * The CDN hosts come in an international and a China set; which one is used is chosen once at
 * start-up.
 */
public final class ApiConstants {

    public static final String APP_VERSION = "7.8.0";
    /** Whether this is the China build (its own endpoints and filters); this build is international. */
    public static final boolean CN_VERSION = false;
    public static final String APP_TYPE = "Android";

    public static final String GRANT_TYPE_REFRESH = "refresh_token";
    /** The OAuth client secret is not part of this source; requests go without one. */
    public static final String CLIENT_SECRET_FOR_PRODUCTION = "";

    /** The analytics (ORGA) upload host. */
    public static String ORGA_DOAMIN = "https://orga.service.example";

    public static String OPEN_RICE_HK_DOMAIN = Secret.OR_API_HK;
    public static String OPEN_RICE_MO_DOMAIN = Secret.OR_API_MO;
    public static String OPEN_RICE_CN_DOMAIN = Secret.OR_API_CN;
    public static String OPEN_RICE_TW_DOMAIN = Secret.OR_API_TW;
    public static String OPEN_RICE_ID_DOMAIN = Secret.OR_API_ID;
    public static String OPEN_RICE_IN_DOMAIN = Secret.OR_API_IN;
    public static String OPEN_RICE_SG_DOMAIN = Secret.OR_API_SG;
    public static String OPEN_RICE_MY_DOMAIN = Secret.OR_API_MY;
    public static String OPEN_RICE_PH_DOMAIN = Secret.OR_API_PH;
    public static String OPEN_RICE_TH_DOMAIN = Secret.OR_API_TH;
    public static String OPEN_RICE_JP_DOMAIN = Secret.OR_API_JP;

    public static String OPEN_RICE_HK_HTTPS_DOMAIN = Secret.OR_API_HTTPS_HK;
    public static String OPEN_RICE_MO_HTTPS_DOMAIN = Secret.OR_API_HTTPS_MO;
    public static String OPEN_RICE_CN_HTTPS_DOMAIN = Secret.OR_API_HTTPS_CN;
    public static String OPEN_RICE_TW_HTTPS_DOMAIN = Secret.OR_API_HTTPS_TW;
    public static String OPEN_RICE_ID_HTTPS_DOMAIN = Secret.OR_API_HTTPS_ID;
    public static String OPEN_RICE_IN_HTTPS_DOMAIN = Secret.OR_API_HTTPS_IN;
    public static String OPEN_RICE_SG_HTTPS_DOMAIN = Secret.OR_API_HTTPS_SG;
    public static String OPEN_RICE_MY_HTTPS_DOMAIN = Secret.OR_API_HTTPS_MY;
    public static String OPEN_RICE_PH_HTTPS_DOMAIN = Secret.OR_API_HTTPS_PH;
    public static String OPEN_RICE_TH_HTTPS_DOMAIN = Secret.OR_API_HTTPS_TH;
    public static String OPEN_RICE_JP_HTTPS_DOMAIN = Secret.OR_API_HTTPS_JP;

    private static boolean favourInternational;
    /** The one host every endpoint uses instead when -Dnorvitix.api.host is set and not empty (a local server). */
    private static String hostOverride;

    public enum PUSH_TYPE {
        GCM,
        JPUSH
    }

    /** An API call of a manager: where it goes and how it is sent. */
    public interface ApiMethod {
        EndpointTypeEnum getEndpointType();

        String getPath();

        /** The path with its parameters filled in, for methods with a parameterized path. */
        String getPath(Map<String, String> params);

        boolean shouldRetry();

        boolean hasParameterizedPath();

        int getTimeOut();

        boolean isNeedAuthToken();
    }

    private ApiConstants() {
    }

    /**
     * Chooses the international CDN hosts (outside mainland China) for this run. appVersion is the
     * version the endpoints are initialised for.
     */
    public static void initializeEndpointFavouringInternational(String appVersion) {
        favourInternational = true;
        hostOverride = System.getProperty("norvitix.api.host");
        if (hostOverride != null && hostOverride.isEmpty()) hostOverride = null; // empty: the app's own hosts
        if (hostOverride != null) ORGA_DOAMIN = hostOverride;
    }

    /** The region's API host; HK for a country without its own host. */
    public static String getNorviTixApiEndpoint(CountryEnum country) {
        if (hostOverride != null) return hostOverride;
        switch (country == null ? CountryEnum.HK : country) {
            case MO: return OPEN_RICE_MO_DOMAIN;
            case CN: return OPEN_RICE_CN_DOMAIN;
            case TW: return OPEN_RICE_TW_DOMAIN;
            case ID: return OPEN_RICE_ID_DOMAIN;
            case IN: return OPEN_RICE_IN_DOMAIN;
            case SG: return OPEN_RICE_SG_DOMAIN;
            case MY: return OPEN_RICE_MY_DOMAIN;
            case PH: return OPEN_RICE_PH_DOMAIN;
            case TH: return OPEN_RICE_TH_DOMAIN;
            case JP: return OPEN_RICE_JP_DOMAIN;
            default: return OPEN_RICE_HK_DOMAIN;
        }
    }

    public static String getNorviTixHttpsApiEndpoint(CountryEnum country) {
        if (hostOverride != null) return hostOverride;
        switch (country == null ? CountryEnum.HK : country) {
            case MO: return OPEN_RICE_MO_HTTPS_DOMAIN;
            case CN: return OPEN_RICE_CN_HTTPS_DOMAIN;
            case TW: return OPEN_RICE_TW_HTTPS_DOMAIN;
            case ID: return OPEN_RICE_ID_HTTPS_DOMAIN;
            case IN: return OPEN_RICE_IN_HTTPS_DOMAIN;
            case SG: return OPEN_RICE_SG_HTTPS_DOMAIN;
            case MY: return OPEN_RICE_MY_HTTPS_DOMAIN;
            case PH: return OPEN_RICE_PH_HTTPS_DOMAIN;
            case TH: return OPEN_RICE_TH_HTTPS_DOMAIN;
            case JP: return OPEN_RICE_JP_HTTPS_DOMAIN;
            default: return OPEN_RICE_HK_HTTPS_DOMAIN;
        }
    }

    /** The region's CDN host; JP and MO have no CDN and use their API host. */
    public static String getNorviTixApiCdnEndpoint(CountryEnum country) {
        if (hostOverride != null) return hostOverride;
        boolean intl = favourInternational;
        switch (country == null ? CountryEnum.HK : country) {
            case CN: return intl ? Secret.OR_API_CN_CDN_INTERNATIONAL : Secret.OR_API_CN_CDN_CHINA;
            case TW: return intl ? Secret.OR_API_TW_CDN_INTERNATIONAL : Secret.OR_API_TW_CDN_CHINA;
            case ID: return intl ? Secret.OR_API_ID_CDN_INTERNATIONAL : Secret.OR_API_ID_CDN_CHINA;
            case IN: return intl ? Secret.OR_API_IN_CDN_INTERNATIONAL : Secret.OR_API_IN_CDN_CHINA;
            case SG: return intl ? Secret.OR_API_SG_CDN_INTERNATIONAL : Secret.OR_API_SG_CDN_CHINA;
            case MY: return intl ? Secret.OR_API_MY_CDN_INTERNATIONAL : Secret.OR_API_MY_CDN_CHINA;
            case PH: return intl ? Secret.OR_API_PH_CDN_INTERNATIONAL : Secret.OR_API_PH_CDN_CHINA;
            case TH: return intl ? Secret.OR_API_TH_CDN_INTERNATIONAL : Secret.OR_API_TH_CDN_CHINA;
            case JP:
            case MO:
                return getNorviTixApiEndpoint(country);
            default: return intl ? Secret.OR_API_HK_CDN_INTERNATIONAL : Secret.OR_API_HK_CDN_CHINA;
        }
    }

    /** The photo service host. */
    public static String getOpenSnapDomain() {
        if (hostOverride != null) return hostOverride;
        return favourInternational ? Secret.SNAP_API_AZSG : Secret.SNAP_API_AZCN;
    }

    public static String getOpenSnapCdnEndpoint() {
        if (hostOverride != null) return hostOverride;
        return favourInternational ? Secret.SNAP_API_CDN_INTERNATIONAL : Secret.SNAP_API_CDN_CHINA;
    }
}
