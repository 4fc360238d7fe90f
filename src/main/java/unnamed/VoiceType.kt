package unnamed

// 与 VoicePresets 中各预设 JSON 的 type 字段对应
const val VOICE_TYPE_NONE = 6
/**
 * Values must match the preset JSON type fields, so edit both together.
 */
const val VOICE_TYPE_GIRL = 1
const val VOICE_TYPE_LOLI = 2
const val VOICE_TYPE_UNCLE = 3
const val VOICE_TYPE_MONSTER = 5
