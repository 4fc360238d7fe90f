package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;

import com.ss.ugc.android.editor.main.bubble.FixBubbleLayout;

import java.util.function.Supplier;

/**
 * Contract for a bubble popup. It exposes the content view, the controller that shows and
 * dismisses it, the bubble view and that view's position settings.
 */
public interface BubblePopup {
    View getContentView();

    void setContentView(View view);

    DismissController getDismissController();

    BubbleView getBubbleView();

    /**
     * Returns a BubblePopup, so another call can follow directly.
     */
    BubblePopup prepare();

    Activity getActivity();

    BubbleView.PositionConfig getPositionConfig();

    void dismiss();

    void refresh();

    interface DismissController {
        void setCallback(PopupCallback callback);
        void dismiss();
        void scheduleDismiss();
        void show();
        void setStartTime(long timestamp);
        void setGuideId(long guideId);
        void setPassthroughTime(long passthrough);
        void setIgnoreOrientationChange(boolean ignoreOrientationChange);
        void setClosePrevious(boolean closePrevious);
        /**
         * Besides the plain dismiss, this one also takes a force flag and an action id.
         */
        void dismiss(boolean force, int actionId);
        boolean isShowing();
        long getDuration();
        long getShowTime();
        Runnable getDismissRunnable();
        void cancel();
    }

    interface BubbleView {
        void setClassName(String className);

        void setPlayActionInfo(PlayAction.Info playActionInfo);

        void setOverlayView(View overlayView);

        void setTypeface(Typeface typeface);

        void reset();

        void setScaleType(int scaleType);

        FixBubbleLayout getBubbleLayout();

        void setRange(int first, int last);

        interface PositionConfig {
            void setShowArrow(boolean show);

            void setMaxWidth(int maxWidth);

            void setValue(int value);

            void setScaleType(int scaleType);

            void setAlignment(int alignment);

            int computeWidth(int maxWidth);

            int getMaxWidth();

            boolean isArrowShown();

            int getScaleType();

            void setScale(int minWidth);

            Supplier<Point> getPositionProvider();

            int getExtraOffset();

            void setExtraOffset(int value);

            int getArrowOffset();

            void setShowShadow(boolean show);

            int getOffset();

            void setPositionProvider(Supplier<Point> valueProvider);

            int getValue();

            boolean isShadowShown();
        }
    }
}
