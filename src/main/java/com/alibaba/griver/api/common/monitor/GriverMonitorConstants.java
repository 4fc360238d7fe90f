package com.alibaba.griver.api.common.monitor;

import java.util.HashMap;
import java.util.Map;

/**
 * tiny app performance error x tag key, x event result, x error biz type, x event name list here!!!
 */
public class GriverMonitorConstants {

    /**
     * performance
     */
    public static final String APPX_PERFORMANCE_ERROR_BIZ_TYPE = "webapp-tiny";
    /**
     * This performance name covers app start-up. Page start uses PERFORMANCE_PAGE_START.
     */
    public static final String PERFORMANCE_APP_START = "RV_APP_STARTUP";
    /**
     * This performance name covers page start and is kept apart from the app start-up name.
     */
    public static final String PERFORMANCE_PAGE_START = "RV_APP_PAGE";

    /**
     * event
     */
    public static final String APPX_BEHAVIOR_BIZ_TYPE_PREFIX = "TinyAppBiz-";
    /**
     * This is the result value listed by EVENT_GET_AUTH_CODE and EVENT_APP_WHITE_SCREEN. The
     * lowercase text is the value itself, so editing it changes what those results carry.
     */
    public static final String STATUS_SUCCESS = "success";
    /**
     * This is the only other result those two events list besides STATUS_SUCCESS.
     */
    public static final String STATUS_ERROR = "error";

    /**
     * business type for container, for h5/tinyApp
     */
    public static final String BIZ_TYPE = "GriverAppContainer";
    /**
     * "H5Container" is a separate biz type from BIZ_TYPE ("GriverAppContainer"), and the two are
     * not interchangeable.
     */
    public static final String APP_CONTAINER_BIZ_TYPE = "H5Container";
    /**
     * This matches the "H5App" value that the KEY_START_MODE doc lists for appType.
     */
    public static final String APP_TYPE_H5 = "H5App";
    /**
     * This matches "MiniApp" in that same list. "DSLApp" from the list has no constant here.
     */
    public static final String APP_TYPE_MINI = "MiniApp";

    /**
     * performance constants
     */
    public static final String PERFORMANCE_PAGE_LOAD_URL_PV = "mini_app_load_url_pv";
    /**
     * By its name, this is a sub key of PERFORMANCE_PAGE_LOAD_URL_PV with the text "load_urls".
     */
    public static final String PERFORMANCE_PAGE_LOAD_URL_PV_LOAD_URLS = "load_urls";

    /**
     * performance error types
     */

    /**
     * 打开小程序，包括堆栈
     */
    public static final String ERROR_OPEN_APP_EXCEPTION = "mini_open_app_exception";

    /**
     * 开始小程序错误
     */
    public static final String ERROR_START_PAGE = "mini_start_page_exception";

    /**
     * APP 预下载时间开始失败，主要为 event 注册失败
     */
    public static final String APP_PRE_DOWNLOAD_EVENT_START_ERROR = "app_pre_download_event_start_error";

    /**
     * APP 预下载时间开始成功，主要为 event 注册成功
     */
    public static final String APP_PRE_DOWNLOAD_EVENT_START_SUCCESS = "app_pre_download_event_start_success";

    /**
     * 触发预下载小程序消息名
     */
    public static final String APP_PRE_DOWNLOAD_TRIGGER_APP_BY_ID = "trigger_pre_download_app_by_Id";

    /**
     * This error type has no "mini_" prefix, unlike most error types here.
     */
    public static final String URL_CONTENT_DECODER_EXCEPTION = "url_content_decoder_exception";

    /**
     * 无法接收到官方 http response
     */
    public static final String ERROR_HTTP_FAILED = "mini_http_request_fail";
    /**
     * 面客流程中 http 发起调用失败
     */
    public static final String ERROR_HTTP_REQUEST_EXCEPTION = "mini_http_request_call_exception";
    /**
     * RpcTask 运行发生异常
     */
    public static final String ERROR_RPC_EXCEPTION = "mini_rpc_exception";
    /**
     * 执行javaScript发生异常
     */
    public static final String ERROR_JS_EXECUTE_EXCEPTION = "mini_js_execute_exception";
    /**
     * 使用 pre download 包
     */
    public static final String USE_PRE_DOWNLOAD_PACKAGE = "use_pre_download_package";

    /**
     * 页面加载出现异常
     */
    public static final String ERROR_PAGE_ABNORMAL = "mini_page_abnormal";

    /**
     * 无法获得appInfo下载信息
     */
    public static final String ERROR_FETCH_APP_INFOS = "fetch_app_infos_by_ids_error";

    /**
     * This error type covers reading the pre download database. Its text keeps the "mini_" prefix
     * and the "_error" suffix.
     */
    public static final String ERROR_GET_PRE_DOWNLOAD_DATABASE = "mini_get_pre_download_database_error";
    /**
     * fetchApps异常
     */
    public static final String ERROR_FETCH_APP_EXCEPTION = "mini_fetch_app_fail";
    /**
     * verify文件结果(包括头文件校验、签名校验、文件md5强校验)不正确
     */
    public static final String ERROR_VERIFY_APP_FAIL = "mini_verify_app_fail";
    /**
     * prepare小程序过程异常，包括prepareAppItem或fetchReady异常或失败
     */
    public static final String ERROR_PREPARE_APP_EXCEPTION = "mini_app_prepare_exception";
    /**
     *下载小程序的时候抛出异常
     */
    public static final String ERROR_DOWNLOAD_FAIL = "mini_download_app_fail";
    /**
     * 解压过程中抛出异常
     */
    public static final String ERROR_UNZIP_FAIL = "mini_unzip_app_fail";
    /**
     * startMiniApp时，加载offlineSource本地文件失败
     */
    public static final String ERROR_RESOURCES = "mini_resource_exception";

    /**
     * 页面大小超限
     */
    public static final String ERROR_PAGE_SIZE_EXCEPTION = "mini_page_size_exception";

    /**
     * 保存图片出现异常
     */
    public static final String ERROR_SAVE_IMAGE_EXCEPTION = "mini_save_image_exception";

    /**
     * JSAPI 重复注册异常
     */
    public static final String ERROR_REPEATED_JSAPI_REGISTER = "mini_jsapi_existed_exception";

    /**
     * 保留启动参数异常
     */
    public static final String ERROR_RESERVED_PARAMS_EXCEPTION = "mini_reserved_launch_param_exception";

    /**
     * google定位异常
     */
    public static final String ERROR_GOOGLE_LOCATION_EXCEPTION = "mini_google_location_exception";
    /**
     * WebView初始化异常
     */
    public static final String ERROR_INIT_CONTAINER = "mini_init_container_exception";

    /**
     * WebView 错误
     */
    public static final String ERROR_WEBVIEW_ERROR = "mini_webview_error";

    /**
     * 下载解压小程序完成之后执行回调验证一致性出现问题
     */
    public static final String ERROR_UNZIP_DETAIL_FAIL = "mini_unzip_detail_fail";

    /**
     * performance event name
     */
    public static final String EVENT_OPEN_APP = "H5_CONTAINER_OPEN_APP";
    /**
     * 启动小程序，包括tiny-launcher被调用至小程序打开
     */
    public static final String EVENT_START_APP = "mini_start_app";
    /**
     * 获取小程序信息成功
     */
    public static final String EVENT_FETCH_APP_SUCCESS = "mini_fetch_app_success";
    /**
     * 调用对端的Rpc
     */
    public static final String EVENT_RPC_START = "mini_rpc_start";

    /**
     * 小程序 H5/MiniApp 获取用户授权
     * result: {@value GriverMonitorConstants#STATUS_SUCCESS}, {@value GriverMonitorConstants#STATUS_ERROR}
     */
    public static final String EVENT_GET_AUTH_CODE = "mini_get_auth_code";
    /**
     * 从页面通过JS拿到分享微博/短信等参数
     */
    public static final String EVENT_GET_SHARE_PARAMS_FROM_DOM_FINISH = "get_share_params_from_dom_finish";
    /**
     * 发起支付
     */
    public static final String EVENT_TRADE_PAY = "mini_trade_pay";
    /**
     * 跳转支付
     */
    public static final String EVENT_TRADE_PAY_START = "mini_trade_pay_start";
    /**
     * 校验验签
     */
    public static final String EVENT_VERIFY_APP = "mini_verify_app";
    /**
     * 下载小程序Zip
     */
    public static final String EVENT_DOWNLOAD_SUCCESS = "mini_download_app_success";
    /**
     * 解压小程序
     */
    public static final String EVENT_UNZIP_SUCCESS = "mini_unzip_app_success";
    /**
     * 页面开始
     */
    public static final String EVENT_NATIVE_PAGE_START = "mini_page_start";
    /**
     * 页面结束
     */
    public static final String EVENT_NATIVE_PAGE_END = "mini_page_end";
    /**
     * 页面destroy
     */
    public static final String EVENT_NATIVE_PAGE_DESTROY = "mini_page_destroy";

    /**
     * 按钮点击事件
     */
    public static final String EVENT_MENU_CLICK = "menu_click";

    /**
     * 离线包加载成功(主包成功而且子资源也已经加载上，也包括解析了已配置的缓存)
     */
    public static final String EVENT_LOAD_OFFLINE_PACKAGE = "mini_app_offline_load";

    /**
     * 小程序白屏检测结果，通过结合页面加载失败回调和DOM白屏检测结果给出
     * result: {@value GriverMonitorConstants#STATUS_SUCCESS}, {@value GriverMonitorConstants#STATUS_ERROR}
     * params:
     * sourceInfo: {@value GriverMonitorConstants#KEY_SOURCE_INFO}
     * appId: {@value GriverMonitorConstants#KEY_APP_ID}
     * url: {@value GriverMonitorConstants#KEY_URL}
     * code: {@value GriverMonitorConstants#KEY_CODE}
     * message: {@value GriverMonitorConstants#KEY_MESSAGE}
     */
    public static final String EVENT_APP_WHITE_SCREEN = "mini_app_white_screen";

    /**
     * 新版PWA壳小程序白屏检测结果
     */
    public static final String EVENT_PWA_SHELL_APP_WHITE_SCREEN = "mini_app_white_screenV2";

    /**
     * 白屏检测类型
     */
    public static final String KEY_WHITE_MONITOR_TYPE = "white_monitor_type";

    /**
     * Worker 注册成功事件
     */
    public static final String EVENT_REGISTER_WORKER_SUCCESS = "register_work_success";

    /**
     * appX app 退出 事件
     */
    public static final String EVENT_APP_EXIT = "mini_app_exit";

    /**
     * appX amcs 推送配置接到事件
     */
    public static final String EVENT_AMCS_CONFIG_ARRIVAL = "mini_amcs_config_arrival";

    /**
     * appX 调用api事件
     */
    public static final String EVENT_API_CALL = "mini_api_call";

    /**
     * 从内存检索 app 事件
     */
    public static final String EVENT_MEMORY_QUERY_APP = "mini_memory_query_app";

    /****************************************performance timer keys start******************************************/
    public static final String KEY_APP_VERSION = "version";

    public static final String KEY_DSL_FIRST_PAGE_TYPE = "dslFirstPageType";

    /**
     * appContainer source type
     * do not use appType, cause there is a "H5App/MiniApp/DSLApp" type.
     * use grv_appType first
     */
    public static final String KEY_START_MODE = "grv_appType";

    /**
     * whether is MiniProgram or H5
     */
    public static final String KEY_MINI_PROGRAM_TYPE = "miniProgramType";

    /**
     * type of AppX app
     */
    public static final String KEY_PACKEGE_TYPE = "packageType";

    /**
     * pageUrl
     */
    public static final String KEY_PAGE_URL = "pageUrl";

    /**
     * "sourceSite", "acquireSite" and "newSourceSite" are three separate keys. "newSourceSite"
     * does not replace "sourceSite".
     */
    public static final String KEY_MONITOR_SOURCE_SITE = "sourceSite";

    public static final String KEY_MONITOR_ACQUIRE_SITE = "acquireSite";

    public static final String KEY_MONITOR_NEW_SOURCE_SITE = "newSourceSite";

    /**
     * This is one of three preload status keys. Each takes VALUE_PRELOADSTATUS_CLOSE or
     * VALUE_PRELOADSTATUS_OPEN.
     */
    public static final String KEY_PRELOAD_APPX_STATUS = "preloadAppxStatus";

    public static final String KEY_PRELOAD_WORKER_STATUS = "preloadWorkerStatus";

    public static final String KEY_PRELOAD_RENDER_STATUS = "preloadRenderStatus";

    /**
     * values of the preload status keys
     */
    public static final int VALUE_PRELOADSTATUS_CLOSE = 0;
    /**
     * Preload status values are ints: 0 for close and 1 for open. They are shared by the
     * preloadAppx, preloadWorker and preloadRender status keys, unlike the string tag values
     * elsewhere.
     */
    public static final int VALUE_PRELOADSTATUS_OPEN = 1;

    /**
     * keep alive flag and its values
     */
    public static final String KEY_KEEP_ALIVE = "keep_alive";
    /**
     * Keep alive values for KEY_KEEP_ALIVE are also ints: 0 for no and 1 for yes.
     */
    public static final int VALUE_KEEP_ALIVE_NO = 0;
    public static final int VALUE_KEEP_ALIVE_YES = 1;

    /**
     * whether the page is the main page
     */
    public static final String KEY_IS_MAIN_PAGE = "isMainPage";

    /**
     * reload count for webview error
     */
    public static final String KEY_RELOAD_COUNT = "reloadCount";

    /**
     * UC 内核初始化成功次数
     */
    public static final String KEY_SUCCESS_COUNT = "successCount";

    public static final String KEY_WORKER_TYPE = "workerType";

    /**
     * "launchCost_t2" is a separate key from "launchCost", and both names can appear together.
     */
    public static final String KEY_LAUNCH_COST_T2 = "launchCost_t2";

    /**
     * This is the plain launch cost key. The "_t2" variant is declared just above.
     */
    public static final String KEY_LAUNCH_COST = "launchCost";

    public static final String KEY_OVER_TIME = "overTime";

    /**
     * retry times
     */
    public static final String KEY_RETRY_TIME = "retryTime";

    /**
     * stringValue  statusCode
     */
    public static final String KEY_STATUS = "status";

    /**
     * size
     */
    public static final String KEY_SIZE = "size";

    /**
     * request url
     */
    public static final String KEY_REQUEST_URL = "requestUrl";

    /**
     * result of verify app
     */
    public static final String KEY_RESULT = "result";

    /**
     * runing process, 0 is main process; other is child process;
     */
    public static final String KEY_CURRENT_PROCESS = "currentProcess";

    /**
     * flag for web load status(load success or not)
     */
    public static final String KEY_FINAL_LOAD_STATUS = "finalLoadStatus";

    /**
     * message of http request
     */
    public static final String KEY_MESSAGE = "message";

    /**
     * message of error
     */
    public static final String KEY_ERROR_MESSAGE = "errorMessage";
    /**
     * string value of http statusCode
     */
    public static final String KEY_CODE = "code";

    /**
     * source info
     */
    public static final String KEY_SOURCE_INFO = "sourceInfo";

    /**
     * app id
     */
    public static final String KEY_APP_ID = "appId";

    /**
     * exception message
     */
    public static final String KEY_EXCEPTION_MESSAGE = "exceptionMessage";

    /**
     * exception class
     */
    public static final String KEY_EXCEPTION_CLASS = "exceptionClass";

    /**
     * whether the page is rendered
     */
    public static final String KEY_RENDERED = "rendered";

    /**
     * get local path of offline package
     */
    public static final String KEY_INSTALL_PATH = "installFilePath";

    /**
     * get temp path of downloaded file
     */
    public static final String KEY_DOWNLOAD_PATH = "downloadFilePath";

    /**
     * Event map key for TradePay monitor, for alert title
     */
    public static final String KEY_ALERT_TITLE = "alertTitle";

    /**
     * Event map key for TradePay monitor,for alert message
     */
    public static final String KEY_ALERT_MESSAGE = "alertMessage";

    /**
     * Event map key for TradePay monitor, for ResultCode
     */
    public static final String KEY_ERROR_CODE = "errorCode";

    /**
     * type of error
     */
    public static final String KEY_ERROR_TYPE = "errorType";

    /**
     * config server env
     */
    public static final String KEY_ENV = "env";

    /**
     * sample rate config
     */
    public static final String KEY_SAMPLE_RATE = "sampleRate";

    /**
     * default performance sample rate for monitor
     */
    public static final Map<String, Double> defaultSampleRate = new HashMap<String, Double>();

    /**
     * 所有performance threshold 在此处集中
     */
    public static final Map<String, Double> defaultThresholdMap = new HashMap<String, Double>();

    static {
        // default 1M
        defaultThresholdMap.put(ERROR_PAGE_SIZE_EXCEPTION, 1048576D);
        // default 10M
        defaultThresholdMap.put(ERROR_SAVE_IMAGE_EXCEPTION, 10485760D);
    }

    /**
     * app source type, see MINI_PROGRAM_APP_SOURCE_TYPE_*
     */
    public static final String KEY_APP_SOURCE_TYPE = "grv_AMRType";

    /**
     * DSL normal type
     */
    public static final String KEY_DSL_TYPE_NORMAL = "Normal";

    /**
     * DSL embed type
     */
    public static final String KEY_DSL_TYPE_EMBEDDED = "Embed";

    /**
     * OpenApp error message
     */
    public static final String KEY_OPEN_APP_ERROR = "grv_openError";

    /**
     * JST version
     */
    public static final String KEY_JST2_VERSION = "jst2_version";

    /**
     * JST2 Stop reason
     */
    public static final String KEY_JST2_T2_STOP_REASON = "jst2_t2_stop_reason";

    /**
     * JST2 JSEngine start cost
     */
    public static final String KEY_JST2_START = "jst2_start";

    /**
     * JST2 对应的render耗时
     */
    public static final String KEY_JST2_T2_RENDER = "jst2_t2_render";

    /**
     * DSL launchType, if is not jst2, it be null
     */
    public static final String KEY_LOAD_TYPE = "loadType";

    /**
     * worker types
     */
    public static final String WORKER_TYPE_V8 = "v8Worker";
    /**
     * This is the second worker type name after WORKER_TYPE_V8. Both are camelCase text.
     */
    public static final String WORKER_TYPE_WEB = "webWorker";

    /**
     * 离线包加载类型，关联 EVENT_LOAD_OFFLINE_PACKAGE, LOAD_ONLINE
     */
    public static final String LOAD_PACKAGE_RESOURCE_TYPE = "resource";
    /**
     * These are the package load types "resource" and "main". The doc above ties them to
     * LOAD_ONLINE ("online"), which is declared further down.
     */
    public static final String LOAD_PACKAGE_MAIN_TYPE = "main";

    /**
     * AppContainer close type, for appX & H5App & TinyApp
     */
    public static final String MINI_PROGRAM_APP_CLOSE_TYPE = "appCloseType";
    /**
     * These are values for MINI_PROGRAM_APP_CLOSE_TYPE ("appCloseType"). The back button, back key
     * code and close button are three distinct values.
     */
    public static final String MINI_PROGRAM_APP_CLOSE_BY_BACK_BUTTON = "appCloseByBackButton";
    public static final String MINI_PROGRAM_APP_CLOSE_BY_KEYCODE_BACK = "appCloseByKeyCodeBack";
    public static final String MINI_PROGRAM_APP_CLOSE_BY_CLOSE_BUTTON = "appCloseByCloseButton";

    /**
     * mini program types for monitor
     */
    public static final String MINI_PROGRAM_TYPE_DSL = "DSL";
    public static final String MINI_PROGRAM_TYPE_PWA = "PWA";
    /**
     * Unlike "DSL" and "PWA", this value is camelCase, so compare it as written.
     */
    public static final String MINI_PROGRAM_TYPE_PWA_TEMPLATE_DEGRADED = "pwaTemplateDegraded";

    /**
     * appType key and app source types for monitor and performance
     */
    public static final String KEY_APP_TYPE = "appType";
    /**
     * These are the values for KEY_APP_SOURCE_TYPE ("grv_AMRType"), whose doc points to this
     * prefix. They are not values for KEY_APP_TYPE, which is declared just above.
     */
    public static final String MINI_PROGRAM_APP_SOURCE_TYPE_REMOTE = "downloadAMR";
    /**
     * This is the local counterpart of downloadAMR and goes under the same "grv_AMRType" key.
     */
    public static final String MINI_PROGRAM_APP_SOURCE_TYPE_LOCAL = "localAMR";

    /**
     * appLifeDuration for monitor and performance
     */
    public static final String MINI_PROGRAM_APP_LIFE_DURATION = "appLifeDuration";

    /**
     * amcs event tag
     */
    public static final String MINI_PROGRAM_START_NO_EXIST = "notExist";
    /**
     * The AMCS tags are four distinct camelCase values: notExist, asyncUpdate, syncUpdate and
     * noUpdate.
     */
    public static final String MINI_PROGRAM_START_ASYNC_UPDATE = "asyncUpdate";
    public static final String MINI_PROGRAM_START_SYNC_UPDATE = "syncUpdate";
    public static final String MINI_PROGRAM_START_NO_UPDATE = "noUpdate";

    /**
     * base error message for h5/tinyApp
     */
    public static final String MESSAGE_PREPARE_APP_ERROR = "prepare app failed";
    /**
     * Base messages are plain text, so rewording one changes any report compared against that
     * text.
     */
    public static final String MESSAGE_FETCH_APPS_ERROR = "fetch apps failed";
    public static final String MESSAGE_VERIFY_APPX_ERROR = "verify appx error";
    public static final String MESSAGE_UNZIP_DOWNLOADED_ERROR = "unzip downloaded file exception";
    public static final String MESSAGE_UNZIP_PRESET_ERROR = "unzip preset failed";
    public static final String MESSAGE_UNZIP_DOWNLOADED_RESULT_ERROR = "unzip result is false";
    public static final String MESSAGE_VERIFY_MAIN_PACKAGE_ERROR = "verify main package error";
    public static final String MESSAGE_HTTP_REQUEST_NETWORK_ERROR = "network error";
    /**
     * The status code is part of the text, so a change of code means a change of message.
     */
    public static final String MESSAGE_HTTP_REQUEST_SERVER_403_ERROR = "access forbidden 403";
    /**
     * As with the 403 message, the code 502 is written into the text.
     */
    public static final String MESSAGE_HTTP_REQUEST_SERVER_502_ERROR = "timeout error 502";
    public static final String MESSAGE_HTTP_REQUEST_NULL_RESPONSE_ERROR = "network response is null";
    public static final String MESSAGE_HTTP_REQUEST_JSON_DECODE_ERROR = "decoding json failed";
    /**
     * This is the HTTP side of the base64 pair. The save image message uses the reversed wording.
     */
    public static final String MESSAGE_HTTP_REQUEST_BASE64_DECODE_ERROR = "decoding base64 failed";
    public static final String MESSAGE_DOWNLOAD_REQUEST_EMPTY_ERROR = "download request is empty";
    public static final String MESSAGE_DOWNLOAD_REQUEST_URL_EMPTY_ERROR = "download request url is empty";
    public static final String MESSAGE_DOWNLOAD_PATH_EMPTY_ERROR = "download request file path is empty";
    public static final String MESSAGE_DOWNLOAD_CREATE_FILE_ERROR = "create file fail";
    public static final String MESSAGE_DOWNLOAD_RESPONSE_ERROR = "download response error";
    public static final String MESSAGE_OFFLINE_RESOURCE_LOST = "resource lost";
    public static final String MESSAGE_VERIFY_NORMAL_PACKAGE_ERROR = "verify common resource error";
    /**
     * This differs from MESSAGE_HTTP_REQUEST_BASE64_DECODE_ERROR only in word order. Keep the two
     * texts distinct so save image failures stay apart from HTTP decoding failures.
     */
    public static final String MESSAGE_SAVE_IMAGE_BASE64_ERROR = "base64 decoding failed";
    public static final String MESSAGE_SAVE_IMAGE_HTTP_ERROR = "download from net failed";
    /**
     * For ERROR_SAVE_IMAGE_EXCEPTION, defaultThresholdMap holds 10485760, which is 10 × 1024 ×
     * 1024, the "10M" default. ERROR_PAGE_SIZE_EXCEPTION gets 1048576, which is 1024 × 1024.
     */
    public static final String MESSAGE_SAVE_IMAGE_SIZE_ERROR = "image size exceeds limit";
    public static final String MESSAGE_SAVE_IMAGE_LOCAL_ERROR = "path exception";
    public static final String MESSAGE_RECEIVED_PAGE_ERROR = "received page error";
    /**
     * This is the UC empty page message, kept apart from MESSAGE_RECEIVED_PAGE_ERROR.
     */
    public static final String MESSAGE_UC_EMPTY_PAGE_ERROR = "empty page error";
    /**
     * This is the UC WebView init message. KEY_SUCCESS_COUNT is the matching count of UC init
     * successes.
     */
    public static final String MESSAGE_INIT_UC_WEBVIEW_ERROR = "init uc webview error";
    /**
     * Worker 注入失败的相关错误信息
     */
    public static final String MESSAGE_WORKER_LOAD_SCRIPT_EXCEPTION = "worker load script error";
    /**
     * This continues the worker failure group begun by MESSAGE_WORKER_LOAD_SCRIPT_EXCEPTION.
     */
    public static final String MESSAGE_WORKER_JS_EXCEPTION = "worker js error";
    public static final String MESSAGE_WORKER_SEND_MESSAGE_EXCEPTION = "worker send message error";
    /**
     * performance error of WhiteScreen
     */
    public static final String MESSAGE_WHITE_SCREEN_DOM_ERROR = "dom error";

    /**
     * 离线包加载类型
     */
    public static final String LOAD_ONLINE = "online";
    /**
     * 线上小程序异步类型 key
     */
    public static final String KEY_NEED_ASYNC_APP_TYPE = "griverAsyncType";

    /**
     * 消耗阀值错误内容
     */
    public static final String KEY_THRESHOLD_COMPARE_VALUE = "griverThresholdCompare";

    /**
     * 消耗阀值常量
     */
    public static final String KEY_THRESHOLD = "threshold";

    /**
     * event 和 performance tag
     */
    public static final String KEY_AUTO_LOG = "isAutoLogEvent";
    /**
     * This value is one lowercase word, "whitescreen". It differs from the event name
     * "mini_app_white_screen".
     */
    public static final String PAGE_ABNORMAL_WHITESCREEN = "whitescreen";
    /**
     * These are the share keys. KEY_SHARE_CHANNEL is plain "channel", not a prefixed name.
     */
    public static final String KEY_SHARE_URL = "shareUrl";
    public static final String KEY_SHARE_CHANNEL = "channel";
    public static final String KEY_TRACKING_CODE = "trackingCode";
    public static final String KEY_FROM = "from";
    public static final String KEY_API_NAME = "apiName";

    /**
     * worker warmup preload
     */
    public static final String KEY_PRELOAD_QJS_SO = "qjs_so_preload";

    /**
     * url key
     */
    public static final String KEY_URL = "url";

    /**
     * splash loading, for AppContainer
     */
    public static final String KEY_SPLASH_LOADING_STYLE = "splashLoadingStyle";
    /**
     * These are splash loading flags that go with KEY_SPLASH_LOADING_STYLE.
     */
    public static final String KEY_IS_LOADING = "isLoading";
    public static final String KEY_IS_AUTHING = "isAuthing";
    public static final String KEY_IS_ALERTING = "isAlerting";
    /**
     * "deployVersion" is separate from KEY_CONTAINER_VERSION and from KEY_APP_VERSION ("version").
     */
    public static final String KEY_DEPLOY_VERSION = "deployVersion";
    public static final String KEY_CONTAINER_VERSION = "containerVersion";

    /**
     * "cost" is a generic key, separate from the launchCost keys.
     */
    public static final String KEY_COST = "cost";

    /****************************************performance timer keys end******************************************/
}
