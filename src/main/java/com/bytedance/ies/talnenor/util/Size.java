package com.bytedance.ies.talnenor.util;

/**
 * A width and height in pixels, as the template player reports canvas sizes.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
