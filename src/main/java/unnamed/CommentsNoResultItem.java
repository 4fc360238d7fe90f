/*
 * Shows an icon, a title and a content text as one recycler list item, using the
 * comments_no_result layout. The constructor's values are written into the views once, when
 * createHolder builds the holder. Each later bind call goes to bindHolder, which does nothing
 * here, so any work on each bind belongs in a subclass.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CommentsNoResultItem extends NorviTixRecyclerViewItem {
    private int imageResId;
    private String titleText;
    private String contentText;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder returns the Holder built by createHolder.
        bindHolder((Holder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public CommentsNoResultItem(int imageResId, String titleText, String contentText) {
        this.imageResId = imageResId;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    /**
     * Creates the holder and fills in its icon, title and content.
     */
    protected Holder createHolder(View view) {
        Holder holder = new Holder(view);
        // The views are filled at creation rather than in bindHolder, so they are set once for
        // each holder and not on every bind.
        holder.icon.setImageResource(imageResId);
        holder.titleView.setText(titleText);
        holder.contentView.setText(contentText);
        return holder;
    }

    /**
     * @return R.layout.comments_no_result
     */
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.comments_no_result;
    }

    /**
     * Binds data to the holder; subclasses override this method to bind their data to the views.
     *
     * @param holder the comments_no_result ViewHolder obj
     */
    protected void bindHolder(Holder holder) {
    }

    /**
     * ViewHolder
     */
    public class Holder extends NorviTixRecyclerViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView contentView;

        public Holder(View itemView) {
            super(itemView);
            // The lookups by id run once for each holder, when the item view is wrapped.
            icon = (ImageView) itemView.findViewById(com.norvitix.android.R.id.no_result_icon);
            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.no_result_title);
            contentView = itemView.findViewById(com.lihang.R.id.content);
        }
    }
}
