/*
 * Shows one gathering (an EventModel) as a list row with title, place, date, time, invitee count
 * and a cancelled or expired label, and lets rows take part in multiple selection through a shared
 * MultiSelector. An event is editable only when its status is non-zero and it has not expired;
 * only editable rows show a checkbox and can be toggled or picked by long press. In selection mode
 * an editable row's detail block sits 60dp to the right to reveal the checkbox, and unselected or
 * non-editable rows are drawn at half opacity. The holder keeps its mode flag and slide animator
 * across calls, so a mode switch animates once rather than on every call.
 */
package com.norvitix.android.ui.activity.gathering;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.SelectableHolder;
import unnamed.MultiSelector;

public class GatheringItem extends NorviTixRecyclerViewItem<GatheringItem.GatheringViewHolder> {
    private EventModel eventModel;
    private ListItemClickListener<EventModel> mOnClickListener;
    private MultiSelector mMultiSelector;
    /**
     * Passed to the selector together with the adapter position on every selection call; it is the
     * position given at construction, not the live adapter position.
     */
    private int mItemNum;
    /**
     * Both country ids default to 1 but the constructor always replaces them; when they differ,
     * the time line gets a local-time suffix.
     */
    private int mCurrentCountryId = 1;
    private int mSelectedCountryId = 1;

    private View.OnLongClickListener onLongClickListener;

    /**
     * Holds the row's views and its selection-mode state; the item writes isEditable on each bind,
     * and updateMode reads it when the mode changes.
     */
    public static class GatheringViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {
        private View detailContainer;
        private TextView gatheringTitle;
        private TextView gatheringAddress;
        private TextView gatheringDate;
        private TextView gatheringPersions;
        private TextView gatheringTime;
        private TextView gatheringStatus;
        private CheckBox checkBox;

        private boolean isEditable;
        private MultiSelector multiSelector;
        private boolean isEditMode;
        private boolean mIsSelectable = false;
        /**
         * Container X is read once in the constructor and used as the rest position: equality with
         * it means the block has not been shifted, and restoring sets it back to this value.
         */
        private final float detailContainerX;

        /**
         * Slide animator from the rest X to 60dp; it stays non-null while the block may be
         * shifted, so leaving selection mode can play it in reverse, and it is cleared once that
         * reverse ends.
         */
        private ObjectAnimator animator;

        public GatheringViewHolder(View itemView, MultiSelector mMultiSelector) {
            super(itemView);
            this.multiSelector = mMultiSelector;

            detailContainer = itemView.findViewById(R.id.detailContainer);
            detailContainerX = detailContainer.getX();

            checkBox = itemView.findViewById(R.id.checkbox);
            gatheringTitle = itemView.findViewById(R.id.gathering_title);
            gatheringAddress = itemView.findViewById(R.id.gathering_address);
            gatheringDate = itemView.findViewById(R.id.gathering_date);
            gatheringPersions = itemView.findViewById(R.id.gathering_persons);
            gatheringTime = itemView.findViewById(R.id.gathering_time);
            gatheringStatus = itemView.findViewById(R.id.gathering_status);
        }

        /**
         * Drops both listeners set in onBindViewHolder, which capture the item and its EventModel,
         * so a recycled view holds no callbacks into an old row until the next bind sets new ones.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            this.itemView.setOnClickListener(null);
            this.itemView.setOnLongClickListener(null);
        }

        public boolean isActivated() {
            return itemView.isActivated();
        }

        /**
         * Selection highlight is the row view's activated state.
         */
        @Override
        public void setActivated(boolean activated) {
            itemView.setActivated(activated);
        }

        public boolean isSelectable() {
            return mIsSelectable;
        }

        /**
         * Stores the flag, then runs updateMode only when the selector's selection mode differs
         * from isEditMode, so repeated calls within one mode do not restart the slide or reset the
         * checkbox.
         */
        @Override
        public void setSelectable(boolean selectable) {
            mIsSelectable = selectable;
            if (multiSelector.isSelectionMode()) {
                if (!isEditMode) {
                    isEditMode = true;
                    updateMode();
                }
            } else {
                if (isEditMode) {
                    isEditMode = false;
                    updateMode();
                }
            }
        }

        /**
         * Screen position decides whether to animate or jump: with a top edge at y -20 or 0 the
         * block is set directly, while at y 140 the animator runs.
         */
        private void updateMode() {
            int[] locations = new int[2];
            itemView.getLocationOnScreen(locations);
            if (mIsSelectable) {
                // Unchecked or non-editable rows are dimmed to half opacity on entering selection
                // mode; checked editable rows keep their current alpha.
                if (!checkBox.isChecked() || !isEditable) {
                    detailContainer.setAlpha(0.5f);
                }

                // Slides only from the rest position, so a block that onBindViewHolder has already
                // shifted is not animated again.
                if (detailContainer.getX() == detailContainerX && isEditable) {
                    animator = ObjectAnimator.ofFloat(detailContainer, "X", detailContainerX, CommonUtils.dpToPx(this.itemView.getContext(), 60));
                    if (locations[1] > 0) {
                        animator.start();
                    } else {
                        detailContainer.setX(CommonUtils.dpToPx(this.itemView.getContext(), 60));
                    }
                }
            } else {
                detailContainer.setAlpha(1);
                // Reversing needs an existing animator; the listener clears it on end, and on
                // cancel it also snaps the block back so an interrupted reverse does not leave it
                // part-way.
                if (locations[1] > 0 && animator != null && isEditable) {
                        animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            detailContainer.setX(detailContainerX);
                            if (animator != null) {
                                animator.removeAllListeners();
                                animator = null;
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (animator != null) {
                                animator.removeAllListeners();
                                animator = null;
                            }
                        }
                    });
                    animator.reverse();
                } else {
                    // Off-screen rows, non-editable rows and rows never animated go straight back
                    // to the rest X.
                    detailContainer.setX(detailContainerX);
                    animator = null;
                }
                // Leaving selection mode always unchecks the box, whatever the selector has
                // stored.
                checkBox.setChecked(false);

            }
        }
    }

    /**
     * position is stored as mItemNum; the selector and both listeners are captured by the
     * callbacks set in onBindViewHolder, and longClickListener may be null.
     */
    public GatheringItem(final EventModel eventModel, int position, int mCurrentCountryId,  int mSelectedCountryId,  ListItemClickListener<EventModel> onClickListener,
                         View.OnLongClickListener longClickListener, MultiSelector multiSelector) {
        this.eventModel = eventModel;
        this.mItemNum = position;
        this.mOnClickListener = onClickListener;
        this.mMultiSelector = multiSelector;
        this.mCurrentCountryId = mCurrentCountryId;
        this.mSelectedCountryId = mSelectedCountryId;
        this.onLongClickListener = longClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gathering_list_item_view;
    }

    @Override
    protected GatheringViewHolder onCreateViewHolder(View itemView) {
        return new GatheringViewHolder(itemView, mMultiSelector);
    }

    @Override
    protected void onBindViewHolder(final GatheringViewHolder viewHolder) {
        // Hands the holder, its adapter position and mItemNum to the selector first; the later
        // isSelected and setSelected calls use the same position pair.
        mMultiSelector.bindSelection(viewHolder, viewHolder.getAdapterPosition(), mItemNum);
        // Status 0 or isExpired true gives a hidden checkbox; INVISIBLE rather than GONE keeps its
        // space in the layout.
        if (eventModel.status != 0 && !eventModel.isExpired) {
            viewHolder.isEditable = true;
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isEditable = false;
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        }

        // Only editable events change selection, and the checkbox and alpha are synced with
        // isSelected only when toggleSelection returns true; the outer listener hears every click,
        // editable or not.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventModel.status != 0 && !eventModel.isExpired) {
                    if (mMultiSelector.toggleSelection(viewHolder)) {
                        if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(),
                                mItemNum)) {
                            viewHolder.checkBox.setChecked(true);
                            viewHolder.detailContainer.setAlpha(1f);
                        } else {
                            viewHolder.checkBox.setChecked(false);
                            viewHolder.detailContainer.setAlpha(0.5f);
                        }
                    }
                }
                mOnClickListener.onItemClicked(GatheringItem.this.eventModel);
            }
        });
        // Outside selection mode a long press pre-selects an editable event and then calls the
        // optional listener; inside selection mode the press does nothing. Returning true in both
        // cases consumes the press, so no click follows it.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!mMultiSelector.isSelectionMode()) {
                    if (eventModel.status != 0 && !eventModel.isExpired) {
                        mMultiSelector.setSelected(viewHolder.getAdapterPosition(), mItemNum, true);
                        viewHolder.checkBox.setChecked(true);
                    }
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClick(view);
                    }
                }
                return true;
            }
        });

        // Checkbox mirrors the selector's stored state, and the alpha rule below also reads it.
        viewHolder.checkBox.setChecked(mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum));
        if (mMultiSelector.isSelectionMode()) {
            if (eventModel.status != 0 && !eventModel.isExpired) {
                // A rebound view may already be shifted, so the block is moved to 60dp only from
                // the rest X, and the move is immediate with no animation while binding.
                if (viewHolder.detailContainer.getX() == viewHolder.detailContainerX) {
                    viewHolder.detailContainer.setX(CommonUtils.dpToPx(viewHolder.itemView.getContext(), 60));
                }

                if (mMultiSelector.isSelected(viewHolder.getAdapterPosition(), mItemNum) || viewHolder.checkBox.isChecked()) {
                    viewHolder.detailContainer.setAlpha(1f);
                } else {
                    viewHolder.detailContainer.setAlpha(0.5f);
                }

            } else {
                // Non-editable rows are put back at the rest X and dimmed while selection mode is
                // on.
                if (viewHolder.detailContainer.getX() != viewHolder.detailContainerX) {
                    viewHolder.detailContainer.setX(viewHolder.detailContainerX);
                }
                viewHolder.detailContainer.setAlpha(0.5f);
            }
        } else {
            viewHolder.detailContainer.setAlpha(1f);
        }

        viewHolder.gatheringTitle.setText(eventModel.name);
        // Without a place or a place name, the address line shows the waiting-for-location text.
        if (eventModel.poi == null || eventModel.poi.name == null) {
            viewHolder.gatheringAddress.setText(R.string.meal_invitation_waiting_for_confirm_location);
        } else {
            viewHolder.gatheringAddress.setText(eventModel.poi.name);
        }

        // An absent or empty local time clears both the date and time lines, so a recycled row
        // shows no old values.
        if (eventModel.eventLocalTime == null || StringUtils.isEmpty(eventModel.eventLocalTime)) {
            viewHolder.gatheringDate.setText("");
            viewHolder.gatheringTime.setText("");
        } else {
            String suffix = "";
            // With current country 1 and selected country 2, the time reads as the formatted time
            // followed by the bracketed local-time label; equal ids add nothing.
            if(mCurrentCountryId != mSelectedCountryId){
                suffix = "(" + viewHolder.itemView.getContext().getString(R.string.meal_invitation_local_time) + ")";
            }
            // Both lines hand the same string and the pattern yyyy-MM-dd'T'HH:mm:ss to
            // CommonUtils.formatDate; the time line passes HH:mm in the second slot where the date
            // line passes null.
            viewHolder.gatheringDate.setText(CommonUtils.formatDate(eventModel.eventLocalTime, null, "yyyy-MM-dd'T'HH:mm:ss", null));
            viewHolder.gatheringTime.setText(CommonUtils.formatDate(eventModel.eventLocalTime, "HH:mm", "yyyy-MM-dd'T'HH:mm:ss", null) + suffix);
        }
        viewHolder.gatheringPersions.setText(String.format(viewHolder.itemView.getResources().getString(R.string.gathering_numbers), this.eventModel.inviteeCount));

        // Status 0 wins over expiry: an event that is cancelled and also expired shows the
        // cancelled label.
        if (eventModel.status == 0){
            viewHolder.gatheringStatus.setText(R.string.meal_invitation_cancelled);
            viewHolder.gatheringStatus.setVisibility(View.VISIBLE);
        } else if (eventModel.isExpired) {
            viewHolder.gatheringStatus.setText(R.string.meal_invitation_expired);
            viewHolder.gatheringStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gatheringStatus.setVisibility(View.INVISIBLE);
        }
    }
}
