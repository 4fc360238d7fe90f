/*
 * Static helpers build and run Android property animations for views. Factory methods return lists
 * of X/Y, rotation, scale or position animators, and startTogether or startTogetherWithDuration
 * play such a list as one AnimatorSet. The position helpers computeCenteredX, computeSpreadX and
 * computeStackedYPosition derive target coordinates from an anchor point. dpToPx converts the dp
 * spacings they use into pixels using the display density. mergeAnimatorLists concatenates several
 * factory results so they can be started together. The remaining helpers read view or screen
 * geometry, animate a TextView's top margin, and copy a view's drawing into a bitmap.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;

import java.util.ArrayList;

public class AnimatorUtils {
    /**
     * Private constructor keeps the class static-only.
     */
    private AnimatorUtils() {
    }

    /**
     * The set gets no duration, so each child keeps its own. The interpolator and listener are
     * applied only when non-null, and the set starts at once.
     */
    public static void startTogether(final ArrayList<Animator> animByTogether, Interpolator interpolation, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        if (interpolation != null) {
            set.setInterpolator(interpolation);
        }
        set.playTogether(animByTogether);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    /**
     * Unlike startTogether, the set's duration is applied to every child and replaces their own
     * durations; null entries in the listener varargs are skipped.
     */
    public static void startTogetherWithDuration(final ArrayList<Animator> animByTogether, int duration, Interpolator interpolation, Animator.AnimatorListener... listener) {
        AnimatorSet set = createAnimatorSet(duration, interpolation);
        set.playTogether(animByTogether);

        // add the listener to the animation set
        if (listener != null && listener.length > 0) {
            for (Animator.AnimatorListener l : listener) {
                if (l != null) {
                    set.addListener(l);
                }
            }
        }

        set.start();
    }

    /**
     * Returns two animators per view, X then Y, that move each view so its center ends on
     * destiny[0], destiny[1]. The half-size offset uses integer division, so a 51 px wide view is
     * offset by 25. Null view lists are skipped, and start values are read from the view at call
     * time.
     */
    @SafeVarargs
    public static ArrayList<Animator> createMoveToPointAnimators(int[] destiny, ArrayList<View>... views) {
        ArrayList<Animator> animators = new ArrayList<>();
        if (views != null && views.length > 0) {
            for (ArrayList<View> viewList : views) {
                if (viewList != null) {
                    for (View view : viewList) {
                        // Translation animations
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "X", view.getX(),
                                destiny[0] - view.getWidth() / 2);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "Y", view.getY(),
                                destiny[1] - view.getHeight() / 2);

                        animators.add(animatorX);
                        animators.add(animatorY);
                    }
                }
            }
        }
        return animators;
    }

    /**
     * The returned Animation changes the margin only once the caller starts it. Separately, the
     * posted runnable fires at twice initialDelay whether or not the animation ran. Each frame
     * sets topMargin to to*interpolatedTime, so to=40 halfway through gives 20. The layout params
     * must be LinearLayout.LayoutParams or the cast throws ClassCastException.
     */
    public static Animation animateTopMarginThenSetText(final TextView textView, final int to,
                                                        final String newText, int initialDelay) {
        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = (int) (to * interpolatedTime);
                textView.setLayoutParams(layoutParams);
            }
        };
        // The margin animation lasts initialDelay milliseconds, e.g. 300 ms.
        a.setDuration(initialDelay);
        // At 2*initialDelay (600 ms for 300) the text is replaced and the margin reset to 0, after
        // the margin animation would have finished.
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setText(newText);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = 0;
                textView.setLayoutParams(layoutParams);
            }
        }, initialDelay * 2L);

        return a;
    }

    /**
     * The static ValueAnimator.ofPropertyValuesHolder builds this animator, so it has no target
     * object. The "x" and "y" names only label the interpolated ints, which the update listener
     * reads with getAnimatedValue("x") and getAnimatedValue("y"). The animator is returned
     * unstarted.
     */
    public static ValueAnimator createPositionAnimator(int fromX, int fromY,
                                                       int toX, int toY, int duration, Interpolator interpolator,
                                                       ValueAnimator.AnimatorUpdateListener animatorUpdateListener,
                                                       Animator.AnimatorListener animatorListener) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofInt("x", fromX, toX);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofInt("y", fromY, toY);

        ValueAnimator creatureLocationAnimator = ObjectAnimator.ofPropertyValuesHolder(pvhX, pvhY).setDuration(duration);
        if (interpolator != null) {
            creatureLocationAnimator.setInterpolator(interpolator);
        }
        if (animatorListener != null) {
            creatureLocationAnimator.addListener(animatorListener);
        }
        if (animatorUpdateListener != null) {
            creatureLocationAnimator.addUpdateListener(animatorUpdateListener);
        }

        return creatureLocationAnimator;
    }

    /**
     * Wraps createRotationAnimator for every view in each non-null list, all sharing duration and
     * repeat count; nothing is started.
     */
    @SafeVarargs
    public static ArrayList<Animator> createRotationAnimators(long duration, int repeat, ArrayList<View>... views) {
        ArrayList<Animator> animators = new ArrayList<>();
        if (views != null && views.length > 0) {
            for (ArrayList<View> viewList : views) {
                if (viewList != null) {
                    for (View view : viewList) {
                        animators.add(createRotationAnimator(view, duration, repeat));
                    }
                }
            }
        }
        return animators;
    }

    /**
     * Both scale axes start from the view's current scaleX, so scaleY also begins at that value.
     * Position runs between the given start and end coordinates rather than the view's current
     * ones. The animator targets the view and is returned unstarted.
     */
    public static ValueAnimator createScaleAndMoveAnimator(View view, long duration,
                                                           float finalScale, float startX, float startY,
                                                           float endX, float endY,
                                                           Interpolator interpolator,
                                                           ValueAnimator.AnimatorUpdateListener updateListener,
                                                           Animator.AnimatorListener listener) {
        float initialScale = view.getScaleX();
        // Scale animator
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", initialScale, finalScale);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", initialScale, finalScale);
        // Translation animation
        PropertyValuesHolder pvhMoveX = PropertyValuesHolder.ofFloat("x", startX, endX);
        PropertyValuesHolder pvhMoveY = PropertyValuesHolder.ofFloat("y", startY, endY);
        ValueAnimator scaleAndMove = ObjectAnimator.ofPropertyValuesHolder(view,
                pvhScaleX, pvhScaleY, pvhMoveX, pvhMoveY).setDuration(duration);
        if (interpolator != null) {
            scaleAndMove.setInterpolator(interpolator);
        }
        if (listener != null) {
            scaleAndMove.addListener(listener);
        }
        if (updateListener != null) {
            scaleAndMove.addUpdateListener(updateListener);
        }
        return scaleAndMove;
    }

    /**
     * Each cycle is one full turn from 0 to 360 degrees. repeat counts the extra cycles, and
     * ValueAnimator.INFINITE loops forever. RESTART makes every cycle begin again at 0.
     */
    public static ObjectAnimator createRotationAnimator(View view, long duration, int repeat) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360f);
        rotationAnimator.setDuration(duration);
        rotationAnimator.setRepeatCount(repeat);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        return rotationAnimator;
    }

    /**
     * Every view starts centered on the anchor using the floating-view dimension resources. Every
     * view moves to the same X, centered on the anchor using the first view's layout width, and to
     * a Y from computeStackedYPosition that rises with the index. A null or empty list yields an
     * empty result.
     */
    public static ArrayList<Animator> createFloatingViewsAnimators(final int[] anchorPoint, final ArrayList<View> views) {
        ArrayList<Animator> floatingViewsAnimators = new ArrayList<>();
        if (views != null && views.size() > 0) {
            int viewWidth = views.get(0).getResources().getDimensionPixelSize(R.dimen.shortlist_floating_view_width);
            int viewHeight = views.get(0).getResources().getDimensionPixelSize(R.dimen.shortlist_floating_view_height);
            float destPositionX = computeCenteredX(anchorPoint[0],
                    views.get(0).getLayoutParams().width);
            for (int i = 0; i < views.size(); i++) {
                float destPositionY = computeStackedYPosition(anchorPoint[1], views, viewHeight, i);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(views.get(i), "X",
                        anchorPoint[0] - viewWidth / 2, destPositionX);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(views.get(i), "Y",
                        anchorPoint[1] - viewHeight / 2, destPositionY);
                floatingViewsAnimators.add(animatorX);
                floatingViewsAnimators.add(animatorY);
            }
        }
        return floatingViewsAnimators;
    }

    /**
     * Views start centered on the anchor and fan out into a row below it. All share destination Y
     * = anchor y + 15 dp + half the view height. X comes from computeSpreadX over a span of n
     * layout widths plus n-1 gaps, all based on the first view's width.
     */
    public static ArrayList<Animator> createStackedViewsAnimators(final int[] anchorPoint, final ArrayList<View> views) {
        ArrayList<Animator> stackedViewsAnimators = new ArrayList<>();
        if (views != null && views.size() > 0) {
            int viewWidth = views.get(0).getResources().getDimensionPixelSize(R.dimen.shortlist_floating_view_width);
            int viewHeight = views.get(0).getResources().getDimensionPixelSize(R.dimen.shortlist_floating_view_height);
            float destPositionY = anchorPoint[1] + dpToPx(views.get(0).getContext(), 15) + (viewHeight / 2);
            int separation = dpToPx(views.get(0).getContext(), 10);
            int spanLength = (views.get(0).getLayoutParams().width * views.size()) + ((views.size() - 1) * separation);
            // Groups of at most three use 15 dp gaps instead of 10 dp. For example, three 100 px
            // views at density 2 get 30 px gaps and a span of 3*100+2*30 = 360.
            if (views.size() <= 3) {
                separation = dpToPx(views.get(0).getContext(), 15);
                spanLength = (views.get(0).getLayoutParams().width * views.size()) + ((views.size() - 1) * separation);
            }
            for (int i = 0; i < views.size(); i++) {
                float destPositionX = computeSpreadX(anchorPoint[0],
                        spanLength, views.get(i).getLayoutParams().width, views.size(), i);
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(views.get(i), "X",
                        anchorPoint[0] - viewWidth / 2, destPositionX);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(views.get(i), "Y",
                        anchorPoint[1] - viewHeight / 2, destPositionY);
                stackedViewsAnimators.add(animatorX);
                stackedViewsAnimators.add(animatorY);
            }
        }
        return stackedViewsAnimators;
    }

    /**
     * AnimatorSet.setDuration applies this duration to each child animation when the set plays.
     */
    public static AnimatorSet createAnimatorSet(long duration, Interpolator interpolation) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        if (interpolation != null) {
            set.setInterpolator(interpolation);
        }
        return set;
    }

    /**
     * View viewIndex is placed above the anchor: anchor minus its layout height, minus half of
     * viewHeight, then 80 dp higher per index. At density 2 with anchor 1000 and both heights 100,
     * index 0 gets 850 and index 1 gets 690.
     */
    public static float computeStackedYPosition(float anchorPointY, final ArrayList<View> views, int viewHeight, int viewIndex) {
        float destPositionY = anchorPointY - views.get(viewIndex).getLayoutParams().height -
                (viewHeight / 2) - viewIndex * dpToPx(views.get(viewIndex).getContext(), 80);
        return destPositionY;
    }

    /**
     * viewWidth / 2 is integer division, so a 101 px width offsets by 50.
     */
    public static float computeCenteredX(float anchorPointX, int viewWidth) {
        // Compute the X position that centers a view of the given width on the anchor
        float destPositionX = anchorPointX - viewWidth / 2;
        return destPositionX;
    }

    /**
     * The span is split into itemCount equal sectors by integer division, and each view is
     * centered in its sector. The bracketed term reduces to sectorLength*viewIndex +
     * sectorLength/2. With anchor 500, span 330 and three items of width 100, the sector is 110,
     * giving 340, 450 and 560 for indices 0 to 2.
     */
    public static float computeSpreadX(float anchorPointX, int spanLength, int viewWidth, int itemCount, int viewIndex) {
        int sectorLength = spanLength / itemCount;

        // Compute the new X position to visually center the group of items
        float destPositionX = anchorPointX - spanLength / 2 + ((sectorLength * viewIndex) +
                (sectorLength * (viewIndex + 1) - sectorLength * viewIndex) / 2)
                - viewWidth / 2;

        return destPositionX;
    }

    /**
     * Concatenates the sublists into a new list in argument order; with no arguments the list is
     * empty.
     */
    @SafeVarargs
    public static ArrayList<Animator> mergeAnimatorLists(ArrayList<Animator>... animatorsList) {
        ArrayList<Animator> animators = new ArrayList<>();
        if (animatorsList != null && animatorsList.length > 0) {
            for (ArrayList<Animator> animatorsSublist : animatorsList) {
                animators.addAll(animatorsSublist);
            }
        }
        return animators;
    }

    /**
     * Fills a Point with the default display's width and height in pixels, as reported by
     * Display.getSize.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Renders the view through its drawing cache and returns an independent copy, or null when no
     * cache bitmap could be built. Both paths restore the caching flag and background color first.
     */
    public static Bitmap captureViewBitmap(View v) {
        // Reset view state
        v.clearFocus();
        v.setPressed(false);

        // Save view cache states
        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
        int color = v.getDrawingCacheBackgroundColor();
        // The capture uses a transparent background; the old color is saved for restoring.
        v.setDrawingCacheBackgroundColor(0);

        // A cache built under a non-zero background is discarded so the rebuild uses the
        // transparent one.
        if (color != 0)
            v.destroyDrawingCache();

        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();

        // Safety check
        if (cacheBitmap != null) {
            // destroyDrawingCache on the next line releases the cache bitmap, so a copy is
            // returned instead.
            Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
            v.destroyDrawingCache();
            v.setWillNotCacheDrawing(willNotCache);
            v.setDrawingCacheBackgroundColor(color);
            return bitmap;
        }

        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return null;
    }

    public static float[] getViewPosition(View pet) {
        return new float[]{pet.getX(), pet.getY()};
    }

    /**
     * width / 2 is integer division before the float add: a 51 px wide view at x 10 gives 35.0.
     */
    public static float[] getViewCenter(View pet) {
        return new float[]{pet.getX() + pet.getWidth() / 2, pet.getY() + pet.getHeight() / 2};
    }

    /**
     * Adding 0.5 before truncation rounds to nearest for non-negative dp. For example, 15 dp at
     * density 1.5 gives 22.5 + 0.5 = 23.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources()
                .getDisplayMetrics()
                .density;
        return (int) (dp * density + 0.5f);
    }

}
