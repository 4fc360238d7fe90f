package com.ss.ugc.android.editor.components.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.components.R
import unnamed.BaseMusicAdapter
import unnamed.LoadMoreAdapter
import unnamed.MusicListAdapter

/**
 * The music lists' base (missing in the tree, written from its three subclasses, which name its
 * members differently): it sets the subclass's adapter on its list and shows the list's state
 * (loading, empty, error) over it; a tap on the error loads again. The adapter comes from
 * provideAdapter, getMusicAdapter or getMusicListAdapter, the load from fetchMusicList or
 * loadMusicList, whichever the subclass overrides.
 */
abstract class BaseMusicListFragment : BaseFragment() {
    @JvmField
    protected val uiState = MutableLiveData<CommonUiState>()

    protected var vRecyclerView: RecyclerView? = null

    private lateinit var stateView: StateView

    fun getUiStateLiveData() = uiState

    fun getUiState() = uiState

    override fun getLayoutId() = R.layout.music_fragment_music_list

    open fun getRecyclerView(): RecyclerView? = view?.findViewById(R.id.musicRecyclerList)

    open fun getMusicListAdapter(): MusicListAdapter? = null

    open fun getMusicAdapter(): BaseMusicAdapter? = getMusicListAdapter()

    open fun provideAdapter(): LoadMoreAdapter? = getMusicAdapter()

    open fun loadMusicList(showLoading: Boolean) {}

    open fun fetchMusicList(showLoading: Boolean) = loadMusicList(showLoading)

    open fun createEmptyView(parent: ViewGroup): View =
        TextView(parent.context).apply { setText(R.string.ck_music_none) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        stateView = StateView(inflater.context, mapOf(
            CommonUiState.LOADING to { parent: ViewGroup -> ProgressBar(parent.context) },
            CommonUiState.EMPTY to { parent: ViewGroup -> createEmptyView(parent) },
            CommonUiState.ERROR to { parent: ViewGroup ->
                TextView(parent.context).apply {
                    setText(R.string.load_status_click_retry)
                    setOnClickListener { fetchMusicList(true) }
                }
            }
        ), CommonUiState.NONE)
        return FrameLayout(inflater.context).apply {
            addView(content)
            addView(stateView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vRecyclerView = getRecyclerView()
        vRecyclerView?.layoutManager = LinearLayoutManager(view.context)
        vRecyclerView?.adapter = provideAdapter()
        uiState.observe(viewLifecycleOwner) { stateView.state = it }
    }

    override fun onDestroyView() {
        // Taking the adapter off the list lets it release its player.
        vRecyclerView?.adapter = null
        super.onDestroyView()
    }
}
