/*
 * Turns the lookup of the EditorMainViewModel for a given FragmentActivity into a no-argument
 * function, so callers can ask for the view model whenever they need it.
 */
package com.ss.ugc.android.editor.main

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.main.ui.main.EditorMainViewModel
import kotlin.jvm.functions.Function0

internal class EditorMainViewModelProvider(private val activity: FragmentActivity) :
    Function0<EditorMainViewModel> {
    override fun invoke(): EditorMainViewModel {
        return viewModel()
    }

    fun viewModel(): EditorMainViewModel {
        return EditorMainViewModel.getInstance(activity)
    }

}
