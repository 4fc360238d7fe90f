package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the video editor SDK's missing LifecycleDelegate (outside code, not served by any
 * registry; written from unnamed.BubblePopupWindow): a bubble popup's showing and dismissing; once
 * shown it dismisses itself after the dismiss delay while auto-dismiss is on, and on a touch when
 * set so, and tells its state listener.
 */
public class LifecycleDelegate implements BubblePopup.LifecyclePart {
    private final BubblePopupWindow popup;
    private final Runnable dismissRunnable;
    private PopupStateListener listener;
    private boolean autoDismiss = true;
    private long showDelay;
    private long dismissDelay;

    public LifecycleDelegate(BubblePopupWindow popup) {
        this.popup = popup;
        this.dismissRunnable = popup::dismissSafely;
    }

    @Override
    public void onPreShow() {
        View content = popup.getContentView();
        if (content != null) {
            content.removeCallbacks(dismissRunnable);
        }
    }

    @Override
    public void onPostShow() {
        if (autoDismiss && dismissDelay > 0) {
            popup.getContentView().postDelayed(dismissRunnable, dismissDelay);
        }
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void dismissSafely() {
        View content = popup.getContentView();
        if (content != null) {
            content.removeCallbacks(dismissRunnable);
        }
        if (listener != null && popup.isShowing()) {
            listener.onDismissed();
        }
    }

    @Override
    public void setStateListener(PopupStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDismissOnTouch(boolean dismissOnTouch) {
        popup.setTouchInterceptor(dismissOnTouch ? (View v, MotionEvent e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                popup.dismissSafely();
            }
            return false;
        } : null);
    }

    @Override
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    @Override
    public void setTimeout(boolean enabled, int timeout) {
        this.autoDismiss = enabled;
        this.dismissDelay = timeout;
    }

    @Override
    public void setDisplayDuration(long duration) {
        this.dismissDelay = duration;
    }

    @Override
    public void setDismissDelay(long delay) {
        this.dismissDelay = delay;
    }

    @Override
    public long getDismissDelay() {
        return dismissDelay;
    }

    @Override
    public void setShowDelay(long delay) {
        this.showDelay = delay;
    }

    @Override
    public long getShowDelay() {
        return showDelay;
    }

    @Override
    public Runnable getDismissRunnable() {
        return dismissRunnable;
    }
}
