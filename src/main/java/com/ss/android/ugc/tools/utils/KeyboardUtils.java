/*
 * Drives the soft keyboard for single views and for activity windows, and reports when the
 * keyboard shows or hides by watching layout changes. The set* helpers rewrite only the state bits
 * or only the adjust bits of the window's softInputMode and leave the other bits alone.
 * addListener creates an AndroidBug5497Workaround, which hooks a global layout listener onto the
 * root view and compares the visible frame to the root height. installClearCursorDecorator builds
 * on addListener to drop an EditText's focus when the keyboard hides. Both kinds of object sit in
 * static lists until their ON_STOP or ON_DESTROY callback removes them.
 */
package com.ss.android.ugc.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtils {
    private static final String TAG = "xs[KeyboardUtils]";
    /**
     * These static lists keep every registered object reachable; an entry leaves only through that
     * object's own lifecycle callback.
     */
    private static List<ClearCursorDecorator> sClearCursorDecorators = new ArrayList<>(2);
    private static List<AndroidBug5497Workaround> sAndroidBug5497Workarounds = new ArrayList<>(2);

    public static void openKeyboard(View view, Context context) {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMgr) {
            inputMgr.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @SuppressWarnings("unused")
    public static void openKeyboardImplicit(View view, Context context) {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMgr) {
            inputMgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void dismissKeyboard(View editText, Context context) {
        // A null view returns before any system service is looked up; the context itself is not
        // checked.
        if (null == editText) {
            return;
        }

        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMgr) {
            // Hides the keyboard for the window this view is attached to, with no extra flags.
            inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private static int getKeyboradChangeMinThreshold(Context context) {
        return (int) UIUtils.dip2Px(context, 73);
    }

    /**
     * For example, on a 1920 px tall screen a sixth is about 320 px; if 73dp comes to 219 px, the
     * threshold is 320.
     */
    private static float getKeyboardChangeThreshold(Context context) {
        //取屏幕高度的1/6与73dp中的较大者作为阈值，以防止误判
        return Math.max(ScreenUtils.getScreenHeight(context) * 0.166666667f, getKeyboradChangeMinThreshold(context));
    }

    // 总保持可见
    public static void setStateAlwaysVisible(@NonNull Activity activity) {
        setWindowSoftInputState(activity, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    // 总保持隐藏
    public static void setStateAlwaysHidden(@NonNull Activity activity) {
        setWindowSoftInputState(activity, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private static void setWindowSoftInputState(@NonNull Activity activity, int state) {
        setWindowSoftInputMaskedValue(activity, state, WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    private static void setWindowSoftInputAdjust(@NonNull Activity activity, int adjust) {
        setWindowSoftInputMaskedValue(activity, adjust, WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    /**
     * For example, with current = ADJUST_RESIZE|STATE_HIDDEN (0x12), setting STATE_ALWAYS_VISIBLE
     * (5) under MASK_STATE (0x0f) compares 0x12&0x0f=2 with 5, clears the state bits to get 0x10,
     * and then writes 0x15.
     */
    private static void setWindowSoftInputMaskedValue(@NonNull Activity activity, int value, int mask) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        int currentValue = windowAttributes.softInputMode;
        // Strips any bits outside the mask, so a caller's value can never disturb the other field.
        value &= mask;
        // If the masked field already holds the value, the window is left untouched and no
        // redundant setSoftInputMode call is made.
        if ((currentValue & mask) == value) {
            return;
        }
        int newValue = currentValue & ~mask;
        // The masked bits were just cleared, so XOR here works the same as OR.
        newValue ^= value;
        window.setSoftInputMode(newValue);
    }

    //软键盘状态设为隐藏
    public static void setStateHidden(@NonNull Activity activity) {
        setWindowSoftInputState(activity, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    //调整主要view对键盘的响应为adjust resize
    public static void setAdjustResize(@NonNull Activity activity) {
        setWindowSoftInputAdjust(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //调整主要View对键盘的响应为adjust nothing
    public static void setAdjustNothing(@NonNull Activity activity) {
        setWindowSoftInputAdjust(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public static void addListener(@NonNull LifecycleOwner lifecycleOwner, @NonNull View rootView, KeyboardUtils.KeyboardVisibilityListener listener) {
        // Each call registers another layout listener; two calls for the same view make both
        // listeners fire.
        KeyboardUtils.AndroidBug5497Workaround androidBug5497Workaround = new KeyboardUtils.AndroidBug5497Workaround(lifecycleOwner, rootView, listener);
        sAndroidBug5497Workarounds.add(androidBug5497Workaround);
    }

    public static void installClearCursorDecorator(@NonNull LifecycleOwner owner, @NonNull EditText editText) {
        ClearCursorDecorator clearCursorDecorator = new ClearCursorDecorator(owner, editText);
        sClearCursorDecorators.add(clearCursorDecorator);
    }

    /**
     * Clears an EditText's focus, and so its cursor, once the keyboard is reported hidden.
     */
    public static class ClearCursorDecorator implements LifecycleObserver {
        private EditText mETView;

        /**
         * The keyboard listener goes away at ON_STOP, but this decorator stays in its list until
         * ON_DESTROY, so after a stop no more hide callbacks reach it.
         */
        public ClearCursorDecorator(@NonNull LifecycleOwner lifecycleOwner, @NonNull EditText view) {
            lifecycleOwner.getLifecycle().addObserver(this);
            mETView = view;
            KeyboardUtils.addListener(lifecycleOwner, mETView, new KeyboardUtils.KeyboardVisibilityListener() {
                @Override
                public void onHide() {
                    // onHide runs on every layout pass where the keyboard is not judged shown, so
                    // this guard leaves unfocused fields alone.
                    if (!mETView.isFocused()) {
                        return;
                    }

                    ViewParent viewGroup = mETView.getParent();
                    if (viewGroup instanceof View) {
                        //让父View在触摸模式下可获取焦点，以便输入框能清除焦点
                        View parent = ((View) viewGroup);
                        if (!parent.isFocusableInTouchMode()) {
                            parent.setFocusableInTouchMode(true);
                        }
                    }
                    // Because the parent can now take focus, focus can leave the field and its
                    // cursor disappears.
                    mETView.clearFocus();
                }

            });
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            mETView = null;
            // The loop breaks right after the remove, which stops the for-each from going on to
            // its next step over a list that has just changed.
            for (ClearCursorDecorator decorator : sClearCursorDecorators) {
                if (decorator == this) {
                    sClearCursorDecorators.remove(this);
                    break;
                }
            }
        }
    }

    /**
     * Detects the keyboard from layout changes and forwards each result to one listener until
     * ON_STOP.
     */
    static class AndroidBug5497Workaround implements LifecycleObserver {

        private View mRootView;
        private KeyboardVisibilityListener mListener;

        private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

        /**
         * The listener goes on the top of the view hierarchy, not on the view passed in. The
         * lambda reads mRootView when it runs, so assigning that field after the lambda is created
         * works.
         */
        private AndroidBug5497Workaround(final LifecycleOwner lifecycleOwner, final View rootView, KeyboardVisibilityListener listener) {
            lifecycleOwner.getLifecycle().addObserver(this);
            mListener = listener;
            //设置软键盘弹起监听
            mOnGlobalLayoutListener = () -> {
                // onStop nulls these fields, so a layout pass that arrives after the stop does
                // nothing.
                if(mRootView != null && mListener != null){
                    // Both callbacks fire on every global layout, not only when the state changes.
                    // For example, with a root height of 2000, a frame bottom of 1200 (under 1500)
                    // calls onShow, and a bottom of 2000 calls onHide.
                    Rect r = new Rect();
                    // viewport size
                    mRootView.getWindowVisibleDisplayFrame(r);
                    // rootView.mHeight
                    int usableViewHeight = mRootView.getHeight();
                    // 出现键盘时
                    if ( r.bottom < usableViewHeight*0.75) {
                        mListener.onShow();
                    } else {// 收起键盘时
                        mListener.onHide();
                    }
                }
            };

            mRootView = rootView.getRootView();
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }

        /**
         * Unregisters at ON_STOP; nothing attaches the listener again afterwards, even if the
         * owner resumes.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            AndroidBug5497Workaround removeListener = null;
            for (AndroidBug5497Workaround androidBug5497Workaround : sAndroidBug5497Workarounds) {
                if (androidBug5497Workaround == this) {
                    removeListener = androidBug5497Workaround;
                    // Breaking right after the remove stops the for-each from going on over a list
                    // that has just changed.
                    sAndroidBug5497Workarounds.remove(removeListener);
                    break;
                }
            }

            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so that call is guarded.
            if (mRootView != null && mRootView.getViewTreeObserver() != null && mRootView.getViewTreeObserver().isAlive()) {
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }

            mRootView = null;
            mOnGlobalLayoutListener = null;
            mListener = null;
        }
    }

    /**
     * Both methods are no-ops by default, so an implementer overrides only the event it needs.
     */
    public interface KeyboardVisibilityListener {
        /**
         * 键盘弹出
         */
        default void onShow() {
            //do nothing
        }
        /**
         * 键盘收起
         */
        default void onHide() {
            //do nothing
        }
    }
}
