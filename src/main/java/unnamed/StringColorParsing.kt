package unnamed

import android.content.Context

/**
 * Parses a colour string such as "#009342" (HomeExploreEatWhereViewUiState's label colours) with the app's rule
 * (BindingAdapters.parseColorOrDefault: a string that is no number gives the default colour). Its own declaration
 * did not survive; written from its callers.
 */
fun String.parseColor(context: Context): Int = BindingAdapters.parseColorOrDefault(this, context)
