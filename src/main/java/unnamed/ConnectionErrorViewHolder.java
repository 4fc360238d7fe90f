/*
 * Builds the view holder for a connection-error row in a recycler list. The constructor sizes the
 * root view to the screen height minus the status bar, the action bar and one more
 * `CommonUtils.dispatch` value. It also shows the separator, pads and top-aligns the container,
 * and looks up the image, title, content and retry views. The retry view gets the caller's click
 * listener. Instances come only from `create`, because the constructor is private.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConnectionErrorViewHolder extends NorviTixRecyclerViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView retryButton;

    /**
     * Only entry point; the listener goes unchanged to the retry view.
     */
    public static ConnectionErrorViewHolder create(View view,
                                                   View.OnClickListener onClickListener) {
        return new ConnectionErrorViewHolder(view, onClickListener);
    }

    private ConnectionErrorViewHolder(View view, View.OnClickListener listener) {
        super(view);
        // The cast requires this id to be a `LinearLayout`, since the later padding and gravity
        // calls use it.
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(com.norvitix.android.R.id.connection_error_container);
        // Fill the space left below the screen's top bars
        view.getLayoutParams().height = ScreenMetrics.getScreenHeight(view.getContext()) - ScreenMetrics.getStatusBarHeight(view.getContext()) - ScreenMetrics.getActionBarHeight(view.getContext()) - ((Integer) CommonUtils.dispatch(new Object[]{view.getContext(), Integer.valueOf(10)}, -1099337556, 1099337559, 10)).intValue();
        view.findViewById(com.norvitix.android.R.id.separate).setVisibility(View.VISIBLE);
        // Only the top padding is set, from a `dispatch` result with 40; the other sides stay
        // zero.
        linearLayout.setPadding(0, ((Integer) CommonUtils.dispatch(new Object[]{view.getContext(), Integer.valueOf(40)}, -1099337556, 1099337559, 40)).intValue(), 0, 0);
        // The content starts just below the top padding.
        linearLayout.setGravity(Gravity.TOP);
        // Needed because changing the `LayoutParams` height directly does not schedule a new
        // layout.
        view.requestLayout();
        this.imageView = (ImageView) view.findViewById(com.norvitix.android.R.id.connection_error_image);
        this.titleView = (TextView) view.findViewById(com.norvitix.android.R.id.connection_error_title);
        this.contentView = (TextView) view.findViewById(com.norvitix.android.R.id.connection_error_content);
        this.retryButton = (TextView) view.findViewById(com.norvitix.android.R.id.button_retry);
        this.retryButton.setOnClickListener(listener);
    }
}
