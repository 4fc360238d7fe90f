/*
 * Shows a paged music list in a RecyclerView, extending MusicListAdapter with two extra rows: a
 * waveform preview row placed right after the playing item, and a "no more" footer once paging has
 * ended for non-local music. toDataPosition maps adapter positions back to data positions so the
 * inserted preview row is skipped. The play listener and onBindViewHolder share waveViewHolder and
 * pendingPreviewCallback. A PreviewCallback built when a song plays goes to the preview row at
 * once if it is bound, or is stored until that row is bound.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.network.IScrollRequest
import com.ss.ugc.android.editor.components.music.widget.MusicWavePreviewContent

/**
 * 用来展示分页加载音乐列表的 Adapter
 *
 */
class MusicPagingAdapter(
        internal val musicListConfig: MusicListConfig?,
        onItemSelectedListener: ItemPositionCallback<MusicItem>?,
        iScrollRequest: IScrollRequest?,
        onPlayListener: ((item: MusicItem) -> Unit)?
) : MusicListAdapter(musicListConfig, onItemSelectedListener, iScrollRequest, onPlayListener) {
    //上次播放的音乐所在的位置
    private var lastPlayingPosition = -1

    /**
     * Drives the preview row from player events, but each call goes through waveViewHolder, so
     * without a bound preview row only onMusicPlay has any effect, by deferring its callback.
     */
    private var playListener: MusicPlayListener = object :
            MusicPlayListener {

        override fun onMusicPlay(isPlaying: Boolean, item: MusicItem) {
            // A replay at the position held in lastPlayingPosition seeks the player to the value
            // held by the preview content, skipped when that value is 0, and the holder's position
            // is then stored as the new lastPlayingPosition either way.
            waveViewHolder?.let { holder ->
                if (holder.layoutPosition == lastPlayingPosition) {
                    //同一位置再次播放时，跳到预览控件记录的位置
                    if (holder.previewContent?.getAuthRequestContext() != 0) {
                        holder.previewContent?.let {
                            MusicPlayController.instance.seekTo(
                                it.getAuthRequestContext()
                            )
                        }
                    }
                }
                lastPlayingPosition = holder.layoutPosition
            }
            // The callback needs the adapter and the item. If no preview row is bound yet it waits
            // in pendingPreviewCallback, and a later play before binding replaces it.
            val callback = PreviewCallback(this@MusicPagingAdapter, item)
            if (waveViewHolder != null) {
                waveViewHolder?.previewContent?.getAuthRequestContext(callback)
            } else {
                pendingPreviewCallback = callback
            }
        }

        // Playing and paused states call different methods on the preview content, and nothing
        // happens without a bound preview row.
        override fun onPlayStateChanged(isPlaying: Boolean) {
            if (isPlaying) {
                waveViewHolder?.previewContent?.SeparatorsKtinsertEventSeparatorsseparatorState1()
            } else {
                waveViewHolder?.previewContent?.canKeepMediaPeriodHolder()
            }
        }

        override fun onProgressChanged(position: Int, seekPosition: Int) {

        }

        override fun onMusicReset() {
            waveViewHolder?.previewContent?.isCompatVectorFromResourcesEnabled()
        }

    }

    /**
     * Set only when a preview row type is bound in onBindViewHolder.
     */
    private var waveViewHolder: MusicWaveViewHolder? = null
    /**
     * Callback created before any preview row was bound, handed over and cleared on the next
     * preview row bind.
     */
    private var pendingPreviewCallback: MusicWavePreviewContent.getAuthRequestContext? = null

    /**
     * Set through setHasMore from the paging side; false adds the footer row for non-local lists.
     */
    private var hasMoreData: Boolean = true

    override fun getMusicPlayListener(): MusicPlayListener {
        return playListener
    }

    override fun setMusicPlayListener(value: MusicPlayListener) {
        playListener = value
    }

    fun hasMore(): Boolean {
        return hasMoreData
    }

    private fun clearPendingPreviewCallback() {
        pendingPreviewCallback = null
    }

    fun setHasMore(value: Boolean) {
        hasMoreData = value
    }

    // 供预览回调读取当前播放的位置
    internal fun playingPosition(): Int {
        return getPlayingPosition()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            TYPE_MUSIC_ITEM -> super.onCreateViewHolder(parent, viewType)
            TYPE_WAVE_PREVIEW -> {
                val view =
                        LayoutInflater.from(parent.context).inflate(com.ss.ugc.android.editor.components.R.layout.editor_component_music_wave_preview_item, parent, false)
                MusicWaveViewHolder(
                        view
                )
            }
            // The footer is a plain TextView built in code with the "no more" string, 35dp top and
            // 88dp bottom padding and 11dp text.
            TYPE_NO_MORE_FOOTER -> {
                FooterViewHolder(
                        TextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            gravity = Gravity.CENTER_HORIZONTAL
                            setPadding(
                                    0,
                                    DisplayUtil.instance.dpToPx(35F),
                                    0,
                                    DisplayUtil.instance.dpToPx(88F)
                            )

                            setText(com.ss.ugc.android.editor.base.R.string.ck_current_no_more)
                            setTextColor(
                                    ContextCompat.getColor(
                                            context,
                                            com.ss.ugc.android.editor.base.R.color.transparent_30p_white
                                    )
                            )
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)

                        }
                )
            }
            else -> {
                // Unknown view types fall back to a preview row holder built from the same layout
                // as TYPE_WAVE_PREVIEW.
                val view =
                        LayoutInflater.from(parent.context).inflate(com.ss.ugc.android.editor.components.R.layout.editor_component_music_wave_preview_item, parent, false)
                MusicWaveViewHolder(
                        view
                )
            }
        }

    }

    /**
     * The footer has nothing to bind, and a bound preview row is remembered and receives any
     * pending callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_MUSIC_ITEM -> super.onBindViewHolder(holder, position)
            TYPE_NO_MORE_FOOTER -> {
            }
            TYPE_WAVE_PREVIEW -> {
                waveViewHolder = (holder as MusicWaveViewHolder).apply {
                    pendingPreviewCallback?.let {
                        previewContent?.getAuthRequestContext(it)
                        clearPendingPreviewCallback()
                    }
                }
            }
        }

    }

    /**
     * The footer check runs first and the preview check second; every other position is a music
     * row handled by the parent.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isFooterPosition(position) -> TYPE_NO_MORE_FOOTER
            isWavePreviewPosition(position) -> TYPE_WAVE_PREVIEW
            else -> TYPE_MUSIC_ITEM
        }
    }

    // 返回总的list size
    override fun getItemCount(): Int {
        var count = super.getItemCount()
        // Example: 10 songs with item 3 playing give 11 rows, and with paging finished on a
        // non-local list the footer makes 12, with the preview at 4 and the footer at 11.
        if (musicListConfig?.isWavePreviewEnabled() != false && getPlayingPosition() != -1) {
            count++
        }
        return when {
            musicListConfig?.isLocalMusic() == true -> {
                count
            }
            // 没有更多数据时，底部显示提示文案
            hasMoreData.not() && count > 0 -> {
                count + 1
            }
            else -> {
                count
            }
        }
    }

    private fun isWavePreviewPosition(position: Int): Boolean {
        musicListConfig?.let {
            // Needs a non-null config with preview enabled and a playing position, and then
            // matches only the position directly after the playing item.
            if (it.isWavePreviewEnabled() && getPlayingPosition() != -1 && getPlayingPosition() + 1 == position) {
                return true
            }
        }
        return false
    }

    private fun isFooterPosition(position: Int): Boolean {
        if (musicListConfig?.isLocalMusic() == true) {
            return false
        }
        // Uses the full count, footer included, so the footer is always the last adapter position.
        val itemCount = getItemCount()
        return hasMoreData.not() && itemCount > 0 && position == itemCount - 1
    }

    override fun toDataPosition(position: Int): Int {
        // Rows after the playing item are shifted by the preview row: with item 3 playing, adapter
        // position 5 maps to data 4, while positions 0 to 3 are unchanged.
        return if ((musicListConfig?.isWavePreviewEnabled() != false) && getPlayingPosition() != -1 && position > getPlayingPosition()) {
            position - 1
        } else {
            position
        }
    }

    fun hasSelection(): Boolean {
        return getSelectedPosition() >= 0
    }

    override fun reset() {
        super.reset()
        // Clearing lastPlayingPosition keeps the next play from counting as a replay of the same
        // position.
        lastPlayingPosition = -1
        waveViewHolder?.previewContent?.canKeepMediaPeriodHolder()
    }

    companion object {
        private const val TYPE_MUSIC_ITEM = 1
        private const val TYPE_WAVE_PREVIEW = 2
        private const val TYPE_NO_MORE_FOOTER = 3
    }
}
