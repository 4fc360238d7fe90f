/*
 * Defines the four layout options a gallery can take, with no attached behaviour.
 */
package com.norvitix.android.ui.activity.newsfeed;

public enum GalleryLayoutEnum {
    HORIZONTAL,
    VERTICAL,
    SQUARE,
    SINGLE
}
