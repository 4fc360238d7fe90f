/*
 * Runs two overlay windows through the WindowManager: a draggable floating button and a
 * ShortlistLayout menu. In-process clients bind through LocalBinder and must call showFloatingView
 * and inflateShortlistLayout before toggleMenu, because toggling reads both views and their layout
 * params. Opening animates the button from its current spot to a computed point near the screen
 * centre. When that animation ends, the menu window is stretched to full screen and shown. Closing
 * first hides the menu's bottom row, then shrinks the menu window back and reverses the same
 * animator. The shared menuOpen flag decides how drags, the back key and clicks on either window
 * behave.
 */
package com.norvitix.android.shortlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.norvitix.android.R;
import com.belritec.util.Log;

import unnamed.AnimatorUtils;

public class ShortlistService extends Service {

    private static final String TAG = "ShortlistService";
    /**
     * Passed as the duration to the position animator built in animateViewPosition.
     */
    private static final int ANIMATION_DURATION = 100;
    /**
     * The same binder is handed to every client, so all bound clients reach this one service
     * instance.
     */
    private IBinder binder = new LocalBinder();

    /**
     * Created anew on each opening by animateViewPosition; closing calls reverse on whichever
     * animator the last opening built, so a close needs an earlier open.
     */
    private ValueAnimator positionAnimator;
    /**
     * Flipped at the end of toggleMenu as soon as the animations are started, not when they
     * finish, so listeners see the new state while the animation is still running.
     */
    private boolean menuOpen = false;

    private WindowManager windowManager;
    private View floatingView;
    private ShortlistLayout shortlistLayout;
    /**
     * Kept so the drag, animation and toggle code can change flags, position or size and re-apply
     * them with updateViewLayout.
     */
    private WindowManager.LayoutParams floatingLayoutParams;
    private WindowManager.LayoutParams shortlistLayoutParams;

    public View getFloatingView() {
        return floatingView;
    }

    /**
     * Lets a bound client in the same process call this service's public methods directly.
     */
    public class LocalBinder extends Binder {
        public ShortlistService getService() {
            return ShortlistService.this;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        Log.d("onCreate");
        super.onCreate();
        // Every addView, updateViewLayout and removeView here goes through this instance, so no
        // overlay can be managed before onCreate has run.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    public ShortlistLayout getShortlistLayout() {
        return shortlistLayout;
    }

    public WindowManager.LayoutParams getFloatingLayoutParams() {
        return floatingLayoutParams;
    }

    public void addMenuView(ShortlistLayout.MenuPosition position, View v, int i) {
        // Before inflateShortlistLayout has run there is no menu, and the view is dropped without
        // notice.
        if (shortlistLayout != null) {
            shortlistLayout.addViewAt(position, v, i);
        }
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * Brings the menu in line with a changed shortlist: a partial update only puts the bottom row
     * back to its first page (share items hidden); a full one also re-centres every view, as
     * resetMenu does for a closed menu.
     */
    public void refreshMenu(boolean updatePartial) {
        // A no-op until inflateShortlistLayout has created the menu.
        if (shortlistLayout == null) {
            return;
        }
        if (!updatePartial) {
            shortlistLayout.resetMenu();
        }
        shortlistLayout.applyBottomVisibility();
    }

    public View showFloatingView(int layoutId) {
        // An earlier button is removed before a new one is inflated, so repeated calls leave a
        // single button window; a failed removal, such as on a view that is no longer attached, is
        // only logged.
        if (floatingView != null) {
            try {
                windowManager.removeView(floatingView);
            }catch (Exception ex){
                Log.w(TAG, ex);
            }
        }
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        floatingView = inflater.inflate(layoutId, null);

        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O onward, and TYPE_PHONE
        // is used before that; FLAG_NOT_FOCUSABLE keeps key focus with the window behind until the
        // menu opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatingLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            floatingLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }
        floatingLayoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

        // With START|TOP gravity, x and y are offsets from the top-left corner, which the drag
        // arithmetic below depends on.
        floatingLayoutParams.gravity = Gravity.START | Gravity.TOP;
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point pointSize = new Point();
        display.getSize(pointSize);
        int width = pointSize.x;
        int height = pointSize.y;
        // Example: on a 1080x1920 screen with both dimensions at 150px, x = 1080 - 150 = 930 and y
        // = 1920 - 450 = 1470, so the button sits at the right edge, three button heights above
        // the bottom.
        floatingLayoutParams.x = (int) (width - getResources().getDimension(R.dimen.shortlist_floating_view_width));
        floatingLayoutParams.y = (int) (height - getResources().getDimension(R.dimen.shortlist_floating_view_height) * 3);

        try {
            // A failed add is only logged, and the listeners below are still attached to the view.
            windowManager.addView(floatingView, floatingLayoutParams);
        } catch (Exception ex){
            Log.w(TAG, ex);
        }

        floatingView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // An open menu closes on key-up of back. Every other back event is consumed too,
                // and other keys pass through.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (menuOpen && event.getAction() == KeyEvent.ACTION_UP) {
                            toggleMenu(menuOpen);
                            return true;
                        }else {
                            return true;
                        }
                }

                return false;
            }
        });

        floatingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view stays disabled until the posted Runnable runs on the view's queue, so a
                // second click delivered before then does not start another toggle.
                floatingView.setEnabled(false);
                toggleMenu(menuOpen);
                floatingView.post(new Runnable() {
                    @Override
                    public void run() {
                        floatingView.setEnabled(true);
                    }
                });
            }
        });

        floatingView.setOnTouchListener(new View.OnTouchListener() {
            // These fields keep the window origin, raw pointer position and times captured at
            // ACTION_DOWN for the rest of the gesture.
            private int initialX;//floatingLayoutParams.x when down
            private int initialY;//floatingLayoutParams.y when down
            private float downRawX;// the position when user down
            private float downRawY;
            private long downTime;
            private long upTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the menu is open, returning false leaves every touch to the view's own
                // handling, so a tap still reaches the click listener and closes the menu.
                if (menuOpen) {
                    // do not allow moving, when the menu is open
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // remember the init data when down
                        downTime = System.currentTimeMillis();
                        initialX = floatingLayoutParams.x;
                        initialY = floatingLayoutParams.y;
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upTime = System.currentTimeMillis();
                        // A release within the tap timeout returns false so the view's normal
                        // handling fires onClick; a longer press that moved the window returns
                        // true, which consumes the release so a drag is not taken as a click.
                        if (upTime - downTime < ViewConfiguration.getTapTimeout()) {
                            return false;
                        }
                        if (initialX != floatingLayoutParams.x || initialY != floatingLayoutParams.y) {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // actually moving the view here
                        int newX = initialX + (int)(event.getRawX() - downRawX);
                        int newY = initialY + (int)(event.getRawY() - downRawY);
                        floatingLayoutParams.x = newX;
                        floatingLayoutParams.y = newY;
                        windowManager.updateViewLayout(floatingView, floatingLayoutParams);
                        break;
                }
                return false;
            }
        });

        return floatingView;
    }

    /**
     * The layout's root must be a ShortlistLayout, or the cast fails. The window starts at
     * WRAP_CONTENT and not focusable; opening the menu later stretches it to full screen.
     */
    public ShortlistLayout inflateShortlistLayout(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        shortlistLayout = (ShortlistLayout) inflater.inflate(layoutId, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            shortlistLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        } else {
            shortlistLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }

        try {
            windowManager.addView(shortlistLayout, shortlistLayoutParams);
        } catch (Exception ex){
            Log.w(TAG, ex);
        }

        // A click that reaches the layout itself closes an open menu and is ignored otherwise.
        shortlistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuOpen) {
                    toggleMenu(menuOpen);
                }
            }
        });
        return shortlistLayout;
    }

    /**
     * Builds the animator but does not start it; toggleMenu starts it for opening and reverses it
     * for closing.
     */
    public void animateViewPosition(final View view, int startX, int startY, int endX, int endY) {
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            // One array is reused for every frame. Each frame reads the animated values named "x"
            // and "y" and moves the view without changing its size.
            final int[] position = new int[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position[0] = (Integer) animation.getAnimatedValue("x");
                position[1] = (Integer) animation.getAnimatedValue("y");
                updateViewLayout(view, position[0], position[1], null, null);
            }
        };

        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            // Flips at every end. The first end, after the forward run, opens the menu window; the
            // next end, after the reverse run on close, only flips it back.
            private boolean toggled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                if (!toggled) {
                    // Replacing the flags with only FLAG_NOT_TOUCH_MODAL clears
                    // FLAG_NOT_FOCUSABLE, so the button window can take key focus, and with it the
                    // back key, while the menu is open; closing restores the old flag.
                    floatingLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    windowManager.updateViewLayout(floatingView, floatingLayoutParams);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!toggled) {
                    shortlistLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    // Stretching the menu window to MATCH_PARENT lets a click anywhere on screen
                    // reach the layout's click listener, which closes the menu.
                    shortlistLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    shortlistLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    try {
                        windowManager.updateViewLayout(shortlistLayout, shortlistLayoutParams);
                    } catch (Exception ex){
                        Log.w(TAG, ex);
                    }
                    shortlistLayout.setVisibility(View.VISIBLE);
                    shortlistLayout.switchBoth(0,0);

                }
                toggled = !toggled;
            }
        };
        positionAnimator = AnimatorUtils.createPositionAnimator(
                startX, startY, endX, endY, ANIMATION_DURATION, new AccelerateInterpolator(),
                updateListener, listener
        );
    }

    /**
     * The view must already have been added through windowManager, because its params are cast to
     * WindowManager.LayoutParams. A null x or y keeps the current value, and a null or
     * non-positive width or height is ignored, so MATCH_PARENT and WRAP_CONTENT cannot be set
     * through this method.
     */
    private void updateViewLayout(View view, Integer x, Integer y, Integer width, Integer height) {
        if (view != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
            if (x != null) layoutParams.x = x;
            if (y != null) layoutParams.y = y;

            if (width != null && width > 0) {
                layoutParams.width = width;
            }

            if (height != null && height > 0) {
                layoutParams.height = height;
            }

            try {
                windowManager.updateViewLayout(view, layoutParams);
            } catch (Exception ex) {
                Log.e("Error", ex);
            }
        }
    }

    /**
     * The argument says whether to close; callers pass menuOpen, so each call switches to the
     * other state.
     */
    public void toggleMenu(boolean isClosing) {
        toggleMenu(isClosing, null);

    }

    public void toggleMenu(boolean isClosing, Animator.AnimatorListener animatorListener)  {
        // A toggle that arrives while the layout is animating is dropped, and menuOpen keeps its
        // value.
        if (shortlistLayout.isAnimating()) {
            return;
        }
        if (isClosing) {
            // when the menu is open, clicking the floatingview will trigger this, so close it
            // close the menu : 關掉整個menu
            floatingLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowManager.updateViewLayout(floatingView, floatingLayoutParams);


            shortlistLayout.animateHideBottom(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    shortlistLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    shortlistLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    shortlistLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // The windows may have been removed by setViewsAttached(false) or onDestroy
                    // while the hide animation ran, and updating a detached view would throw.
                    if (shortlistLayout.isAttachedToWindow()) {
                        windowManager.updateViewLayout(shortlistLayout, shortlistLayoutParams);
                    }

                    shortlistLayout.setVisibility(View.GONE);

                    if (animatorListener != null) {
                        positionAnimator.addListener(animatorListener);
                    }
                    // Reversing plays from the end back to the start, so the button returns to
                    // where it was when the menu opened.
                    positionAnimator.reverse();

                    shortlistLayout.resetMenu();
                }
            });
        } else {
            // the menu is close now, open the menu by expanding the top menu and show the animation
            // Get the size of the device
            final Point size = AnimatorUtils.getScreenSize(this);

            // Extra bottom margin on tall screens (aspect ratio >= 2:1)
            int bottomMargin = 0;
            // Example: 1080x2160 gives 2.0 and a 24dp margin, while 1080x1920 gives about 1.78 and
            // none.
            if ((double) size.y / (double) size.x >= 2.0) {
                bottomMargin = AnimatorUtils.dpToPx(this.getBaseContext(), 24);  // 24dp
            }
            int topMargin = AnimatorUtils.dpToPx(this.getBaseContext(), 22);   // 22dp

            // The target is horizontally centred. Its y is the screen middle minus the tall-screen
            // margin and half the button height, plus 32dp for each view in the first top row and
            // 22dp. Example: 1080x1920, a 150px button and 3 top views give 960 - 0 - 75 +
            // px(96dp) + px(22dp).
            animateViewPosition(
                    floatingView,
                    floatingLayoutParams.x,
                    floatingLayoutParams.y,
                    size.x/2 - floatingView.getWidth()/2,
                    size.y/2 - bottomMargin - floatingView.getHeight()/2 + AnimatorUtils.dpToPx(this.getBaseContext(), (shortlistLayout.getViews(ShortlistLayout.MenuPosition.Top).get(0).size() * 32)) + topMargin);

            if (animatorListener != null) {
                positionAnimator.addListener(animatorListener);
                // The opening listener belongs to this pass only; the closing pass reverses the
                // same animator.
                positionAnimator.addListener(new AnimatorListenerAdapter() {
                    // After the forward run, the caller's listener and this cleanup listener
                    // remove themselves from the animator.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animation.removeListener(animatorListener);
                        animation.removeListener(this);
                    }
                });
            }
            positionAnimator.start();
        }
        menuOpen = !isClosing;
    }

    /**
     * True re-adds both windows with their stored params after setting the bottom-row titles;
     * false removes both immediately.
     */
    public void setViewsAttached(boolean isAttached) {
        try {
            if (isAttached) {
                String[] shortlistBottomData = {
                        shortlistLayout.getContext().getResources().getString(R.string.shortlist_share),
                        shortlistLayout.getContext().getResources().getString(R.string.shortlist_invite),
                        shortlistLayout.getContext().getResources().getString(R.string.shortlist_delete),
                };
                // Labels go onto the views of the first bottom row in order, from the three
                // strings above. Everything here sits inside one try, so an exception, such as an
                // add for a window that is still attached, skips the steps after it.
                for (int i = 0; i < shortlistLayout.getViews(ShortlistLayout.MenuPosition.Bottom).get(0).size(); i++) {
                    TextView tvText = shortlistLayout.getViews(
                            ShortlistLayout.MenuPosition.Bottom
                    ).get(0).get(i).findViewById(R.id.title);
                    tvText.setText(shortlistBottomData[i]);
                }
                windowManager.addView(shortlistLayout, shortlistLayoutParams);
                windowManager.addView(floatingView, floatingLayoutParams);
            } else {
                // removeViewImmediate detaches at once, unlike removeView, so the windows are gone
                // before this call returns.
                windowManager.removeViewImmediate(shortlistLayout);
                windowManager.removeViewImmediate(floatingView);
            }
        }catch (Exception ex){
            Log.w(TAG, ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy");
        // Both removals share one try, so if the first throws, the second window is not removed.
        try {
            if (shortlistLayout != null) {
                windowManager.removeViewImmediate(shortlistLayout);
            }
            if (floatingView != null) {
                windowManager.removeViewImmediate(floatingView);
            }
        }catch (Exception e){
            Log.w(TAG, e);
        }
    }
}
