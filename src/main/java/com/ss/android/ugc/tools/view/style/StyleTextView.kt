/*
 * Text view that, at construction, applies font attributes, an optional style background and a
 * text color taken from attributes. setTextBold switches to the shared MEDIUM font and falls back
 * to synthetic bold when that font is missing. The overrides for long-click, accessibility node
 * creation and visibility changes catch exceptions thrown by the base view. Long-click failures
 * are passed to the overridable onMonitorCrash hook.
 */
package com.ss.android.ugc.tools.view.style

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.cukaie.runtime.R

open class StyleTextView : AppCompatTextView {

    /**
     * This initializer runs before any constructor body, so it is set before init. It stays null
     * if StyleCentre has no such font.
     */
    private var typeFont: Typeface? = StyleCentre.getFont(FontType.MEDIUM.FONT_NAME)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context) : this(context, null)

    /**
     * Both full constructors call this; the context-only one delegates to the two-argument one.
     * Because it is open, a subclass override runs inside this constructor, before the subclass's
     * own fields are initialized.
     */
    protected open fun init(context: Context, attrs: AttributeSet?) {
        initFontByAttributeSet(attrs)
        val background = parseStyleBackgroundAttr(context, attrs, false)
        if (background != null) {
            setBackground(background)
        }
        applyTextColor(context, attrs)
    }

    private fun applyTextColor(context: Context, attrs: AttributeSet?) {
        // When attrs is null these defaults hold, so the text gets the selected-text resource
        // color.
        var enableTextColor = true
        var colorStates: ColorStateList? = null
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolsStyleView)
            enableTextColor = typedArray.getBoolean(R.styleable.ToolsStyleView_ts_enable_text_color, true)
            colorStates = typedArray.getColorStateList(R.styleable.ToolsStyleView_ts_text_color)
            // Recycled only after both reads, as the TypedArray must not be read once recycled.
            typedArray.recycle()
        }
        // With ts_enable_text_color false, no color is set and the base view's color stays.
        if (enableTextColor) {
            if (colorStates != null) {
                setTextColor(colorStates)
            } else {
                setTextColor(context.resources.getColor(R.color.tools_styleview_text_selected))
            }
        }
    }

    fun setTextBold() {
        // Retries the font lookup in case it was unavailable at construction.
        if (typeFont == null) {
            typeFont = StyleCentre.getFont(FontType.MEDIUM.FONT_NAME)
        }
        typeFont?.let {
            typeface = it
        } ?: setTypeface(typeface, Typeface.BOLD)
    }

    override fun performLongClick(): Boolean {
        // Any exception is swallowed; the click counts as not handled and the current text goes to
        // onMonitorCrash.
        return try {
            super.performLongClick()
        } catch (e: Exception) {
            onMonitorCrash(text)
            false
        }
    }

    override fun createAccessibilityNodeInfo(): AccessibilityNodeInfo? {
        return try {
            // Returns null instead of propagating the failure.
            super.createAccessibilityNodeInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        try {
            super.onVisibilityChanged(changedView, visibility)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return super.toString() + ", text: " + text
    }

    /**
     * No-op by default so subclasses may report or ignore these failures.
     */
    open fun onMonitorCrash(text: CharSequence?) {
    }

}
