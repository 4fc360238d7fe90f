/*
 * Header row for the modifier edit list that shows either a fixed title or, when built from a
 * modifier list, the names of the modifiers with a positive quantity joined by commas. When no
 * modifier qualifies, it falls back to a not-selected string resource.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

class EditModifierSectionItem extends NorviTixRecyclerViewItem<EditModifierSectionItem.ViewHolder> {

    private List<TakeAwayCartModifierProperties> modifiers;
    private String title;

    public EditModifierSectionItem(List<TakeAwayCartModifierProperties> modifiers) {
        this.modifiers = modifiers;
    }


    public EditModifierSectionItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_modifier_header;
    }

    @Override
    protected EditModifierSectionItem.ViewHolder onCreateViewHolder(View view) {
        return new EditModifierSectionItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(EditModifierSectionItem.ViewHolder viewHolder) {
        // A null title marks list mode, which the list constructor sets up.
        if (title == null) {
            viewHolder.header.setText(concatStringFromList());
        } else {
            viewHolder.header.setText(title);
        }
    }

    /**
     * Example: quantities 2, 0 and 1 for Rice, Egg and Tea give "Rice, Tea", and all zeros give
     * the not-selected text. The context comes from the bound holder, so this only runs during
     * binding.
     */
    private String concatStringFromList() {
        StringBuilder sb = new StringBuilder();
        for (TakeAwayCartModifierProperties p : modifiers) {
            if (p.quantity > 0) {
                // The separator is prepended only once a name is already in the builder, so no
                // leading comma appears.
                sb.append(sb.length() > 0 ? ", " + p.itemName : p.itemName);
            }
        }
        if (sb.length() == 0) {
            sb.append(viewHolder.itemView.getContext().getString(R.string.order_modifier_edit_not_selected));
        }
        return sb.toString();
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView header;

        public ViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
        }
    }
}
