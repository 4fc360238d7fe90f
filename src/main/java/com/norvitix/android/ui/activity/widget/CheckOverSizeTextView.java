package com.norvitix.android.ui.activity.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that tells a listener, after each layout, whether its text is cut off (more lines
 * than it shows, or an ellipsis on the last line). The listener hears only changes.
 */
public class CheckOverSizeTextView extends AppCompatTextView {

    public interface OnOverSizeChangedListener {
        void onChanged(boolean isOverSize);
    }

    private OnOverSizeChangedListener listener;
    private Boolean lastOverSize;

    public CheckOverSizeTextView(Context context) {
        this(context, null);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverLineChangedListener(OnOverSizeChangedListener listener) {
        this.listener = listener;
        lastOverSize = null;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        if (listener == null || layout == null) {
            return;
        }
        int lines = layout.getLineCount();
        boolean overSize = lines > getMaxLines() || (lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
        if (lastOverSize == null || lastOverSize != overSize) {
            lastOverSize = overSize;
            listener.onChanged(overSize);
        }
    }
}
