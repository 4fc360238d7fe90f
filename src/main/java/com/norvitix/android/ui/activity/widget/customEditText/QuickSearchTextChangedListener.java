/*
 * Callback that receives the view and its current text after a change.
 */
package com.norvitix.android.ui.activity.widget.customEditText;

import android.view.View;

public interface QuickSearchTextChangedListener {
    void onChanged(View v, CharSequence text);
}
