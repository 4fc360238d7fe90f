/*
 * Backs one row of a booking result list that shows a notification switch and a bookmark switch
 * and reports their states to the owning fragment. The row's look depends on whether the current
 * user is a guest: guests get the notification row and its separator line hidden and the bookmark
 * switch turned off, while signed-in users see both with bookmarking on. On bind, the current
 * states are pushed to the fragment once, then listeners forward each later toggle. Listeners are
 * detached when the view is recycled so a reused view does not report into an earlier binding.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingFlowResultFrament;

/**
 * Holds the fragment that receives switch changes and the booking the row belongs to.
 */
public class NewInstanceSchemas extends NorviTixRecyclerViewItem {
    public BookingFlowResultFrament fragment;
    public BookingModel bookingModel;

    @Override
    public int getLayoutId() {
        return R.layout.booking_result_condition_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because the holder passed in is always the one built by createViewHolder.
        bindViews((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public NewInstanceSchemas(BookingFlowResultFrament fragment, BookingModel bookingModel) {
        this.fragment = fragment;
        this.bookingModel = bookingModel;
    }

    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    protected void bindViews(ViewHolder holder) {
        // The guest check runs on every bind, so a rebound row follows the current login state.
        // The notification switch's own checked state is never set here.
        if (AuthStore.getIsGuest()) {
            holder.notificationSwitchLayout.setVisibility(View.GONE);
            holder.bookmarkSwitch.setChecked(false);
            holder.itemView.findViewById(R.id.notification_switch_separate_line).setVisibility(View.GONE);
        } else {
            holder.notificationSwitchLayout.setVisibility(View.VISIBLE);
            holder.bookmarkSwitch.setChecked(true);
            holder.itemView.findViewById(R.id.notification_switch_separate_line).setVisibility(View.VISIBLE);
        }
        // Both setChecked calls above run before this bind attaches its listeners, so the fragment
        // is told the starting values explicitly here. The notification value is whatever state
        // the switch already holds, from the layout or an earlier bind.
        fragment.setNotificationEnabled(holder.notificationSwitch.isChecked());
        fragment.updateBookmarkState(holder.bookmarkSwitch.isChecked());

        // Each bind attaches fresh listeners that forward the new checked value straight to the
        // fragment.
        holder.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fragment.setNotificationEnabled(isChecked);
            }
        });

        holder.bookmarkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fragment.updateBookmarkState(isChecked);
            }
        });
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree for them again.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
        private final SwitchCompat notificationSwitch;
        private final SwitchCompat bookmarkSwitch;
        private final View notificationSwitchLayout;
        private final View separate;

        public ViewHolder(View itemView) {
            super(itemView);
            notificationSwitch = itemView.findViewById(R.id.notification_switch);
            bookmarkSwitch = itemView.findViewById(R.id.bookmark_poi_switch);
            notificationSwitchLayout = itemView.findViewById(R.id.notification_switch_layout);
            separate = itemView.findViewById(R.id.separate);
        }

        @Override public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing both listeners stops setChecked calls in the next bind from reaching a
            // fragment from an earlier binding.
            notificationSwitch.setOnCheckedChangeListener(null);
            bookmarkSwitch.setOnCheckedChangeListener(null);
        }
    }
}
