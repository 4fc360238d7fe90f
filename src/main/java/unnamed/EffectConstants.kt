/*
 * Gathers string keys, environment and mode names, integer codes and file suffixes in one object,
 * so callers compare against named values instead of literals.
 */
package unnamed

object EffectConstants {
    const val TEST = "test"
    const val ONLINE = "online"
    const val LOCAL_TEST = "local_test"
    const val MODE_NORMAL = "NORMAL"
    const val MODE_NETWORK = "NETWORK"
    const val UPDATE_TIME = "updatetime"
    const val EFFECT_CHANNEL = "effectchannel"

    const val CATEGORY_VERSION = "category_version"

    const val INFOSTICKER = "infosticker"

    const val EFFECT_VERSION = "effect_version"

    const val INFO_STICKER_VERSION = "info_sticker_version"

    const val EFFECT_PLATFORM_CHILDREN_TAG = "effect_platform_children.tag"

    const val ANDROID = "android"

    /**
     * Unlike the other members this is a mutable var, not a const. It starts at 1024, and any
     * reassignment changes the value every reader sees from then on.
     */
    var bufferSize = 1024

    const val CODE_0 = 0

    const val CODE_1 = 1

    const val CODE_2 = 2

    const val CODE_13 = 13

    const val CODE_14 = 14

    const val CODE_15 = 15

    const val CODE_16 = 16

    const val CODE_17 = 17

    const val CODE_18 = 18

    const val CODE_19 = 19

    const val CODE_20 = 20

    const val CODE_21 = 21

    /**
     * Each _ALT code holds the same number as its plain counterpart, so CODE_20_ALT equals
     * CODE_20. Comparisons and when-branches therefore cannot tell the two apart.
     */
    const val CODE_20_ALT = 20

    const val CODE_21_ALT = 21

    const val CODE_22 = 22

    const val CODE_23 = 23

    const val CODE_22_ALT = 22

    const val CODE_23_ALT = 23

    const val CODE_24 = 24

    const val CODE_25 = 25

    const val CODE_24_ALT = 24

    const val CODE_25_ALT = 25

    const val CODE_26 = 26

    const val CODE_27 = 27

    const val CODE_30 = 30

    const val CODE_31 = 31

    const val CODE_40 = 40

    const val CODE_41 = 41

    const val CODE_42 = 42

    const val CODE_51 = 51

    const val CODE_52 = 52

    const val CODE_53 = 53

    const val CODE_54 = 54

    const val CODE_60 = 60

    const val CODE_61 = 61

    const val EFFECT_GALLERY_HOT = "effectgalleryhot"

    const val PRELOADED_EFFECTS = "preloaded_effects"

    const val PRELOADED_MODELS = "preloaded_models"

    // zip后缀
    const val ZIP_SUFFIX = ".zip"

    // gif后缀
    const val GIF_SUFFIX = ".gif"
}
