/*
 * Observer contract for a text source: it adds and removes QuickSearchTextChangedListener
 * callbacks and notifies them of changes.
 */
package com.norvitix.android.ui.activity.quicksearch;

public interface TextChangedSubject {

    void addTextQuickSearchChangedListener(QuickSearchTextChangedListener listener);

    void removeQuickSearchTextChangedListener(QuickSearchTextChangedListener listener);

    void notifyChanged();
}
