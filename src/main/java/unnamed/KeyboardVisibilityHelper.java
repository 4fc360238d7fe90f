package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells a listener when the soft keyboard of an activity opens or closes. On every layout pass the
 * content view's visible frame is compared with the window height; the keyboard counts as shown
 * while it covers more than 15% of the window.
 */
public final class KeyboardVisibilityHelper {
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    /** The keyboard's state when it changed; the height is in px, 0 while hidden. */
    public static final class KeyboardState {
        private final boolean visible;
        private final int keyboardHeight;

        KeyboardState(boolean visible, int keyboardHeight) {
            this.visible = visible;
            this.keyboardHeight = keyboardHeight;
        }

        public boolean isVisible() {
            return visible;
        }

        public int getKeyboardHeight() {
            return keyboardHeight;
        }
    }

    private KeyboardVisibilityHelper() {
    }

    /**
     * The listener hears the state found on the first layout pass, then each change. With
     * removeOnDestroy, it is dropped when the activity (a LifecycleOwner) is destroyed.
     */
    public static void register(@NonNull Activity activity, @NonNull KeyboardVisibilityListener listener, boolean removeOnDestroy) {
        final View content = activity.findViewById(android.R.id.content);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect frame = new Rect();
            private Boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                content.getWindowVisibleDisplayFrame(frame);
                int windowHeight = content.getRootView().getHeight();
                int keyboardHeight = Math.max(0, windowHeight - frame.bottom);
                boolean visible = keyboardHeight > windowHeight * MIN_KEYBOARD_RATIO;
                if (wasVisible == null || wasVisible != visible) {
                    wasVisible = visible;
                    listener.onVisibilityChanged(new KeyboardState(visible, visible ? keyboardHeight : 0));
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (removeOnDestroy && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            });
        }
    }
}
