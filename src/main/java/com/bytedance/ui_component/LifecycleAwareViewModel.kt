package com.bytedance.ui_component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import unnamed.ViewState

/**
 * Utility class for view models to give them access to their lifecycle.
 */
abstract class LifecycleAwareViewModel<T : ViewState> : JediViewModel<T>(), LifecycleOwner {
    /**
     * Must be assigned before lifecycle is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelLifecycle: Lifecycle

    override val lifecycle: Lifecycle
        get() = viewModelLifecycle
}
