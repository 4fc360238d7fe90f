/*
 * Triggers load-more for MusicListFragment. onScrolled records the last visible position. When
 * scrolling stops with that position on the final adapter item, it bumps the fragment's page
 * number and requests the next page. It stops when the latest page reports no more data or a
 * request is still running.
 */
package com.ss.ugc.android.editor.components.music.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

internal class MusicListScrollListener(private val fragment: MusicListFragment) : RecyclerView.OnScrollListener() {
  private var lastVisiblePosition: Int = 0

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    fragment.launch {
      // load more
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        val adapter = fragment.recyclerView()?.adapter
        // With 20 items, a last visible position of 19 plus 1 equals itemCount 20, so page 2 is
        // requested.
        if (adapter != null && (lastVisiblePosition + 1 == adapter.itemCount)) {
          if (fragment.musicListModel != null && !fragment.musicListModel!!.hasMore) {
            return@launch
          }
          if (fragment.isLoading) {
            return@launch
          }
          fragment.pageNumber += 1
          fragment.loadMusicList(false)
        }
      }
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    (recyclerView.layoutManager as? LinearLayoutManager)
      ?.let { layoutManager ->
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
      }
  }
}
