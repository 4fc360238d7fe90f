/*
 * Inflates a bottom bar layout into this FrameLayout and fills it from a BottomBarConfig: a
 * confirm icon with a debounced click callback, a panel title and an optional extension view with
 * its own click callback. The lateinit views are assigned only inside setUp, so setUp has to run
 * before anything reads them.
 */
package com.ss.ugc.android.editor.components.base.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ss.ugc.android.editor.components.R

import unnamed.BottomBarConfig
import unnamed.setDebouncedClickListener

class ResourceBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var isInitialized = false

    private lateinit var extensionGroup: LinearLayout
    private lateinit var close: ImageView
    private lateinit var title: TextView

    fun setUp(config: BottomBarConfig) {
        // Only the first call inflates the layout, looks up its views and applies the config. Later
        // calls leave the icon, title and listeners as they are.
        if (!isInitialized) {
            // With attachToRoot set to true, the layout's views become children of this bar, which
            // is why the findViewById calls below can find them.
            LayoutInflater.from(context).inflate(R.layout.editor_component_bottom_bar, this as ViewGroup, true)
            extensionGroup = findViewById(R.id.extension_group)
            close = findViewById(R.id.btn_panel_close)
            title = findViewById(R.id.panel_name)
            
            with(config) {
                // When the extend function is disabled, the group keeps the visibility the layout
                // gives it and gets no child view or click listener.
                if (enableExtendFunction) {
                    extensionGroup.visibility = View.VISIBLE
                    extensionGroup.addView(extendFunctionView)
                    extensionGroup.setOnClickListener {
                        onExtendViewClick?.invoke()
                    }
                }
                close.setImageResource(confirmIcon)
                close.setDebouncedClickListener { onConfirmBtnClick?.invoke() }
                title.text = panelName
            }

            isInitialized = true
        }
    }

    /**
     * Calling this before setUp throws UninitializedPropertyAccessException, because
     * extensionGroup is a lateinit property assigned only in setUp.
     */
    fun getExtensionGroupView(): LinearLayout = extensionGroup
}
