package unnamed

import com.ss.ugc.android.editor.track.widget.ScrollState

/**
 * 轨道滚动监听器
 */
interface TrackScrollListener {
    /**
     * 滚动监听
     * @param scrollState 滚动状态
     * @param scrollX x偏移量
     * @param scrollY y偏移量
     */
    fun onScroll(scrollState: ScrollState, scrollX: Int, scrollY: Int)
}
