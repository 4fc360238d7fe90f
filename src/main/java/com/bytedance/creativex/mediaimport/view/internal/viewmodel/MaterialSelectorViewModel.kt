/*
 * Selector view model for local media. It picks its selection index and material store by
 * duplicateMode, filters lists by category type, and answers per-item queries such as URI, index,
 * duration and size through a fixed default delegate. In duplicate mode a tap always moves an item
 * to SELECTED instead of toggling it. The default selection policy is locked when the model is
 * constructed.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectorViewModel
import unnamed.DuplicateMaterialSource
import unnamed.DuplicateMaterialSourceFactory
import unnamed.IndexedMaterialSource
import unnamed.IndexedMaterialSourceFactory
import unnamed.LocalMedia
import unnamed.MaterialProvider
import unnamed.MaterialSelectionPolicy
import unnamed.MaterialSource
import unnamed.MaterialSourceFactory
import unnamed.lock

open class MaterialSelectorViewModel(
    lifecycleOwner: LifecycleOwner,
    private val duplicateMode: Boolean = false
) : BaseMaterialSelectorViewModel<LocalMedia>(lifecycleOwner), MaterialProvider<LocalMedia> {

    /**
     * Every item query below forwards to this delegate, so changing per-item behaviour means
     * changing the delegate rather than the overrides.
     */
    private val delegate: MaterialProvider.Delegate = MaterialProvider.DEFAULT_DELEGATE

    override fun filterByType(urls: List<LocalMedia>, type: LocalMediaCategory.Type): List<LocalMedia> {
        return when (type) {
            // ALL returns the given list itself, while the other types return new filtered lists.
            LocalMediaCategory.Type.ALL -> urls
            LocalMediaCategory.Type.IMAGE -> urls.filter { it.type == MediaType.IMAGE }
            LocalMediaCategory.Type.VIDEO -> urls.filter { it.type == MediaType.VIDEO }
        }
    }

    init {
        // This runs after the delegate property above is initialized, because Kotlin runs
        // initializers and init blocks in the order they are declared.
        lock(MaterialSelectionPolicy.DEFAULT)
    }

    /**
     * This method and createMaterialStore branch on the same flag, so the index and the store
     * always come from the same family, either duplicate or indexed.
     */
    override fun createSelectionIndex(): MaterialSource<LocalMedia> =
        if (duplicateMode) DuplicateMaterialSource.Default() else IndexedMaterialSource.Default()

    override fun createMaterialStore(): MaterialSourceFactory<LocalMedia> =
        if (duplicateMode) DuplicateMaterialSourceFactory.Default() else IndexedMaterialSourceFactory.Default()

    override fun nextState(item: LocalMedia, state: MaterialSelectedState): MaterialSelectedState {
        // In duplicate mode a tap on an item that is already selected keeps it SELECTED, so a tap
        // never deselects.
        return if (duplicateMode) MaterialSelectedState.SELECTED else super.nextState(item, state)
    }

    override fun isVideo(item: LocalMedia): Boolean = item.type == MediaType.VIDEO

    override fun getUri(item: LocalMedia): Uri {
        return delegate.getUriOf(item)
    }

    override fun isSelected(item: LocalMedia): Boolean {
        return delegate.isSelected(item)
    }

    override fun getIndex(item: LocalMedia): Int {
        return delegate.getIndex(item)
    }

    override fun getDuration(item: LocalMedia): Long {
        return delegate.getDuration(item)
    }

    override fun getName(item: LocalMedia): String {
        return delegate.getName(item)
    }

    override fun getPath(item: LocalMedia): String {
        return delegate.getPath(item)
    }

    override fun getWidth(item: LocalMedia): Int {
        return delegate.getWidth(item)
    }

    override fun getThumbnail(item: LocalMedia): String {
        return delegate.getThumbnail(item)
    }

    override fun getSize(item: LocalMedia): Long {
        return delegate.getSize(item)
    }
}
