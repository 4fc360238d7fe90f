package unnamed;

import androidx.databinding.BindingAdapter;

import com.norvitix.android.ui.activity.widget.TriangleView;

/**
 * Binding adapter for TriangleView: colour and direction bound together. A null colour leaves the
 * current one.
 */
public final class TriangleBindingAdapters {
    private TriangleBindingAdapters() {
    }

    @BindingAdapter({"triangleColor", "triangleDirection"})
    public static void setColorAndDirection(TriangleView view, Integer color, int direction) {
        if (color != null) {
            view.setColor(color);
        }
        view.setDirection(direction);
    }
}
