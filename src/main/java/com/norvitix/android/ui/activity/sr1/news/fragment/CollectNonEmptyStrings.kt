/*
 * Passes each non-empty string from the view model to trackNewsItemClickEvent as the screen name,
 * skipping null or empty values.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun NewsSr1Fragment.collectNonEmptyStrings() {
  viewModel.nonEmptyStrings.collectLatest {
    if (it.isNullOrEmpty()) {
      return@collectLatest
    }

    trackNewsItemClickEvent(screenName = it)
  }
}
