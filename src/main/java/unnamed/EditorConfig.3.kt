/*
 * Holds the editor's settings: connection and signing values, locale and device details, user and
 * session identifiers, and the resource configs for the text, sticker, animation and effect
 * panels. Values are collected on the nested Builder through chained with-calls or direct
 * assignment. build() then passes that builder to the EditorConfig constructor, which reads each
 * builder property once into its own property. After that, reassigning builder properties leaves
 * an existing config unchanged, while the config's few var properties can still be changed on the
 * config itself.
 */
package unnamed

import com.ss.ugc.android.editor.base.resource.base.AnimationResConfig
import com.ss.ugc.android.editor.base.resource.base.EffectPanelResConfig
import com.ss.ugc.android.editor.base.resource.base.StickerAnimationResConfig
import com.ss.ugc.android.editor.base.resource.base.TextAnimationResConfig
import com.ss.ugc.android.editor.base.resource.base.TextPanelConfig
import com.ss.ugc.android.editor.base.resource.base.TextTemplateResConfig
import com.ss.ugc.android.editor.base.resource.base.VideoEffectResConfig

/**
 * The constructor reads every builder property through its getter, so a Builder subclass that
 * overrides one of the open properties supplies the overridden value here. Properties never set
 * anywhere stay null, apart from environment and debugMode.
 */
open class EditorConfig constructor(headers: Builder) {
  /**
   * A null environment falls back to "local_test", so environment is never null; for example, a
   * builder on which withEnvironment was never called yields "local_test".
   */
  val environment = headers.environment ?: "local_test"
  val baseUrl = headers.baseUrl
  val secretKey = headers.secretKey
  val accessKey = headers.accessKey
  val appVersion = headers.appVersion
  val language = headers.language
  val region = headers.region
  val textPanelConfig = headers.textPanelConfig
  val deviceType = headers.deviceType
  val platform = headers.platform
  val textAnimationConfig = headers.textAnimationConfig
  val watermark = headers.watermark
  val sdkVersion = headers.sdkVersion
  val animationConfig = headers.animationConfig
  val videoEffectConfig = headers.videoEffectConfig
  val effectPanelConfig = headers.effectPanelConfig
  val stickerPanelConfig = headers.stickerPanelConfig
  val timezone = headers.timezone
  val sessionId = headers.sessionId
  val userId = headers.userId
  val token = headers.token
  val clientId = headers.clientId
  /**
   * Unlike most neighbours, this and the other var properties (traceId, sign, extraParams,
   * stickerAnimationConfig, callbackUrl) can be reassigned after build(), and such changes are
   * seen by every holder of this same config instance.
   */
  var textTemplateConfig = headers.textTemplateConfig
  var traceId = headers.traceId
  var sign = headers.sign
  val debugMode = headers.debugMode
  var extraParams = headers.extraParams
  val version = headers.version
  var stickerAnimationConfig = headers.stickerAnimationConfig
  var callbackUrl = headers.callbackUrl
  /** The text editor's bubble category and flower panel keys (read by its bubble and flower panels). */
  val category = headers.category
  /**
   * Kept private, so it is read only through flowerPanel(), which returns it unchanged and may
   * return null.
   */
  private val flowerPanel = headers.flowerPanel

  fun flowerPanel(): String? = flowerPanel

  /**
   * Every setter stores its argument and returns the same builder, so calls chain, and a repeated
   * call on one property keeps the last value. The open var properties can also be assigned
   * directly, including to null, which the non-null setter parameters do not allow.
   */
  open class Builder {
    open var environment:String? = null
    open var baseUrl:String? = null
    open var secretKey:String? = null
    open var accessKey:String? = null
    open var appVersion:String? = null
    open var language:String? = null
    open var region:String? = null
    open var textPanelConfig:TextPanelConfig? = null
    open var deviceType:String? = null
    open var platform:String? = null
    open var textAnimationConfig:TextAnimationResConfig? = null
    open var watermark:String? = null
    open var sdkVersion:String? = null
    open var animationConfig:AnimationResConfig? = null
    open var effectPanelConfig:EffectPanelResConfig? = null
    open var stickerPanelConfig:EffectPanelResConfig? = null
    open var timezone:String? = null
    open var sessionId:String? = null
    open var userId:String? = null
    open var token:String? = null
    open var callbackUrl:String? = null
    open var traceId:String? = null
    open var sign:String? = null
    open var extraParams:String? = null
    open var clientId:String? = null
    open var osVersion:String? = null
    open var version:String? = null
    open var appName:String? = null
    open var textTemplateConfig:TextTemplateResConfig? = null
    open var stickerAnimationConfig:StickerAnimationResConfig? = null
    /**
     * Defaults to true, so a config built without withDebugMode(false) has debugMode true.
     */
    open var debugMode:Boolean = true
    open var videoEffectConfig:VideoEffectResConfig? = null
    open var category:String? = null
    open var flowerPanel:String? = null

    /**
     * Whatever string is given, despite the parameter name, becomes the config's environment value
     * and replaces the "local_test" default.
     */
    fun withEnvironment(environmentUrl: String):Builder {
      this.environment = environmentUrl
      return this
    }

    fun withBaseUrl(baseUrl: String):Builder {
      this.baseUrl = baseUrl
      return this
    }

    fun withSecretKey(secretKey: String):Builder {
      this.secretKey = secretKey
      return this
    }

    fun withAccessKey(accessKey: String):Builder {
      this.accessKey = accessKey
      return this
    }

    fun withAppVersion(appVersion: String):Builder {
      this.appVersion = appVersion
      return this
    }

    fun withLanguage(language: String):Builder {
      this.language = language
      return this
    }

    fun withTextAnimationConfig(textanimationconfig: TextAnimationResConfig):Builder {
      this.textAnimationConfig = textanimationconfig
      return this
    }

    fun withStickerAnimationConfig(stickerAnimationConfig: StickerAnimationResConfig):Builder {
      this.stickerAnimationConfig = stickerAnimationConfig
      return this
    }

    fun withAppName(appName: String):Builder {
      this.appName = appName
      return this
    }

    fun withRegion(region: String):Builder {
      this.region = region
      return this
    }

    fun withTextPanelConfig(textPanelConfig: TextPanelConfig):Builder {
      this.textPanelConfig = textPanelConfig
      return this
    }

    fun withPlatform(platform: String):Builder {
      this.platform = platform
      return this
    }

    fun withDeviceType(deviceType: String):Builder {
      this.deviceType = deviceType
      return this
    }

    fun withTimezone(timezone: String):Builder {
      this.timezone = timezone
      return this
    }

    fun withWatermark(watermark: String):Builder {
      this.watermark = watermark
      return this
    }

    fun withAnimationConfig(animationConfig: AnimationResConfig):Builder {
      this.animationConfig = animationConfig
      return this
    }

    fun withSign(sign: String):Builder {
      this.sign = sign
      return this
    }

    fun withVideoEffectConfig(videoEffectConfig: VideoEffectResConfig):Builder {
      this.videoEffectConfig = videoEffectConfig
      return this
    }

    /**
     * effectPanelConfig and stickerPanelConfig share the EffectPanelResConfig type, so the
     * compiler cannot catch a config passed to the wrong setter; this one fills effectPanelConfig.
     */
    fun withEffectPanelConfig(effectpanelConfig: EffectPanelResConfig):Builder {
      this.effectPanelConfig = effectpanelConfig
      return this
    }

    fun withStickerPanelConfig(stickerPanelConfig: EffectPanelResConfig):Builder {
      this.stickerPanelConfig = stickerPanelConfig
      return this
    }

    fun withSdkVersion(sdkVersion: String):Builder {
      this.sdkVersion = sdkVersion
      return this
    }

    fun withUserId(userId: String):Builder {
      this.userId = userId
      return this
    }

    fun withTextTemplateConfig(textTemplateConfig: TextTemplateResConfig):Builder {
      this.textTemplateConfig = textTemplateConfig
      return this
    }

    fun withOsVersion(osVersion: String):Builder {
      this.osVersion = osVersion
      return this
    }

    fun withToken(token: String):Builder {
      this.token = token
      return this
    }

    fun withSessionId(sessionId: String):Builder {
      this.sessionId = sessionId
      return this
    }

    fun withDebugMode(debugMode: Boolean):Builder {
      this.debugMode = debugMode
      return this
    }

    fun withCallbackUrl(callbackUrl: String):Builder {
      this.callbackUrl = callbackUrl
      return this
    }

    /**
     * This is the only setter that takes a nullable argument, so passing null here clears a
     * previously set extraParams.
     */
    fun withExtraParams(extraParams: String?):Builder {
      this.extraParams = extraParams
      return this
    }

    fun withClientId(clientId: String):Builder {
      this.clientId = clientId
      return this
    }

    fun withVersion(version: String):Builder {
      this.version = version
      return this
    }

    fun withTraceId(traceId: String):Builder {
      this.traceId = traceId
      return this
    }

    /**
     * Creates a new config from this builder's current values. Calling it again after changing the
     * builder gives a second config, while configs built earlier keep their values. Config objects
     * such as TextPanelConfig are passed by reference, so both configs share the same instances.
     */
    fun build(): EditorConfig = EditorConfig(this)

    // Builds a config from the given builder rather than from this one.
    fun buildFrom(headers: Builder): EditorConfig = EditorConfig(headers)
  }
}
