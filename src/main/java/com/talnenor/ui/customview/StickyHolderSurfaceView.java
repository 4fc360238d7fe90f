/*
 * SurfaceView that wraps the platform holder in a StickySurfaceHolder in every constructor. It
 * then hands that wrapper out from getHolder instead of the platform holder, so all callers of
 * getHolder receive the wrapper.
 */
package com.talnenor.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.StickySurfaceHolder;

public class StickyHolderSurfaceView extends SurfaceView {

    private StickySurfaceHolder holderWrapper;

    public StickyHolderSurfaceView(Context context) {
        super(context);
        initHolder();
    }

    public StickyHolderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public StickyHolderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
    }

    public StickyHolderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHolder();
    }

    private void initHolder() {
        // Must call super.getHolder, because the overridden getHolder would return this field
        // while it is still null.
        holderWrapper = new StickySurfaceHolder(super.getHolder());
    }

    @Override
    public SurfaceHolder getHolder() {
        return holderWrapper;
    }
}
