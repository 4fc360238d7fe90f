package com.peltero.InternalAPI;

/**
 * Result of a PIN entry: the encrypted PIN block, or an error code.
 */
public interface OnPinEntryCompleteListener {
    void onSuccess(byte[] pinBlock);

    void onError(int errorCode);
}
