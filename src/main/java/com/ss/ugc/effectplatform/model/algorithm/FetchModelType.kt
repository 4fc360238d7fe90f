package com.ss.ugc.effectplatform.model.algorithm

/**
 * How the effect platform fetches an algorithm model: the original files or one zip of them
 * (ModelUrlInfo picks its url list by it; EffectConfig defaults to ORIGIN).
 */
enum class FetchModelType {
    ORIGIN,
    ZIP
}
