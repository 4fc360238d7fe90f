/*
 * Binds one delivery-time row in a recycler list. The row shows a formatted minutes value,
 * optionally followed by a second text built from flags and unitType, and it forwards clicks to
 * the supplied listener. onCreateViewHolder builds a TimeViewHolder through newViewHolder, and
 * onBindViewHolder casts back to that type before bind fills it. The click listener is attached on
 * each bind and removed when the view is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public class TopShouldStartLoadWithRequestEventCompanion extends NorviTixRecyclerViewItem {
    private View.OnClickListener onClickListener;
    private int minutes;
    private int unitType;
    private int flags;

    public static class TimeViewHolder extends NorviTixRecyclerViewHolder {
        private TextView timeText;

        public TimeViewHolder(View view) {
            super(view);
            this.timeText = (TextView) view.findViewById(com.norvitix.android.R.id.item_min_time);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the listener so a recycled view does not keep calling the previous item's
            // handler.
            this.itemView.setOnClickListener(null);
        }
    }

    public TopShouldStartLoadWithRequestEventCompanion(View.OnClickListener onClickListener2, int unitType2, int minutes2, int flags2) {
        this.onClickListener = onClickListener2;
        this.unitType = unitType2;
        this.minutes = minutes2;
        this.flags = flags2;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder always returns a TimeViewHolder from
        // newViewHolder.
        bind((TimeViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newViewHolder(v);
    }

    protected void bind(TimeViewHolder viewHolder) {
        // For minutes of 0 or more, such as 25, the text is the time string formatted with 25,
        // then " / ", then the formatted second string. A negative value shows only the time
        // string, formatted with that negative number.
        if (this.minutes >= 0) {
            String scoreText = String.format(viewHolder.itemView.getContext().getString(com.daltelor.R.string.delivery_sr2_delivery_min), new Object[]{DeliveryTextFormatter.format(viewHolder.itemView.getContext(), this.flags, this.unitType, false)});
            TextView textView = viewHolder.timeText;
            StringBuilder sb = new StringBuilder();
            sb.append(String.format(viewHolder.itemView.getContext().getString(com.daltelor.R.string.delivery_sr2_delivery_time), new Object[]{Integer.valueOf(this.minutes)}));
            sb.append(" / ");
            sb.append(scoreText);
            textView.setText(sb.toString());
        } else {
            viewHolder.timeText.setText(String.format(viewHolder.itemView.getContext().getString(com.daltelor.R.string.delivery_sr2_delivery_time), new Object[]{Integer.valueOf(this.minutes)}));
        }
        viewHolder.itemView.setOnClickListener(this.onClickListener);
    }

    protected TimeViewHolder newViewHolder(View view) {
        return new TimeViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_delivery_detail_time;
    }
}
