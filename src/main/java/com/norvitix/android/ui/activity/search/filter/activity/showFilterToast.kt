/*
 * Shows the given text as a short toast tied to this activity.
 */
package com.norvitix.android.ui.activity.search.filter.activity

import android.widget.Toast

internal fun FilterOptionBaseActivity<*>.showFilterToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
