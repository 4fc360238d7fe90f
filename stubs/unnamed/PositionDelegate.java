package unnamed;

import android.graphics.Point;
import android.view.Gravity;

import java.util.function.Supplier;

/**
 * Stand-in for the video editor SDK's missing PositionDelegate (outside code, not served by any
 * registry; written from unnamed.BubblePopupWindow): where a bubble popup sits by its anchor, above
 * (Gravity.TOP, the default) or below it, shifted by the offsets and kept margin px away.
 */
public class PositionDelegate implements BubblePopup.ContentPart.PositionPart {
    private final BubblePopupWindow popup;
    private int offsetX;
    private int offsetY;
    private int arrowDirection;
    private int positionGravity = Gravity.TOP;
    private int margin;
    private int sizeChangeDuration;
    private boolean reverseAllowed;
    private boolean followAnchor;
    private Supplier<Point> screenSizeSupplier;

    public PositionDelegate(BubblePopupWindow popup) {
        this.popup = popup;
        this.screenSizeSupplier = () -> DisplayUtils.INSTANCE.getRealScreenSize(popup.getActivity());
    }

    /** The popup's top relative to the anchor's top, for a popup viewHeight px high. */
    @Override
    public int calculateY(int viewHeight) {
        return positionGravity == Gravity.BOTTOM ? margin + offsetY : -viewHeight - margin + offsetY;
    }

    @Override
    public void setReverseAllowed(boolean reverseAllow) {
        this.reverseAllowed = reverseAllow;
    }

    @Override
    public boolean isReverseAllowed() {
        return reverseAllowed;
    }

    @Override
    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public int getMargin() {
        return margin;
    }

    @Override
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    public int getOffsetX() {
        return offsetX;
    }

    @Override
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    @Override
    public void setArrowDirection(int direction) {
        this.arrowDirection = direction;
    }

    @Override
    public int getArrowDirection() {
        return arrowDirection;
    }

    @Override
    public void setPositionGravity(int gravity) {
        this.positionGravity = gravity;
    }

    @Override
    public int getPositionGravity() {
        return positionGravity;
    }

    @Override
    public void setSizeChangeDuration(int sizeChangeDuration) {
        this.sizeChangeDuration = sizeChangeDuration;
    }

    @Override
    public int getSizeChangeDuration() {
        return sizeChangeDuration;
    }

    @Override
    public void setFollowAnchor(boolean followAnchor) {
        this.followAnchor = followAnchor;
    }

    @Override
    public boolean isFollowAnchor() {
        return followAnchor;
    }

    @Override
    public void setScreenSizeSupplier(Supplier<Point> screenSizeSupplier) {
        this.screenSizeSupplier = screenSizeSupplier;
    }

    @Override
    public Supplier<Point> getScreenSizeSupplier() {
        return screenSizeSupplier;
    }
}
