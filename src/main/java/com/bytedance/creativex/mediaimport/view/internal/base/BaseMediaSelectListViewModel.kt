/*
 * Loads a list once through the subclass's fetchItems stream and exposes the items and a UI state
 * as LiveData. load returns early if the model is destroyed, a load is running, the list is known
 * to be empty, or items are already held. Otherwise it sets LOADING, and on the main thread it
 * stores the result and sets EMPTY or NONE, or sets ERROR if the fetch fails. Subscriptions are
 * kept in a CompositeDisposable and disposed in onCleared.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import unnamed.MediaSelectListSource

abstract class BaseMediaSelectListViewModel<DATA>(lifecycleOwner: LifecycleOwner) :
    HumbleViewModel(lifecycleOwner), MediaSelectListSource<DATA> {

    protected abstract fun fetchItems(): Observable<List<DATA>>

    private val itemsLiveData = MutableLiveData<List<DATA>>()

    override val items: LiveData<List<DATA>>
        get() = itemsLiveData

    override val uiState: LiveData<CommonUiState>
        get() = uiStateLiveData

    private val uiStateLiveData = MutableLiveData<CommonUiState>()

    private val disposables = CompositeDisposable()

    override fun load() {
        if (isDestroyed) return
        // Skip while loading, when the list is known to be empty, or when items are already present.
        if (uiStateLiveData.value == CommonUiState.EMPTY || uiStateLiveData.value == CommonUiState.LOADING) return
        // An ERROR state does not block this method, so a later call retries after a failure,
        // while a non-empty list stops any further loads.
        if (itemsLiveData.value?.isNotEmpty() == true) return

        uiStateLiveData.value = CommonUiState.LOADING
        // Only observation is moved to the main thread, so the thread the fetch runs on is
        // whatever fetchItems itself sets up.
        fetchItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                itemsLiveData.value = it
                uiStateLiveData.value = if (it.isEmpty()) CommonUiState.EMPTY else CommonUiState.NONE
            }, {
                uiStateLiveData.value = CommonUiState.ERROR
            }).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
