// Stand-in for com.cpiz.android:bubbleview's BubbleStyle (not served): written from its callers.
// A bubble view's arrow direction and fill colour.
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    enum ArrowDirection { None, Auto, Left, Up, Right, Down }

    void setFillColor(int color);
}
