/*
 * Contract for code that builds a Fragment on demand.
 */
package com.norvitix.android.ui.activity.mms;

import androidx.fragment.app.Fragment;

public interface FragmentCreator {
    public Fragment createFragment();
}
