/*
 * A bubble-style PopupWindow that hands its position, content and lifecycle behaviour to three
 * delegate objects, each built with this popup, and forwards most interface methods straight to
 * one of them. The constructor fixes the window's basic setup. Popup sizes set here go both to the
 * PopupWindow and to static fields on FixBubbleLayout, so every bubble shares the last size
 * written. Subclasses decide placement in attachToAnchor, and one of the measure methods must run
 * before getContentWidth or getContentHeight return real sizes. Failures in showing or dismissing
 * are reported rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ss.ugc.android.editor.main.bubble.FixBubbleLayout;

import java.util.function.Supplier;

public abstract class BubblePopupWindow extends PopupWindow implements BubblePopup.ContentPart.PositionPart, BubblePopup.ContentPart, BubblePopup.LifecyclePart, BubblePopup {

    protected Activity activity;
    /**
     * Field initializers run before the constructor body, so all three delegates exist by the time
     * initRemovable is called from the constructor; each receives this popup after the PopupWindow
     * superclass is set up.
     */
    private BubblePopup.ContentPart.PositionPart scaleHolder
            = new PositionDelegate(this);
    private BubblePopup.ContentPart viewHolder = new ContentDelegate(this);
    private BubblePopup.LifecyclePart maskingHolder = new LifecycleDelegate(this);
    /**
     * Requested popup size in pixels, where 0 means unset and makes the measure methods fall back
     * to limitless or screen-bounded measuring; both start at 0 and change only through the
     * setPopup* methods.
     */
    protected int width;
    protected int height;

    public BubblePopupWindow(Activity context) {
        // The one-argument form always runs initRemovable.
        this(context, true);
    }

    public BubblePopupWindow(Activity context, boolean removable) {
        super(context);
        this.activity = context;
        // dpScale is static, so each new popup rewrites the one shared value with 3 dp in pixels.
        dpScale = DisplayUtils.INSTANCE.dpToPx(3.0f);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, with clipping off so the window may extend past
        // the screen bounds, and a transparent background so only the bubble layout draws.
        setFocusable(false);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initRemovable is overridable and is called inside the constructor, so an override runs
        // before any subclass field initializers.
        if (removable) {
            initRemovable();
        }
    }

    @Override
    public void initRemovable() {
        viewHolder.initRemovable();
    }

    public void setRemovable(boolean removable) {
    }

    public static int dpScale;

    @Override
    public FixBubbleLayout getBubbleLayout() {
        return viewHolder.getBubbleLayout();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A failed show is reported and swallowed, so the caller gets no exception to react to.
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            ExceptionReporter.report(e);
        }
    }

    /**
     * Returns the measured size, which is 0 until a measure method or a layout pass has run on the
     * content view.
     */
    public int getContentHeight(){
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth(){
        return getContentView().getMeasuredWidth();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissSafely() {
        maskingHolder.dismissSafely();
        if (!activity.isFinishing() && isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                ExceptionReporter.report(e);
            }
        }
    }

    /**
     * The static FixBubbleLayout fields are overwritten too, so this size is shared with every
     * other bubble layout until another popup sets its own.
     */
    public void setPopupSize(int width, int height) {
        this.width = width;
        this.height = height;
        setWidth(width);
        setHeight(height);
        FixBubbleLayout.popupWidth = width;
        FixBubbleLayout.popupHeight = height;
    }

    public void setPopupWidth(int width) {
        this.width = width;
        setWidth(width);
        FixBubbleLayout.popupWidth = width;
    }

    public void setPopupHeight(int height) {
        this.height = height;
        setHeight(height);
        FixBubbleLayout.popupHeight = height;
    }

    public void setBubbleOffset(int offset) {
        FixBubbleLayout.bubbleOffset = offset;
    }

    public void measureContent() {
//        指定了宽高时按精确尺寸测量，否则按 AT_MOST 0 测量
        if (width != 0 && height != 0) {
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            getContentView().measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        }
    }

    public void measureContentWithDefaults() {
//        未指定宽高时以屏幕尺寸为上限测量
        if (width != 0 && height != 0) {
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            // AT_MOST with the screen size lets the content measure up to, say, 1080 by 1920
            // pixels on a screen that size, but no larger.
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(DisplayUtils.getScreenWidth(getContentView().getContext()), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(DisplayUtils.INSTANCE.getScreenHeight(getContentView().getContext()), View.MeasureSpec.AT_MOST));
        }
    }

    /**
     * Each subclass supplies how the popup is placed against the given anchor view.
     */
    public abstract void attachToAnchor(View anchor);

    @Override
    public void onPreShow() {
        maskingHolder.onPreShow();
    }

    @Override
    public void onPostShow() {
        maskingHolder.onPostShow();
    }

    @Override
    public void setOffsetX(int offsetX) {
        scaleHolder.setOffsetX(offsetX);
    }

    @Override
    public void setArrowDirection(int direction) {
        scaleHolder.setArrowDirection(direction);
    }

    @Override
    public void setOffsetY(int offsetY) {
        scaleHolder.setOffsetY(offsetY);
    }

    @Override
    public void setPositionGravity(int gravity) {
        scaleHolder.setPositionGravity(gravity);
    }

    @Override
    public void setMargin(int margin) {
        scaleHolder.setMargin(margin);
    }

    @Override
    public void setContentListener(ContentDelegate.ContentListener listener) {
        viewHolder.setContentListener(listener);
    }

    @Override
    public void setContent(View contentView) {
        viewHolder.setContent(contentView);
    }

    @Override
    public void setText(String text) {
        viewHolder.setText(text);
    }

    @Override
    public void setTextColor(int color) {
        viewHolder.setTextColor(color);
    }

    @Override
    public void setContentPadding(int horizontal, int vertical) {
        viewHolder.setContentPadding(horizontal, vertical);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        viewHolder.setTypeface(typeface);
    }

    @Override
    public int getPositionGravity() {
        return scaleHolder.getPositionGravity();
    }

    @Override
    public int getArrowDirection() {
        return scaleHolder.getArrowDirection();
    }

    @Override
    public boolean isAutoDismiss() {
        return maskingHolder.isAutoDismiss();
    }

    @Override
    public void setAutoDismiss(boolean autoDismiss) {
        maskingHolder.setAutoDismiss(autoDismiss);
    }

    @Override
    public int getOffsetX() {
        return scaleHolder.getOffsetX();
    }

    @Override
    public void setReverseAllowed(boolean reverseAllow) {
        scaleHolder.setReverseAllowed(reverseAllow);
    }

    @Override
    public boolean isReverseAllowed() {
        return scaleHolder.isReverseAllowed();
    }

    @Override
    public int getOffsetY() {
        return scaleHolder.getOffsetY();
    }

    @Override
    public int getSizeChangeDuration() {
        return scaleHolder.getSizeChangeDuration();
    }

    @Override
    public void setSizeChangeDuration(int sizeChangeDuration) {
        scaleHolder.setSizeChangeDuration(sizeChangeDuration);
    }

    @Override
    public void setDismissOnTouch(boolean dismissOnTouch) {
        maskingHolder.setDismissOnTouch(dismissOnTouch);
    }

    @Override
    public int calculateY(int viewHeight) {
        return scaleHolder.calculateY(viewHeight);
    }

    @Override
    public long getShowDelay() {
        return maskingHolder.getShowDelay();
    }

    @Override
    public void setShowDelay(long delay) {
        maskingHolder.setShowDelay(delay);
    }

    @Override
    public long getDismissDelay() {
        return maskingHolder.getDismissDelay();
    }

    @Override
    public void setDismissDelay(long delay) {
        maskingHolder.setDismissDelay(delay);
    }

    @Override
    public void setDisplayDuration(long duration) {
        maskingHolder.setDisplayDuration(duration);
    }

    @Override
    public boolean isFollowAnchor() {
        return scaleHolder.isFollowAnchor();
    }

    @Override
    public int getMargin() {
        return scaleHolder.getMargin();
    }

    @Override
    public void setStateListener(PopupStateListener listener) {
        maskingHolder.setStateListener(listener);
    }

    @Override
    public void setScreenSizeSupplier(Supplier<Point> screenSizeSupplier) {
        scaleHolder.setScreenSizeSupplier(screenSizeSupplier);
    }

    @Override
    public Supplier<Point> getScreenSizeSupplier() {
        return scaleHolder.getScreenSizeSupplier();
    }

    @Override
    public void setTimeout(boolean enabled, int timeout) {
        maskingHolder.setTimeout(enabled, timeout);
    }

    @Override
    public void setFollowAnchor(boolean followAnchor) {
        scaleHolder.setFollowAnchor(followAnchor);
    }

    /**
     * These return the delegates themselves, so callers can reach them directly without the
     * forwarding methods.
     */
    @Override
    public BubblePopup.ContentPart getContentPart() {
        return viewHolder;
    }

    @Override
    public BubblePopup getPopup() {
        return this;
    }

    @Override
    public BubblePopup.LifecyclePart getLifecyclePart() {
        return maskingHolder;
    }

    @Override
    public Runnable getDismissRunnable() {
        return maskingHolder.getDismissRunnable();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public BubblePopup.ContentPart.PositionPart getPositionPart() {
        return scaleHolder;
    }

    // RotatedBubblePopup's names for the position gravity, the dismiss task and delay, the popup size
    public int getGravity() {
        return getPositionGravity();
    }

    public void setScale(int gravity) {
        setPositionGravity(gravity);
    }

    public Runnable getDismissTask() {
        return getDismissRunnable();
    }

    public long getAutoDismissDelay() {
        return getDismissDelay();
    }

    /**
     * Returns the requested size field, not the PopupWindow's width, so it is 0 until a setPopup*
     * call even though the window wraps its content.
     */
    public int getPopupWidth() {
        return width;
    }

    public int getPopupHeight() {
        return height;
    }

    // Written from RotatedBubblePopup: the arrow's offset from the bubble's left end, the edge it
    // sits on (the bottom for a popup above its anchor, the top for one below) and the dismissing flag
    private int arrowOffset;
    private boolean dismissing;

    public int getArrowOffset() {
        return arrowOffset;
    }

    public void setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
    }

    public int getArrowPosition(int gravity) {
        // Only Gravity.BOTTOM gives ARROW_TOP; any other value, such as TOP, CENTER or 0, gives
        // ARROW_BOTTOM.
        return gravity == Gravity.BOTTOM ? FixBubbleLayout.ARROW_TOP : FixBubbleLayout.ARROW_BOTTOM;
    }

    public void updateArrow(boolean show, int gravity) {
        // Hiding the arrow passes ARROW_NONE but still hands over the stored arrowOffset, which
        // stays unchanged for the next call.
        getBubbleLayout().setBubbleParams(show ? getArrowPosition(gravity) : FixBubbleLayout.ARROW_NONE, arrowOffset);
    }

    public void setDismissing(boolean dismissing) {
        this.dismissing = dismissing;
    }
}
