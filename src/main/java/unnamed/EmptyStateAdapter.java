/*
 * A single recycler list item that shows a fixed image, title and text in the bookmark no-result
 * layout. The constructor stores the three values, and they are written into the views when the
 * holder is created. Binding does nothing, so a holder keeps the values it was built with. The
 * holder looks up its three views once, by id, when it is constructed.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyStateAdapter extends NorviTixRecyclerViewItem {

    private int imageRes;
    private String titleText;
    private String contentText;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View convertView) {
        return createHolder(convertView);
    }

    public EmptyStateAdapter(int resId, String title, String content) {
        super();
        imageRes = resId;
        titleText = title;
        contentText = content;
    }

    /**
     * Views are filled here rather than in bindHolder, so the constructor's values reach the
     * screen only when a new holder is built.
     */
    protected Holder createHolder(View convertView) {
        Holder holder = new Holder(convertView);
        holder.icon.setImageResource(imageRes);
        holder.titleView.setText(titleText);
        holder.contentView.setText(contentText);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.bookmark_no_result;
    }

    protected void bindHolder(Holder holder) {

    }

    public static class Holder extends NorviTixRecyclerViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView contentView;

        public Holder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(com.norvitix.android.R.id.no_result_icon);
            titleView = itemView.findViewById(com.norvitix.android.R.id.no_result_title);
            contentView = itemView.findViewById(com.lihang.R.id.content);
        }
    }


}
