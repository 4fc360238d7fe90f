package unnamed;

/**
 * Stand-in for the video editor SDK's missing PopupStateListener (outside code, not served by any
 * registry; written from unnamed.BubblePopupWindow): told when a bubble popup has shown and when it
 * is dismissed.
 */
public interface PopupStateListener {
    void onShown();

    void onDismissed();
}
