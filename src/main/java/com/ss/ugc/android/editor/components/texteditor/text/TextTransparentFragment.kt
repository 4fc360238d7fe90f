/*
 * Supplies the text transparency panel layout to BaseFragment and adds no listeners, state or
 * other behavior.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.components.R

class TextTransparentFragment : BaseFragment() {
    override fun getLayoutId() =
        R.layout.editor_components_ck_texteditor_text_transparent
}
