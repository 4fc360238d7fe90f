/*
 * Shows one line of text in a recycler list row and forwards clicks on that row to a listener. The
 * overridden hooks supply the row layout and wrap a view in a ViewHolder that attaches the
 * listener to the whole row once. They also set the stored text on each bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public final class AvalonLogger extends NorviTixRecyclerViewItem {
    private final View.OnClickListener clickListener;
    private final String text;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been created by this item's onCreateViewHolder.
        bind((ViewHolder) holder);
    }


    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public AvalonLogger(String str, View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        this.text = str;
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view, this.clickListener);
    }

    protected void bind(ViewHolder viewHolder) {
        viewHolder.textView.setText(this.text);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_emenu_header_item;
    }

    static class ViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView textView;

        ViewHolder(View view, View.OnClickListener onClickListener) {
            super(view);
            this.textView = (TextView) view.findViewById(com.lihang.R.id.time);
            // The listener goes on the whole row view, not only the TextView, so a tap anywhere in
            // the row triggers it.
            view.setOnClickListener(onClickListener);
        }
    }
}
