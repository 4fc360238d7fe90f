/*
 * Builds one list row for an EventModel and binds the event's title, place name, date, time,
 * invitee count and status onto a GatheringViewHolder, with a checkbox and a sliding detail
 * container for multi-select. The item keeps the event, its selectionKey and a shared
 * selectionTracker. onCreateViewHolder hands the tracker to each new holder, and onBindViewHolder
 * fills that holder and wires its click and long-click handlers. A row can be selected only while
 * the event's status is non-zero and it is not expired. The holder answers the tracker's
 * getJSHierarchy calls by sliding and dimming its detail container.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.GZipEncoding;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class GatheringListAdapter extends NorviTixRecyclerViewItem {

    /**
     * Static and not final, and XORed with a fixed constant in decodeString, so changing it
     * changes every string that method decodes.
     */
    private static long cipherKey = 8635394434152037884L;

    private EventModel event;
    /**
     * Passed with the adapter position to every selectionTracker lookup, so this row's check state
     * is read and written under this key.
     */
    private int selectionKey;
    private ListItemClickListener<EventModel> itemClickListener;
    private getSelectedErrorHoverIconColor selectionTracker;
    private View.OnLongClickListener longClickListener;

    /**
     * This and timeZoneOffset are only compared for equality; when they differ, a local-time label
     * is appended to the shown time.
     */
    private int localOffset;
    private int timeZoneOffset;

    public GatheringListAdapter(EventModel event,
                                int selectionKey,
                                int timeZoneOffset,
                                int localOffset,
                                ListItemClickListener<EventModel> itemClickListener,
                                View.OnLongClickListener longClickListener,
                                getSelectedErrorHoverIconColor selectionTracker) {
        this.event = event;
        this.selectionKey = selectionKey;
        this.itemClickListener = itemClickListener;
        this.selectionTracker = selectionTracker;

        this.timeZoneOffset = timeZoneOffset;
        this.localOffset = localOffset;
        this.longClickListener = longClickListener;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast assumes the holder came from createViewHolder; a holder of any other type
        // throws ClassCastException here.
        bindViewHolder((GatheringViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    /**
     * A subclass may override this, but it must still return a GatheringViewHolder because
     * onBindViewHolder casts to it.
     */
    protected GatheringViewHolder createViewHolder(View v) {
        return new GatheringViewHolder(v, selectionTracker);
    }

    // Decodes an encoded string with the given seed
    private static String decodeString(int seed, char[] input) {
        // Two passes share state.getAuthRequestContext as their index, and nothing here increments
        // it, so the loops rely on generatePageId.advance to move it forward. The first pass XORs
        // each GZipEncoding.t result with cipherKey ^ 0xe542919d462fd653L, and the second turns
        // each long into a char. The output has the same length as the input, and empty input
        // gives an empty string.
        CipherState state = new CipherState();
        state.getJSHierarchy = seed;
        int length = input.length;
        long[] mixed = new long[length];
        state.getAuthRequestContext = 0;
        while (state.getAuthRequestContext < input.length) {
            mixed[state.getAuthRequestContext] = GZipEncoding.t(input[state.getAuthRequestContext], state, state)
                    ^ (cipherKey ^ 0xe542919d462fd653L);
            generatePageId.advance(state, state);
        }
        char[] chars = new char[length];
        state.getAuthRequestContext = 0;
        while (state.getAuthRequestContext < input.length) {
            // The (char)(int) casts keep only the low 16 bits of each mixed value.
            chars[state.getAuthRequestContext] = (char) (int) mixed[state.getAuthRequestContext];
            generatePageId.advance(state, state);
        }
        return new String(chars);
    }

    protected void bindViewHolder(final GatheringViewHolder holder) {
        // The holder is passed to the tracker before any of its flags or views are set for this
        // bind.
        selectionTracker.getAuthRequestContext(holder, holder.getAdapterPosition(), selectionKey);
        // INVISIBLE keeps the checkbox's layout space, so the row's text does not shift between
        // selectable and unselectable rows.
        if (event.status != 0 && !event.isExpired) {
            holder.selectable = true;
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.selectable = false;
            holder.checkBox.setVisibility(View.INVISIBLE);
        }
        // Listeners are rebuilt on every bind and cleared in onViewRecycled, so each one captures
        // only the current event and holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event.status != 0 && !event.isExpired) {
                    // The checkbox and alpha change only when the tracker accepts the holder, but
                    // itemClickListener is called in every case, even for cancelled or expired
                    // events.
                    if (selectionTracker.setCustomHttpHeaders(holder)) {
                        if (selectionTracker.isCompatVectorFromResourcesEnabled(holder.getAdapterPosition(), selectionKey)) {
                            holder.checkBox.setChecked(true);
                            holder.detailContainer.setAlpha(1.0f);
                        } else {
                            holder.checkBox.setChecked(false);
                            holder.detailContainer.setAlpha(0.5f);
                        }
                    }
                }
                itemClickListener.onItemClicked(event);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it; the inner steps
                // run only when the tracker's getAuthRequestContext() is false.
                if (!selectionTracker.getAuthRequestContext()) {
                    if (event.status != 0 && !event.isExpired) {
                        selectionTracker.getJSHierarchy(holder.getAdapterPosition(), selectionKey, true);
                        holder.checkBox.setChecked(true);
                    }
                    if (longClickListener != null) {
                        longClickListener.onLongClick(v);
                    }
                }
                return true;
            }
        });

        // Check state comes from the tracker by position and key, so a recycled view does not keep
        // the previous row's check.
        holder.checkBox.setChecked(selectionTracker.isCompatVectorFromResourcesEnabled(holder.getAdapterPosition(), selectionKey));
        if (selectionTracker.getAuthRequestContext()) {
            if (event.status != 0 && !event.isExpired) {
                // The exact float comparison with initialX moves the container only if it is still
                // at rest, so a row that is already offset is left alone.
                if (holder.detailContainer.getX() == holder.initialX) {
                    holder.detailContainer.setX(setInitialActivityCount.setCustomHttpHeaders(holder.itemView.getContext(), 60));
                }

                // A row that is neither marked in the tracker nor checked is dimmed to half
                // opacity.
                if (!selectionTracker.isCompatVectorFromResourcesEnabled(holder.getAdapterPosition(), selectionKey)
                        && !holder.checkBox.isChecked()) {
                    holder.detailContainer.setAlpha(0.5f);
                } else {
                    holder.detailContainer.setAlpha(1.0f);
                }
            } else {
                // Unselectable rows are put back at their rest position and always dimmed.
                if (holder.detailContainer.getX() != holder.initialX) {
                    holder.detailContainer.setX(holder.initialX);
                }
                holder.detailContainer.setAlpha(0.5f);
            }
        } else {
            holder.detailContainer.setAlpha(1.0f);
        }

        // title
        holder.titleView.setText(event.name);

        // address
        if (event.poi == null || event.poi.name == null) {
            // A missing poi or poi name falls back to the waiting-for-location string.
            holder.addressView.setText(com.daltelor.R.string.meal_invitation_waiting_for_confirm_location);
        } else {
            holder.addressView.setText(event.poi.name);
        }

        // date + time
        if (event.eventLocalTime == null || TextUtils.isEmpty(event.eventLocalTime)) {
            // Both views are cleared so a recycled row never shows an earlier event's date or
            // time.
            holder.dateView.setText("");
            holder.timeView.setText("");
        } else {
            String localT = "";
            // For example, offsets 8 and 8 add nothing, while 8 and 9 append "(" + label + ")" to
            // the time text.
            if (timeZoneOffset != localOffset) {
                localT = "(" + holder.itemView.getContext().getString(com.daltelor.R.string.meal_invitation_local_time) + ")";
            }
            // The date is parsed with the same input pattern as the time, and null is passed as
            // the output format.
            holder.dateView.setText(setInitialActivityCount.getAuthRequestContext(event.eventLocalTime, null,
                    "yyyy-MM-dd'T'HH:mm:ss", null));
            TextView timeView = holder.timeView;
            String eventLocalTime = event.eventLocalTime;
            // The seed is the fling velocity shifted right by 16 bits plus 33641; the decoded and
            // interned string is passed as the time's output format.
            int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33641;
            char[] encoded = {'\uabe7', '\u288e', '\uad47', '\u21f9', '\ua666'};
            timeView.setText(setInitialActivityCount.getAuthRequestContext(eventLocalTime,
                    decodeString(seed, encoded).intern(), "yyyy-MM-dd'T'HH:mm:ss", null) + localT);
        }
        // person number
        holder.personNumView.setText(
                String.format(
                        holder.itemView.getResources().getString(com.daltelor.R.string.gathering_numbers),
                        event.inviteeCount));

        // status
        if (event.status == 0) {
            // Cancelled wins over expired, so an expired event with status 0 shows the cancelled
            // text.
            holder.statusView.setText(com.daltelor.R.string.meal_invitation_cancelled);
            holder.statusView.setVisibility(View.VISIBLE);
        } else if (event.isExpired) {
            holder.statusView.setText(com.daltelor.R.string.meal_invitation_expired);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.gathering_listview_item;
    }

    /**
     * Caches the row's views and drives the detail container's slide between its rest X and the
     * offset X.
     */
    public static class GatheringViewHolder extends NorviTixRecyclerViewHolder
            implements setH5OptionMenuTextFlag {

        private CheckBox checkBox;
        private TextView titleView;
        private TextView addressView;
        private TextView dateView;
        private TextView timeView;
        private TextView personNumView;
        private TextView statusView;
        private View detailContainer;

        private getSelectedErrorHoverIconColor selectionTracker;
        private boolean selected = false;
        /**
         * Read in the constructor, and used as the rest position in every exact X comparison that
         * follows.
         */
        private final float initialX;
        private ObjectAnimator positionAnimator;
        private boolean selectable;
        /**
         * Holds the tracker state last acted on, so updateAnimation runs only when that state
         * flips, not on each repeat call.
         */
        private boolean animationScheduled;

        public GatheringViewHolder(View itemView, getSelectedErrorHoverIconColor selectionTracker) {
            super(itemView);
            this.selectionTracker = selectionTracker;
            detailContainer = itemView.findViewById(com.norvitix.android.R.id.detail_container);
            initialX = detailContainer.getX();
            checkBox = (CheckBox) itemView.findViewById(com.norvitix.android.R.id.check_box);
            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_title);
            addressView = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_address);
            dateView = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_date);
            personNumView = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_person_num);
            timeView = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_time);
            statusView = (TextView) itemView.findViewById(com.norvitix.android.R.id.gathering_status);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the listeners stops a recycled view from firing handlers tied to its
            // previous event.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
        }

        @Override
        public boolean getAuthRequestContext() {
            return itemView.isActivated();
        }

        @Override
        public void getPercentDownloaded(boolean b) {
            itemView.setActivated(b);
        }

        @Override
        public boolean isCompatVectorFromResourcesEnabled() {
            return selected;
        }

        @Override
        public void getJSHierarchy(boolean selected) {
            this.selected = selected;
            if (selectionTracker.getAuthRequestContext()) {
                if (!animationScheduled) {
                    animationScheduled = true;
                    updateAnimation();
                }
            } else {
                if (animationScheduled) {
                    animationScheduled = false;
                    updateAnimation();
                }
            }
        }

        private void updateAnimation() {
            int[] location = new int[2];
            // The on-screen Y decides between animating and jumping, because location[1] > 0 only
            // when the row's top is below the screen's top edge.
            itemView.getLocationOnScreen(location);
            if (selected) {
                // The row is dimmed while it is unchecked or cannot be selected.
                if (!checkBox.isChecked() || !selectable) {
                    detailContainer.setAlpha(0.5f);
                }

                if (detailContainer.getX() == initialX && selectable) {
                    positionAnimator = ObjectAnimator.ofFloat(
                            detailContainer, "X", initialX, setInitialActivityCount.setCustomHttpHeaders(itemView.getContext(), 60));
                    // animate only when the item's top is on screen, otherwise jump to the end position
                    if (location[1] > 0) {
                        positionAnimator.start();
                    } else {
                        detailContainer.setX(setInitialActivityCount.setCustomHttpHeaders(itemView.getContext(), 60));
                    }
                }
            } else {
                detailContainer.setAlpha(1.0f);
                // The existing animator is reversed only if it exists, the row is selectable and
                // the row is on screen. Both callbacks drop the animator, and a cancel also snaps
                // the container back to initialX.
                if (location[1] > 0 && positionAnimator != null && selectable) {
                    positionAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            detailContainer.setX(initialX);
                            if (positionAnimator != null) {
                                positionAnimator.removeAllListeners();
                                positionAnimator = null;
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (positionAnimator != null) {
                                positionAnimator.removeAllListeners();
                                positionAnimator = null;
                            }
                        }
                    });
                    positionAnimator.reverse();
                } else {
                    // Off-screen rows, unselectable rows, or rows with no animator snap straight
                    // back, and any stored animator is discarded.
                    detailContainer.setX(initialX);
                    positionAnimator = null;
                }
                // Leaving the selected state always unchecks the box, whichever branch ran above.
                checkBox.setChecked(false);
            }
        }
    }
}
