package com.norvitix.android.ui.activity.mms;

import android.support.v4.app.Fragment;

/**
 * Supplies a Fragment on demand; implementations decide which one.
 */
public interface FragmentCreator {
    public Fragment createFragment();
}
