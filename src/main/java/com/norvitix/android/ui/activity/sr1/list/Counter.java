/*
 * Supplies a count, with HIDE and IGNORE kept as reserved negative values.
 */
package com.norvitix.android.ui.activity.sr1.list;

public interface Counter {
    static final int HIDE = -1;
    static final int IGNORE = -2;

    public int getCount();
}
