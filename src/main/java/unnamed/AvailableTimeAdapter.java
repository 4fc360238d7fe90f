/*
 * A list item that shows a title in one text view and all its time entries in another, one entry
 * per line, with the current entry in bold. The recycler base calls onCreateViewHolder and
 * onBindViewHolder, which pass the work to createHolder and bind. The title, list and bold flag
 * are set once in the constructor and applied again on every bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.AvailableTimeInfoModel;

import java.util.List;

public class AvailableTimeAdapter extends NorviTixRecyclerViewItem {
    private List<AvailableTimeInfoModel.TimeModel> timeModels;
    private String title;
    private boolean boldTitle;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been made by this item's onCreateViewHolder.
        bind((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public AvailableTimeAdapter(String title, List<AvailableTimeInfoModel.TimeModel> timeModels, boolean boldTitle) {
        super();
        this.title = title;
        this.timeModels = timeModels;
        this.boldTitle = boldTitle;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_available_time;
    }

    protected ViewHolder createHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    protected void bind(ViewHolder holder) {
        holder.dayView.setText(title);
        // Bold is applied here, and cleared otherwise.
        if (boldTitle) {
            holder.dayView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.dayView.setTypeface(Typeface.DEFAULT);
        }
        // A separator goes before every entry except the first, so three entries give three lines
        // with no trailing separator.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null list throws NullPointerException here, and an empty list leaves the time text
        // empty.
        for (AvailableTimeInfoModel.TimeModel timeModel : timeModels) {
            String tmp = timeModel.timeDisplayString;
            if (builder.length() > 0) {
                tmp = System.getProperty("line.separator") + tmp;

            }
            builder.append(tmp);
            if (timeModel.isCurrent) {
                // The span runs from the end minus tmp's length, so it also covers the separator
                // in front of the entry. For example, with "9:00", then "\n" and "10:00", the
                // length is 10 and tmp is 6 characters long, so positions 4 to 10 are made bold.
                builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - tmp.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

        }
        holder.timeView.setText(builder);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView dayView;
        public TextView timeView;

        public ViewHolder(View view) {
            super(view);
            dayView = view.findViewById(com.norvitix.android.R.id.day);
            timeView = view.findViewById(com.lihang.R.id.time);

        }

    }
}
