/*
 * Holds six voice-changing parameter sets as JSON strings and exposes them through presets, keyed
 * by the PresetKeys strings; the type field tells them apart, and all six set formatShiftOn to
 * false.
 */
package unnamed

/** 变声预设参数（JSON），按音色键索引 */
object VoicePresets {
    /**
     * Boy and loli match in every field except type and semiton, which is negative here and
     * positive in loli.
     */
    private const val boyPreset = """{
                "type":7,
                "phaseResetMode":2,
                "semiton":-8.495404243469238,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":0.14029255509376526,
                "smoothOn":true,
                "centtone":3.0110294818878174,
                "transientDetectMode":2,
                "speedRatio":-0.030373087152838707,
                "windowMode":2,
                "pitchTunerMode":2,
                "processChMode":1
            }"""

    /**
     * Girl shares phaseResetMode 0, the 1024 block size and the zeroed mode and speed fields with
     * uncle, differing in type, semiton and octative.
     */
    private const val girlPreset = """{
                "type":1,
                "phaseResetMode":0,
                "semiton":0,
                "formatShiftOn":false,
                "blockSize":1024,
                "phaseAdjustMethod":0,
                "octative":0.448803186416626,
                "smoothOn":false,
                "centtone":0,
                "transientDetectMode":0,
                "speedRatio":0,
                "windowMode":0,
                "pitchTunerMode":0,
                "processChMode":0
            }"""

    /**
     * Loli copies boy's other values exactly, so editing one of those shared values in only one
     * string makes the presets diverge.
     */
    private const val loliPreset = """{
                "type":2,
                "phaseResetMode":2,
                "semiton":9,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":0.14029255509376526,
                "smoothOn":true,
                "centtone":3.0110294818878174,
                "transientDetectMode":2,
                "speedRatio":-0.030373087152838707,
                "windowMode":2,
                "pitchTunerMode":2,
                "processChMode":1
            }"""

    /**
     * Uncle is girl's field set with semiton -4 and octative 0; type 3 matches VOICE_TYPE_UNCLE.
     */
    private const val unclePreset = """{
                "type":3,
                "phaseResetMode":0,
                "semiton":-4,
                "formatShiftOn":false,
                "blockSize":1024,
                "phaseAdjustMethod":0,
                "octative":0,
                "smoothOn":false,
                "centtone":0,
                "transientDetectMode":0,
                "speedRatio":0,
                "windowMode":0,
                "pitchTunerMode":0,
                "processChMode":0
            }"""

    /**
     * Monster is the only preset with phaseResetMode 1, windowMode 1 and a negative octative and
     * centtone.
     */
    private const val monsterPreset = """{
                "type":5,
                "phaseResetMode":1,
                "semiton":9.702205657958984,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":-1.6893284320831299,
                "smoothOn":true,
                "centtone":-0.2054227888584137,
                "transientDetectMode":2,
                "speedRatio":0.30875319242477417,
                "windowMode":1,
                "pitchTunerMode":0,
                "processChMode":1
            }"""

    /**
     * None zeroes semiton, octative and centtone, turns smoothing off and sets speedRatio to 1,
     * while keeping boy's 2048 block size and mode values.
     */
    private const val nonePreset = """{
                "type":6,
                "phaseResetMode":2,
                "semiton":0,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":0,
                "smoothOn":false,
                "centtone":0,
                "transientDetectMode":2,
                "speedRatio":1,
                "windowMode":2,
                "pitchTunerMode":2,
                "processChMode":1
            }"""

    /**
     * A key outside PresetKeys returns null from this map; each value is the raw JSON text,
     * indentation included.
     */
    val presets = mapOf(
        PresetKeys.boy to boyPreset,
        PresetKeys.girl to girlPreset,
        PresetKeys.loli to loliPreset,
        PresetKeys.uncle to unclePreset,
        PresetKeys.monster to monsterPreset,
        PresetKeys.none to nonePreset,
    )

    /**
     * Each key string equals its preset name, and these six keys index presets, so a new preset
     * needs both a key here and a map entry.
     */
    object PresetKeys {
        const val boy = "boy"
        const val girl = "girl"
        const val loli = "loli"
        const val uncle = "uncle"
        const val none = "none"
        const val monster = "monster"
    }
}
