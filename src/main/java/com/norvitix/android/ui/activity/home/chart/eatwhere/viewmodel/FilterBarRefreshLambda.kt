/*
 * Function object whose invoke calls refresh, whose body is empty.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

internal object FilterBarRefreshLambda : () -> Unit {

    fun refresh() {
    }

    override fun invoke() = refresh()
}
