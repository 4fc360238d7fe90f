package com.ss.ugc.android.editor.core.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The base of the editor's view models (missing in the tree, written from BaseViewModel): a view
 * model of the application; no member of its own is called.
 */
open class LifecycleViewModel(application: Application) : AndroidViewModel(application)
