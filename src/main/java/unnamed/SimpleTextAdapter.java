/*
 * List row that shows a title and subtitle in a fixed layout and forwards clicks to an optional
 * listener. The base item calls onCreateViewHolder and onBindViewHolder, and both delegate to
 * overridable hooks, so a subclass can supply its own ItemHolder subclass and binding.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleTextAdapter extends NorviTixRecyclerViewItem {
    private String title;
    private String subtitle;
    private View.OnClickListener clickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast assumes the holder came from createItemHolder; a holder of any other type
        // throws ClassCastException.
        bindItem((ItemHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createItemHolder(view);
    }
    
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr2_moreinfo_row;
    }

    public SimpleTextAdapter(String title, String subtitle) {
        this(title, subtitle, null);
    }

    public SimpleTextAdapter(String title, String subtitle, View.OnClickListener clickListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.clickListener = clickListener;
    }

    protected ItemHolder createItemHolder(View view) {
        return new ItemHolder(view);
    }

    protected void bindItem(ItemHolder holder) {
        holder.titleView.setText(title);
        holder.textView.setText(subtitle);
        // A listener is set on each bind even when none was given; the null check makes the click
        // a no-op in that case.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView textView;
        public LinearLayout bottomLine;
        public LinearLayout rootLayout;

        /**
         * bindItem fills only titleView and textView; the icon, bottom line and root are looked up
         * but not set here.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.lihang.R.id.title);
            iconView = itemView.findViewById(com.lihang.R.id.icon);
            textView = itemView.findViewById(com.lihang.R.id.text);
            bottomLine = itemView.findViewById(com.norvitix.android.R.id.bottomLine);
            rootLayout = itemView.findViewById(com.norvitix.android.R.id.layoutroot);
        }
    }
}
