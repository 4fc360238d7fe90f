/*
 * Handler that turns message codes into WheelView actions: a redraw, the fling step via
 * getJSHierarchy, or resizeBeatTrackingNum.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class ErrorResponseException extends Handler {

    /**
     * Message type to invalidate the wheel view.
     */
    public static final int MSG_INVALIDATE = 1000;

    /**
     * Message type to run the wheel's fling action.
     */
    public static final int MSG_FLING = 2000;

    /**
     * Message type that runs resizeBeatTrackingNum on the wheel view.
     */
    public static final int MSG_RESIZE = 3000;

    private final WheelView wheelView;

    public ErrorResponseException(final WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case MSG_INVALIDATE:
                wheelView.invalidate();
                break;
            case MSG_FLING:
                wheelView.getJSHierarchy(WheelView.ACTION.FLING);
                break;
            case MSG_RESIZE:
                wheelView.resizeBeatTrackingNum();
                break;
            // Unknown codes are ignored, so stray messages sent to this handler do nothing.
            default:
                break;
        }
    }
}
