/*
 * Shows a two-label indicator that slides an outgoing text out while an incoming text slides in,
 * then fades the whole widget away. onLayout measures the horizontal gap between the labels.
 * setCurIndicator runs a PendingIndicatorUpdate at once when that gap is known, and otherwise
 * parks it for onLayout to replay. Each update cancels running animations and any queued hide
 * before restarting the sequence.
 */
package com.bytedance.creativex.filter.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.cukaie.runtime.R;

public class FilterIndicator extends RelativeLayout {

    public static final String TAG = "FilterIndicator";

    private TextView firstTv;
    private TextView secondTv;

    public FilterIndicator(Context context) {
        this(context, null);
    }

    public FilterIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void initViews(Context context) {
        // Attaches the layout to this view, so both labels are found among its children.
        inflate(getContext(), R.layout.tools_layout_filter_indicator, this);
        firstTv = (TextView) findViewById(R.id.first_tv);
        secondTv = (TextView) findViewById(R.id.second_tv);
        firstTv.setAlpha(1);
        secondTv.setAlpha(1);
        secondTv.setVisibility(View.VISIBLE);
        firstTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private float translationOffset;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (firstTv != null && secondTv != null) {
            // Both labels end an update with the same translation, so the getX difference equals
            // the layout gap. Example: firstTv at 200 and secondTv at 0 give 200.
            translationOffset = firstTv.getX() - secondTv.getX();
        }
        // Only the latest update made before measurement is kept and replayed, then cleared so it
        // runs once.
        if (pendingUpdate != null) {
            pendingUpdate.run();
            pendingUpdate = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void setCurIndicator(CharSequence first, CharSequence second, boolean left) {
        PendingIndicatorUpdate pending = new PendingIndicatorUpdate(first, second, left);
        // A zero offset counts as unmeasured, so the update waits for the next layout.
        if (hasOffset()) {
            pending.run();
        } else {
            pendingUpdate = pending;
        }
    }

    boolean hasOffset() {
        return translationOffset != 0;
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            FilterIndicator.this.animate().alpha(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    FilterIndicator.this.setVisibility(GONE);
                }
            }).setDuration(300).start();
        }
    };

    private PendingIndicatorUpdate pendingUpdate;

    class PendingIndicatorUpdate implements Runnable {
        CharSequence firstText;
        CharSequence secondText;
        boolean reversed;

        public PendingIndicatorUpdate(CharSequence firstText, CharSequence secondText, boolean reversed) {
            this.firstText = firstText;
            this.secondText = secondText;
            this.reversed = reversed;
        }

        @Override
        public void run() {
            if (firstTv == null || secondTv == null) {
                return;
            }
            // ViewPropertyAnimator skips end actions on cancel, so an interrupted slide does not
            // post a hide.
            FilterIndicator.this.animate().cancel();
            firstTv.animate().cancel();
            secondTv.animate().cancel();

            removeCallbacks(hideRunnable);

            // Undoes any partial fade left by hideRunnable.
            FilterIndicator.this.setAlpha(1);
            FilterIndicator.this.setVisibility(VISIBLE);

            // With offset 200 and not reversed, secondTv starts visible at x 200 and slides to 0
            // while fading out, and firstTv starts transparent at 400 and slides to 200. Reversed,
            // firstTv slides out from 200 to 400 and secondTv slides in from 0 to 200.
            final float toFirst = reversed ? translationOffset : 0;
            final float toSecond = reversed ? 0 : translationOffset;

            TextView left = reversed ? firstTv : secondTv;
            TextView right = reversed ? secondTv : firstTv;

            left.setTranslationX(toSecond);
            right.setTranslationX(toSecond);

            left.setAlpha(1);
            right.setAlpha(0);

            left.setText(firstText);
            right.setText(secondText);

            left.animate()
                    .translationX(toFirst)
                    .alpha(0)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // The hide starts 600 ms after the outgoing 300 ms slide ends.
                            FilterIndicator.this.postDelayed(hideRunnable, 600);
                        }
                    })
                    .setDuration(300)
                    .start();

            right.animate()
                    .translationX(toFirst)
                    .alpha(1)
                    .setDuration(300)
                    .start();
        }
    }
}
