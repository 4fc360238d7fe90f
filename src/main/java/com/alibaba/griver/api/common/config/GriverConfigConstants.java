/*
 * Holds the container's configuration key names, default values, and the field names used inside
 * JSON-valued settings, all as compile-time constants. On class initialization, a static block
 * seeds the public string map insideStringConfig with a default for a subset of those keys.
 * Numbers and booleans are stored there as text, and structured settings are stored as JSON
 * strings. putDefaultConfig then lets a caller overlay its own entries on top of those seeded
 * defaults. Because the static block runs before any static method of the class can execute, the
 * seeding always happens before any overlay.
 */
package com.alibaba.griver.api.common.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes only static members, so callers read constants directly and share the single
 * insideStringConfig map.
 */
public class GriverConfigConstants {
    private static final String TAG = "GriverConfigConstants";
    /**
     * "YES"/"NO" is the text form several string defaults take, since the map can hold only
     * strings rather than booleans.
     */
    public static final String DEFAULT_ENABLED = "YES";
    public static final String DEFAULT_DISABLED = "NO";
    /**
     * 60 * 1000 evaluates to 60000, and the static block seeds it as the string "60000" through
     * String.valueOf.
     */
    public static final int DEFAULT_HTTP_REQUEST_TIMEOUT = 60 * 1000;
    public static final boolean DEFAULT_USE_OKHTTP_REQUEST = false;
    public static final String DEFAULT_DOWNLOAD_APP_PATH = "inner";
    public static final int DEFAULT_DOWNLOAD_APP_RETRY_TIME = 2;
    /**
     * Aliases DEFAULT_DISABLED, so it reads "NO".
     */
    public static final String DEFAULT_ENABLE_WEBVIEW_DATABASE = DEFAULT_DISABLED;
    /**
     * JSON array of launch-parameter names, split across concatenated literals; each piece ends
     * with a comma inside the quotes so the joined text stays a valid array. It also contains
     * "appxRouteFramework", the same text as KEY_APPX_ROUTE_FRAMEWORK.
     */
    public static final String DEFAULT_RESERVED_PARAMS_LIST =
            "[\"isTinyApp\",\"isH5app\",\"onlineHost\",\"bundlePath\",\"enableTabBar\",\"tabBarItems\",\"templateApp\",\"templateAppId\",\"tabItemCount\",\"tabBarJson\",\"launchParamsTag\",\"tinyPubRes\",\"restartFromToken\","+
            "\"restartFromLpid\",\"isRestart\",\"appVersion\",\"version\",\"nbupdate\",\"nboffline\",\"nburl\",\"nboffmode\",\"nup\",\"nol\",\"nbu\",\"isRemoteDebug\",\"MINI-PROGRAM-WEB-VIEW-TAG\",\"startAppSessionId\","+
            "\"appEngineType\",\"appxRouteFramework\"]";

    /**
     * JSON array of bridge API names, seeded under KEY_SYSTEM_BRIDGE_LIST; the concatenation
     * follows the same trailing-comma rule as the reserved-parameter list.
     */
    public static final String DEFAULT_SYSTEM_JSAPI_LIST =
            "[\"createWorker\",\"registerWorker\",\"NBComponent.render\",\"NBComponent.sendMessage\",\"postWebViewMessage\",\"internalAPI\",\"loadSubPackage\","+
            "\"checkJSAPI\",\"postMessage\",\"switchTab\",\"navigateToMiniProgram\",\"navigateBackMiniProgram\",\"getRunScene\",\"popTo\",\"pushWindow\",\"popWindow\","+
            "\"handleLoggingAction\",\"h5PageReload\"]";
    /**
     * The static block seeds this key with a literal of its own rather than with
     * DEFAULT_ACCESS_EXTERNAL_PATH_WHITE_LIST, so a lookup finds an entry for it.
     */
    public static final String KEY_ACCESS_EXTERNAL_PATH_WHITE_LIST = "allow_access_external_storage_white_list";
    public static final String DEFAULT_ACCESS_EXTERNAL_PATH_WHITE_LIST = "";
    public static final String KEY_BRIDGE_NOT_FOUND_EVENT_SWITCH = "switch_not_found_event_disabled";
    /**
     * Lowercase "yes", unlike DEFAULT_ENABLED, so a case-sensitive equals against one will not
     * match the other.
     */
    public static final String NOT_FOUND_EVENT_DISABLED = "yes";
    public static final String KEY_GET_SHARE_PARAMS_FROM_DOM_ENABLE = "get_share_params_from_dom_enable";

    /**
     * Object whose fields are PARAM_EMBEDED_WEBVIEW_HTTP_ENABLE and
     * PARAM_EMBEDED_WEBVIEW_HTTP_WHITELIST, with enable false and an empty whitelist.
     */
    public static final String DEFAULT_EMBEDED_WEBVIEW_HTTP_CONTROL = "{\"enable\":false,\"whitelist\":[]}";
    /**
     * Same shape as the embedded-webview control, keyed by PARAM_REQUEST_HTTP_ENABLE and
     * PARAM_REQUEST_HTTP_WHITELIST.
     */
    public static final String DEFAULT_REQUEST_HTTP_CONTROL = "{\"enable\":false,\"whitelist\":[]}";
    /**
     * Boolean twins of the "enable": false fields in the two control objects above; neither
     * boolean is seeded into the map.
     */
    public static final boolean DEFAULT_EMBEDED_WEBVIEW_HTTP_ENABLE = false;
    public static final boolean DEFAULT_REQUEST_HTTP_ENABLE = false;
    /**
     * Kept as the string "50" rather than an int, and the static block does not seed it.
     */
    public static final String DEFAULT_CHOOSE_FILE_SIZE_THRESHOLD = "50";
    public static final boolean DEFAULT_INNER_PERMISSION_ENABLE = true;
    public static final boolean DEFAULT_OPEN_DOCUMENT_APP_PREVIEW = true;
    /**
     * The "value" field is the string "10", not a JSON number, so a reader gets text and must
     * convert it.
     */
    public final static String DEFAULT_CONFIG_ARRIVAL_TEST = "{\"enable\":true,\"value\":\"10\"}";
    public static final String DEFAULT_MP_USE_SYSTEM_EMBEDVIEW = "YES";
    public static final String DEFAULT_MP_USE_NATIVE_CANVAS_VIEW = "NO";

    /**
     * 86400 seconds; DEFAULT_APP_INFO_UPDATE repeats this number as preReqRate.
     */
    public static final long DEFAULT_SYNC_UPDATE_PERIOD = 86400; //second
    /**
     * 1800 seconds, repeated as updateReqRate in DEFAULT_APP_INFO_UPDATE.
     */
    public static final long DEFAULT_ASYNC_UPDATE_PERIOD = 1800; //second
    /**
     * 30 seconds, repeated as expireTime in DEFAULT_APP_INFO_UPDATE.
     */
    public static final long DEFAULT_PREPARE_APP_TIMEOUT = 30;//seconds

    public static final String DEFAULT_DISABLE_AUTO_DOWNLOAD = DEFAULT_DISABLED;

    /**
     * Matches app_async_update_delay, which is 5 in DEFAULT_APP_INFO_UPDATE.
     */
    public static final int DEFAULT_ASYNC_DELAY = 5;
    /**
     * A string so it can go into the map unchanged.
     */
    public static final String DEFAULT_APP_POOL_SIZE = "3";

    /**
     * Fields are PARAM_SPECIFIC_APPIDS (empty list) and PARAM_ALL_USE_PROGRESS_STYLE (false).
     */
    public static final String DEFAULT_SPLASH_VIEW_LOADING_STYLE = "{\"specificAppIds\":[],\"allUseProgressStyle\":false}";
    /**
     * Fields are PARAM_CAN_DECODE_USE_SERVER and PARAM_CAN_DECODE_HANDLE_TIME_INTERVAL.
     */
    public static final String DEFAULT_URL_CONTENT_DECODE_CONFIG =
            "{\"canDecodeUseServer\": false, \"canDecodeHandleTimeoutInterval\":5}";

    /**
     * These int and boolean white-screen values are separate from DEFAULT_WHITE_SCREEN_CONFIG,
     * which the map actually seeds and which carries 10 and 5 as its thresholds.
     */
    public static final int DEFAULT_WHITE_SCREEN_H5_THRESHOLD = 8;
    public static final int DEFAULT_WHITE_SCREEN_MINI_THRESHOLD = 5;
    public static final boolean DEFAULT_WHITE_SCREEN_ENABLE = true;
    /**
     * Fields are PARAM_MONITOR_MAIN_SWITCH (true) and PARAM_MONITOR_JSAPI_SWITCH (false).
     */
    public static final String DEFAULT_MONITOR_SWITCH = "{\"mainSwitchEnable\":true,\"jSApiSwitchEnable\":false}";
    public static final String DEFAULT_USE_CUSTOM_CHROME_CLIENT = DEFAULT_ENABLED;
    public static final String DEFAULT_CUSTOM_WEB_SETTINGS = DEFAULT_ENABLED;
    public static final String DEFAULT_ENABLE_BASE64_TO_IS = DEFAULT_ENABLED;
    /**
     * Multi-line JSON whose fields are PARAM_ENABLE_EXTERNAL_WEBVIEW and
     * PARAM_EXTERNAL_WEBVIEW_SDK_VERSION, the latter a min/max object; the embedded newlines and
     * indentation are part of the stored string.
     */
    public static final String DEFAULT_WEBVIEW_CONFIG = "{\n" +
            "  \"h5_enableExternalWebView\": \"YES\",\n" +
            "  \"h5_externalWebViewSdkVersion\": {\n" +
            "    \"min\": 11,\n" +
            "    \"max\": 29\n" +
            "  }\n" +
            "}";
    /**
     * Single field PARAM_FORCE_WEB_WORKER set to "NO".
     */
    public static final String DEFAULT_WORKER_CONFIG = "{\n" +
            "\"h5_force_web_worker\": \"NO\"" +
            "\n}";
    /**
     * Fields are enable, PARAM_WHITE_SCREEN_H5_THRESHOLD and PARAM_WHITE_SCREEN_MINI_THRESHOLD.
     */
    public static final String DEFAULT_WHITE_SCREEN_CONFIG =
            "{\"enable\": true, \"HTMLWhiteScreenThreshold\": 10, \"MiniWhiteScreenThreshold\": 5}";
    /**
     * Paired with KEY_DEFAULT_APPINFO_MEMORY_CONFIG but not seeded into the map.
     */
    public static final String DEFAULT_APPINFO_MEMORY_CONFIG_VALUE =
            "{\"enable\": false, \"memory_count\":20}";
    public static final String DEFAULT_MP_MULTI_PROCESS_SWITCH = DEFAULT_DISABLED;
    /**
     * Seeded as "1" under KEY_MP_APP_PROCESS_SIZE.
     */
    public static final String DEFAULT_MP_APP_PROCESS_SIZE = "1";
    public static final boolean DEFAULT_TOGGLE_PRELOAD_WORKER = true;
    // MiniProgram Setting
    public static final String DEFAULT_MP_ENABLE_AUTH_CONTENT = DEFAULT_DISABLED;
    /**
     * Field names equal PARAM_APP_INFO_SYNC_UPDATE, PARAM_APP_INFO_ASYNC_UPDATE,
     * PARAM_APP_INFO_ASYNC_UPDATE_DELAY and PARAM_PREPARE_APP_TIMEOUT. Their values 86400, 1800, 5
     * and 30 equal the standalone long/int defaults, so changing one without the other makes the
     * two disagree.
     */
    public static final String DEFAULT_APP_INFO_UPDATE = "{\"preReqRate\":86400,\"updateReqRate\":1800,\"app_async_update_delay\":5,\"expireTime\":30}";
    /**
     * Lowercase "no", unlike DEFAULT_DISABLED.
     */
    public static final String DEFAULT_ENABLE_INTERCEPT_JS_IN_PUSHWINDOW = "no";
    public static final boolean DEFAULT_TOGGLE_PRELOAD_APPX_PACKAGE = true;
    public static final boolean DEFAULT_TOGGLE_PRELOAD_RENDER = true;
    public static final boolean DEFAULT_TOGGLE_PRELOAD = true;
    public static final boolean DEFAULT_MONITOR_ANALYTICS_ENABLE = true;
    /**
     * Fields match KEY_MONITOR_ANALYTICS_ENABLE and KEY_MONITOR_ANALYTICS_BLACKLIST.
     */
    public static final String DEFAULT_MONITOR_ANALYTICS_CONFIG = "{\"enable\":true,\"blacklist\":[]}";
    public final static boolean DEFAULT_TEMPLATE_MP_DISABLED = false;
    public static final String DEFAULT_H5_PATCH_JS_BRIDGE = "";
    /**
     * Single field named by PARAM_DISABLE_AUTO_DOWNLOAD.
     */
    public static final String DEFAULT_H5_CONFIG_CONTROL = "{\"disableAutoDownload\": false}";
    public static final String DEFAULT_SHOULD_VERIFY_APP = "YES";
    public static final boolean DEFAULT_JSAPI_GRIVER_LOG_EVENT_TOGGLE = true;
    /**
     * Sample rate as the decimal string "0.1"; a reader must parse it to a number.
     */
    public static final String DEFAULT_JSAPI_MONITOR_SAMPLE_RATE = "0.1";

    /**
     * Seeded under KEY_ABOUT_PAGE_URL, which a caller can replace through putDefaultConfig.
     */
    public static final String DEFAULT_ABOUT_URL = "https://cdn.example/page/miniprogram-about/index.html";
    /**
     * Seeded under KEY_DIAG_DEV_TOOL_URL.
     */
    public static final String DEFAULT_DIAG_DEV_TOOL_URL = "https://cdn.example/page/g_diagnostic_tool/index.html";

    public static final String APP_PLUGIN_ENABLE = "miniProgramPluginConfiguration";
    public static final String APP_PREDOWNLOAD_CONFIG = "appPreDownloadConfig";
    public static final String APP_PREFETCH_CONFIG = "prefetch_config";
    public static final String APP_PREFETCH_LIST = "prefetch_list";

    public static final String KEY_USE_OKHTTP_REQUEST = "use_okhttp_request";
    /**
     * "enable" is also the value of KEY_MINI_APP_KEEP_ALIVE_ENABLE,
     * KEY_MONITOR_MINI_APP_LOAD_URL_PV_ENABLE and several PARAM_* constants. These names could not
     * be top-level keys of insideStringConfig without colliding.
     */
    public static final String KEY_USE_OKHTTP_REQUEST_ENABLE = "enable";
    public static final String KEY_DOWNLOAD_APP_PATH = "app_download_path";
    public static final String KEY_DOWNLOAD_APP_RETRY_TIME = "app_download_retry_time";
    public static final String KEY_MP_MULTI_PROCESS_SWITCH = "mp_multi_process_switch";
    public static final String KEY_MP_APP_PROCESS_SIZE = "mp_app_process_size";
    public static final String KEY_MP_USE_SYSTEM_EMBED_VIEW = "mini_use_system_embedView";
    public static final String KEY_MP_USE_NATIVE_CANVAS_VIEW = "mini_use_native_canvas_view";
    public static final String KEY_EXECUTOR_ENABLE = "mini_program_executor_enable";
    public static final String KEY_MINI_APP_KEEP_ALIVE = "mini_app_keep_alive";
    public static final String KEY_MINI_APP_KEEP_ALIVE_ENABLE = "enable";
    public static final String KEY_MINI_APP_KEEP_ALIVE_ALIVE_TIME = "alive_time";
    public static final String KEY_MINI_APP_KEEP_ALIVE_DISABLE_WHITE_LIST = "disable_white_list";
    public static final String KEY_MINI_APP_KEEP_ALIVE_HIGH_ALIVE_WHITE_LIST = "high_alive_white_list";
    public static final String KEY_MINI_APP_KEEP_ALIVE_WHITE_LIST = "white_list";
    /**
     * 5 * 60 * 1000 evaluates to 300000.
     */
    public static final long DEFAULT_MINI_APP_KEEP_ALIVE_ALIVE_TIME = 5 * 60 * 1000;
    public static final boolean DEFAULT_MINI_APP_KEEP_ALIVE_ENABLE = false;
    public static final boolean DEFAULT_MINI_APP_KEEP_ALIVE_DISABLE_WHITE_LIST = false;
    /**
     * Seeded with DEFAULT_DISABLED, so the key ending in "disabled" starts as "NO".
     */
    public static final String KEY_DIAG_DEV_TOOL_DISABLED = "diag_dev_tool_disabled";
    public static final String KEY_DIAG_DEV_TOOL_URL = "diag_dev_tool_url_overwrite";
    public static final String KEY_ABOUT_PAGE_URL = "about_page_url_overwrite";
    public static final String KEY_MONITOR_MINI_APP_LOAD_URL_PV = "monitor_mini_app_load_url_pv";
    public static final String KEY_MONITOR_MINI_APP_LOAD_URL_PV_ENABLE = "enable";
    public static final String KEY_MONITOR_MINI_APP_LOAD_URL_PV_WHITE_LIST = "white_list";
    public static final String KEY_MONITOR_MINI_APP_LOAD_URL_PV_DISABLE_WHITE_LIST = "disable_white_list";

    public static final String KEY_EMBEDED_WEBVIEW_HTTP_CONTROL = "embedWebViewHttpControl";
    public static final String KEY_REQUEST_HTTP_CONTROL = "requestAPIHttpControl";
    public static final String KEY_CHOOSE_FILE_SIZE_THRESHOLD = "mp_choose_file_size_threshold";
    public static final String KEY_INNER_PERMISSION_ENABLE = "inner_permission_enable";
    public static final String KEY_OPEN_DOCUMENT_APP_PREVIEW = "open_document_app_preview";
    public static final String KEY_CONFIG_ARRIVAL_TEST = "mini_config_arrival_test";
    public static final String KEY_GRV_APPXV = "appxVersion";
    public static final String KEY_SHOULD_VERIFY_APP = "h5_shouldverifyapp";
    public static final String KEY_JSAPI_PERMISSION = "jsapiPermission";
    public static final String KEY_JSAPI_GRIVER_LOG_EVENT_TOGGLE = "jsapi_griver_log_event_toggle";
    public static final String KEY_H5_CONFIG_CONTROL = "h5_container_control_config";
    public static final String KEY_PRELOAD_CONFIG = "preload_config";
    public static final String KEY_TOGGLE_PRELOAD = "toggle_preload";
    public static final String KEY_TOGGLE_PRELOAD_RENDER = "toggle_preload_render";
    public static final String KEY_TOGGLE_PRELOAD_APPX_PACKAGE = "toggle_preload_appx_package";
    public static final String KEY_TOGGLE_PRELOAD_WORKER = "toggle_preload_worker";
    public static final String KEY_JSAPI_BAN_CONFIG = "h5_jsapi_ban_config";
    public static final String KEY_QJS_SO_PRELOAD_ENABLE = "android_miniprogram_qjs_so_preload";
    public static final String KEY_QJS_WORKER_ENABLE = "android_miniprogram_qjs_enable";
    /**
     * These four names are the fields inside the JSON seeded under KEY_APP_INFO_UPDATE_CONFIG.
     */
    public static final String PARAM_APP_INFO_SYNC_UPDATE = "preReqRate";
    public static final String PARAM_APP_INFO_ASYNC_UPDATE = "updateReqRate";
    public static final String PARAM_APP_INFO_ASYNC_UPDATE_DELAY = "app_async_update_delay";
    public static final String PARAM_PREPARE_APP_TIMEOUT = "expireTime";
    public static final String KEY_APP_INFO_UPDATE_CONFIG = "h5_package_config";
    public static final String KEY_APP_INFO_UPDATE_CONFIG_OVERRIDING = "h5_package_config_overriding";
    public static final String KEY_ENABLE_INTERCEPT_JS_IN_PUSHWINDOW = "h5_enableInterceptJavascriptInPushWindow";
    public static final String KEY_APP_CONFIGURATION = "apps";
    public static final String KEY_APP_POOL_SIZE = "mini_app_pool_size";
    public final static String KEY_DEFAULT_APPINFO_MEMORY_CONFIG = "default_appinfo_memory_config";
    public static final String KEY_MONITOR_ANALYTICS_CONFIG = "miniAnalyticsMonitorConfig";
    public static final String KEY_MONITOR_ANALYTICS_BLACKLIST = "blacklist";
    public static final String KEY_MONITOR_ANALYTICS_ENABLE = "enable";
    public static final String KEY_TEMPLATE_MP_DISABLED = "template_mp_disabled";
    public static final String KEY_MINI_CONFIGURATION = "mini";
    public static final String KEY_RESERVED_STARTUP_PARAMS = "mini_reserved_launch_param";
    public static final String KEY_H5_INJECT_JST2 = "h5_inject_jst2";
    public static final String KEY_INJECT_JST2 = "inject_jst2";
    public static final String KEY_H5_INJECT_JST2_PARAM = "h5_inject_jst2_param";
    public static final String KEY_INJECT_BASE = "injectBase";
    public static final String KEY_H5_PATCH_JS_BRIDGE = "h5_patchJsBridge";
    public static final String KEY_CUSTOM_WEB_SETTINGS = "h5_custom_websettings";
    public static final String KEY_USE_CUSTOM_CHROME_CLIENT = "h5_use_custom_webChromeClient";
    public static final String KEY_UPLOAD_LOCAL_PATH_WHITE_LIST = "mini_upload_local_path_white_list";
    public static final String KEY_LOAD_LOCAL_IMAGE_PATH_WHITE_LIST = "h5_load_local_image_path_white_list";
    public static final String KEY_ENABLE_BASE64_TO_IS = "h5_base64ToInputStream";
    public static final String KEY_WEBVIEW_CONFIG = "h5_webViewConfig";
    public static final String KEY_WORKER_CONFIG = "h5_workerConfig";
    public static final String KEY_ENABLE_WEBVIEW_DATABASE = "h5_enableDatabase";
    public static final String KEY_WEBSOCKET_HOST_URL = "webSocketURLPrefixForDebug";
    public static final String KEY_SYSTEM_BRIDGE_LIST = "h5_system_jsapi_list";
    public static final String KEY_REQUEST_TIMEOUT = "mini_request_timeout";
    public static final String KEY_MONITOR_SWITCH = "h5_container_monitor_switch";
    public static final String PARAM_MONITOR_MAIN_SWITCH = "mainSwitchEnable";
    public static final String PARAM_MONITOR_JSAPI_SWITCH = "jSApiSwitchEnable";
    /**
     * The seeded value for this key is DEFAULT_WHITE_SCREEN_CONFIG, whose fields are the three
     * PARAM_WHITE_SCREEN_* names below.
     */
    public static final String KEY_WHITE_SCREEN_CONFIG = "whiteScreenConfig";
    public static final String PARAM_WHITE_SCREEN_ENABLE = "enable";
    public static final String PARAM_WHITE_SCREEN_H5_THRESHOLD = "HTMLWhiteScreenThreshold";
    public static final String PARAM_WHITE_SCREEN_MINI_THRESHOLD = "MiniWhiteScreenThreshold";
    public static final String KEY_UPLOAD_APP_WHITE_LIST = "mini_upload_app_white_list";
    public static final String KEY_WRITE_DEBUG_MONITOR = "mini_write_debug_monitor";
    public static final String KEY_DEFAULT_SPLASH_VIEW_LOADING_STYLE = "defaultSplashViewLoadingStyle";
    public static final String PARAM_ALL_USE_PROGRESS_STYLE = "allUseProgressStyle";
    public static final String PARAM_SPECIFIC_APPIDS = "specificAppIds";
    public static final String KEY_URL_CONTENT_DECODE_CONFIG = "URLContentDecoderConfig";
    public static final String PARAM_CAN_DECODE_USE_SERVER = "canDecodeUseServer";
    public static final String PARAM_CAN_DECODE_HANDLE_TIME_INTERVAL= "canDecodeHandleTimeoutInterval";

    /**
     * PARAM_ENABLE_EXTERNAL_WEBVIEW and PARAM_EXTERNAL_WEBVIEW_SDK_VERSION appear in
     * DEFAULT_WEBVIEW_CONFIG; the other external-webview names do not.
     */
    public static final String PARAM_ENABLE_EXTERNAL_WEBVIEW = "h5_enableExternalWebView";
    public static final String PARAM_EXTERNAL_WEBVIEW_SDK_VERSION = "h5_externalWebViewSdkVersion";
    public static final String PARAM_EXTERNAL_WEBVIEW_USAGE_RULE = "h5_externalWebViewUsageRule";
    public static final String PARAM_EXTERNAL_WEBVIEW_MODEL = "h5_externalWebViewModel";
    public static final String PARAM_EXTERNAL_WEBVIEW_UC = "h5_externalWebView4UC";
    public static final String PARAM_FORCE_WEB_WORKER = "h5_force_web_worker";
    public static final String PARAM_EMBEDED_WEBVIEW_HTTP_ENABLE = "enable";
    public static final String PARAM_EMBEDED_WEBVIEW_HTTP_WHITELIST = "whitelist";
    public static final String PARAM_REQUEST_HTTP_ENABLE = "enable";
    public static final String PARAM_REQUEST_HTTP_WHITELIST = "whitelist";
    /**
     * Same text as PARAM_EMBEDED_WEBVIEW_HTTP_WHITELIST and PARAM_REQUEST_HTTP_WHITELIST.
     */
    public static final String KEY_H5_URL_WHITE_LIST = "whitelist";
    public static final String KEY_H5_URL_BLACK_LIST = "blacklist";
    public static final String PARAM_DISABLE_AUTO_DOWNLOAD = "disableAutoDownload";
    public static final String PARAMS_GRV_ISTEM = "grv_isTem";
    public final static String KEY_PWA_BLACK_DOMAIN_LIST = "pwa_black_domain_list";
    /**
     * Version markers kept as strings "1" and "2".
     */
    public static final String PARAMS_GRV_APPXV_1 = "1";
    public static final String PARAMS_GRV_APPXV_2 = "2";

    public static final String KEY_APPX_ROUTE_FRAMEWORK = "appxRouteFramework";

    public final static String KEY_APP_SHARED_PACKAGES = "sharedPackages";

    public final static String KEY_APPX_2_0_CTL = "appx_2_0_ctl";
    /**
     * Same text as KEY_APPX_2_0_CTL_WHITE_LIST's neighbours in other groups only for "whitelist";
     * "enabled" here differs from the "enable" used elsewhere.
     */
    public final static String KEY_APPX_2_0_CTL_ENABLE = "enabled";
    public final static String KEY_APPX_2_0_CTL_WHITE_LIST = "whitelist";
    public final static String KEY_APPX_2_0_CTL_DISABLE_WHITE_LIST = "disableWhiteList";

    /**
     * Public, static and mutable, so every caller shares one map. The static block below fills it
     * with string defaults, and putDefaultConfig can overwrite any of them, including the seeded
     * ones.
     */
    public static Map<String, String> insideStringConfig = new HashMap<>();

    static {
        // Hybrid模块
        insideStringConfig.put(KEY_REQUEST_TIMEOUT, String.valueOf(DEFAULT_HTTP_REQUEST_TIMEOUT));
        // Hybrid Container监控开关
        insideStringConfig.put(KEY_MONITOR_SWITCH, DEFAULT_MONITOR_SWITCH);
        // 默认小程序池大小
        insideStringConfig.put(KEY_APP_POOL_SIZE, DEFAULT_APP_POOL_SIZE);
        // 是否向服务拉取应用信息
        insideStringConfig.put(KEY_SHOULD_VERIFY_APP, DEFAULT_SHOULD_VERIFY_APP);
        //配置下次同步更新离现在的时间，及下载包有效期，单位：秒
        insideStringConfig.put(KEY_APP_INFO_UPDATE_CONFIG, DEFAULT_APP_INFO_UPDATE);
        // 下载小程序retry次数
        insideStringConfig.put(KEY_DOWNLOAD_APP_RETRY_TIME, String.valueOf(DEFAULT_DOWNLOAD_APP_RETRY_TIME));
        // 快照白名单
        insideStringConfig.put("ta_snapshotWhiteList", "[\"all\"]");
        // 是否使用NIO
        insideStringConfig.put("h5_nebulaUseNIO", "YES");
        // base64转InputStream
        insideStringConfig.put(KEY_ENABLE_BASE64_TO_IS, DEFAULT_ENABLE_BASE64_TO_IS);
        // WebView配置化
        insideStringConfig.put(KEY_WEBVIEW_CONFIG, DEFAULT_WEBVIEW_CONFIG);
        // worker配置化
        insideStringConfig.put(KEY_WORKER_CONFIG, DEFAULT_WORKER_CONFIG);
        // 默认webSocket 地址
        insideStringConfig.put(KEY_WEBSOCKET_HOST_URL, "wss://miniprogram.example");

        // Seeding the key makes containsKey true even before any override is applied.
        insideStringConfig.put(KEY_ACCESS_EXTERNAL_PATH_WHITE_LIST, "");

        // hybrid模块可调用的系统api列表
        insideStringConfig.put(KEY_SYSTEM_BRIDGE_LIST, DEFAULT_SYSTEM_JSAPI_LIST);
        //容器配置项
        insideStringConfig.put(KEY_H5_CONFIG_CONTROL, DEFAULT_H5_CONFIG_CONTROL);
        // 是否拦截pushWindow中的javascript
        insideStringConfig.put(KEY_ENABLE_INTERCEPT_JS_IN_PUSHWINDOW, DEFAULT_ENABLE_INTERCEPT_JS_IN_PUSHWINDOW);
        // slave进程开启
        insideStringConfig.put(KEY_MP_MULTI_PROCESS_SWITCH, DEFAULT_MP_MULTI_PROCESS_SWITCH);
        //slave进程个数
        insideStringConfig.put(KEY_MP_APP_PROCESS_SIZE, DEFAULT_MP_APP_PROCESS_SIZE);
        // Both are seeded from the "YES"/"NO" text defaults.
        insideStringConfig.put(KEY_MP_USE_SYSTEM_EMBED_VIEW, DEFAULT_MP_USE_SYSTEM_EMBEDVIEW);
        insideStringConfig.put(KEY_MP_USE_NATIVE_CANVAS_VIEW, DEFAULT_MP_USE_NATIVE_CANVAS_VIEW);
        // The reserved launch-parameter list is stored as its JSON array text, unparsed.
        insideStringConfig.put(KEY_RESERVED_STARTUP_PARAMS, DEFAULT_RESERVED_PARAMS_LIST);
        // Seeds the JSON form, not the DEFAULT_WHITE_SCREEN_* primitives.
        insideStringConfig.put(KEY_WHITE_SCREEN_CONFIG,DEFAULT_WHITE_SCREEN_CONFIG);
        // Both HTTP control objects start with enable false.
        insideStringConfig.put(KEY_EMBEDED_WEBVIEW_HTTP_CONTROL, DEFAULT_EMBEDED_WEBVIEW_HTTP_CONTROL);
        insideStringConfig.put(KEY_REQUEST_HTTP_CONTROL, DEFAULT_REQUEST_HTTP_CONTROL);
        // Stored as JSON text containing "value":"10".
        insideStringConfig.put(KEY_CONFIG_ARRIVAL_TEST, DEFAULT_CONFIG_ARRIVAL_TEST);

        // 开发者工具
        insideStringConfig.put(KEY_DIAG_DEV_TOOL_DISABLED, DEFAULT_DISABLED);
        // The two page URLs are seeded here, so an override for either must come through
        // putDefaultConfig or a direct map write.
        insideStringConfig.put(KEY_DIAG_DEV_TOOL_URL, DEFAULT_DIAG_DEV_TOOL_URL);
        insideStringConfig.put(KEY_ABOUT_PAGE_URL, DEFAULT_ABOUT_URL);

        // Stored as JSON text with an empty specificAppIds list.
        insideStringConfig.put(KEY_DEFAULT_SPLASH_VIEW_LOADING_STYLE,
                DEFAULT_SPLASH_VIEW_LOADING_STYLE);
        // Stored as JSON text; this is the last seeded entry.
        insideStringConfig.put(KEY_URL_CONTENT_DECODE_CONFIG,
                DEFAULT_URL_CONTENT_DECODE_CONFIG);
    }

    /**
     * Overlays the given entries on insideStringConfig. A key already present, whether seeded or
     * set by an earlier call, takes the new value, so the last call wins. For example, passing
     * {"mini_app_pool_size": "5"} replaces the seeded "3".
     */
    public static void putDefaultConfig(Map<String, String> map) {
        // A null or empty map leaves the defaults untouched, which also avoids calling putAll on
        // null.
        if (map != null && map.size() > 0) {
            // Entries are written into the shared map itself.
            insideStringConfig.putAll(map);
        }
    }
}
