/*
 * A list item that shows one fixed title string. onCreateViewHolder wraps the row view in a
 * TitleViewHolder, and onBindViewHolder writes the title into that holder's text view.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public class CategoryTitleAdapter extends NorviTixRecyclerViewItem {
    private final String title;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds only for holders made by this item's onCreateViewHolder; any other holder
        // type throws ClassCastException.
        bindTitle((TitleViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View root) {
        return createHolder(root);
    }

    public CategoryTitleAdapter(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {

        return com.norvitix.android.R.layout.layout_sr2_category_title_item;

    }

    protected TitleViewHolder createHolder(View root) {
        return new TitleViewHolder(root);
    }

    protected void bindTitle(TitleViewHolder holder) {
        holder.titleView.setText(title);
    }

    static class TitleViewHolder extends NorviTixRecyclerViewHolder {
        private TextView titleView;

        /**
         * Looks up the text view once, when the holder is made, so each later bind only sets text.
         */
        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
        }
    }
}
