package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that ends its last allowed line with an ellipsis when the text is longer than
 * maxLines.
 */
public class EllipsizingTextView extends AppCompatTextView {

    public EllipsizingTextView(Context context) {
        this(context, null);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
