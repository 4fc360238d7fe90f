package com.norvitix.android.ui.activity.sr2.overview.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame around a map view that reports every touch on the map to its drag listener before the
 * map handles it.
 */
public class MapWrapperLayout extends FrameLayout {

    public interface OnDragListener {
        void onDrag(MotionEvent motionEvent);
    }

    private OnDragListener onDragListener;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onDragListener != null) {
            onDragListener.onDrag(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
