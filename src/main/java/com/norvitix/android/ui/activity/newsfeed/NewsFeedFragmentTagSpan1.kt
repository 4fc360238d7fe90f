/*
 * Clickable text span for one tagged user that routes taps to the fragment's userClickListener.
 */
package com.norvitix.android.ui.activity.newsfeed

import android.text.style.ClickableSpan
import android.view.View
import com.norvitix.android.network.models.User

class NewsFeedFragmentTagSpan1 internal constructor(private val user: User, private val fragment: NewsFeedFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The user is set as the tag first because the listener's onClick receives only the View;
        // any earlier tag is replaced.
        widget.tag = user
        fragment.userClickListener.onClick(widget)
    }
}
