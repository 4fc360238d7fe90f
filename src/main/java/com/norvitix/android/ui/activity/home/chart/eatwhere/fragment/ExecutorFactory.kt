package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import unnamed.Executor

/**
 * Creates a new [Executor] on each call.
 */
object ExecutorFactory : () -> Executor {
    override fun invoke(): Executor {
        // No instance is shared, so every caller gets its own Executor.
        return Executor()
    }
}
