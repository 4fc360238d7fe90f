/*
 * Function object whose invoke calls sync, whose body is empty.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

internal object FilterBarSyncLambda : () -> Unit {

    fun sync() {
    }

    override fun invoke() = sync()
}
