/*
 * Collects request paths for sticker, effect, panel, category, search, model and moji endpoints as
 * compile-time string constants, each starting with a slash and carrying no host; several differ
 * only by a version or a trailing segment.
 */
package unnamed

/**
 * 接口请求路径
 */
object EffectApiPaths {
    /**
     * 贴纸搜索
     */
    const val STICKERS_SEARCH = "/stickers/search"
    const val SEARCH_RECOMMEND = "/search/recommend"
    const val MODEL_API_MODEL = "/model/api/model"
    const val TOP_CHECKLIST_EFFECTS = "/topchecklist/effects"
    const val EFFECT_PRELOAD = "/v3/effect/preload"
    const val EFFECT_FAVORITE = "/v3/effect/favorite"
    const val STICKERS_RECOMMEND = "/stickers/recommend"
    const val STICKER_CHECK_UPDATE = "/sticker/checkUpdate"
    const val CATEGORY_EFFECTS_V2 = "/category/effects/v2"
    /**
     * The value reads resource_lastest, unlike the constant name; renaming the constant leaves the
     * path alone, editing the string changes it.
     */
    const val MOJI_RESOURCE_LATEST = "/moji/resource_lastest"
    const val EFFECT_MY = "/v3/effect/my"
    const val MOJI_RESOURCE = "/moji/resource"
    const val EFFECTS_V3 = "/v3/effects"
    const val TIDY_EFFECT_SEC_ID = "/tidyEffect/secId"
    const val MODEL_API_ARITHMETICS = "/model/api/arithmetics"

    /**
     * The singular /sticker/ paths from here on are distinct from the plural /stickers/ ones
     * above, e.g. STICKER_SEARCH versus STICKERS_SEARCH.
     */
    const val STICKER_SEARCH = "/sticker/search"
    const val EFFECT_REWARD = "/v3/effect/reward"
    const val PANEL_INFO = "/panel/info"
    const val CATEGORY_EFFECTS = "/category/effects"
    const val PANEL_INFO_V2 = "/panel/info/v2"
    const val STICKERS_LIST = "/stickers/list"
    const val PANEL_INFO_ONE = "/panel/info/one"
    const val HOT_EFFECTS = "/hoteffects"
    /**
     * The only path here with a trailing slash and the /aweme/v1 prefix.
     */
    const val INSPIRATION_FEED = "/aweme/v1/inspiration/feed/"
    const val CATEGORY_EFFECTS_THEME = "/category/effects/theme"
    const val PANEL_INFO_THEME = "/panel/info/theme"
    const val STICKER_LIST = "/sticker/list"
    const val SEARCH_EFFECTS = "/search/effects"
    const val USER_USED_STICKER = "/user/usedSticker"

    const val STICKER_RECOMMEND = "/sticker/recommend"
    const val PANEL_CHECK = "/panel/check"
    const val EFFECT_LIST_BY_RESOURCE_ID = "/v3/effect/listByResourceId"
    const val CATEGORY_CHECK = "/category/check"
    const val EFFECT_LIST = "/v3/effect/list"
    const val SEARCH = "/search"
}
