package com.ss.ugc.android.editor.main.bottom.panel.sticker.template

import androidx.fragment.app.Fragment

/**
 * Stand-in for the video editor SDK's missing TextTemplateFragment (outside code, not served by any
 * registry): the text-template panel. Its templates come from the SDK's resource provider and NLE
 * engine, which are not built, so the panel shows nothing.
 */
class TextTemplateFragment : Fragment()
