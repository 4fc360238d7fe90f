package unnamed;

import com.cpiz.android.bubbleview.BubbleTextView;

/**
 * Coach-mark bubble helper. Once the popup is showing, the bubble is laid out and drawn again
 * against its anchor (the profile header and follow rows post this right after showArrowTo).
 */
public final class BubbleUtil {
    private BubbleUtil() {
    }

    public static void refresh(BubbleTextView bubble) {
        bubble.requestLayout();
        bubble.invalidate();
    }
}
