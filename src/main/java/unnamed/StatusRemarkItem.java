/*
 * Provides one recycler-list row that shows a title and an optional subtitle under a separator
 * line. All text is set once, when the view holder is created. onBindViewHolder only calls the
 * empty bindHolder hook, which subclasses can override to add binding. The title and subtitle are
 * fixed in the constructor, with no setters.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class StatusRemarkItem extends NorviTixRecyclerViewItem {

    private String titleText;
    private String subtitleText;

    public StatusRemarkItem(String titleText, String subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_sr2_status_remark;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View rootView) {
        return bindTitleSubtitle(rootView);
    }

    protected TitleViewHolder bindTitleSubtitle(View view) {
        TitleViewHolder typeHolder = new TitleViewHolder(view);
        typeHolder.title.setText(titleText);
        // TextUtils.isEmpty is true for both null and "". In that case the separator and subtitle
        // are hidden together, so no line is left with nothing under it.
        if (TextUtils.isEmpty(subtitleText)){
            typeHolder.separateLine.setVisibility(View.GONE);
            typeHolder.subTitle.setVisibility(View.GONE);
        }else {
            typeHolder.separateLine.setVisibility(View.VISIBLE);
            typeHolder.subTitle.setVisibility(View.VISIBLE);
            typeHolder.subTitle.setText(subtitleText);
        }
        return typeHolder;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder always returns a TitleViewHolder.
        bindHolder((TitleViewHolder) holder);
    }

    protected void bindHolder(TitleViewHolder viewHolder) {

    }

    public static class TitleViewHolder extends NorviTixRecyclerViewHolder {
        public TextView title;
        public TextView subTitle;

        public View separateLine;

        public TitleViewHolder(View view) {
            super(view);
            // The layout must contain these three ids; otherwise findViewById returns null, and
            // setText or setVisibility would throw.
            title = view.findViewById(com.lihang.R.id.title);
            subTitle = view.findViewById(com.norvitix.android.R.id.sub_title);
            separateLine = view.findViewById(com.norvitix.android.R.id.separate_line);
        }
    }

}
