/*
 * Static view helpers: alpha fades through each view's ViewPropertyAnimator, dp, sp and px
 * conversion and screen size, rotation, scale and translation read from a Matrix values array, a
 * one-shot global layout hook, bottom-margin slides for RelativeLayout children, the theme's
 * action bar height, and fling listeners that turn gestures into direction callbacks. Every fade
 * helper sets an end listener and clears it when done. view.animate() returns the same animator
 * for a view each time, so a listener left on it would run again at the end of a later, unrelated
 * animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class DensityUtils {

    /**
     * Multiplier from radians to degrees, e.g. Math.PI / 2 * RAD_TO_DEG = 90.
     */
    public static final double RAD_TO_DEG = 180 / Math.PI;
    /**
     * Minimum travel in pixels along the swipe axis, tested with a strict greater-than; only the
     * vertical and horizontal listeners use it.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 120;
    /**
     * Default fade-in length in milliseconds for fadeIn and fadeInDefault; the fade-out shortcuts
     * use 150 instead.
     */
    private static final int FADE_DURATION = 250;
    /**
     * Minimum absolute fling velocity on the swipe axis, in the pixels-per-second units
     * GestureDetector reports.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 200;


    public static void fadeOutInvisible(final View view) {
        fadeOutInvisibleDuration(view, 150);
    }

    public static void fadeOutInvisibleDuration(final View view, int duration) {
        // INVISIBLE keeps the view's layout space, unlike the GONE variants. The end state is
        // exactly alpha 0 and INVISIBLE, and the listener is cleared so it cannot fire after a
        // later animate() call on this view.
        view.animate().setDuration(duration)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                        view.setAlpha(0f);
                        view.animate().setListener(null);
                    }
                });
    }

    public static void fadeOutInvisibleWithListener(final View view, int duration, final AnimatorListenerAdapter listenerAdapter) {
        view.animate().setDuration(duration)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The shared listener is cleared before the caller's callback runs, so a
                        // callback that starts a new animation with its own listener on this view
                        // does not have it wiped out; a null callback is allowed.
                        view.animate().setListener(null);
                        view.setVisibility(View.INVISIBLE);
                        view.setAlpha(0f);
                        if (listenerAdapter != null) {
                            listenerAdapter.onAnimationEnd(animation);
                        }
                    }
                });
    }

    /**
     * Only alpha changes and visibility is left as it is, so fading to 0 leaves a VISIBLE,
     * transparent view that still occupies layout space.
     */
    public static void fadeToAlpha(final View view, int duration, final float alpha) {
        view.animate().setDuration(duration)
                .alpha(alpha)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setAlpha(alpha);
                        view.animate().setListener(null);
                    }
                });
    }

    /**
     * 150 ms fade ending in GONE, which also takes the view out of layout once the fade is over.
     */
    public static void fadeOutGone(final View view) {
        fadeOutGoneDuration(view, 150);
    }

    public static void fadeOutGoneDuration(final View view, int duration) {
        view.animate().setDuration(duration)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setAlpha(0f);
                        view.setVisibility(View.GONE);
                        view.animate().setListener(null);
                    }
                });
    }

    public static void fadeIn(final View view, AnimatorListenerAdapter listenerAdapter) {
        fadeInWithListener(view, FADE_DURATION, listenerAdapter);
    }

    public static void fadeInDefault(final View view) {
        fadeInWithListener(view, FADE_DURATION, null);
    }

    /**
     * Animates from whatever alpha the view has now and never touches visibility, so a view that
     * is INVISIBLE or GONE stays hidden even though its alpha reaches 1.
     */
    public static void fadeInAlphaOnly(final View view, int duration) {
        view.animate().setDuration(duration)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                    }
                });
    }

    public static void fadeInWithListener(final View view, int duration, final AnimatorListenerAdapter listenerAdapter) {
        // Alpha is zeroed before the view is made VISIBLE; in the opposite order the view could be
        // drawn once at its old opacity before the fade starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().setDuration(duration)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                        if (listenerAdapter != null) {
                            listenerAdapter.onAnimationEnd(animation);
                        }
                    }
                });
    }

    public static void fadeInFromAlpha(final View view, int duration, final float fromAlpha, final AnimatorListenerAdapter listenerAdapter) {
        // Starts at fromAlpha but, unlike fadeInWithListener, leaves visibility unchanged, so the
        // caller must make the view visible first.
        view.setAlpha(fromAlpha);
        view.animate().setDuration(duration)
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1f);
                        if (listenerAdapter != null) {
                            listenerAdapter.onAnimationEnd(animation);
                        }
                    }
                });
    }

    /**
     * Chains a fade-in, a wait and a fade-out to INVISIBLE; e.g. fadeInDuration 250, delay 1000
     * and fadeOutDuration 150 hide the view about 1.4 s after the call.
     */
    public static void fadeInThenFadeOut(final View view, final int fadeInDuration,
                                         final int fadeOutDuration, final int delay) {
        fadeInWithListener(view, fadeInDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The wait runs in an AsyncTask so Thread.sleep does not block the main thread;
                // onPostExecute comes back on the main thread, where the fade-out has to start.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and falls through, so an interrupted
                            // wait simply starts the fade-out early.
                            Thread.currentThread().interrupt();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        fadeOutInvisibleDuration(view, fadeOutDuration);
                    }
                }.execute();
            }
        });
    }


    public static int dpToPx(Resources res, float dp) {
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Truncates instead of rounding, unlike dpToPx(float): at density 2.625, 1 dp gives 2 here
        // but 3 there.
        return (int) (dp * displayMetrics.density);
    }

    /**
     * 四舍五入转整型.
     * 避免精度丢失.
     *
     */
    private static final float ROUNDING_OFFSET = 0.5f;

    private static float density() {
        // Reads display metrics from Resources.getSystem() instead of a Context, so callers need
        // no Context and the result does not depend on any per-Context configuration.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    private static float scaledDensity() {
        // scaledDensity also folds in the user's font-size setting, so sp values grow with it.
        return Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * dp to px
     *
     * @param value
     * @return px value
     */
    public static int dpToPx(float value) {
        // Adding 0.5 before the int cast rounds half up for non-negative results: at density 1.5,
        // 3 dp gives 4.5 + 0.5 = 5.
        return (int) (density() * value + ROUNDING_OFFSET);
    }

    /**
     * px to dp
     *
     * @param value
     * @return dp value
     */
    public static float pxToDp(int value) {
        // No rounding offset on the float result. At density 2, 30px gives 15.
        return value / density();
    }

    public static int spToPx(float sp) {
        // Same rounding as dpToPx(float) but with scaledDensity: at scaledDensity 3.3, 14 sp gives
        // 46.2 + 0.5 = 46.7, cast to 46.
        return (int) (scaledDensity() * sp + ROUNDING_OFFSET);
    }

    /**
     * getRealSize reports the full display, including system bar areas, in the current
     * orientation; each call allocates a new Point, and realScreenWidth and realScreenHeight each
     * query the display separately.
     */
    public static Point getRealScreenSize(Context paramContext) {
        Point localPoint = new Point();
        WindowManager localWindowManager = (WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE);
        localWindowManager.getDefaultDisplay().getRealSize(localPoint);
        return localPoint;
    }

    public static int realScreenWidth(Context context) {
        return getRealScreenSize(context).x;
    }

    public static int realScreenHeight(Context context) {
        return getRealScreenSize(context).y;
    }

    /**
     * Rotation in whole degrees from a Matrix.getValues array. For rotation t with uniform scale
     * s, MSCALE_X is s·cos t and MSKEW_X is -s·sin t, so atan2(-MSKEW_X, MSCALE_X) gives t in
     * -180..180; e.g. 30° gives atan2(0.5s, 0.866s) = 30.
     */
    public static float getAngle(float[] matrixValues) {
        final float osX = matrixValues[Matrix.MSCALE_X];
        final float osY = matrixValues[Matrix.MSKEW_X];
        return Math.round(Math.atan2(-osY, osX) * RAD_TO_DEG);
    }

    /**
     * Uniform scale of a rotate-and-scale matrix: MSCALE_X and MSKEW_Y are s·cos t and s·sin t, so
     * their hypotenuse is s; e.g. scale 2 rotated 90° gives sqrt(0 + 4) = 2.
     */
    public static float getMagnitude(float[] matrixValues) {
        final float osX = matrixValues[Matrix.MSCALE_X];
        final float osY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(osX * osX + osY * osY);
    }

    /**
     * Horizontal translation entry of the values array.
     */
    public static float getMatrixValue2(float[] matrixValues) {
        return matrixValues[Matrix.MTRANS_X];
    }

    /**
     * Vertical translation entry of the values array.
     */
    public static float getMatrixValue5(float[] matrixValues) {
        return matrixValues[Matrix.MTRANS_Y];
    }

    /**
     * Wraps the given listener so it runs on the next global layout pass only; the wrapper removes
     * itself after the first call even when the given listener is null.
     */
    public static void runOnceOnGlobalLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (layoutListener != null) {
                    layoutListener.onGlobalLayout();
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Both branches cast the layout params to RelativeLayout.LayoutParams, so the view must be a
     * RelativeLayout child; the margin is written back every frame, so it persists after the
     * Animation ends.
     */
    public static void slideBottomMargin(final View view, int duration, final int margin, boolean slideIn) {
        if (view == null) {
            return;
        }

        if (slideIn) {
            // startPosition is the negated current margin; the formula below moves the margin
            // linearly from its current value at time 0 to margin at time 1, e.g. from -200 to 16
            // it is -(200 - 216 × 0.5) = -92 halfway.
            final float startPosition = -((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    lp.bottomMargin = -(int) (startPosition - ((margin + startPosition) * interpolatedTime));
                    view.setLayoutParams(lp);
                }
            };
            a.setDuration(duration);
            view.startAnimation(a);
        } else {
            final float startPosition = (((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin);
            // The view slides down until its bottom margin is -height, entirely past the parent's
            // bottom edge: margin 16 and height 100 give delta 116 and end at 16 - 116 = -100.
            // Height is read once here, and an unlaid view with height 0 ends at margin 0.
            final float height = view.getHeight();
            final float delta = startPosition + height;
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    lp.bottomMargin = (int) (startPosition - (delta * interpolatedTime));
                    view.setLayoutParams(lp);
                }
            };
            a.setDuration(duration);
            view.startAnimation(a);
        }
    }

    /**
     * Same as slideBottomMargin except that sliding in always ends at a bottom margin of 0.
     */
    public static void slideBottomMarginAuto(final View view, int duration, boolean slideIn) {
        if (view == null) {
            return;
        }

        if (slideIn) {
            final float startPosition = -((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Linear from the current margin to 0: starting at -150, halfway gives -(150 -
                    // 75) = -75.
                    lp.bottomMargin = -(int) (startPosition - (startPosition * interpolatedTime));
                    view.setLayoutParams(lp);
                }
            };
            a.setDuration(duration);
            view.startAnimation(a);
        } else {
            final float startPosition = (((RelativeLayout.LayoutParams) view.getLayoutParams()).bottomMargin);
            final float height = view.getHeight();
            final float delta = startPosition + height;
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    lp.bottomMargin = (int) (startPosition - (delta * interpolatedTime));
                    view.setLayoutParams(lp);
                }
            };
            a.setDuration(duration);
            view.startAnimation(a);
        }
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves actionBarSize from the current theme and converts it to pixels; the result
        // stays 0 when the theme does not define it.
        if (context.getTheme().resolveAttribute(com.lihang.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * Turns a fling with at most 250 px of sideways drift into onSwipeUp or onSwipeDown and always
     * returns false, so the fling is reported as unconsumed.
     */
    public static abstract class VerticalSwipeListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Any exception, such as one from a null first event, is swallowed and treated as no
            // swipe.
            try {
                // too much horizontal movement
                if (Math.abs(e1.getX() - e2.getX()) > 250) {
                    return false;
                }
                // bottom to top swipe
                if (e1.getY() - e2.getY() > SWIPE_DISTANCE_THRESHOLD && Math.abs (velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // E.g. y 800 to y 600 with 30 px of sideways drift and velocityY -1500:
                    // distance 200 > 120 and speed 1500 > 200, so this runs.
                    onSwipeUp();
                }  else if (e2.getY() - e1.getY() > SWIPE_DISTANCE_THRESHOLD && Math.abs (velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeDown();
                }

            } catch (Exception e) {

            }
            return false;
        }

        protected abstract void onSwipeUp();

        protected abstract void onSwipeDown();
    }

    /**
     * Horizontal counterpart: more than 250 px of vertical drift rejects the fling, then 120 px of
     * travel and a velocityX magnitude above 200 pick onSwipeLeft or onSwipeRight; it also returns
     * false and swallows exceptions.
     */
    public static abstract class HorizontalSwipeListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // too much vertical movement
                if (Math.abs(e1.getY() - e2.getY()) > 250) {
                    return false;
                }
                // right to left swipe
                if(e1.getX() - e2.getX() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeLeft();
                }  else if (e2.getX() - e1.getX() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeRight();
                }

            } catch (Exception e) {

            }
            return false;
        }

        protected abstract void onSwipeLeft();

        protected abstract void onSwipeRight();
    }

    /**
     * Sorts every fling into one of four directions by the angle from the first to the last event
     * and always returns true, consuming it; the callbacks are empty by default, so subclasses
     * override only the directions they need.
     */
    public static abstract class EightWayFlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Ranges are half-open: up is [45, 135), right is [0, 45) or [315, 360), down is [225,
            // 315), and the rest, [135, 225), falls to left.
            double angle = angleBetween(e1.getX(), e1.getY(), e2.getX(), e2.getY());

            // Up Swipe
            if (inRange(angle, 45, 135)) {
                onSwipeUp();

                // Right Swipe
            } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                onSwipeRight();

                // Down Swipe
            } else if (inRange(angle, 225, 315)) {
                onSwipeDown();

                // Left Swipe
            } else {
                onSwipeLeft();
            }
            return true;
        }

        /**
         * @return angle in degrees, counter-clockwise, where 0 points right and 90 points up.
         */
        public double angleBetween(float x1, float y1, float x2, float y2) {
            // Screen y grows downward, so y1 - y2 makes up positive; adding π and then 180° adds
            // one full turn, and % 360 maps atan2's -180..180 into [0, 360). E.g. (100, 500) to
            // (100, 300): atan2(200, 0) = 90°, plus 360 is 450, and % 360 gives 90, which is up.
            double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
            return (rad * 180 / Math.PI + 180) % 360;
        }

        /**
         * Includes init and excludes end, so a boundary angle such as 45 belongs to exactly one
         * direction.
         */
        private boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }

        protected void onSwipeUp() {
        }

        protected void onSwipeRight() {
        }

        protected void onSwipeLeft() {
        }

        protected void onSwipeDown() {
        }
    }
}
