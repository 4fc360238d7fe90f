/*
 * RecyclerView that damps every fling by halving its vertical speed, so flicks scroll less far;
 * horizontal speed passes through unchanged.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class PhotoRecyclerView extends RecyclerView {

    private static final float FLING_SCALE = 0.5f;

    public PhotoRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PhotoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: a velocityY of 3000 becomes 1500; the int cast truncates, so 1 becomes 0.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, (int) (velocityY * FLING_SCALE));
    }
}
