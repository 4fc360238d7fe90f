/*
 * Declares the popup contract as a top-level interface with part interfaces nested inside it:
 * LifecyclePart for timing, auto-dismiss and the state listener, ContentPart for the bubble's
 * text, view, colour, typeface and padding, and PositionPart, nested one level deeper inside
 * ContentPart, for offsets, margin, gravity, arrow direction and screen size. Callers reach each
 * part through the getters on BubblePopup, and getPositionPart hands out the PositionPart directly
 * without going through getContentPart.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;

import com.ss.ugc.android.editor.main.bubble.FixBubbleLayout;

import java.util.function.Supplier;

/**
 * Contract for a bubble popup. It exposes the content view, the part that shows and
 * dismisses it, the bubble's content part and that part's position settings.
 */
public interface BubblePopup {
    View getContentView();

    void setContentView(View view);

    LifecyclePart getLifecyclePart();

    ContentPart getContentPart();

    BubblePopup getPopup();

    Activity getActivity();

    ContentPart.PositionPart getPositionPart();

    /**
     * Both the popup and LifecyclePart declare dismissSafely next to this plain dismiss; the
     * interface leaves how the two differ to the implementation.
     */
    void dismiss();

    void dismissSafely();

    interface LifecyclePart {
        void setStateListener(PopupStateListener listener);
        void dismissSafely();
        void onPreShow();
        void onPostShow();
        /**
         * Show and dismiss delays and the display duration are longs, while setTimeout and
         * setSizeChangeDuration take ints; of the three, only the two delays have getters here.
         */
        void setShowDelay(long delay);
        void setDismissDelay(long delay);
        void setDisplayDuration(long duration);
        void setAutoDismiss(boolean autoDismiss);
        void setDismissOnTouch(boolean dismissOnTouch);
        /**
         * Besides the plain auto-dismiss switch, this one also takes the delay.
         */
        void setTimeout(boolean enabled, int timeout);
        boolean isAutoDismiss();
        long getShowDelay();
        long getDismissDelay();
        Runnable getDismissRunnable();
    }

    interface ContentPart {
        void setText(String text);

        void setContentListener(ContentDelegate.ContentListener listener);

        void setContent(View contentView);

        void setTypeface(Typeface typeface);

        void initRemovable();

        void setTextColor(int color);

        FixBubbleLayout getBubbleLayout();

        void setContentPadding(int horizontal, int vertical);

        interface PositionPart {
            void setReverseAllowed(boolean reverseAllow);

            void setMargin(int margin);

            void setOffsetX(int offsetX);

            void setArrowDirection(int direction);

            void setPositionGravity(int gravity);

            /**
             * Only the vertical coordinate has a calculation method, taking the view height; the
             * horizontal side is exposed just through the offsetX setter and getter.
             */
            int calculateY(int viewHeight);

            int getMargin();

            boolean isReverseAllowed();

            int getArrowDirection();

            void setSizeChangeDuration(int sizeChangeDuration);

            /**
             * Screen size is held as a Supplier of Point rather than a fixed Point, with its
             * matching setter further down.
             */
            Supplier<Point> getScreenSizeSupplier();

            int getSizeChangeDuration();

            void setOffsetY(int offsetY);

            int getOffsetX();

            void setFollowAnchor(boolean followAnchor);

            int getOffsetY();

            void setScreenSizeSupplier(Supplier<Point> screenSizeSupplier);

            int getPositionGravity();

            boolean isFollowAnchor();
        }
    }
}
