package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import unnamed.EatWhereFilterBarAdapter

/**
 * Creates a new [EatWhereFilterBarAdapter] on each call.
 */
object ExecutorFactory : () -> EatWhereFilterBarAdapter {
    override fun invoke(): EatWhereFilterBarAdapter {
        // No instance is shared, so every caller gets its own adapter.
        return EatWhereFilterBarAdapter()
    }
}
