package com.ss.ugc.android.editor.components.base.api

import com.ss.ugc.android.editor.base.data.MusicItem
import unnamed.MusicItemConfig

/**
 * The editor's sound-effect library, as the sound-effect list reads it from the ServiceManager
 * (written from its callers; LocalAudioEffectService is its implementation, not in the build).
 */
interface IAudioEffectService {
    fun configMusicItem(): MusicItemConfig

    suspend fun getAudioEffectList(): List<MusicItem>
}
