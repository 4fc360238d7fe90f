/*
 * Reads a parcelled list of coach-mark models from the launching intent. For each model it
 * inflates an item view holding an image and a clip-drawable indicator, stacked so the indicator
 * sits nearest the target. Final positions are set in one-shot global-layout listeners, because
 * view sizes are only known after layout. Image and indicator listeners add their ids to one
 * shared list, and once the list holds two ids per model, overlapping text views are narrowed and
 * shifted apart. A delayed animator set then reveals the indicator and fades in the image, and
 * closing is blocked until such a set ends or is cancelled.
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

import unnamed.DisplayUtils;

/**
 * Overlay activity that shows one image and one pointing indicator for each ImageCoachMarkModel in the
 * EXTRA_COACH_MARKS list. A tap anywhere closes it once an item's animation has ended.
 */
public class ImageCoachMarkActivity extends NorviTixSuperActivity {
    private static final String TAG = "ImageCoachMarkActivity";
    /**
     * Intent extra key under which callers put the parcelable ArrayList of ImageCoachMarkModel
     * that addCoachMarks reads.
     */
    public static final String EXTRA_COACH_MARKS = "COACH_MARKS_KEY";
    /**
     * Static, so it is shared by every instance of the activity; generateViewId hands out its
     * values starting at 1, and AtomicInteger gives each concurrent caller a distinct value.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
    private RelativeLayout container;
    /**
     * Set when an item's reveal animation ends or is cancelled, or at once when there are no coach
     * marks; onBackPressed does nothing while it is false, so early taps on the container are
     * ignored.
     */
    private boolean animationDone = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coach_mark);
        // Portrait is requested only on API levels below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.overridePendingTransition(android.R.anim.fade_in, R.anim.abc_fade_out);

        container = findViewById(R.id.container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Lets content draw behind a transparent status bar, then gives the container a top margin
        // equal to the status bar height, so item y values are measured from just below the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setStatusBarColor(Color.TRANSPARENT);
        ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).setMargins(0, getStatusBarHeight(), 0, 0);

        addCoachMarks();
    }

    /**
     * Builds one item view per model and adds it to the container; every step that needs measured
     * sizes runs later in global-layout listeners. The ids list is shared by all items' listeners
     * and feeds resolveOverlaps. With a null or empty list the activity marks itself done and
     * closes straight away.
     */
    private void addCoachMarks() {
        ArrayList<ImageCoachMarkModel> coachMarks = getIntent().getParcelableArrayListExtra(EXTRA_COACH_MARKS);
        final ArrayList<Integer> ids = new ArrayList<>();
        if (coachMarks != null && coachMarks.size() > 0) {
            for (final ImageCoachMarkModel coachMark : coachMarks) {
                Log.d("coachMark=" + coachMark);
                final float x = coachMark.x;
                final float y = coachMark.y;
                final int width = coachMark.width;
                final int height = coachMark.height;
                final int imageId = coachMark.resID;
                final RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_image_coach_mark, container, false);
                ImageView indicator = itemView.findViewById(R.id.indicator);
                // Gives each inflated indicator a distinct id, so the BELOW rule and the later
                // findViewById lookups in resolveOverlaps refer to this one indicator.
                indicator.setId(generateViewId());
                // A height of zero or less keeps the layout's own indicator height.
                if (height > 0) {
                    indicator.getLayoutParams().height = height;
                }
                final ClipDrawable drawable = (ClipDrawable) indicator.getDrawable();
                // Level 0 clips the indicator fully away; the animator later raises it to 10000,
                // the ClipDrawable maximum, to draw it in.
                drawable.setLevel(0);
                final ImageView image = itemView.findViewById(R.id.img);
                image.setImageResource(imageId);
                // For a target in the lower half, the image sits on top with the indicator beneath
                // it, next to the target; otherwise the indicator comes first with the image
                // below.
                if (y > DisplayUtils.getScreenHeight(this)/2) {
                    ((RelativeLayout.LayoutParams) image.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(RelativeLayout.BELOW, image.getId());
                } else {
                    ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    ((RelativeLayout.LayoutParams) image.getLayoutParams()).addRule(RelativeLayout.BELOW, indicator.getId());
                }
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Layout can run before the view has a size, so the listener stays
                        // registered until both dimensions are positive and then removes itself,
                        // acting only once.
                        if (itemView.getHeight() > 0 && itemView.getWidth() > 0) {
                            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Example: on a 2000 px screen with y 1500, an item 400 px tall gets y
                            // 1100, so its bottom edge meets the target, and the indicator is
                            // turned 180 degrees; with y 500 the item's top sits at the target
                            // instead.
                            if (y > DisplayUtils.getScreenHeight(getApplicationContext()) / 2) {
                                itemView.setY(y - itemView.getHeight());
                                indicator.setRotation(180);
                            } else {
                                itemView.setY(y);
                            }
                            // The item's x is not taken from the model here; it only moves left
                            // when x plus its width would pass the screen's right edge, leaving it
                            // flush with that edge.
                            if (x + itemView.getWidth() > DisplayUtils.getScreenWidth(getApplicationContext())) {
                                itemView.setX(DisplayUtils.getScreenWidth(getApplicationContext()) - itemView.getWidth());
                            }
                        }
                    }
                });
                image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (image.getHeight() > 0 && image.getWidth() > 0) {
                            image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Each image and indicator adds its id once, on its first sized
                            // layout; resolveOverlaps acts only when the list holds two ids per
                            // model.
                            ids.add(image.getId());
                            // A full-width image needs no horizontal placement. Otherwise it is
                            // centred on the target's mid point x + width / 2, with width / 2 in
                            // integer division; for example, x 100, width 200 and an image 300
                            // wide give setX(50). If centring would cross the right or left screen
                            // edge, the image is pinned to that parent edge instead.
                            if (image.getWidth() != DisplayUtils.getScreenWidth(getApplicationContext())) {
                                if (x + width / 2 > DisplayUtils.getScreenWidth(getApplicationContext()) / 2) {
                                    if (x + width / 2 + image.getWidth() / 2 > DisplayUtils.getScreenWidth(getApplicationContext())) {
                                        ((RelativeLayout.LayoutParams) image.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                                    } else {
                                        image.setX(x + width / 2 - image.getWidth() / 2);
                                    }
                                } else {
                                    if (x + width / 2 - image.getWidth() / 2 < 0) {
                                        ((RelativeLayout.LayoutParams) image.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                                    }else{
                                        image.setX(x + width / 2 - image.getWidth() / 2);
                                    }
                                }
                            }
                            resolveOverlaps(ids, coachMarks);
                            ObjectAnimator animationScale = ObjectAnimator.ofFloat(
                                    image,"alpha", 0f, 1f);
                            // Drives the indicator's clip level from 0 to 10000, uncovering it
                            // before the image fades in.
                            ValueAnimator animation = ValueAnimator.ofInt(0, 10000);
                            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    drawable.setLevel((int)animation.getAnimatedValue());
                                }
                            });
                            AnimatorSet set = new AnimatorSet();
                            set.playSequentially(animation, animationScale);
                            set.setStartDelay(300);
                            // setDuration(0) on the set applies to both child animators, so after
                            // the 300 ms start delay the indicator and image jump straight to
                            // fully shown.
                            set.setDuration(0);
                            // Either ending or cancelling unlocks closing; with several items, the
                            // first set to finish does so.
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    animationDone = true;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    super.onAnimationCancel(animation);
                                    animationDone = true;
                                }
                            });
                            set.start();
                        }
                    }
                });
                indicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (indicator.getHeight() > 0 && indicator.getWidth() > 0) {
                            indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            ids.add(indicator.getId());
                            // Centres the indicator on the target's mid point as the image is
                            // centred, but always checks both screen edges, pinning it to the
                            // right or left parent edge when centring would cross one.
                            if (x + width / 2 + indicator.getWidth()/2 > DisplayUtils.getScreenWidth(getApplicationContext())) {
                                ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                            } else {
                                if (x + width / 2 - indicator.getWidth()/2 < 0) {
                                    ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                                }else{
                                    indicator.setX(x + width / 2 - indicator.getWidth() / 2);
                                }
                            }
                            resolveOverlaps(ids, coachMarks);
                        }
                    }
                });
                container.addView(itemView);
            }
        }else{
            animationDone = true;
            onBackPressed();
        }
    }

    /**
     * Each pair is visited once, by requiring the first id to be smaller. When two views' screen
     * rectangles intersect, the TextView among them (the first view if both are) gets a smaller
     * max width and is slid off the other view, clamped to the screen. Example: view1 is a
     * TextView at x 100, width 300, and view2 is at x 250; the max width becomes 250 and newX =
     * 100 - 150 = -50, clamped to 0. Any exception is logged and the remaining pairs are skipped.
     */
    private void resolveOverlaps(ArrayList<Integer> ids, ArrayList<ImageCoachMarkModel> coachMarks) {
        if (ids.size() == coachMarks.size() * 2) {
            try {
                for (int id1 : ids) {
                    for (int id2 : ids) {
                        View view1 = findViewById(id1);
                        View view2 = findViewById(id2);
                        if (view1 != null && view2 != null && view1.getId() < view2.getId() && overlaps(view1, view2)) {
                            Log.d("view1.getId()=" + view1.getId() + ", view2.getId()=" + view2.getId());
                            if (view1 instanceof TextView) {
                                if (view1.getX() < view2.getX()) {
                                    ((TextView) view1).setMaxWidth((int) view2.getX());
                                    float newX = view1.getX() - (view1.getX() + view1.getWidth() - view2.getX());
                                    view1.setX(newX > 0 ? newX : 0);
                                } else {
                                    ((TextView) view1).setMaxWidth((int) (DisplayUtils.getScreenWidth(getApplicationContext()) - view2.getX() - view2.getWidth()));
                                    float newX = view1.getX() + (view2.getX() + view2.getWidth() - view1.getX());
                                    view1.setX(newX + view1.getWidth() < DisplayUtils.getScreenWidth(getApplicationContext()) ? newX : DisplayUtils.getScreenWidth(getApplicationContext()) - view1.getWidth());
                                }
                                // invalidate and requestLayout make the new max width and position
                                // take effect on the next pass.
                                view1.invalidate();
                                view1.requestLayout();
                            } else if (view2 instanceof TextView) {
                                // Mirror of the branch above, applied to the second view.
                                if (view1.getX() < view2.getX()) {
                                    ((TextView) view2).setMaxWidth((int) (DisplayUtils.getScreenWidth(getApplicationContext()) - view1.getX() - view1.getWidth()));
                                    float newX = view2.getX() + (view1.getX() + view1.getWidth() - view2.getX());
                                    view2.setX(newX + view2.getWidth() < DisplayUtils.getScreenWidth(getApplicationContext()) ? newX : DisplayUtils.getScreenWidth(getApplicationContext()) - view2.getWidth());
                                } else {
                                    ((TextView) view2).setMaxWidth((int) view1.getX());
                                    float newX = view2.getX() - (view2.getX() + view2.getWidth() - view1.getX());
                                    view2.setX(newX > 0 ? newX : 0);
                                }
                                view2.invalidate();
                                view2.requestLayout();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
    }

    @Override
    public void onBackPressed(){
        // The back key and container taps both come through here, so nothing closes until
        // animationDone is set.
        if(animationDone){
            super.onBackPressed();
        }
    }

    /**
     * Compare-and-set loop: reads the counter, computes the next value, and retries if another
     * caller changed it first, so each call returns a distinct value. When the counter holds
     * 0x00FFFFFF, that value is returned and 1 is stored, so results stay positive.
     */
    private int generateViewId() {
        for (;;) {
            final int result = idCounter.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF)
                newValue = 1; // Roll over to 1, not 0.
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Uses screen coordinates from getLocationOnScreen rather than positions within the parent, so
     * views in different item layouts can be compared. Rect.intersect returns true when the
     * rectangles share area; it also shrinks rect1, which is local and then discarded.
     */
    private boolean overlaps(View view1, View view2) {
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        view1.getLocationOnScreen(location1);
        view2.getLocationOnScreen(location2);

        Rect rect1 = new Rect(location1[0], location1[1], location1[0] + view1.getWidth(), location1[1] + view1.getHeight());
        Rect rect2 = new Rect(location2[0], location2[1], location2[0] + view2.getWidth(), location2[1] + view2.getHeight());

        return rect1.intersect(rect2);
    }
}
