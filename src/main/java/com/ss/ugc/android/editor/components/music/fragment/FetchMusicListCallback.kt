/*
 * Handles the result of one page request for a MusicListFragment by writing back into that
 * fragment's loading flag, page counter, UI state and adapter. Success appends the page and starts
 * exposure tracking; failure undoes the page advance or shows the error state. A parent
 * implementing OnMusicLoadListener is notified either way.
 */
package com.ss.ugc.android.editor.components.music.fragment

import com.ss.ugc.android.editor.base.data.MusicListResponse
import com.ss.ugc.android.editor.base.network.IFetchListener
import com.ss.ugc.android.editor.base.network.NetException
import com.ss.android.ugc.tools.view.widget.state.CommonUiState

import unnamed.LogUtils
import unnamed.OnMusicLoadListener

internal class FetchMusicListCallback(private val fragment: MusicListFragment) : IFetchListener<MusicListResponse> {

  override fun onSuccess(response: MusicListResponse) {
    fragment.isLoading = false
    response.data?.let { model ->
      if (model.list.isEmpty()) {
        // An empty page switches to the empty state only on the first page; an empty later page
        // leaves the UI state unchanged.
        if (fragment.pageNumber == 1) {
          fragment.uiStateLiveData().postValue(CommonUiState.EMPTY)
        }
      } else {
        fragment.uiStateLiveData().postValue(CommonUiState.NONE)
      }
      fragment.applyMusicListModel(model)
      (fragment.parentFragment as? OnMusicLoadListener)?.onLoadFinished()
      fragment.scheduleWorker()
    }
  }

  override fun onFailure(e: NetException) {
    LogUtils.e("DavinciEditor", "fetchMusicList::onFailure, cause = ${e.msg}")
    fragment.isLoading = false
    // Rolling back lets the next load-more retry the same page: a failed page 3 sets pageNumber to
    // 2, and the scroll listener's increment asks for 3 again.
    if (fragment.pageNumber > 1) {
      fragment.pageNumber -= 1
    } else {
      fragment.uiStateLiveData().postValue(CommonUiState.ERROR)
    }
    (fragment.parentFragment as? OnMusicLoadListener)?.onLoadFailed(e)
  }
}
