package com.peltero.MineHades.PinPad;

import com.peltero.InternalAPI.OnPinChangedListener;
import com.peltero.InternalAPI.OnPinEntryCompleteListener;

/**
 * What a PIN entry works on: the card's PAN data, the PIN key to encrypt under, the PIN block
 * format, and who is told of each digit and of the finished entry. The public fields are read
 * directly by SecurePinPadLayout.
 */
public class PinPadParams {
    public byte[] panData;
    public String pinKeyAlias;
    public int pinBlockFmtIndex;
    public OnPinEntryCompleteListener completeListener;
    public OnPinChangedListener pinChangedListener;
}
