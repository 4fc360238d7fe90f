package com.norvitix.android.ui.activity.newsfeed

internal class PostLoginLikeFunction(private val receiver: NewsFeedFragment) : Function0<Unit> {
    /**
     * Wraps postLoginLike as a no-argument callback; each invoke calls it again.
     */
    override fun invoke() {
        receiver.postLoginLike()
    }
}
