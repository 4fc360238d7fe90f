package com.peltero.InternalAPI;

/**
 * Told after each key press on the PIN pad with the pad's result for it.
 */
public interface OnPinChangedListener {
    void onPinChanged(int result);
}
