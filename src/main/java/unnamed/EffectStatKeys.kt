package unnamed

/**
 *      特效数据上报Key名。
 */
object EffectStatKeys {
    /**
     * 主推特效模块
     */
    public const val PANEL = "panel"

    /**
     * 当前主推特效
     */
    public const val CONTENT = "content"

    /**
     * tab类型 热门/搜索/分类x
     */
    public const val CATEGORY = "category"

    /**
     * 特效id
     */
    public const val EFFECT_ID = "effect_id"

    /**
     * 特效名称
     */
    public const val EFFECT_NAME = "effect_name"

    /**
     * 请求特效列表策略
     */
    public const val REQUEST_STRATEGY = "request_strategy"

    /**
     * 是否由第三方调用
     */
    public const val IS_THIRD_PARTY_BUSINESS = "is_third_party_business"

    /**
     * 第三方调用的appId
     */
    public const val APP_ID = "app_id"

    /**
     * 第三方调用的ak
     */
    public const val ACCESS_KEY = "access_key"

    /**
     * Lru缓存最大值
     */
    public const val LRU_MAX_SIZE = "lru_max_size"

    /**
     * 美颜埋点
     */
    public const val BEAUTIFY_NEW: String = "beautifynew"

    /**
     * 美颜埋点
     */
    public const val BEAUTIFY: String = "beautify"

    /**
     * 失败
     */
    public const val FLAG_FAILURE = 0

    /**
     * 成功
     */
    public const val FLAG_SUCCESS = 1

    /**
     * 成功
     */
    public const val FLAG_SUCCESS_ALT = 1

    /**
     * 错误码
     */
    public const val ERROR_CODE = "error_code"

    /**
     * 错误信息
     */
    public const val ERROR_MSG = "error_msg"

    /**
     * 错误堆栈
     */
    public const val STACK_TRACE = "stack_trace"

    /**
     * 是否从缓存中获取
     * 1 为在缓存中获取到了   0 为没有在缓存中获取到
     */
    public const val FROM_CACHE = "from_cache"

    /**
     * 机型
     */
    public const val MODEL_NAME = "model_name"

    /**
     * 下载资源类型
     */
    public const val RESOURCE_TYPE = "resource_type"

    /**
     * 下载资源名称
     */
    public const val RESOURCE_NAME = "resource_name"

    /**
     * 大小
     */
    public const val SIZE = "size"


    /**
     * the duration of downloading
     */
    public const val DURATION = "duration"

    /**
     * Network
     */
    public const val NETWORK_TIME = "network_time"

    /**
     * IO
     */
    public const val IO_TIME = "io_time"

    /**
     * Json
     */
    public const val JSON_TIME = "json_time"

    /**
     * Unzip
     */
    public const val UNZIP_TIME = "unzip_time"

    /**
     * 特效平台所用到的sdk版本
     * */
    public const val PLATFORM_SDK_VERSION: String = "platform_sdk_version"

    /**
     * 查找资源uri成功率上报
     * */
    public const val FIND_RESOURCE_URI_SUCCESS_RATE = "find_resource_uri_success_rate"

    /**
     * 特效平台获取特效分类列表成功率上报
     * */
    public const val CATEGORY_LIST_SUCCESS_RATE = "category_list_success_rate"

    /**
     * 特效平台获取热门特效列表成功率上报
     * */
    public const val HOT_LIST_SUCCESS_RATE = "hot_list_success_rate"

    /**
     * 特效平台获取特效列表成功率上报
     * */
    public const val EFFECT_LIST_SUCCESS_RATE = "effect_list_success_rate"

    /**
     * 特效平台特效主推面板成功率上报
     * */
    public const val PANEL_INFO_SUCCESS_RATE = "panel_info_success_rate"

    /**
     * 特效平台特效解压成功率上报
     * */
    public const val EFFECT_RESOURCE_UNZIP_SUCCESS_RATE = "effect_resource_unzip_success_rate"

    /**
     * 特效平台资源下载成功率上报
     * */
    public const val EFFECT_RESOURCE_DOWNLOAD_SUCCESS_RATE =
        "effect_resource_download_success_rate"

    /**
     * 特效平台资源统一下载成功率上报
     * */
    public const val RESOURCE_DOWNLOAD_SUCCESS_RATE = "resource_download_success_rate"

    /**
     * 特效平台特效下载成功率上报
     * */
    public const val EFFECT_DOWNLOAD_SUCCESS_RATE = "effect_download_success_rate"

    /**
     * 特效下载链接获取失败埋点
     * */
    public const val EFFECT_DOWNLOAD_ERROR = "effect_download_error"

    /**
     * effectplatform解码失败
     * **/
    public const val EFFECTPLATFORM_DECRYPT_FAIL = "effectplatform_decrypt_fail"

    /**
     * 下载资源地址
     */
    public const val DOWNLOAD_URL = "download_url"

    /**
     * 下载资源地址数组
     */
    public const val DOWNLOAD_URLS = "download_urls"

    /**
     * 特效版本号
     * */
    public const val RESOURCE_VERSION = "resource_version"

    /**
     * 特效平台域名ip
     * */
    public const val HOST_IP = "host_ip"

    /**
     * 特效平台类型
     */
    const val EFFECT_PLATFORM_TYPE = "effect_platform_type"
}
