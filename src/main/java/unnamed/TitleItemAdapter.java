/*
 * A list item that shows one fixed title string in a TextView. The base class creates the holder
 * through onCreateViewHolder, and onBindViewHolder casts it back before binding. Subclasses can
 * override createHolder and bind to change both steps together.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public class TitleItemAdapter extends NorviTixRecyclerViewItem {

    private String title;

    public TitleItemAdapter(String title) {
        this.title = title;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having come from this item's own onCreateViewHolder.
        bind((TitleViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.gathering_detail_common_title;
    }

    /**
     * Overrides must still return a TitleViewHolder, or the cast in onBindViewHolder fails.
     */
    protected TitleViewHolder createHolder(View view) {
        return new TitleViewHolder(view);
    }

    protected void bind(TitleViewHolder holder) {
        holder.titleView.setText(title);
    }

    public class TitleViewHolder extends NorviTixRecyclerViewHolder {

        public TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            // The lookup expects the title layout to contain this id; otherwise titleView stays
            // null and bind would throw.
            titleView = (TextView) view.findViewById(com.norvitix.android.R.id.gathering_detail_sub_title);
        }
    }


}
