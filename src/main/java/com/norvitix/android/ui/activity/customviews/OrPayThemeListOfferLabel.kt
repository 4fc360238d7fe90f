/*
 * Inflates a label layout into itself and exposes its icon, text and inner container so callers
 * can fill and style them; the view sets no content of its own.
 */
package com.norvitix.android.ui.activity.customviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norvitix.android.R

/**
 * Offer label with an icon and a text inside a container layout.
 */
class OrPayThemeListOfferLabel : LinearLayout {

    companion object {
        private const val TAG = "Or_Pay_Theme_List_offer_label"
    }

    internal val iconView: ImageView
    internal val labelText: TextView
    internal val container: LinearLayout

    /**
     * Only a Context constructor exists, so this label is created in code and cannot be inflated
     * from XML attributes.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.or_pay_theme_list_offer_label, this)
        iconView = findViewById(R.id.image_view_or_pay_theme_list_offer_label)
        labelText = findViewById(R.id.text_view_or_pay_theme_offer_label)
        container = findViewById(R.id.linear_layout_or_pay_theme_list_offer_label)
    }

    fun getIconView(): ImageView {
        return iconView
    }

    fun getLabelText(): TextView {
        return labelText
    }

    fun getContainer(): LinearLayout {
        return container
    }
}
