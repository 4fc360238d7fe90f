/*
 * Inflates a two-line badge layout into itself and holds its two text views; setupTextValue writes
 * both strings and hides each line whose string is empty, so a badge can show one or two lines.
 */
package com.norvitix.android.ui.activity.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvitix.android.R

/**
 * Badge showing an upper and a lower line of offer text.
 */
class OfferBadge : LinearLayout {

    private val upperText: TextView
    private val lowerText: TextView

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(context, R.layout.offer_badge, this)
        upperText = findViewById(R.id.offer_text1)
        lowerText = findViewById(R.id.offer_text2)
    }

    /**
     * Setter function for updating the text contents.
     */
    fun setupTextValue(upperTextValue: String, lowerTextValue: String) {
        upperText.text = upperTextValue
        lowerText.text = lowerTextValue
        // GONE rather than INVISIBLE, so an empty line gives up its space and the badge shrinks to
        // the other line.
        upperText.visibility = if (upperTextValue.isEmpty()) View.GONE else View.VISIBLE
        lowerText.visibility = if (lowerTextValue.isEmpty()) View.GONE else View.VISIBLE
    }
}
