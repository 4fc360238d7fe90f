package com.norvitix.android.ui.activity.newsfeed

internal class PostLoginLikeFunction(private val receiver: NewsFeedFragment) : Function0<Unit> {
    /**
     * Wraps likeNewsfeed (the like sent after a guest logs in) as a no-argument callback; each invoke calls it again.
     */
    override fun invoke() {
        receiver.likeNewsfeed()
    }
}
