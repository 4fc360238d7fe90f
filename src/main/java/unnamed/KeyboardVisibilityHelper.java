package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tells a listener when the soft keyboard of an activity opens or closes, through the app's
 * keyboard probe (KeyboardUtils.attach).
 */
public final class KeyboardVisibilityHelper {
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
     * The listener hears each show (with the keyboard height) and hide that KeyboardUtils reports.
     * With removeOnDestroy, the probe is detached when the activity (a LifecycleOwner) is destroyed.
     */
    public static void register(@NonNull Activity activity, @NonNull KeyboardVisibilityListener listener, boolean removeOnDestroy) {
        KeyboardUtils.INSTANCE.attach(activity, new KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                listener.onVisibilityChanged(new KeyboardState(true, height));
            }

            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int height) {
                listener.onVisibilityChanged(new KeyboardState(false, 0));
            }
        });
        if (removeOnDestroy && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    KeyboardUtils.INSTANCE.detach(activity);
                }
            });
        }
    }
}
