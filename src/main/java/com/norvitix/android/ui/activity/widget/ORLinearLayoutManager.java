/*
 * Makes a LinearLayoutManager that reports no support for predictive item animations, so
 * RecyclerView skips the predictive pre-layout pass.
 */
package com.norvitix.android.ui.activity.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ORLinearLayoutManager extends LinearLayoutManager {

    public ORLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
