/*
 * Mirrors the view model's title into the title view: a null title hides it with GONE and any
 * other value shows it.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import android.view.View
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NewsSr1Fragment.collectTitle() {
  viewModel.title
    .collectLatest { title ->
      binding?.title?.setVisibility(
        if (title != null) {
          View.VISIBLE
        } else
          View.GONE
      )
      binding?.title?.setText(title)
    }
}
