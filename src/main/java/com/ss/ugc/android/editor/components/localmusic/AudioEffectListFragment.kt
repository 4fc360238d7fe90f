/*
 * Shows a list of sound effects from IAudioEffectService and turns a tap into an "add audio"
 * event. newInstance packs the collection id, a locale-chosen collection name and the tab name
 * into arguments; onViewCreated reads them back and then calls loadMusicList. That method fetches
 * the items in a Main-dispatcher coroutine and either fills the adapter or posts EMPTY or ERROR to
 * the UI state. Tapping an item resolves its path, posts a SelectedMusicInfo on the
 * "key_add_audio" bus if the file exists, and then closes the parent fragment.
 */
package com.ss.ugc.android.editor.components.localmusic

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.ss.ugc.android.editor.base.data.MusicCollection
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.components.base.api.IAudioEffectService
import com.ss.ugc.android.editor.components.base.model.MusicType
import com.ss.ugc.android.editor.components.base.model.SelectedMusicInfo
import com.ss.ugc.android.editor.components.music.BaseMusicListFragment
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.ugc.android.editor.core.utils.LiveDataBus

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.EditorToastUtils
import unnamed.FileUtils
import unnamed.FragmentHelper
import unnamed.LogUtils
import unnamed.MusicListAdapter
import unnamed.MusicPathResolver
import unnamed.ServiceManager

class AudioEffectListFragment : BaseMusicListFragment() {

    companion object {
        const val KEY_COLLECTION_NAME = "music_collection_name"
        const val KEY_COLLECTION_ID = "music_collection_id"
        const val KEY_TAB_NAME = "music_tab_name"

        fun newInstance(collection: MusicCollection, tabName: String? = null): AudioEffectListFragment {
            val args = Bundle()
            val fragment = AudioEffectListFragment()
            args.putString(KEY_COLLECTION_ID, collection.id)

            val language = Locale.getDefault().language
            val country = Locale.getDefault().country
            // The Chinese name is used only for the zh-CN locale with a non-empty name; zh-TW,
            // en-US, or zh-CN with an empty name all store nameEn instead.
            val cnAvailable = TextUtils.equals(language, "zh") && TextUtils.equals(country, "CN")

            args.putString(
                KEY_COLLECTION_NAME,
                if (cnAvailable && collection.name.isNullOrEmpty().not()) {
                    collection.name
                } else {
                    collection.nameEn
                }
            )
            args.putString(
                KEY_TAB_NAME,
                tabName
            )
            fragment.arguments = args
            return fragment
        }
    }

    private var collectionId: String? = null
    private var collectionName: String? = null
    private var tabName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are set before loadMusicList runs, because the load checks collectionId; with no
        // arguments nothing is loaded.
        arguments?.let {
            collectionId = it.getString(KEY_COLLECTION_ID)
            collectionName = it.getString(KEY_COLLECTION_NAME)
            tabName = it.getString(KEY_TAB_NAME)

            loadMusicList(false)
        }
    }

    private val audioService: IAudioEffectService? by lazy {
        ServiceManager.getService(IAudioEffectService::class.java)
    }

    /**
     * This initializer runs while the fragment is being constructed and reads audioService. It
     * works only because the lazy delegate is declared above it, since property initializers run
     * in declaration order.
     */
    private val pages: MusicListAdapter = MusicListAdapter(
        audioService?.configMusicItem(),
        null,
        null
    ) {
        // The service config decides whether the item's uri or its resolved local path is used
        val path = if (audioService?.configMusicItem()?.isUseUri() == true) {
            it.uri
        } else {
            MusicPathResolver.getLocalPath(it) ?: ""
        }
        // Only a path that exists is posted to the bus; otherwise the user sees a toast naming the
        // item.
        if (FileUtils.exists(path)) {
            LiveDataBus.getInstance()
                .with("key_add_audio", SelectedMusicInfo::class.java)
                .postValue(
                    SelectedMusicInfo(
                        musicName = it.title,
                        musicPath = path,
                        musicType = MusicType.EFFECT
                    )
                )
        } else {
            EditorToastUtils.showText("[${it.title}] audio file path is not exist.")
        }

        // The parent fragment is removed in both branches, so the picker closes even when the file
        // was missing.
        parentFragment?.let { fragment ->
            FragmentHelper().remove(fragment)
        }
    }

    override fun getMusicListAdapter(): MusicListAdapter {
        return pages
    }

    override fun loadMusicList(isRefresh: Boolean) {
        // collectionId only gates the load; the fetch itself takes no id.
        if (collectionId != null) {
            GlobalScope.launch (Dispatchers.Main) {
                try {
                    // A missing service gives an empty list, which takes the EMPTY branch below.
                    val soundEffectsList = audioService?.getAudioEffectList() ?: emptyList()
                    LogUtils.d("soundEffectsList :$soundEffectsList")
                    if (soundEffectsList.isEmpty()) {
                        getUiState().postValue(CommonUiState.EMPTY)
                        // Returning here leaves whatever data the adapter already held.
                        return@launch
                    }
                    pages.setData(soundEffectsList)
                } catch (e: Exception) {
                    // A NetException with code 0 is shown as an empty list rather than an error;
                    // every other exception shows ERROR.
                    if (e is NetException && e.code == 0) {
                        getUiState().postValue(CommonUiState.EMPTY)
                    } else {
                        getUiState().postValue(CommonUiState.ERROR)
                    }
                }
            }
        }
    }
}
