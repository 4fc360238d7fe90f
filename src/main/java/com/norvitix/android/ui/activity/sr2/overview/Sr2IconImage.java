/*
 * A network image view that passes its width spec as both measure specs, so its height follows its
 * width and the image is drawn square whenever the parent gives it a definite width.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Context;
import android.util.AttributeSet;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class Sr2IconImage extends NetworkImageView {
    public Sr2IconImage(Context context) {
        super(context);
    }

    public Sr2IconImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Sr2IconImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Use the width for both dimensions to keep the image square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
