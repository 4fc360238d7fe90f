/*
 * Shows a full-screen overlay that reads a list of coach-mark models from the launching intent and
 * adds one view per model to a container, returning RESULT_OK when the container is tapped. Models
 * without a target type get a built-in layout of an indicator image and a message, stacked by
 * whether the anchor lies below mid-screen. Three global-layout listeners then place the layout,
 * message and indicator once each has a real size. The message and indicator listeners share one
 * id list; once it holds twice as many ids as there are marks, overlapping message views are
 * pushed aside. finish() is blocked by the finishAllowed flag until a reveal animation ends or is
 * cancelled, or there are no marks.
 */
package com.norvitix.android.ui.activity.coachmark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BeatTrackingHelper;
import unnamed.CoachMarkModel;
import unnamed.ScreenUtils;

/**
 * Shows coach marks (a message and an indicator) over the screen.
 * If the anchor is below the center of the screen, the message is placed on top
 * and the indicator is rotated by 180 degrees.
 */
public class CoachMarkActivity extends NorviTixSuperActivity {
    /**
     * Intent key for the parcelable ArrayList of CoachMarkModel read in addCoachMarks.
     */
    public static final String EXTRA_COACH_MARKS = "COACH_MARKS_KEY";
    private RelativeLayout container;
    /**
     * Gate checked by finish(). It stays false until a mark's reveal animation ends or is
     * cancelled, the intent has no marks, or setFinishAllowed is called, so earlier taps do
     * nothing.
     */
    private boolean finishAllowed = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coach_mark);

        // The portrait lock applies only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.overridePendingTransition(android.R.anim.fade_in, R.anim.abc_fade_out);
        container = findViewById(R.id.container);
        // Any tap sets RESULT_OK and calls the overridden finish(), which closes the activity only
        // once finishAllowed is true.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Content is laid out behind a transparent status bar, and the container's top margin of
        // status-bar height then keeps the marks below the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(Color.TRANSPARENT);

        ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(0, getStatusBarHeight(), 0, 0);

        // A failure while building marks is only printed; views added before it stay, and
        // finishAllowed may remain false.
        try {
            addCoachMarks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one view per model in intent order and adds it to the container. The single ids list
     * is shared by every mark so resolveOverlaps can compare views across marks. A null or empty
     * list sets finishAllowed first, because otherwise the overridden finish() would ignore the
     * call.
     */
    private void addCoachMarks() throws Exception {
        final ArrayList<CoachMarkModel> coachMarks = getIntent().getParcelableArrayListExtra(EXTRA_COACH_MARKS);
        ArrayList<Integer> overlapConfirmedIds = new ArrayList<>();

        if (coachMarks != null && coachMarks.size() > 0) {
            for (CoachMarkModel coachMark : coachMarks) {
                Log.d("coachMark=" + coachMark);
                View view;

                // Models with no targetType use the built-in layout. The others attach the view
                // resolved from their tracking id and build their own view through the model's
                // callback, which receives the same shared id list.
                if (coachMark.targetType == null) {
                    // attachToRoot is false, so the container's layout params type is used but the
                    // view is only added by container.addView below.
                    RelativeLayout markLayout = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_coach_mark, container, false);
                    view = createMarkLayout(coachMarks, coachMark, overlapConfirmedIds, markLayout);
                } else {
                    BeatTrackingHelper beatTrackingHelper = new BeatTrackingHelper();
                    coachMark.attachView(beatTrackingHelper.resolveTrackingId(coachMark.targetType));
                    view = coachMark.getCallback().createCoachMark(coachMark, coachMarks, overlapConfirmedIds, this);
                }

                container.addView(view);
            }
        } else {
            finishAllowed = true;
            finish();
        }
    }

    /**
     * Uses the model's x as the horizontal anchor, y as the vertical anchor and width as the
     * indicator width used for centering. It prepares the indicator and message, stacks them, and
     * registers the layout listeners that position them after measurement. The returned layout is
     * not yet attached or placed.
     */
    private RelativeLayout createMarkLayout(
            ArrayList<CoachMarkModel> coachMarks,
            CoachMarkModel coachMark,
            ArrayList<Integer> overlapConfirmedIds, RelativeLayout markLayout) {
        final float anchorPosition = coachMark.x;
        final float anchorOffset = coachMark.y;
        final int indicatorWidth = coachMark.width;
        final int messageEdgeProtectionSize = coachMark.height;
        final int indicatorHeight = coachMark.indicatorHeight;

        final String message = getString(coachMark.messageRes);

        final ImageView indicator = markLayout.findViewById(R.id.indicator);
        // A fresh id lets findViewById in resolveOverlaps tell this mark's indicator apart from
        // other marks' indicators, and lets the BELOW rules refer to the right sibling.
        indicator.setId(generateViewId());
        // A non-positive indicatorHeight keeps the height from the layout XML.
        if (indicatorHeight > 0) indicator.getLayoutParams().height = indicatorHeight;

        // Without a custom layout, the indicator drawable must be a ClipDrawable. Level 0 hides
        // it, and the animation later raises it to 10000. With a custom layout, clipDrawable stays
        // null and the clip step changes nothing.
        ClipDrawable clipDrawable = null;
        if (coachMark.getLayout() == null) {
            clipDrawable = (ClipDrawable) indicator.getDrawable();
            clipDrawable.setLevel(0);
        }

        final TextView messageTextView = (TextView) markLayout.findViewById(R.id.message);
        // Fresh id for the same reason as the indicator's, since the message is also looked up in
        // resolveOverlaps.
        messageTextView.setId(generateViewId());
        if (coachMark.getLayout() == null) {
            // Caps the width at two thirds of the screen plus horizontal padding. For example, a
            // 1080px screen with 24px padding on each side gives 720 + 48 = 768.
            messageTextView.setMaxWidth((int) (0.66 * ScreenUtils.getScreenWidth(getApplicationContext()) + messageTextView.getPaddingRight() + messageTextView.getPaddingLeft()));
        }
        messageTextView.setText(message);
        messageTextView.setGravity(Gravity.CENTER);
        // Starts invisible; the alpha animation in positionMessage fades it in after the indicator
        // is revealed.
        messageTextView.setAlpha(0.0f);

        int messagePositionRuleV;
        int indicatorPositionRuleV;
        // the anchor is in the lower half of the screen
        if (anchorOffset > ScreenUtils.getScreenHeight(this) / 2) {
            // The message is placed at the top with the indicator under it, so the indicator sits
            // at the bottom edge next to a lower anchor; alignLayoutOnLayout later rotates it 180
            // degrees.
            messagePositionRuleV = RelativeLayout.ALIGN_PARENT_TOP;
            indicatorPositionRuleV = RelativeLayout.BELOW;
            ((RelativeLayout.LayoutParams) messageTextView.getLayoutParams()).addRule(messagePositionRuleV, RelativeLayout.TRUE);
            ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(indicatorPositionRuleV, messageTextView.getId());
        }
        else {
            // For an anchor in the upper half, the indicator goes at the top with the message
            // below it, so the indicator touches the anchor.
            messagePositionRuleV = RelativeLayout.BELOW;
            indicatorPositionRuleV = RelativeLayout.ALIGN_PARENT_TOP;
            ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(indicatorPositionRuleV, RelativeLayout.TRUE);
            ((RelativeLayout.LayoutParams) messageTextView.getLayoutParams()).addRule(messagePositionRuleV, indicator.getId());
        }

        // Start/end rules follow the layout direction, so they flip under right-to-left locales.
        int positionRuleLeft = RelativeLayout.ALIGN_PARENT_START;
        int positionRuleRight = RelativeLayout.ALIGN_PARENT_END;

        // Each listener fires on the first layout pass in which its view has a non-zero size. The
        // message and indicator listeners each add one id, so every built-in mark contributes two.
        alignLayoutOnLayout(markLayout, anchorOffset, anchorPosition, indicator);

        final ArrayList<Integer> ids = overlapConfirmedIds;
        final ArrayList<CoachMarkModel> marks = coachMarks;
        final ClipDrawable finalClipDrawable = clipDrawable;
        positionMessage(messageTextView, ids, positionRuleLeft, positionRuleRight, anchorPosition, indicatorWidth, marks, finalClipDrawable);
        positionIndicator(indicator, ids, positionRuleLeft, positionRuleRight, anchorPosition, indicatorWidth, marks);

        return markLayout;
    }

    /**
     * Vertical placement uses anchorOffset. For a lower-half anchor, the layout's bottom edge goes
     * at the anchor (anchor 1500, height 300 gives y 1200) and the indicator is flipped; otherwise
     * its top edge goes at the anchor. The x position is only changed when anchorPosition plus the
     * width would pass the screen edge: a 1080 screen, width 500 and anchor 700 give x 580.
     */
    private void alignLayoutOnLayout(RelativeLayout markLayout, float anchorOffset, float anchorPosition, View indicator) {
        markLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // A zero size means the view is not measured yet, so the listener stays
                // registered. Once removed, later passes, including the one requestLayout triggers
                // below, do not reposition the view again.
                if (markLayout.getHeight() == 0 || markLayout.getWidth() == 0) return;

                markLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (anchorOffset > ScreenUtils.getScreenHeight(getApplicationContext()) / 2) {
                    markLayout.setY(anchorOffset - markLayout.getHeight());
                    indicator.setRotation(180f);
                } else {
                    markLayout.setY(anchorOffset);
                }

                if (anchorPosition + markLayout.getWidth() > ScreenUtils.getScreenWidth(getApplicationContext())) {
                    markLayout.setX(ScreenUtils.getScreenWidth(getApplicationContext()) - markLayout.getWidth());
                }

                markLayout.invalidate();
                markLayout.requestLayout();
            }
        });
    }

    /**
     * Centers the message on the anchor centre anchorPosition + indicatorWidth/2, using integer
     * halves. A right-half centre is checked only against the right edge, and a left-half centre
     * only against the left edge. For example, a 1080 screen, anchor 600, indicatorWidth 80 and
     * message width 400 give centre 640 > 540; 640 + 200 ≤ 1080, so x = 440.
     */
    private void positionMessage(
            final TextView message, final ArrayList<Integer> ids,
            final int positionRuleLeft, final int positionRuleRight, final float anchorPosition,
            final int indicatorWidth, final ArrayList<CoachMarkModel> marks,
            final ClipDrawable finalClipDrawable) {
        message.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (message.getHeight() == 0 || message.getWidth() == 0) return;

                message.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ids.add(message.getId());

                if (message.getWidth() == ScreenUtils.getScreenWidth(getApplicationContext())) {
                    if (!(anchorPosition + indicatorWidth / 2 > ScreenUtils.getScreenWidth(getApplicationContext()) / 3 * 2)) {
                        int halfIndicatorWidth = indicatorWidth / 2;
                        int screenThird = ScreenUtils.getScreenWidth(getApplicationContext()) / 3;
                    }
                } else {
                    // Overflow past an edge switches to an end or start alignment rule instead of
                    // an explicit x.
                    if (anchorPosition + indicatorWidth / 2 > ScreenUtils.getScreenWidth(getApplicationContext()) / 2) {
                        if ((anchorPosition + indicatorWidth / 2 + message.getWidth() / 2) > ScreenUtils.getScreenWidth(getApplicationContext())) {
                            ((RelativeLayout.LayoutParams) message.getLayoutParams()).addRule(positionRuleRight, RelativeLayout.TRUE);
                        } else {
                            message.setX(anchorPosition + indicatorWidth / 2 - message.getWidth() / 2);
                        }
                    } else {
                        if ((anchorPosition + indicatorWidth / 2 - message.getWidth() / 2) < 0) {
                            ((RelativeLayout.LayoutParams) message.getLayoutParams()).addRule(positionRuleLeft, RelativeLayout.TRUE);
                        } else {
                            message.setX(anchorPosition + indicatorWidth / 2 - message.getWidth() / 2);
                        }
                    }
                }

                message.invalidate();
                message.requestLayout();

                // Called from both the message and indicator listeners; it does nothing until the
                // last id of the last mark has been added.
                resolveOverlaps(ids, marks);

                // After a 300ms delay, the clip level runs from 0 to 10000 over 200ms to uncover
                // the indicator, then the message fades in over 200ms. AnimatorSet.setDuration
                // applies to each child animation.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(message, "alpha", 0.0f, 1.0f);
                ValueAnimator clipAnimator = ValueAnimator.ofInt(0, 10000);
                clipAnimator.addUpdateListener(valueAnimator -> {
                    if (finalClipDrawable != null)
                        finalClipDrawable.setLevel((Integer) valueAnimator.getAnimatedValue());
                });

                AnimatorSet as = new AnimatorSet();
                as.playSequentially(clipAnimator, alphaAnimator);
                as.setStartDelay(300);
                as.setDuration(200);
                // End and cancel both open the finish gate; with several marks, the first
                // animation to stop opens it.
                as.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        finishAllowed = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        finishAllowed = true;
                    }
                });
                as.start();
            }
        });
    }

    /**
     * Centers the indicator on anchorPosition + indicatorWidth/2, or aligns it to the parent end
     * or start when it would overflow. For example, a 1080 screen, anchor 1040, indicatorWidth 40
     * and indicator width 60 give 1060 + 30 > 1080, so it is end-aligned.
     */
    private void positionIndicator(final ImageView indicator, final ArrayList<Integer> ids, final int positionRuleLeft, final int positionRuleRight, final float anchorPosition, final int indicatorWidth, final ArrayList<CoachMarkModel> marks) {
        indicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (indicator.getHeight() == 0 || indicator.getWidth() == 0) return;

                indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ids.add(indicator.getId());

                if (anchorPosition + indicatorWidth / 2 + indicator.getWidth() / 2 > ScreenUtils.getScreenWidth(getApplicationContext())) {
                    ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(positionRuleRight, RelativeLayout.TRUE);
                } else if (anchorPosition + indicatorWidth / 2 - indicator.getWidth() / 2 < 0) {
                    ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(positionRuleLeft, RelativeLayout.TRUE);
                } else {
                    indicator.setX(anchorPosition + indicatorWidth / 2 - indicator.getWidth() / 2);
                }

                indicator.invalidate();
                indicator.requestLayout();

                resolveOverlaps(ids, marks);
            }
        });
    }

    /**
     * Runs only when the id count equals twice the mark count. Each unordered pair is checked once
     * (smaller id first) using on-screen rectangles. When a TextView overlaps the other view, its
     * max width shrinks and it shifts aside, clamped to the screen. If both are TextViews, only
     * view1 moves, and ids not found in this activity are skipped.
     */
    private void resolveOverlaps(ArrayList<Integer> ids, ArrayList<CoachMarkModel> marks) {
        if (ids.size() == 2 * marks.size()) {
            try {
                for (int viewId1 : ids) {
                    for (int viewId2 : ids) {
                        View view1;
                        View view2;
                        view1 = findViewById(viewId1);
                        view2 = findViewById(viewId2);
                        // position the item
                        if (view1 != null && view2 != null && view1.getId() < view2.getId()) {
                            if (isOverlapping(view1, view2)) {
                                Log.d("view1.getId()=" + view1.getId() + ", view2.getId()=" + view2.getId());
                                if (view1 instanceof TextView) {
                                    // If the message lies left of the other view, it moves left by
                                    // the overlap. For example, message x 100 and width 300
                                    // against x 350 give maxWidth 350 and x = 100 - 50 = 50,
                                    // clamped at 0. The new maxWidth applies on the next layout,
                                    // while setX uses the current width.
                                    if (view1.getX() < view2.getX()) {
                                        // set the maxWidth
                                        ((TextView) view1).setMaxWidth((int) (view2.getX()));
                                        float x = view1.getX() - ((view1.getX() + view1.getWidth()) - view2.getX());
                                        if (x < 0) x = 0;
                                        view1.setX(x);
                                    } else {
                                        // set the maxWidth
                                        ((TextView) view1).setMaxWidth((int) (ScreenUtils.getScreenWidth(getApplicationContext()) - view2.getX() - view2.getWidth()));
                                        // If the message lies to the right, it moves right by the
                                        // overlap: other x 0 and width 200 with message x 150 give
                                        // x 200. If the message would then pass the screen edge,
                                        // its right edge is aligned to the screen.
                                        float x = view1.getX() + ((view2.getX() + view2.getWidth()) - view1.getX());
                                        if ((x + view1.getWidth()) < ScreenUtils.getScreenWidth(getApplicationContext()))
                                            view1.setX(x);
                                        else
                                            view1.setX(ScreenUtils.getScreenWidth(getApplicationContext()) - view1.getWidth());
                                    }
                                    view1.invalidate();
                                    view1.requestLayout();
                                } else if (view2 instanceof TextView) {
                                    if (view1.getX() < view2.getX()) {
                                        // set the maxWidth
                                        ((TextView) view2).setMaxWidth((int) (ScreenUtils.getScreenWidth(getApplicationContext()) - view1.getX() - view1.getWidth()));
                                        float x = view2.getX() + ((view1.getX() + view1.getWidth()) - view2.getX());
                                        if ((x + view2.getWidth()) < ScreenUtils.getScreenWidth(getApplicationContext()))
                                            view2.setX(x);
                                        else
                                            view2.setX(ScreenUtils.getScreenWidth(getApplicationContext()) - view2.getWidth());
                                    } else {
                                        // set the maxWidth
                                        ((TextView) view2).setMaxWidth((int) (view1.getX()));
                                        float x = view2.getX() - ((view2.getX() + view2.getWidth()) - view1.getX());
                                        if (x < 0) x = 0;
                                        view2.setX(x);
                                    }
                                    view2.invalidate();
                                    view2.requestLayout();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * Calls made while finishAllowed is false are dropped, not queued.
     */
    @Override
    public void finish() {
        if (finishAllowed) {
            super.finish();
        }
    }

    /**
     * Static, so the counter is shared by all instances of this activity; it starts at 1.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * Reads the counter, computes the next value and publishes it with compare-and-set, retrying
     * if another thread changed it in between. Returned ids lie in 1..0x00FFFFFF; after the top
     * value is returned, the next result is 1.
     */
    public int generateViewId() {
        while (true) {
            final int result = idCounter.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Compares screen-coordinate bounding boxes. Rect.intersect is true only for a positive-area
     * overlap, so views that merely touch edges do not count.
     */
    public boolean isOverlapping(View view1, View view2) {
        int[] view1Pos = new int[2];
        int[] view2Pos = new int[2];

        view1.getLocationOnScreen(view1Pos);
        view2.getLocationOnScreen(view2Pos);

        Rect rect1 = new Rect(view1Pos[0], view1Pos[1], view1Pos[0] + view1.getWidth(), view1Pos[1] + view1.getHeight());
        Rect rect2 = new Rect(view2Pos[0], view2Pos[1], view2Pos[0] + view2.getWidth(), view2Pos[1] + view2.getHeight());

        return rect1.intersect(rect2);
    }

    /**
     * Opens or closes the finish gate from outside the animation listeners.
     */
    public void setFinishAllowed(boolean finishAllowed) {
        this.finishAllowed = finishAllowed;
    }

    /**
     * Log tag for the warnings in resolveOverlaps.
     */
    private static final String TAG = "CoachMarkActivity";
}
