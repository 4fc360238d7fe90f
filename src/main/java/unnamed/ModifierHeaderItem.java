/*
 * Shows one header row in a recycler list, either as fixed text or as a comma-separated summary of
 * the selected modifiers. getLayoutId supplies the row layout, onCreateViewHolder wraps the row
 * view in a HeaderViewHolder that looks up the header TextView, and onBindViewHolder fills that
 * TextView through bindHeader. The constructor used decides the text: the String constructor gives
 * fixed text, while the list constructor leaves text null so the summary is built at bind time.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.TakeAwayCartModifierProperties;

import java.util.List;

public class ModifierHeaderItem extends NorviTixRecyclerViewItem {
    public static class HeaderViewHolder extends NorviTixRecyclerViewHolder {
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(com.norvitix.android.R.id.header);
        }
    }
    private String text;
    private List<TakeAwayCartModifierProperties> modifiers;

    public ModifierHeaderItem(List<TakeAwayCartModifierProperties> modifiers) {
        this.modifiers = modifiers;
    }

    public ModifierHeaderItem(String text) {
        this.text = text;
    }

    protected HeaderViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    protected HeaderViewHolder onCreateViewHolder(View view) {
        return createHeaderViewHolder(view);
    }

    protected void bindHeader(HeaderViewHolder viewHolder) {
        // A null text means the list constructor was used, since each constructor sets only one of
        // the two fields.
        if (text == null) {
            viewHolder.headerText.setText(buildSelectedText());
        } else {
            viewHolder.headerText.setText(text);
        }
    }

    // Joins the names of the modifiers with a positive quantity, or falls back to the "not selected" text.
    private String buildSelectedText() {
        StringBuilder stringBuilder = new StringBuilder();
        if (modifiers != null) {
            for (TakeAwayCartModifierProperties item : modifiers) {
                if (item.quantity > 0) {
                    // The first match is appended bare and later ones with a ", " prefix, so
                    // quantities Cheese 1, Onion 0, Bacon 2 give "Cheese, Bacon".
                    stringBuilder.append(stringBuilder.length() > 0 ? ", " + item.itemName : item.itemName);
                }
            }
        }
        if (stringBuilder.length() == 0) {
            stringBuilder.append(viewHolder.itemView.getContext()
                    .getString(com.daltelor.R.string.order_modifier_edit_not_selected));
        }
        return stringBuilder.toString();
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_edit_modifier_header;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because onCreateViewHolder always returns a HeaderViewHolder.
        bindHeader((HeaderViewHolder) viewHolder);
    }

}
