package com.ss.ugc.android.editor.components.texteditor.text

import androidx.fragment.app.Fragment

/**
 * The text panel's page for every tab other than keyboard, style, flower and bubble (the text
 * animations): the panel only makes it; nothing names its content, so it shows none.
 */
class TextAnimFragment : Fragment()
