package com.norvitix.android.ui.activity.sr2.bookmark;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * <p>Item that displays a switch to toggle if a bookmark is public or not</p>
 */
public class PublicSwitchItem extends NorviTixRecyclerViewItem<PublicSwitchItem.PulbicSwitchViewHolder> {


    /**
     * <p>The fragment that is told about changes of the switch</p>
     */
    private Sr2CategoryFragment mFragment;

    /**
     * <p>Whether or not this bookmark is public</p>
     */
    private boolean mIsPublic;

    /**
     * <p>Constructor that initializes the passed in fragment and the initial state of mIsPublic</p>
     *
     * @param fragment The fragment that is told about changes of the switch
     * @param isPublic Default state of mIsPublic
     */
    public PublicSwitchItem(Sr2CategoryFragment fragment, boolean isPublic) {
        mFragment = fragment;
        mIsPublic = isPublic;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_public_switch;
    }

    @Override
    protected PulbicSwitchViewHolder onCreateViewHolder(View view) {
        return new PulbicSwitchViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(PulbicSwitchViewHolder viewHolder) {
        // The switch state is set before the listener is replaced, so this call does not reach
        // this item's own listener.
        viewHolder.switchCompat.setChecked(mIsPublic);

        viewHolder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isPublic) {
                // Keeps mIsPublic in step with the switch, so a later rebind restores the user's
                // choice rather than the constructor value.
                mIsPublic = isPublic;
                // Every toggle is passed on to the fragment, including ones made by the user after
                // binding.
                mFragment.setPublic(isPublic);
            }
        });

    }

    public static class PulbicSwitchViewHolder extends NorviTixRecyclerViewHolder {

        private SwitchCompat switchCompat;

        public PulbicSwitchViewHolder(View itemView) {
            super(itemView);
            switchCompat = (SwitchCompat) itemView.findViewById(R.id.switch_compat_0927);
        }
    }
}
