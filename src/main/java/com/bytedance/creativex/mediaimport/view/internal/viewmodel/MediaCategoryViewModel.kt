/*
 * Loads media categories from the repository on the IO scheduler and publishes them through
 * LiveData on the main thread. Subscriptions are disposed in onCleared.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.tools.utils.ONLY_DEBUG_ERROR_CONSUMER
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import unnamed.CategoryListSource
import unnamed.MediaCategoryItem
import unnamed.MediaCategoryRepository

class MediaCategoryViewModel(owner: LifecycleOwner, private val repository: MediaCategoryRepository) : HumbleViewModel(owner), CategoryListSource {
    private val disposables = CompositeDisposable()

    override val categories: LiveData<List<MediaCategoryItem>>
        get() = categoriesLiveData

    private val categoriesLiveData = MutableLiveData<List<MediaCategoryItem>>()

    /**
     * There is no guard here, so each call starts a new fetch and whichever one completes last
     * sets the value.
     */
    override fun load() {
        repository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors go to ONLY_DEBUG_ERROR_CONSUMER and leave any earlier categories
                // unchanged.
                categoriesLiveData.value = it
            }, ONLY_DEBUG_ERROR_CONSUMER).addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending fetches from writing into the LiveData after the model is
        // cleared.
        disposables.dispose()
    }

}
