package com.norvitix.android.ui.activity.widget

import com.google.android.material.appbar.AppBarLayout

/**
 * The scroll behaviour of the SR1 filter bar's app bar (Sr1FilterBarBaseFragment and
 * FilterBarFragment set it on the bar's CoordinatorLayout params): the app bar's own
 * collapse-with-the-list behaviour.
 */
class FilterBarBehavior : AppBarLayout.Behavior()
