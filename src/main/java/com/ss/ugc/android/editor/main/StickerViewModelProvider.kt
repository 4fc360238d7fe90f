/*
 * Turns the lookup of the PreviewStickerViewModel for a given FragmentActivity into a no-argument
 * function that callers can run whenever they need the view model.
 */
package com.ss.ugc.android.editor.main

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.viewmodel.PreviewStickerViewModel
import kotlin.jvm.functions.Function0

internal class StickerViewModelProvider(private val activity: FragmentActivity) :
    Function0<PreviewStickerViewModel> {
    override fun invoke(): PreviewStickerViewModel {
        return viewModel()
    }

    fun viewModel(): PreviewStickerViewModel {
        return PreviewStickerViewModel.getInstance(activity)
    }

}
