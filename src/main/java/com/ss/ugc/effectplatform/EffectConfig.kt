/*
 * Holds the settings for requests to the effect platform. They are collected through the nested
 * Builder and frozen into an EffectConfig when build() is called. The constructor copies each
 * builder field and fills in defaults for the ones left null. It then creates a byte cache from
 * the action flags. Last, it fills the value holders for device info, thread handling, measuring
 * and annotations. Only setThreadSafe and the mutable properties can change the config after that,
 * and the companion object lists the string keys used with these values.
 */
package com.ss.ugc.effectplatform

import com.ss.ugc.effectplatform.model.algorithm.FetchModelType
import unnamed.ActionFlags
import unnamed.AnnotationProvider
import unnamed.ApiClientKey
import unnamed.BytesCache
import unnamed.DefaultActionFlags
import unnamed.DefaultThreadSafe
import unnamed.DeviceInfoProvider
import unnamed.FileSystem
import unnamed.FormatPattern
import unnamed.FormatPatterns
import unnamed.IsoParser
import unnamed.MeasureProvider
import unnamed.NetworkSpeed
import unnamed.PresetProvider
import unnamed.QrCodeDecoder
import unnamed.ServiceStarter
import unnamed.ThreadSafe
import unnamed.ThreeRowLayout
import unnamed.ValueHolder
import unnamed.ValueHolders

class EffectConfig {
    /**
     * Always set to "/effect/api", the same text as API_PATH in the companion. No builder value
     * can change it.
     */
    val apiPath: String
    val resetBlock: String?
    val region: String?
    val appVersion: String?
    var creationId: String?
    val env: String
    val platform: String
    val talnenorSdkVersion: String?
    val searchId: String
    val library: String?
    val appLang: String
    val channel: String?
    val extras: HashMap<String, String>
    val pageNum: Int
    val retryCount: Int
    val count: Int
    val pattern: FormatPattern
    /**
     * Each of the four holders starts empty in the constructor. It is filled only at the end of
     * the constructor, except presetBinding, which stays empty there.
     */
    val deviceInfoBinding: ValueHolder<DeviceInfoProvider?>
    var measureBinding: ValueHolder<MeasureProvider?>
    var presetBinding: ValueHolder<PresetProvider?>
    val actionFlags: ActionFlags?
    val threadSafeBinding: ValueHolder<ThreadSafe?>
    var annotationBinding: ValueHolder<AnnotationProvider?>
    val filterType: String?
    val lookAhead: String?
    var cached: BytesCache?
    val enterFrom: String?
    var presetNames: List<String>?
    val extraParams: Any?
    val modelType: FetchModelType
    val deviceType: String?
    val environment: ModelFileEnv?
    val algorithmKey: String
    val layout: ThreeRowLayout?
    val cacheSize: Long
    val qrCodeDecoder: QrCodeDecoder
    val isoParser: IsoParser
    val sortPosition: Int?
    var appLanguage: String?
    val needPersonalRecommend: Boolean
    /**
     * The null here is replaced by the builder's speed in the constructor, so it stays null only
     * when the builder had none.
     */
    var speed: NetworkSpeed? = null

    /**
     * Fields are assigned in a fixed order for two reasons. The cache needs actionFlags already
     * resolved, and the holders are filled only after every field has a value.
     */
    constructor(context: EffectConfig.Builder) {
        this.apiPath = "/effect/api"
        this.resetBlock = context.resetBlock
        this.region = context.region
        this.appVersion = context.appVersion
        this.creationId = context.creationId
        // A builder that never called setEnv gets "online", and one that never called setPlatform
        // gets "android".
        this.env = context.env ?: "online"
        this.platform = context.platform ?: "android"
        this.talnenorSdkVersion = context.talnenorSdkVersion
        // A null searchId, set or left unset, becomes an empty string, so searchId is never null
        // here and can be joined into algorithmKey below.
        this.searchId = context.searchId ?: ""
        this.library = context.library
        this.appLang = context.appLang ?: "0"
        this.channel = context.channel
        this.extras = context.extras
        this.pageNum = context.pageNum
        this.retryCount = context.retryCount
        this.count = context.count
        // Without a builder pattern, the library default from FormatPatterns.defaultPattern() is
        // used.
        this.pattern = context.pattern ?: FormatPatterns.defaultPattern()
        this.deviceInfoBinding = ValueHolder<DeviceInfoProvider?>(null)
        this.measureBinding = ValueHolder<MeasureProvider?>(null)
        this.presetBinding = ValueHolder<PresetProvider?>(null)
        // Falls back to a DefaultActionFlags instance, so actionFlags is never null after this
        // line even though its type allows null.
        this.actionFlags = context.actionFlags ?: DefaultActionFlags()
        this.threadSafeBinding = ValueHolder<ThreadSafe?>(null)
        this.annotationBinding = ValueHolder<AnnotationProvider?>(null)
        this.filterType = context.filterType
        this.lookAhead = context.lookAhead
        // The !! cannot throw because the line above always gives a non-null value. A new cache is
        // built for every EffectConfig, even when the same builder is used again.
        this.cached = BytesCache.Builder()
            .setActionFlags(this.actionFlags!!)
            .build()
        this.enterFrom = context.enterFrom
        this.presetNames = context.presetNames
        this.extraParams = context.extraParams
        this.modelType = context.modelType
        this.deviceType = context.deviceType
        this.environment = context.environment
        this.layout = context.layout
        this.cacheSize = context.cacheSize
        // Without an explicit value, the algorithm folder lives under searchId
        this.algorithmKey = context.accessKey ?: (this.searchId + FileSystem.separator() + "algorithm")
        // These two are fixed per config and cannot be set through the builder.
        this.qrCodeDecoder = QrCodeDecoder.DEFAULT
        this.isoParser = IsoParser()
        this.sortPosition = context.sortPosition
        this.appLanguage = context.appLanguage
        this.needPersonalRecommend = context.needPersonalRecommend
        this.speed = context.speed
        // Runs after all fields are assigned. A DefaultThreadSafe made from this therefore sees a
        // fully filled config.
        this.deviceInfoBinding.set(context.deviceInfo)
        // A null threadSafe in the builder is replaced by a DefaultThreadSafe bound to this
        // config, so the holder gets a value even when none was given.
        ValueHolders.setValue(this.threadSafeBinding, context.threadSafe ?: DefaultThreadSafe(this))
        ValueHolders.setValue(this.measureBinding, context.measure)
        ValueHolders.setValue(this.annotationBinding, context.annotations)
    }

    /**
     * Replaces the thread handling after construction, and null is passed through to the holder
     * unchanged. Code that reads threadSafeBinding sees the new value from then on.
     */
    fun setThreadSafe(safe: ThreadSafe?) {
        ValueHolders.setValue(threadSafeBinding, safe)
    }

    /**
     * Does not touch this config's state. It only passes the starter on to ApiClientKey.register.
     */
    fun registerStarter(starter: ServiceStarter) {
        ApiClientKey.register(starter)
    }

    /**
     * Every property has a private setter, except extras, which is a val, and annotations, which
     * has a public setter. Most values therefore change only through the set methods, and each of
     * these returns the builder so calls can be chained.
     */
    open class Builder {
        var resetBlock: String? = null
            private set
        var region: String? = null
            private set
        var appVersion: String? = null
            private set
        var creationId: String? = null
            private set
        var env: String? = null
            private set
        var platform: String? = null
            private set
        var talnenorSdkVersion: String? = null
            private set
        var searchId: String? = null
            private set
        var library: String? = null
            private set
        var appLang: String? = null
            private set
        var channel: String? = null
            private set
        /**
         * The built config keeps this same map object, not a copy. setLocation calls made after
         * build() also change the extras of configs already built.
         */
        val extras: HashMap<String, String> = HashMap<String, String>()
        /**
         * Default values that apply when no setter is called: page 1, 3 retries and a count of 0.
         */
        var pageNum: Int = 1
            private set
        var retryCount: Int = 3
            private set
        var count: Int = 0
            private set
        var pattern: FormatPattern? = null
            private set
        var actionFlags: ActionFlags? = null
            private set
        var threadSafe: ThreadSafe? = null
            private set
        var measure: MeasureProvider? = null
            private set
        var presetNames: List<String>? = null
            private set
        var filterType: String? = null
            private set
        var lookAhead: String? = null
            private set
        var enterFrom: String? = null
            private set
        var extraParams: Any? = null
            private set
        /**
         * ORIGIN is used unless setModelType picks another value.
         */
        var modelType: FetchModelType = FetchModelType.ORIGIN
            private set
        var deviceType: String? = null
            private set
        var environment: ModelFileEnv? = null
            private set
        var layout: ThreeRowLayout? = null
            private set
        /**
         * 209715200 shifted left by 2 is 209715200 × 4 = 838860800 bytes.
         */
        var cacheSize: Long = 209715200L shl 2
            private set
        var accessKey: String? = null
            private set
        var sortPosition: Int? = null
            private set
        var appLanguage: String? = null
            private set
        var needPersonalRecommend: Boolean = false
            private set
        var deviceInfo: DeviceInfoProvider? = null
            private set
        /**
         * Unlike the other fields, this one can also be assigned directly, not only through
         * setAnnotations.
         */
        var annotations: AnnotationProvider? = null
        var speed: NetworkSpeed? = null
            private set

        /**
         * Values are stored as given. No range check is made here, for pageNum or for retryCount
         * and count below.
         */
        fun setPageNum(num: Int): EffectConfig.Builder {
            this.pageNum = num
            return this
        }

        /**
         * Passing null clears the value. The config then uses an empty string.
         */
        fun setSearchId(searchId: String?): EffectConfig.Builder {
            this.searchId = searchId
            return this
        }

        fun setResetBlock(resetBlock: String): EffectConfig.Builder {
            this.resetBlock = resetBlock
            return this
        }

        fun setRegion(region: String): EffectConfig.Builder {
            this.region = region
            return this
        }

        fun setAppVersion(appVersion: String): EffectConfig.Builder {
            this.appVersion = appVersion
            return this
        }

        fun setCreationId(creationId: String): EffectConfig.Builder {
            this.creationId = creationId
            return this
        }

        fun setEnv(env: String): EffectConfig.Builder {
            this.env = env
            return this
        }

        fun setPlatform(platform: String): EffectConfig.Builder {
            this.platform = platform
            return this
        }

        fun setTalnenorSdkVersion(version: String): EffectConfig.Builder {
            this.talnenorSdkVersion = version
            return this
        }

        fun setLibrary(library: String): EffectConfig.Builder {
            this.library = library
            return this
        }

        /**
         * Accepts null, which makes the config fall back to "0".
         */
        fun setAppLang(lang: String?): EffectConfig.Builder {
            this.appLang = lang
            return this
        }

        /**
         * Separate from appLang. It is copied as is into the mutable appLanguage and has no
         * default.
         */
        fun setAppLanguage(language: String): EffectConfig.Builder {
            this.appLanguage = language
            return this
        }

        fun setChannel(channel: String): EffectConfig.Builder {
            this.channel = channel
            return this
        }

        fun setNeedPersonalRecommend(need: Boolean): EffectConfig.Builder {
            this.needPersonalRecommend = need
            return this
        }

        fun setRetryCount(retryCount: Int): EffectConfig.Builder {
            this.retryCount = retryCount
            return this
        }

        fun setCount(count: Int): EffectConfig.Builder {
            this.count = count
            return this
        }

        fun setPattern(pattern: FormatPattern): EffectConfig.Builder {
            this.pattern = pattern
            return this
        }

        fun setActionFlags(flags: ActionFlags): EffectConfig.Builder {
            this.actionFlags = flags
            return this
        }

        /**
         * Null is allowed. The constructor then puts a DefaultThreadSafe in its place.
         */
        fun setThreadSafe(safe: ThreadSafe?): EffectConfig.Builder {
            this.threadSafe = safe
            return this
        }

        fun setMeasure(mark: MeasureProvider): EffectConfig.Builder {
            this.measure = mark
            return this
        }

        /**
         * Null clears any earlier filter type, and the same holds for setLookAhead.
         */
        fun setFilterType(type: String?): EffectConfig.Builder {
            this.filterType = type
            return this
        }

        fun setLookAhead(lookAhead: String?): EffectConfig.Builder {
            this.lookAhead = lookAhead
            return this
        }

        fun setEnterFrom(enterFrom: String): EffectConfig.Builder {
            this.enterFrom = enterFrom
            return this
        }

        /**
         * The list is kept by reference and handed to the config's mutable presetNames.
         */
        fun setPresetNames(names: List<String>): EffectConfig.Builder {
            this.presetNames = names
            return this
        }

        /**
         * Any object or null is accepted, and the config passes it along without checking its
         * type.
         */
        fun setExtraParams(params: Any?): EffectConfig.Builder {
            this.extraParams = params
            return this
        }

        fun setModelType(modelType: FetchModelType): EffectConfig.Builder {
            this.modelType = modelType
            return this
        }

        /**
         * Null makes the constructor build algorithmKey from searchId instead.
         */
        fun setAccessKey(accessKey: String?): EffectConfig.Builder {
            this.accessKey = accessKey
            return this
        }

        fun setLayout(layout: ThreeRowLayout): EffectConfig.Builder {
            this.layout = layout
            return this
        }

        /**
         * Zero and negative sizes are silently ignored. setCacheSize(0) keeps the previous value,
         * which is 838860800 unless a positive size was set earlier.
         */
        fun setCacheSize(cacheSize: Long): EffectConfig.Builder {
            if (cacheSize > 0L) {
                this.cacheSize = cacheSize
            }
            return this
        }

        fun setSortPosition(sort: Int): EffectConfig.Builder {
            this.sortPosition = sort
            return this
        }

        /**
         * Null is stored too, so the config's speed becomes null.
         */
        fun setNetSpeed(netSpeed: NetworkSpeed?): EffectConfig.Builder {
            this.speed = netSpeed
            return this
        }

        // Null and empty values are left out of the extras
        fun setLocation(
            lx: String?,
            ly: String?,
            cyCode: String?
        ): EffectConfig.Builder {
            // Keys match the companion constants LX, LY and CY_CODE. A non-empty value replaces
            // any earlier one. A null or empty value leaves an earlier entry in place rather than
            // removing it.
            lx?.takeIf { it != "" }?.let { extras.put("lx", it) }
            ly?.takeIf { it != "" }?.let { extras.put("ly", it) }
            cyCode?.takeIf { it != "" }?.let { extras.put("cy_code", it) }
            return this
        }

        fun setDeviceType(deviceType: String): EffectConfig.Builder {
            this.deviceType = deviceType
            return this
        }

        /**
         * With no environment set, the config's environment stays null, because no default is
         * applied.
         */
        fun setEnvironment(environment: ModelFileEnv): EffectConfig.Builder {
            this.environment = environment
            return this
        }

        /**
         * The provider is put into deviceInfoBinding at the end of the constructor, and the holder
         * is left null if this is never called.
         */
        fun setDeviceInfoProc(supplier: DeviceInfoProvider): EffectConfig.Builder {
            this.deviceInfo = supplier
            return this
        }

        /**
         * Open, so a subclass of the open Builder may override it. The value is picked up by
         * annotationBinding when build() runs.
         */
        open fun setAnnotations(annotations: AnnotationProvider): EffectConfig.Builder {
            this.annotations = annotations
            return this
        }

        /**
         * Each call makes a new EffectConfig from the builder's current values. All of them share
         * the builder's extras map, but each gets its own cache.
         */
        fun build(): EffectConfig {
            return EffectConfig(this)
        }
    }

    /**
     * Used only as the optional environment value, and no entry is chosen by default.
     */
    enum class ModelFileEnv {
        TEST,
        ONLINE,
    }

    /**
     * String keys used alongside the config values, together with two integer constants. Some keys
     * share the same text: WORD and WORD_ALT are both "word", LIBRARY and LIBRARY_NAME are both
     * "library", and GPU_TYPE and GPU are both "gpu".
     */
    companion object {
        const val PANEL: String = "panel"
        const val WORD: String = "word"
        const val COUNT: String = "count"
        const val LIBRARY: String = "library"
        const val REGION: String = "region"
        const val CATEGORY: String = "category"
        const val APP_LANG: String = "appLang"
        const val STATUS: String = "status"
        const val API_PATH: String = "/effect/api"
        const val SPEC_CATEGORY: String = "spec_category"
        const val IMAGE_URI: String = "image_uri"
        const val GIF_ID: String = "gif_id"
        const val VERSION: String = "version"
        const val INSPIRATION_CATEGORY: String = "inspiration_category"
        const val PLATFORM_SDK_VERSION: String = "platform_sdk_version"
        const val DEVICE_ID: String = "device_id"
        const val TYPE: String = "type"
        const val KEYWORD: String = "keyword"
        const val TEST_STATUS: String = "test_status"
        const val SHOW_FILTERED_EFFECTS: String = "show_filtered_effects"
        const val AID: String = "aid"
        const val PRELOADED_MODELS: String = "preloaded_models"
        /**
         * LX, LY and CY_CODE have the same text as the keys that setLocation writes into extras.
         */
        const val CY_CODE: String = "cy_code"
        const val PLATFORM_AB_PARAMS: String = "platform_ab_params"
        const val WORD_ALT: String = "word"
        const val FILTER_TYPE: String = "filter_type"
        const val LY: String = "ly"
        const val RESOURCE_IDS: String = "resource_ids"
        const val CITY_CODE: String = "city_code"
        const val SYS_REGION: String = "sys_region"
        const val PRELOADED_EFFECTS: String = "preloaded_effects"
        const val SDK_VERSION: String = "sdk_version"
        const val CHANNEL: String = "channel"
        /**
         * Unlike the other keys, which are lower case with underscores or "appLang", this one is
         * written "SecId".
         */
        const val SEC_ID: String = "SecId"
        const val APP_LANGUAGE: String = "app_language"
        const val GPU_TYPE: String = "gpu"
        const val DEVICE_INFO: String = "device_info"
        const val CURSOR: String = "cursor"
        const val EFFECT_IDS: String = "effect_ids"
        const val HAS_CATEGORY_EFFECTS: String = "has_category_effects"
        const val CARRIER_REGION: String = "carrier_region"
        const val SCENE: String = "scene"
        const val INSERT_AWEME_IDS: String = "insert_aweme_ids"
        const val LX: String = "lx"
        const val CREATION_ID: String = "creation_id"
        const val GRADE_KEY: String = "grade_key"
        const val LIBRARY_NAME: String = "library"
        const val TALNENOR_SDK_VERSION: String = "talnenor_sdk_version"
        const val SEARCH_ID: String = "search_id"
        const val APP_VERSION: String = "app_version"
        const val ENTER_FROM: String = "enter_from"
        const val GPU: String = "gpu"
        const val ACCESS_KEY: String = "access_key"
        const val SORTING_POSITION: String = "sorting_position"
        const val DEVICE_PLATFORM: String = "device_platform"
        /**
         * Integer constants. ONE is 1 and TWO is 2.
         */
        const val ONE: Int = 1
        const val DEVICE_TYPE: String = "device_type"
        const val GIPHY_TYPE: String = "giphy_type"
        const val TWO: Int = 2
        const val SOURCE: String = "source"
        const val NEED_PERSONAL_RECOMMEND: String = "need_personal_recommend"
    }
}
