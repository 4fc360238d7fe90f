/*
 * Adapts NewsFeedFragment.likePhoto into a no-argument callback; each invoke calls it once.
 */
package com.norvitix.android.ui.activity.newsfeed

internal class LikePhotoFunction(private val receiver: NewsFeedFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.likePhoto()
    }
}
