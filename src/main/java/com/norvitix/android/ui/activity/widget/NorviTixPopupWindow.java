package com.norvitix.android.ui.activity.widget;

import android.view.View;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;

/**
 * The app's bubble popup: the content view with its bubble, shown by BubbleMaker and the coach
 * marks.
 */
public class NorviTixPopupWindow extends BubblePopupWindow {

    public NorviTixPopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, bubbleView);
    }
}
