/*
 * Contract for registering QuickSearchTextChangedListener callbacks and broadcasting to them;
 * QuickSearchEditText implements it.
 */
package com.norvitix.android.ui.activity.widget.customEditText;

public interface TextChangedSubject {
    void addTextQuickSearchChangedListener(QuickSearchTextChangedListener listener);
    void removeQuickSearchTextChangedListener(QuickSearchTextChangedListener listener);
    void notifyChanged();
}
