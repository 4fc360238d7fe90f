package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.os.CountDownTimer;

// Repeating one-minute timer: on each finish it notifies the fragment and restarts
final class CreateReviewFragment$18 extends CountDownTimer {
    private CreateReviewFragment fragment;

    CreateReviewFragment$18(CreateReviewFragment o) {
        // 60000 ms in total with 1000 ms ticks; ticks are ignored, so only the finish matters.
        super(60000L, 1000L);
        this.fragment = o;
    }

    @Override
    public final void onTick(long l) {
    }

    @Override
    public final void onFinish() {
        CreateReviewFragment.onCountdownFinished(this.fragment);
        CreateReviewFragment.getCountdownTimer(this.fragment).start();
    }
}
