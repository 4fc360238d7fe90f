/*
 * Local IAudioEffectService backed by bundled SoundEffectAssets. It creates the local music and
 * effect-list fragments, returns asset collections and items, and supplies the item display config
 * that AudioEffectListFragment uses for its adapter and its uri-or-path choice.
 */
package com.ss.ugc.android.editor.components.localmusic

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.data.MusicCollection
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.components.base.api.IAudioEffectService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.MusicItemConfig
import unnamed.SoundEffectAssets

class LocalAudioEffectService: IAudioEffectService {
    override fun getLocalMusicFragment(activity: FragmentActivity, type: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        // Creates LocalMusicFragment by class name and attaches the "type" argument before
        // returning it.
        return Fragment.instantiate(activity, LocalMusicFragment::class.java.canonicalName!!).apply {
            arguments = bundle
        }
    }

    override fun getAudioEffectListFragment(
        fromCustomCollection: MusicCollection,
        tabName: String?
    ): Fragment {
        return AudioEffectListFragment.newInstance(fromCustomCollection, tabName)
    }

    override fun getSoundEffectsCollection(): List<MusicCollection> {
        return SoundEffectAssets.getCollections()
    }

    override suspend fun getAudioEffectList(): List<MusicItem> {
        // Item loading moves to the IO dispatcher, so callers on Main, such as
        // AudioEffectListFragment's coroutine, are not blocked while assets are read.
        return withContext(Dispatchers.IO) {
            SoundEffectAssets.getItems()
        }
    }

    /**
     * A new config is built on every call: no cover or download control, but duration and a use
     * button are shown.
     */
    override fun configMusicItem(): MusicItemConfig {
        return MusicItemConfig.Builder()
            .setShowCover(false)
            .setShowDuration(true)
            .setShowUseButton(true)
            .setShowDownload(false)
            .build()
    }

    /**
     * No separate audio effect fragment is provided, so callers get null.
     */
    override fun getAudioEffectFragment(): Fragment? = null
}
