/*
 * A list row that uses one fixed layout and binds either as an invisible placeholder or as a
 * clickable row that forwards clicks. The constructor picks the mode: the boolean one sets
 * invisibility, while the three-argument one stores a listener and leaves rows visible. The base
 * class calls onCreateViewHolder and onBindViewHolder, which hand off to the overridable
 * newViewHolder and bindItem.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;

public class ContextualProviderWithTypeArguments extends NorviTixRecyclerViewItem {
    private boolean invisibleOnBind = false;
    private int itemType;
    private View.OnClickListener clickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because holders come from newViewHolder, so an override of it must still
        // return a ContextualViewHolder.
        bindItem((ContextualViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    /**
     * @param arguments not used
     */
    public ContextualProviderWithTypeArguments(String arguments, int itemType, View.OnClickListener listener) {
        this.itemType = itemType;
        this.clickListener = listener;
    }

    public ContextualProviderWithTypeArguments(boolean invisibleOnBind) {
        this.invisibleOnBind = invisibleOnBind;
    }

    protected ContextualViewHolder newViewHolder(View itemView) {
        return new ContextualViewHolder(itemView);
    }

    protected void bindItem(final ContextualViewHolder holder) {
        if (invisibleOnBind) {
            // INVISIBLE keeps the row's space in the list, and no click listener is attached.
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the boolean constructor given false, clickListener is null, so clicking
                    // that row does nothing.
                    if (null != clickListener) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr1_list_report_res_row;
    }

    public class ContextualViewHolder extends NorviTixRecyclerViewHolder {

        public ContextualViewHolder(View itemView) {
            super(itemView);
        }
    }
}
