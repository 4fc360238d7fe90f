package com.norvitix.android.start;

import android.text.AndroidCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part that Robolectric leaves out: AndroidCharacter.getMirror is native on a device
 * (the bidi mirror of a char, the char itself when it has none) and returns 0 under Robolectric.
 * The app's static initialisers compute their table offsets from it.
 */
@Implements(AndroidCharacter.class)
public class ShadowAndroidCharacter {
    private static final String PAIRS = "()<>[]{}\u00ab\u00bb";

    @Implementation
    protected static char getMirror(char ch) {
        int index = PAIRS.indexOf(ch);
        return index < 0 ? ch : PAIRS.charAt(index ^ 1);
    }
}
