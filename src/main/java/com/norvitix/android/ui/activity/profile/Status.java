/*
 * Single-instance enum holding one shared busy flag, false until setBusy(true) runs.
 */
package com.norvitix.android.ui.activity.profile;

public enum Status {
    INSTANCE;
    private boolean mIsBusy;

    public boolean isBusy() {
        return mIsBusy;
    }

    public void setBusy(boolean busy) {
        mIsBusy = busy;
    }
}
