/*
 * Wraps a FragmentActivity as a no-argument function that returns StickerViewModel.getInstance for
 * that activity each time it is invoked.
 */
package com.ss.ugc.android.editor.main

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel

internal class CKEditorPlaygroundStickerViewModelProvider(
    private val activity: FragmentActivity
) : () -> StickerViewModel {
    override fun invoke(): StickerViewModel = StickerViewModel.getInstance(activity)
}
