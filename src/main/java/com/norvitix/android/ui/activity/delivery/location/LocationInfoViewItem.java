/*
 * Wraps LocationInfoFragment as a recycler list item. Creating the view holder creates the
 * fragment once, hands it the listener and bundle given to the constructor, and places it into the
 * holder's location_info container through the supplied FragmentManager. The getters return the
 * latest fragment and holder.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import androidx.fragment.app.FragmentManager;

public class LocationInfoViewItem extends NorviTixRecyclerViewItem<LocationInfoViewItem.LocationInfoViewHolder> {

    private FragmentManager fragmentManager;
    private Bundle bundle;
    private LocationInfoFragment locationInfoFragment;
    private LocationInfoFragment.OnLocationChangedListener onLocationChangedListener;
    private LocationInfoViewHolder locationInfoViewHolder;

    public LocationInfoViewItem(FragmentManager fragmentManager, Bundle bundle, LocationInfoFragment.OnLocationChangedListener onLocationChangedListener) {
        this.fragmentManager = fragmentManager;
        this.bundle = bundle;
        this.onLocationChangedListener = onLocationChangedListener;
    }

    public LocationInfoFragment getLocationInfoFragment(){
        return locationInfoFragment;
    }

    public LocationInfoViewHolder getLocationInfoViewHolder() {
        return locationInfoViewHolder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.delivery_location_info_item;
    }

    @Override
    protected LocationInfoViewHolder onCreateViewHolder(View itemView) {
        // Each new holder replaces the stored one. The fragment is created on the first call only
        // and reused after that, and the listener and bundle are applied again before every
        // replace transaction.
        locationInfoViewHolder = new LocationInfoViewHolder(itemView);
        if (locationInfoFragment == null) {
            locationInfoFragment = new LocationInfoFragment();
        }
        locationInfoFragment.setOnLocationChangedListener(onLocationChangedListener);
        locationInfoFragment.setArguments(bundle);
        // The replace uses the class name as the tag.
        fragmentManager.beginTransaction().replace(R.id.location_info, locationInfoFragment, LocationInfoFragment.class.getName()).commit();
        return locationInfoViewHolder;
    }

    /**
     * Nothing is bound here, because the fragment fills the item's content itself.
     */
    @Override
    protected void onBindViewHolder(LocationInfoViewHolder locationInfoViewHolder) {
    }

    public static class LocationInfoViewHolder extends NorviTixRecyclerViewHolder {

        public View container;

        public LocationInfoViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.location_info);
        }
    }
}
