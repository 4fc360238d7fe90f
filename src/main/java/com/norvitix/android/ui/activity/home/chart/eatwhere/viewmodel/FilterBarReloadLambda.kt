/*
 * Function object whose invoke calls reload, whose body is empty.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

internal object FilterBarReloadLambda : () -> Unit {

    fun reload() {
    }

    override fun invoke() = reload()
}
