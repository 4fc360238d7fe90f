/*
 * Builds one merchant offer row entirely in its constructor: it inflates the row layout, fills the
 * text, loads the icon from a URL through Glide, shows or hides the book button and, when a
 * non-empty action URL is given, makes the whole row open that URL in WebViewActivity. The getters
 * only hand out the inflated child views for later changes.
 */
package com.norvitix.android.ui.activity.customviews

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.ui.activity.webview.WebViewActivity

/**
 * Merchant offer row with an icon, a text and an optional book button; opens the action URL in a web view when clicked.
 */
class OrPayOffer(context: Context,
                 textViewValue: String?,
                 imageViewUrl: String?,
                 isShowButton: Boolean? = false,
                 actionUrl: String? = null)
    : LinearLayout(context) {

    internal val iconView: ImageView
    internal val contentView: TextView
    internal val bookButton: TextView

    init {
        inflate(context, R.layout.or_pay_merchant_offer, this)
        iconView = findViewById(R.id.image_view_or_pay_merchant_offer_icon)
        contentView = findViewById(R.id.text_view_or_pay_merchant_offer_content)
        bookButton = findViewById(R.id.text_view_book_button)

        // Content value refills the value to the TextView
        contentView.text = textViewValue

        // A null or empty URL skips loading, so the icon keeps whatever the layout gives it.
        imageViewUrl?.let {
            if (imageViewUrl.isNotEmpty()) {
                Glide.with(iconView)
                        .load(imageViewUrl)
                        .into(iconView)
            }
        }

        // Should display the book button if the boolean is true
        if (isShowButton == true) {
            bookButton.visibility = View.VISIBLE
        } else {
            // Both null and false land here, since the check compares against true.
            bookButton.visibility = View.GONE
        }

        actionUrl?.let {
            if (actionUrl.isNotEmpty()) {
                // The listener sits on the row itself, so a tap anywhere on it opens the page;
                // without a usable URL the row gets no click listener at all.
                setOnClickListener { view ->
                    val intent = Intent(view.context, WebViewActivity::class.java)
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                    intent.putExtra("url", actionUrl)
                    view.context.startActivity(intent)
                }
            }
        }
    }

    fun getIconView(): ImageView {
        return iconView
    }

    fun getContentView(): TextView {
        return contentView
    }

    fun getBookButton(): TextView {
        return bookButton
    }
}
