package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the default [ViewModelProvider.Factory] used for a
 * fragment-scoped `by viewModels()` delegate. When the owner implements
 * `HasDefaultViewModelProviderFactory` it delegates to that, otherwise
 * it falls back to the fragment's own factory.
 */
internal fun defaultFactoryFor(
    fragment: Fragment,
    owner: Lazy<ViewModelStoreOwner>,
): ViewModelProvider.Factory {
    // Reading value here creates the lazy owner if it was not created yet.
    val ownerValue = owner.value
    // If the owner lacks a default factory, the fragment's factory is used instead, even when the
    // owner is another object.
    return if (ownerValue is HasDefaultViewModelProviderFactory) {
        ownerValue.defaultViewModelProviderFactory
    } else {
        fragment.defaultViewModelProviderFactory
    }
}
