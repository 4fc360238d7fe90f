package com.ss.ugc.android.editor.components.base.topfunctionbar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the video editor SDK's missing CKDefaultTopFunctionBarView (outside code, not served
 * by any registry): the editor's top bar (close, export, position).
 */
class CKDefaultTopFunctionBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
