/*
 * Defines a function-bar entry and its fluent Builder. build copies the builder's fields into a
 * new FunctionItem and points each child's parent at that item.
 */
package com.ss.ugc.android.editor.base.functions

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.AppContextHolder

const val DEFAULT_FUNC_ITEM_TYPE: String = "default_type"

/**
 * One entry of the editor's function bar: a type, a title and icon, and child entries shown when it
 * is opened. Built with Builder; children know their parent.
 */
class FunctionItem private constructor(builder: Builder) {
    val type: String = builder.type
    private val titleRes: Int? = builder.titleRes
    private val titleText: String? = builder.titleText
    val icon: Int? = builder.icon
    val drawable: Drawable? = builder.drawable
    /**
     * Mutable, because FuncBarSettingsManager.filter may set it to false.
     */
    var enable: Boolean = builder.enable
    val clickDelayTimeMillis: Long = builder.clickDelayTimeMillis
    val parentType: String? = builder.parentType
    /**
     * This is the builder's own map, not a copy, so extra calls made on the same builder after
     * build also show up in items already built.
     */
    val extras: Map<String, String> = builder.extras
    var parent: FunctionItem? = null
    /**
     * This is a copy of the given list, so later changes to that list do not reach this item; the
     * child items themselves are the same objects.
     */
    val children: ArrayList<FunctionItem>? = builder.children?.let { ArrayList(it) }

    init {
        // A child passed to two parents ends up pointing at whichever parent was built last.
        children?.forEach { it.parent = this }
    }

    /** The title text; a resource title is read from the app's resources. */
    val title: String?
        get() = titleText ?: titleRes?.let { AppContextHolder.getContext().getString(it) }

    class Builder {
        /**
         * Items built without type() all share DEFAULT_FUNC_ITEM_TYPE, so the settings lookup
         * treats them as one type.
         */
        internal var type: String = DEFAULT_FUNC_ITEM_TYPE
        internal var titleRes: Int? = null
        /**
         * When both titles are set, title returns this text and ignores titleRes.
         */
        internal var titleText: String? = null
        internal var icon: Int? = null
        internal var drawable: Drawable? = null
        internal var enable: Boolean = true
        /**
         * Defaults to 500 ms unless clickDelayTimeMillis is called.
         */
        internal var clickDelayTimeMillis: Long = 500L
        internal var parentType: String? = null
        internal var children: List<FunctionItem>? = null
        internal val extras = LinkedHashMap<String, String>()

        fun type(type: String) = apply { this.type = type }

        fun title(@StringRes title: Int) = apply { this.titleRes = title }

        fun title(title: String) = apply { this.titleText = title }

        fun icon(@DrawableRes icon: Int) = apply { this.icon = icon }

        fun drawable(drawable: Drawable) = apply { this.drawable = drawable }

        fun enable(enable: Boolean) = apply { this.enable = enable }

        fun clickDelayTimeMillis(delay: Long) = apply { this.clickDelayTimeMillis = delay }

        fun parentType(parentType: String) = apply { this.parentType = parentType }

        fun children(children: List<FunctionItem>) = apply { this.children = children }

        fun extra(key: String, value: String) = apply { extras[key] = value }

        /**
         * The builder can be reused: each call makes a new item, but all of them share the extras
         * map.
         */
        fun build() = FunctionItem(this)
    }
}
