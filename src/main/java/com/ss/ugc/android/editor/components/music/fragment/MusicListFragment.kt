/*
 * Shows one music collection as a paged list. The collection id and names arrive in the arguments
 * bundle, and loadMusicList asks the configured music fetcher for the current page.
 * FetchMusicListCallback feeds each result back into the adapter and UI state.
 * MusicListScrollListener advances pageNumber and calls loadMusicList again, checking the shared
 * isLoading flag. Item clicks and visible items are reported, and choosing an item posts its local
 * file on the LiveDataBus unless the audio limit is reached. Coroutines run on the main thread and
 * are cancelled in onDestroy.
 */
package com.ss.ugc.android.editor.components.music.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.ugc.android.editor.base.data.MusicCollection
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.data.MusicListModel
import com.ss.ugc.android.editor.base.data.MusicListRequest
import com.ss.ugc.android.editor.base.network.IScrollRequest
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.model.SelectedMusicInfo
import com.ss.ugc.android.editor.components.music.BaseMusicListFragment
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.ugc.android.editor.core.utils.LiveDataBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import unnamed.EditorConfigCenter
import unnamed.EditorContextProvider
import unnamed.EditorReporter
import unnamed.EditorSession
import unnamed.ExposureHelper
import unnamed.FileUtils
import unnamed.FragmentHelper
import unnamed.ItemPositionCallback
import unnamed.LoadMoreAdapter
import unnamed.MusicItemConfig
import unnamed.MusicListAdapter
import unnamed.MusicPathResolver
import unnamed.EditorToastUtils

class MusicListFragment : BaseMusicListFragment(), IScrollRequest, CoroutineScope {
  /**
   * This Job is the parent of every launch here and in the scroll listener, so cancelling it in
   * onDestroy stops them all.
   */
  override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

  companion object {

    const val TAG = "OnlineMusicListFragment"
    const val ARG_COLLECTION_ID = "music_collection_id"
    const val ARG_COLLECTION_NAME = "music_collection_name"
    const val ARG_TAB_NAME = "music_tab_name"

    // A null tabName is stored as is and reported later as an empty string; loadMusicList asserts
    // the collection id is non-null, so it must be present.
    fun newInstance(collection: MusicCollection, tabName: String? = null): MusicListFragment {
      val fragment = MusicListFragment()
      val bundle = Bundle()
      bundle.putString(ARG_COLLECTION_ID, collection.id)
      bundle.putString(ARG_COLLECTION_NAME, collection.name)
      bundle.putString(ARG_TAB_NAME, tabName)

      fragment.arguments = bundle
      return fragment
    }
  }

  private var collectionName: String? = null
  private var collectionId: String? = null
  private var workerScheduled: Boolean = false
  private var tabName: String? = null

  /**
   * Holds only the latest page; the scroll listener reads hasMore from it, and null, before any
   * page arrives, allows loading more.
   */
  internal var musicListModel: MusicListModel? = null
    private set

  /**
   * 1-based page index shared with the scroll listener, which increments it before loading, and
   * with the callback, which decrements it when a later page fails.
   */
  internal var pageNumber = 1
  /**
   * Set before each request and cleared by the callback; the scroll listener skips load-more while
   * it is true.
   */
  internal var isLoading = false
  private val pageSize = 20
  private val listenableWorker = ExposureHelper()
  private val handler = Handler(Looper.getMainLooper())

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without arguments no first page is requested, yet the scroll listener is still attached.
    arguments?.let {
      collectionId = it.getString(ARG_COLLECTION_ID)
      collectionName = it.getString(ARG_COLLECTION_NAME)
      tabName = it.getString(ARG_TAB_NAME)

      loadMusicList(false)
    }
    vRecyclerView?.addOnScrollListener(MusicListScrollListener(this@MusicListFragment))
  }

  /**
   * LOADING is posted only when a caller passes true; the initial load and load-more here both
   * pass false.
   */
  override fun loadMusicList(showLoading: Boolean) {
    launch {
      // start loading
      val musicFetcher = EditorConfigCenter.getConfig().getMusicFetcher()
      if (showLoading) {
        uiState.postValue(CommonUiState.LOADING)
      }
      isLoading = true
      musicFetcher.fetchMusicList(
        MusicListRequest(collectionId!!, pageNumber, pageSize),
        FetchMusicListCallback(this@MusicListFragment))
    }
  }

  // Exposes the base class's protected members to the listeners in this package.
  internal fun recyclerView() = vRecyclerView

  internal fun uiStateLiveData() = uiState

  /**
   * Pages are appended to the adapter, so it grows with each page while musicListModel keeps only
   * the newest page's hasMore.
   */
  internal fun applyMusicListModel(model: MusicListModel) {
    musicListModel = model
    listPresenter.setHasMore(model.hasMore)
    listPresenter.addData(model.list)
  }

  /**
   * Called after every successful page; the flag keeps the exposure helper from being attached
   * again once the posted task has run on the main looper.
   */
  internal fun scheduleWorker() {
    if (!workerScheduled) {
      handler.post {
        listenableWorker.attachRecyclerView(vRecyclerView)
        listenableWorker.setExposureListener(visibleItemsCallback)
        workerScheduled = true
      }
    }
  }

  override fun provideAdapter(): LoadMoreAdapter {
    return listPresenter
  }

  /**
   * Scrolls only when the target lies outside the visible range: with items 3 to 9 visible,
   * position 12 scrolls and 5 does not.
   */
  override fun requestScroll(position: Int) {
    vRecyclerView?.let { recyclerView ->
      val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
      val first = linearLayoutManager.findFirstVisibleItemPosition()
      val last = linearLayoutManager.findLastVisibleItemPosition()
      if (position < first || position > last) {
        recyclerView.smoothScrollToPosition(position)
      }
    }
  }

  /**
   * Detaching the exposure helper drops its references to the RecyclerView and the reporting
   * lambda.
   */
  override fun onDestroy() {
    super.onDestroy()
    coroutineContext[Job]?.cancel()
    listenableWorker.attachRecyclerView(null)
    listenableWorker.setExposureListener(null)
  }

  private fun createKeySet(): MusicItemConfig {
    return MusicItemConfig.Builder()
      .showFavorite(false)
      .showDuration(true)
      .showAuthor(true)
      .showDelete(false)
      .iconRes(R.drawable.editor_component_music_item_icon)
      .build()
  }

  /**
   * Falls back to 20 when the config has no music config.
   */
  private val maxAddCount =
    EditorConfigCenter.getConfig().getMusicConfig()?.maxAddCount() ?: 20

  private val itemPositionCallback = object : ItemPositionCallback<MusicItem> {
    override fun onPosition(item: MusicItem, position: Int) {
      EditorReporter
        .report(
          "video_edit_audio_click", mutableMapOf(
            "audio_id" to item.id.toString(),
            "audio_name" to item.title,
            "tab_name" to (tabName ?: "")
          ))
    }
  }

  /**
   * Each key is looked up with getMusicItem, and keys with no item are skipped, so each found item
   * yields one show event per callback.
   */
  private val visibleItemsCallback: (SparseArray<View>) -> Unit = { sparseArray ->
    val size = sparseArray.size()
    for (i in 0 until size) {
      val key = sparseArray.keyAt(i)
      val item = listPresenter.getMusicItem(key)
      if (item != null) {
        EditorReporter
          .report(
            "video_edit_audio_show", mutableMapOf(
              "audio_id" to item.id.toString(),
              "audio_name" to item.title,
              "tab_name" to (tabName ?: "")
            ))
      }
    }
  }

  /**
   * Declared after maxAddCount and both callbacks because Kotlin initialises properties in order,
   * so they are already set when passed here.
   */
  private val listPresenter = MusicListAdapter(
    createKeySet(),
    itemPositionCallback,
    this,
    { item: MusicItem ->
      if (EditorSession.getAudioCount(EditorContextProvider.fromFragment(this)) == maxAddCount) {
        EditorToastUtils.showText(R.string.max_add_count)
      } else {
        val path = MusicPathResolver.getLocalPath(item)
        if (FileUtils.exists(path)) {
          LiveDataBus
            .getInstance()
            .with("key_add_audio", SelectedMusicInfo::class.java)
            .postValue(SelectedMusicInfo(item.title, path!!))
        } else {
          EditorToastUtils.showText("[${item.title}] audio file path is not exist.")
        }
        // The parent is removed whether or not the file exists, but not when the limit was hit, so
        // the picker stays open behind that toast.
        parentFragment?.let {
          FragmentHelper().remove(it)
        }
      }
    })
}
