package com.norvitix.android.ui.activity.sr1.list.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Sr1InitLoader — launches the fragment's loaders; the tab loader only runs when the tab type is 0. */
internal class Sr1InitLoader(private val fragment: Sr1FilterLayerFragment) {
	suspend fun load(scope: CoroutineScope) {
		scope.launch { loadSummary(fragment) }
		scope.launch { loadCounts(fragment) }
		// Null arguments skip the tab loader, but a missing key reads as 0 and runs it.
		if (fragment.arguments?.getInt("EXTRA_SR1_TAB_TYPE") == 0) {
			scope.launch { loadTabData(fragment) }
		}
		scope.launch { loadFilters(fragment) }
	}
}
