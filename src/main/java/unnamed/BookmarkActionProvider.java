/*
 * Supplies a menu action view holding a count label and an AnimationSwitch bookmark toggle. The
 * listener and status passed to the setters are stored, and the status is also forwarded once the
 * view exists; onCreateActionView applies both and then cross-fades the switch's two-layer
 * drawables to match the initial checked flag. Each view-related setter and getter does nothing,
 * or returns null, until onCreateActionView has set countView and switchView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import com.norvitix.android.ui.activity.map.AnimationSwitch;

public class BookmarkActionProvider extends ActionProvider {

    private AnimationSwitch.OnCheckedChangeListener checkedChangeListener;
    private AnimationSwitch.ClickGate status;
    private TextView countView;
    private AnimationSwitch switchView;
    private boolean checked;
    private Context context;

    public BookmarkActionProvider(Context context, boolean isChecked) {
        super(context);
        this.context = context;
        this.checked = isChecked;
    }

    @Override
    public View onCreateActionView() {
        // The context is cast to Activity, so it must be an Activity; returning null gives the
        // menu no custom view while the activity is finishing.
        if (context == null || ((Activity) context).isFinishing()) {
            return null;
        }

        View actionView = LayoutInflater.from(context).inflate(com.norvitix.android.R.layout.menu_sr2_bookmark, null);

        countView = actionView.findViewById(com.norvitix.android.R.id.bookmark_count);

        switchView = actionView.findViewById(com.norvitix.android.R.id.bookmark_img);

        // The listener is applied only here, so setCheckedChangeListener must be called before the
        // menu creates the view.
        switchView.setOnCheckedChangeListener(checkedChangeListener);
        switchView.setStatus(status);
        // Runs after switchView is assigned, because the drawable getters return null while it is
        // unset.
        updateAlpha(checked);

        return actionView;
    }

    public AnimationSwitch getSwitchView() {
        return switchView;
    }

    /**
     * Cross-fades each drawable that has exactly two layers: checked gives layerAlpha 0, so layer
     * 0 gets 255 and layer 1 gets 0; unchecked swaps them. Each drawable must be a LayerDrawable
     * or null. mutate() keeps the alpha change from reaching other users of the same drawable
     * state.
     */
    private void updateAlpha(boolean isChecked) {
        LayerDrawable innerDrawable = (LayerDrawable) getInnerDrawable();
        LayerDrawable ringDrawable = (LayerDrawable) getRingDrawable();
        LayerDrawable background = (LayerDrawable) getBackgroundDrawable();
        int layerAlpha = isChecked ? 0 : 255;

        if (innerDrawable != null && innerDrawable.getNumberOfLayers() == 2) {
            innerDrawable.getDrawable(0).mutate().setAlpha(255 - layerAlpha);
            innerDrawable.getDrawable(1).mutate().setAlpha(layerAlpha);
        }

        if (ringDrawable != null && ringDrawable.getNumberOfLayers() == 2) {
            ringDrawable.getDrawable(0).mutate().setAlpha(255 - layerAlpha);
            ringDrawable.getDrawable(1).mutate().setAlpha(layerAlpha);
        }

        if (background != null && background.getNumberOfLayers() == 2) {
            background.getDrawable(0).mutate().setAlpha(255 - layerAlpha);
            background.getDrawable(1).mutate().setAlpha(layerAlpha);
        }
    }

    public void setCheckedChangeListener(AnimationSwitch.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * The value is stored for a view created later and pushed at once to a view that already
     * exists.
     */
    public void setStatus(AnimationSwitch.ClickGate bookmarked) {
        this.status = bookmarked;
        if (switchView != null) {
            switchView.setStatus(bookmarked);
        }
    }

    public void setSelected(boolean selected) {
        if (switchView != null) {
            switchView.setSelected(selected);
        }
    }

    public Drawable getOuterDrawable() {
        // getCurrent() returns the drawable for the switch's current state, not the container
        // drawable.
        return switchView == null ? null : switchView.getCurrentDrawable().getCurrent();
    }

    public Drawable getInnerDrawable() {
        return switchView == null ? null : switchView.getNegativeDrawable().getCurrent();
    }

    public Drawable getRingDrawable() {
        return switchView == null ? null : switchView.getPositiveDrawable().getCurrent();
    }

    public Drawable getBackgroundDrawable() {
        return switchView == null ? null : switchView.getBackground();
    }

    /**
     * A null text is ignored; "" hides the label (GONE), while "3" shows it.
     */
    public void setText(String text) {
        if (countView != null && text != null) {
            countView.setText(text);
            countView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setTextColor(int color) {
        if (countView != null) {
            countView.setTextColor(color);
        }
    }

    /**
     * Changes only the count label's alpha; the switch keeps its own.
     */
    public void setAlpha(float alpha) {
        if (countView != null) {
            countView.setAlpha(alpha);
        }
    }
}
