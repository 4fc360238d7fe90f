/*
 * Shows a view as a non-focusable popup at the top of its activity, and sends a local broadcast
 * saying whether it is showing so the status bar colour can follow. A Builder collects the view,
 * size, offsets and timing. The constructor builds the popup and a fling detector only when the
 * view has a context. setNotificationVisible shows and hides the popup; the fling listener and the
 * auto-dismiss runnable both hide through it, while removeAlert dismisses directly without a
 * broadcast. mIsAdded is shared by all of them and turns a repeated show or hide into a no-op.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvitix.android.R;

public final class DropDownNotification {
    /**
     * Time in ms the popup stays up before auto-dismiss; the per-call delay is added to it when
     * showing.
     */
    private final long mDismissDuration;
    private final boolean mAutoDismiss;
    private final Activity mContext;
    private final View mView;
    private final WindowManager.LayoutParams mLayoutParams;
    private PopupWindow mPopupWindow;
    private int mHeight;

    /**
     * True from the moment a show is accepted until a hide or removeAlert; it gates both
     * directions, so each change sends its broadcast once.
     */
    private boolean mIsAdded;

    /**
     * Posted on the view by a show when auto-dismiss is on; it hides the popup, and the broadcast
     * follows 300 ms later.
     */
    private final Runnable mAutoDismissRunnable = new Runnable() {
        @Override
        public void run() {
            setNotificationVisible(false, 300);
        }
    };

    private DropDownNotification(final Builder builder) {
        mView = builder.mView;
        mHeight = builder.mHeight;

        mDismissDuration = builder.mDismissDuration;
        mAutoDismiss = builder.mAutoDismiss;

        // Without a view or context every field below stays null, so the public methods do nothing
        // and getVisible stays false.
        if (mView != null && mView.getContext() != null) {
            mLayoutParams = new WindowManager.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT,
                    builder.mType, builder.mFlags, builder.mFormat);
            mLayoutParams.gravity = builder.mGravity;
            mLayoutParams.windowAnimations = R.style.AlertAnimation;
            mLayoutParams.x = builder.mX;

            mLayoutParams.y = builder.mY;

            // A height of 0 leaves the view's own minimum height untouched.
            if (mHeight != 0) {
                mView.setMinimumHeight(mHeight);
            }

            // The view's context must be an Activity, or this cast throws ClassCastException; the
            // activity is later used to find the anchor and to check isFinishing.
            mContext = (Activity) mView.getContext();
            // Not focusable; width fills the parent and height wraps the view.
            mPopupWindow = new PopupWindow(mView,
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT,
                    false);
            mPopupWindow.setAnimationStyle(R.style.AlertAnimation);
            initListener();
        } else {
            mLayoutParams = null;
            mContext = null;
            mPopupWindow = null;
        }

    }

    public boolean getVisible() {
        return mIsAdded;
    }

    /**
     * Only a fling is acted on: it hides the notification and sends the status bar broadcast 300
     * ms later. onDown returns true so the gesture's later events arrive; the other callbacks
     * return false and take no action.
     */
    private void initListener() {
        if (mContext != null && mView != null) {
            GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    setNotificationVisible(false, 300);
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                        float distanceY) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }
            };

            final GestureDetector gestureDetector = new GestureDetector(mContext, gestureListener,
                    new Handler(Looper.getMainLooper()));
            mView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Shows or hides the notification popup and broadcasts the status bar color change.
     *
     * @param isVisible whether the notification should be shown
     * @param delay     added to the auto dismiss time when showing, delays the broadcast when hiding
     */
    public void setNotificationVisible(boolean isVisible, long delay) {
        // The whole call is ignored if the popup was never built; a show is also ignored while the
        // activity is finishing.
        if (mPopupWindow != null && mLayoutParams != null && mView != null && mContext != null && (!isVisible || !mContext.isFinishing())) {
            // One intent serves both directions; only the boolean extra differs, true on show and
            // false on hide.
            Intent intent = new Intent("BROADCAST_SET_STATUS_BAR_WITH_COLOR");
            intent.putExtra("SET_STATUS_BAR_WITH_COLOR_KEY", isVisible);
            if (isVisible) {
                // A show while already shown stops here and does not restart the auto-dismiss
                // timer.
                if (!mIsAdded) {
                    mIsAdded = true;
                    // The flag is set first, then the broadcast goes out, and only then is the
                    // popup shown.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    // The anchor is the first child of the activity's content frame; the popup is
                    // placed at the top, offset by the builder's x and y.
                    ViewGroup vg = (ViewGroup) ((ViewGroup) mContext.findViewById(android.R.id.content)).getChildAt(0);
                    mPopupWindow.showAtLocation(vg, Gravity.TOP, mLayoutParams.x, mLayoutParams.y);
                    if (mAutoDismiss) {
                        // Removing first keeps at most one auto-dismiss pending. Example: with a
                        // duration of 3000 and a delay of 500, the popup hides 3500 ms after this
                        // call and the broadcast follows 300 ms later.
                        mView.removeCallbacks(mAutoDismissRunnable);
                        mView.postDelayed(mAutoDismissRunnable, mDismissDuration + delay);
                    }
                }
            } else {
                if (mIsAdded) {
                    mIsAdded = false;
                    // Dismissed only while the view is still attached.
                    if (mView.getParent() != null) {

                        if (mContext != null) {
                            mPopupWindow.dismiss();
                        }
                    }
                    // Posted after the caller's delay, whether or not the popup was dismissed
                    // above.
                    mView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        }
                    }, delay);

                }
            }
        }
    }

    /**
     * Dismisses without sending the broadcast and leaves any pending auto-dismiss posted; when
     * that fires, mIsAdded is already false, so it does nothing. Unlike a hide, the flag is
     * cleared only while the view is still attached.
     */
    public void removeAlert() {
        if (mPopupWindow != null && mView != null && mView.getParent() != null && mContext != null) {
            mPopupWindow.dismiss();
            mIsAdded = false;
        }
    }

    /**
     * Each setter returns the builder for chaining; unset ints stay 0 and auto-dismiss stays off.
     */
    public static class Builder {

        private final View mView;
        private final int mHeight;
        private final int mWidth;
        private int mFlags;
        private int mType;
        private int mGravity;
        private int mX;
        private int mY;
        private int mFormat;
        private long mDismissDuration;
        private boolean mAutoDismiss;

        /**
         * A non-zero height becomes the view's minimum height in the constructor.
         */
        public Builder(View view, int width, int height) {
            this.mView = view;
            this.mWidth = width;
            this.mHeight = height;
        }

        public Builder setFlag(int flag) {
            this.mFlags = flag;
            return this;
        }

        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Builder setX(int x) {
            this.mX = x;
            return this;
        }

        public Builder setY(int y) {
            this.mY = y;
            return this;
        }

        public Builder setFormat(int format) {
            this.mFormat = format;
            return this;
        }

        public Builder setDismissDuration(long dismissDuration) {
            this.mDismissDuration = dismissDuration;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.mAutoDismiss = autoDismiss;
            return this;
        }

        public DropDownNotification build() {
            return new DropDownNotification(this);
        }
    }
}
