/*
 * With a listener set, each finger lift is mapped to a character offset, and a URLSpan found there
 * goes to the listener. Without a listener, or when no link is under the finger,
 * LinkMovementMethod handles the touch as usual.
 */
package com.norvitix.android.ui.activity.widget;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that hands a tapped URL to a listener instead of opening it, when a
 * listener is set.
 */
public class MutableLinkMovementMethod extends LinkMovementMethod {

    public interface OnUrlClickListener {
        void onUrlClick(TextView widget, Uri uri);
    }

    private OnUrlClickListener onUrlClickListener;

    public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (onUrlClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Turns the touch into layout coordinates: the total padding (which includes compound
            // drawables) is removed and the scroll offset is added.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // Finds the line under y, then the nearest character offset on that line for x.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
            if (spans.length > 0) {
                // When spans overlap at that offset, only the first one is reported, and true
                // consumes the touch.
                onUrlClickListener.onUrlClick(widget, Uri.parse(spans[0].getURL()));
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
