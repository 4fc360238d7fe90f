/*
 * List item for the combo-set number picker layout that shows or hides a separator line and an age
 * notice together. The visible flag is read only in bindVisibility, so setVisible has an effect
 * only on the next bind of this item.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public class ToggleVisibilityAdapter extends NorviTixRecyclerViewItem {

    /**
     * Shared by both views; the constructor always overwrites this false default.
     */
    private boolean visible = false;

    public ToggleVisibilityAdapter(boolean visible) {
        this.visible = visible;
    }


    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.createViewHolder(view);
    }

    protected ToggleVisibilityAdapter.ToggleViewHolder createViewHolder(View view) {
        return new ToggleViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_combo_set_numberpicker;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindVisibility((ToggleViewHolder) holder);
    }

    protected void bindVisibility(ToggleViewHolder holder) {
        // GONE rather than INVISIBLE, so hidden views take up no space in the row.
        holder.separatorView.setVisibility(visible? View.VISIBLE : View.GONE);
        holder.ageNoticeView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the flag; the views change once the item is bound again.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class ToggleViewHolder extends NorviTixRecyclerViewHolder {
        TextView ageNoticeView;
        View separatorView;

        public ToggleViewHolder(View itemView) {
            super(itemView);
            ageNoticeView = (TextView) itemView.findViewById(com.norvitix.android.R.id.age_notice);
            separatorView = itemView.findViewById(com.norvitix.android.R.id.separate_line);
        }
    }

}
