/*
 * Zero-argument function object whose invoke body has no statements.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel

internal object FilterBarTockLambda : () -> Unit {

    override fun invoke() {}
}
