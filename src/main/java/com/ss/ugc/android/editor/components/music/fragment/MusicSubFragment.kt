/*
 * A music list screen that loads pages of tracks through the configured music fetcher, shows them
 * in a list adapter, and sends a chosen track to the editor over the LiveDataBus. The first load
 * runs the first time the fragment becomes visible. Later pages load when scrolling stops at the
 * last row, and a type 2 configuration adds a keyword search that restarts paging from page zero.
 * pageIndex, isLoading and lastResponse are shared between the fetch callbacks and the scroll
 * listener. musicConfig comes from the arguments in onViewCreated and must exist before any fetch
 * runs.
 */
package com.ss.ugc.android.editor.components.music.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.music.IMusicFetcher.MusicCustomRequest
import com.ss.ugc.android.editor.base.music.IMusicFetcher.MusicCustomResponse
import com.ss.ugc.android.editor.base.music.IMusicFetcher.MusicSubConfig
import com.ss.ugc.android.editor.base.network.IFetchListener
import com.ss.ugc.android.editor.base.network.IScrollRequest
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.model.SelectedMusicInfo
import com.ss.ugc.android.editor.components.music.BaseMusicListFragment
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.ugc.android.editor.core.NLEEditorContext
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BaseMusicAdapter
import unnamed.EditorContextProvider
import unnamed.EditorConfigCenter
import unnamed.EditorReporter
import unnamed.EditorSession
import unnamed.ExposureHelper
import unnamed.FileUtils
import unnamed.FragmentHelper
import unnamed.ItemPositionCallback
import unnamed.MusicItemConfig
import unnamed.MusicListAdapter
import unnamed.MusicLoadCallback
import unnamed.LogUtils
import unnamed.MusicPathResolver
import unnamed.ComponentServices
import unnamed.ToastUtils

/**
 * 音乐列表Fragment
 */
class MusicSubFragment : BaseMusicListFragment(), CoroutineScope, IScrollRequest {

    companion object {

        const val TAG = "MusicSubFragment"

        private const val KEY_MUSIC_CONFIG = "KEY_MUSIC_CONFIG"

        /**
         * Wraps the type and an optional extra bundle into a MusicSubConfig and passes it to the
         * config-based factory.
         */
        fun newInstance(type: Int, arguments: Bundle? = null): MusicSubFragment {
            return newInstance(MusicSubConfig(type = type, extra = arguments))
        }

        fun newInstance(config: MusicSubConfig): MusicSubFragment {
            return MusicSubFragment().apply {
                arguments = Bundle().apply {
                    // Stored under KEY_MUSIC_CONFIG and read back with the same key in
                    // onViewCreated.
                    putSerializable(KEY_MUSIC_CONFIG, config as Serializable)
                }
            }
        }
    }

    /**
     * The fragment's own Job lets onDestroy cancel every coroutine started with launch, including
     * pending pagination checks.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    /**
     * Falls back to 20 when there is no music config or maxAddCount gives null.
     */
    private val maxSelectedCount =
        EditorConfigCenter.getConfig().getMusicConfig()?.maxAddCount() ?: 20

    private lateinit var recyclerView: RecyclerView

    private var musicConfig: MusicSubConfig? = null

    private lateinit var searchParentLayout: LinearLayout

    private lateinit var searchEditText: EditText

    private lateinit var emptyView: TextView

    /**
     * A zero-based page number, sent with pageSize in each request; the scroll listener raises it
     * before a fetch and onFailure lowers it again.
     */
    private var pageIndex: Int = 0

    private val pageSize: Int = 20

    private var isFirstLoad = true

    /**
     * Set before a request and cleared in both callbacks; while it is true, the scroll listener
     * starts no further page.
     */
    private var isLoading = false

    /**
     * Null until the first response arrives, so pagination is not blocked by hasMore before then.
     */
    private var lastResponse : MusicCustomResponse? = null

    /**
     * Set only inside the posted block in attachAdapterLater.
     */
    private var adapterAttached = false

    private val exposureHelper: ExposureHelper = ExposureHelper()

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    val editorContext: NLEEditorContext by lazy { EditorContextProvider.fromActivity(requireActivity()) }

    private val itemExposureCallback = AudioClickReporter()

    /**
     * Reports a click event with the item's id and title for each position callback from the
     * adapter.
     */
    private class AudioClickReporter : ItemPositionCallback<MusicItem> {
        override fun onPosition(item: MusicItem, position: Int) {
            EditorReporter.report("video_edit_audio_click", mutableMapOf("audio_id" to item.id.toString(), "audio_name" to item.title))
        }

    }

    /**
     * The keys of the SparseArray are adapter positions; a position with no item from getMusicItem
     * is skipped without a report.
     */
    private val exposureListener: (SparseArray<View>) -> Unit  = { result ->
        val size = result.size()
        for (index in 0 until size ) {
            val itemPosition = result.keyAt(index)
            val musicItem = musicPresenter.getMusicItem(itemPosition)
            musicItem?.let { item ->
                EditorReporter.report("video_edit_audio_show", mutableMapOf("audio_id" to item.id.toString(), "audio_name" to item.title))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.music_fragment_music_list
    }

    override fun getRecyclerView(): RecyclerView? = recyclerView

    private fun buildMusicKeySet(): MusicItemConfig {
        // Only type 1 lists show the all button; every other type, and a null config, hides it.
        val showAllButton = musicConfig?.type == 1
        return MusicItemConfig.Builder()
                .showAllButton(showAllButton)
                .showDownloadIcon(false)
                .displayAddIcon(true)
                .showDuration(true)
                .showFavoriteIcon(false)
                .itemLayoutId(R.layout.adv_layout_music_list_item)
                .defaultIconRes(R.drawable.default_music_item_icon)
                .build()
    }

    /**
     * The selection lambda blocks adding only when the editor's audio count equals
     * maxSelectedCount (with the default, 20 existing tracks). Otherwise it posts the track on
     * "key_add_audio" when its file exists and then removes the parent fragment.
     */
    private val musicPresenter : MusicListAdapter by lazy {
        MusicListAdapter(
                buildMusicKeySet(),
                itemExposureCallback,
                this,
                { item ->
                    if (EditorSession.getAudioCount(editorContext) == maxSelectedCount) {
                        ToastUtils.show("添加已达最大数量")
                    } else {
                        // A path from MusicPathResolver is preferred; the item's uri is used when
                        // that path is null.
                        val filePath = MusicPathResolver.getLocalPath(item) ?: item.uri
                        if (FileUtils.exists(filePath)) {
                            LiveDataBus.getInstance().with("key_add_audio", SelectedMusicInfo::class.java)
                                    .postValue(SelectedMusicInfo(item.title, filePath, item.musicUrs))
                        } else {
                            ToastUtils.show("[${item.title}] audio file path is not exist.")
                        }
                        // Runs even when the file was missing, so the toast shows while the picker
                        // closes.
                        parentFragment?.let {
                            FragmentHelper().remove(it)
                        }
                    }
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.musicRecyclerList)
        searchParentLayout = view.findViewById(R.id.adv_ll_music_search_parent)
        searchEditText = view.findViewById(R.id.adv_et_search)
        emptyView = view.findViewById(R.id.tv_adv_music_empty)

        arguments?.let {
            // Assigned before super.onViewCreated, so musicConfig is already set when the base
            // class's onViewCreated runs.
            musicConfig = it.getSerializable(KEY_MUSIC_CONFIG) as MusicSubConfig?
        }
        super.onViewCreated(view, savedInstanceState)

        setupSearch()
    }

    private fun setupSearch() {
        musicConfig?.let {
            // type 2: search music
            if (it.type == 2) {
                // show search control
                searchParentLayout.visibility = View.VISIBLE

                // An unspecified or search IME action hides the keyboard, runs a search with the
                // trimmed text and consumes the event; other actions fall through.
                searchEditText.setOnEditorActionListener { view, action, _ ->
                    if (action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_SEARCH) {
                        hideSoftInput(view)
                        searchMusic(searchEditText.text.toString().trim())
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
        }

        // Pagination is attached for every type, not just search.
        getRecyclerView()?.addOnScrollListener(ScrollPaginationListener())
    }

    private fun hideSoftInput(view: TextView) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun createEmptyView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val emptyView = inflater.inflate(R.layout.adv_music_default_empty_state, parent, false)
        // Type 1 gets the no-local-music text, type 2 the default text, and any other type or a
        // null config the generic text.
        val emptyText = when (musicConfig?.type ?: 0) {
            1 -> getString(R.string.ck_music_none_local)
            2 -> getString(R.string.ck_music_none_default)
            else -> getString(R.string.ck_music_none)
        }
        // The text goes into the tv_adv_music_empty view held in the field, not into the layout
        // inflated and returned here.
        this.emptyView.text = emptyText
        return emptyView
    }

    /**
     * Resets paging to page 0 with hasMore true and an empty list. The query actually sent is read
     * again from searchEditText in updateConfigValue.
     */
    private fun searchMusic(keyword: String) {
        pageIndex = 0
        getUiStateLiveData().postValue(CommonUiState.LOADING)
        musicPresenter.clearData()
        musicPresenter.setHasMore(true)
        fetchMusicList(false)
    }

    /**
     * 拉取音乐列表
     */
    override fun fetchMusicList(showLoading: Boolean) {
        launch {
            // Get the MusicFetcher from the editor config.
            val musicFetcher = EditorConfigCenter.getConfig().getMusicFetcher()
            if (showLoading) {
                getUiStateLiveData().postValue(CommonUiState.LOADING)
            }
            isLoading = true
            // Must run before the request is built, so that the request carries the current
            // template id or search text.
            updateConfigValue()
            // Throws if the fragment was created without a MusicSubConfig argument.
            val musicRequest = MusicCustomRequest(musicConfig!!, pageIndex, pageSize)
            // Call fetchCustomMusic.
            musicFetcher.fetchCustomMusic(musicRequest, object : IFetchListener<MusicCustomResponse> {
                // Fetch MusicList successfully.
                override fun onSuccess(response: MusicCustomResponse) {
                    lastResponse = response
                    isLoading = false
                    // Stored before the data check so the scroll listener can stop at the last
                    // page even when that page is empty.
                    musicPresenter.setHasMore(response.hasMore)
                    // Null or empty data posts EMPTY on the first page; otherwise the page is
                    // appended to the existing items.
                    if (response.data.isNullOrEmpty()) {
                        // An empty later page leaves the items already loaded on screen and posts
                        // no state.
                        if (pageIndex == 0) {
                            getUiStateLiveData().postValue(CommonUiState.EMPTY)
                        }
                    } else {
                        getUiStateLiveData().postValue(CommonUiState.NONE)
                        // Set the data to the RecyclerView.
                        musicPresenter.addData(response.data)
                    }
                    (parentFragment as? MusicLoadCallback)?.onLoadFinished()
                    // Called on every success, but exposure tracking is attached only once.
                    attachAdapterLater()
                }

                // Fetch MusicList error.
                override fun onFailure(ex: NetException) {
                    LogUtils.e("MusicSubFragment", "fetchMusicList::onFailure, cause = ${ex.msg}")
                    isLoading = false
                    // A failed later page moves pageIndex back, so the next scroll to the bottom
                    // asks for the same page: page 3 fails, pageIndex becomes 2, and the next
                    // bottom scroll asks for 3 again.
                    if (pageIndex > 0) {
                        pageIndex -= 1
                    } else {
                        getUiStateLiveData().postValue(CommonUiState.EMPTY)
                    }
                    (parentFragment as? MusicLoadCallback)?.onLoadFailed(ex)
                }
            })
        }
    }

    private fun updateConfigValue() {
        musicConfig?.let {
            when (it.type) {
                // template music
                0 -> {
                    // Type 0 sends the activity's template id, which is null when no template
                    // service exists.
                    it.value = ComponentServices.getTemplateService()?.getTemplateId(requireActivity())
                }
                // search music
                2 -> {
                    it.value = searchEditText.text.toString().trim()
                }
            }
        }
    }

    // Starts item exposure tracking once, after the first page has been delivered.
    private fun attachAdapterLater() {
        if (!adapterAttached) {
            // Posted to the main looper, so attaching happens in a later message, after addData
            // has returned.
            mainHandler.post {
                exposureHelper.attachRecyclerView(getRecyclerView())
                exposureHelper.setExposureListener(this.exposureListener)
                adapterAttached = true
            }
        }
    }

    override fun getMusicAdapter(): BaseMusicAdapter {
        return musicPresenter
    }

    /**
     * Scrolls only when the target lies outside the visible range. The cast throws if the list
     * does not use a LinearLayoutManager.
     */
    override fun requestScroll(toPosition: Int) {
        val rv = getRecyclerView() ?: return
        val lm = rv.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition: Int = lm.findFirstVisibleItemPosition()
        val lastVisibleItemPosition: Int = lm.findLastVisibleItemPosition()
        if (toPosition < firstVisibleItemPosition || toPosition > lastVisibleItemPosition) {
            // smoothScroll
            rv.smoothScrollToPosition(toPosition)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches exposure tracking and then cancels the scope, so no pending launch runs against
        // a destroyed fragment.
        exposureHelper.attachRecyclerView(null)
        exposureHelper.setExposureListener(null)
        coroutineContext.cancel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pauses playback when the page is hidden; the musicConfig check skips this for a fragment
        // whose config was never read.
        if (!isVisibleToUser && musicConfig != null && musicPresenter.isMusicPlaying()) {
            musicPresenter.pauseMusic()
        }
        // The first visible call shows loading and fetches page 0; isFirstLoad keeps later
        // visibility changes from refetching.
        if (isVisibleToUser && isFirstLoad) {
            getUiStateLiveData().postValue(CommonUiState.LOADING)
            fetchMusicList(false)
            isFirstLoad = false
        }
    }

    inner class ScrollPaginationListener : RecyclerView.OnScrollListener() {

        /**
         * Updated by onScrolled and read when scrolling stops.
         */
        var lastVisiblePosition: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            launch {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val adapter = getRecyclerView()?.adapter
                    // The last row counts as reached when lastVisiblePosition + 1 equals
                    // itemCount. For example, with 20 items and position 19 visible, 19 + 1 = 20,
                    // so the next page loads unless hasMore is false or a load is running.
                    if (adapter != null && lastVisiblePosition + 1 == adapter.itemCount) {
                        lastResponse?.let {
                            if (!it.hasMore) {
                                return@launch
                            }
                        }
                        if (isLoading) {
                            return@launch
                        }
                        // Have scrolled to the bottom, change to Page+1.
                        pageIndex += 1
                        fetchMusicList(false)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }

        }
    }
}
