/*
 * Callback that receives the view whose text changed and its new text.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.view.View;

public interface QuickSearchTextChangedListener {
    void onChanged(View view, CharSequence text);
}
