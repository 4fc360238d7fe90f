/*
 * A public, mutable set of display options for the pin pad, with defaults of white background,
 * black digits, green enter, red clear, no timeout, no little numbers and shuffle on. SecurePinPad
 * copies it onto a PinEntryDialog, and SecurePinPadLayout reads its color and little-number
 * fields.
 */
package com.peltero.MineHades.PinPad;

import android.graphics.Color;

public class PinPadLayoutParams {
    public int viewBackgroundColor;
    public int numberColor;
    public int enterColor;
    public int clearColor;
    public int littleNumberType;
    public static final int TYPE_LITTLE_NUMBER_ARABIC = 0;
    public static final int TYPE_LITTLE_NUMBER_NONE = -1;
    public float littleNumberSize;
    public int pinDigitsPromptColor;
    public String pinDigitsPromptHintText;
    public int maxTimeOut;
    public boolean enableShuffle;

    public PinPadLayoutParams() {
        viewBackgroundColor = Color.WHITE;
        numberColor = Color.BLACK;
        enterColor = Color.GREEN;
        clearColor = Color.RED;
        pinDigitsPromptColor = Color.BLACK;
        pinDigitsPromptHintText = null;
        maxTimeOut = -1;
        // -1 is the same value as TYPE_LITTLE_NUMBER_NONE.
        littleNumberType = -1;
        littleNumberSize = -1;
        enableShuffle = true;
    }
}
