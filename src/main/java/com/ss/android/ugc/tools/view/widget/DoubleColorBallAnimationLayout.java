/*
 * A frame layout that inflates a loading layout into itself during construction and mirrors its
 * own visibility onto the inflated progress view. The one- and two-argument constructors chain to
 * the three-argument one, which runs init after the superclass constructor.
 */
package com.ss.android.ugc.tools.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.cukaie.runtime.R;

public class DoubleColorBallAnimationLayout extends FrameLayout {
    private View mProgress;

    public DoubleColorBallAnimationLayout(Context context) {
        this(context, null);
    }

    public DoubleColorBallAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleColorBallAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views children of it, which lets
        // findViewById locate the progress view next.
        inflater.inflate(R.layout.tools_layout_loading, this, true);
        mProgress = findViewById(R.id.double_loading_view);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // mProgress stays null before init assigns it or when the layout has no view with that id;
        // then only this layout's visibility changes.
        if (mProgress == null) {
            return;
        }
        mProgress.setVisibility(visibility);
    }
}
