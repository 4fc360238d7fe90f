package com.ss.android.ugc.aweme.views;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming sooner than the interval after the last one it passed
 * on to doClick.
 */
public abstract class DebounceOnClickListener implements View.OnClickListener {
    private static final long DEFAULT_INTERVAL = 500L;

    private final long interval;
    private long lastClick;

    public DebounceOnClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public DebounceOnClickListener(int interval) {
        this((long) interval);
    }

    public DebounceOnClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
