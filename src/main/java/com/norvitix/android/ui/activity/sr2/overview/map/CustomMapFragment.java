/*
 * Wraps the map view from SupportMapFragment inside a MapWrapperLayout so that a drag listener can
 * observe touches on the map, while getView still returns the map's own view.
 */
package com.norvitix.android.ui.activity.sr2.overview.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import com.belritec.util.Log;

public class CustomMapFragment extends SupportMapFragment {

    private static final String TAG = CustomMapFragment.class.getSimpleName();
    private View mOriginalView;
    private MapWrapperLayout mMapWrapperLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The wrapper exists before the super call, so a layout is returned even if the map view
        // fails with a NullPointerException; that error is logged and leaves mOriginalView null.
        mMapWrapperLayout = new MapWrapperLayout(getActivity().getApplicationContext());
        try {
            mOriginalView = super.onCreateView(inflater, viewGroup, savedInstanceState);
            mMapWrapperLayout.addView(mOriginalView);
        } catch (NullPointerException e) {
            Log.e(TAG, e);
        }
        return mMapWrapperLayout;
    }

    @Override
    public View getView() {
        return mOriginalView;
    }

    /**
     * Works only after onCreateView, because the wrapper is created there.
     */
    public void setOnDragListener(MapWrapperLayout.OnDragListener onDragListener) {
        mMapWrapperLayout.setOnDragListener(onDragListener);
    }

    @Override
    public void onDetach() {
        // Swaps in an empty listener so that drags after detach no longer reach the listener set
        // earlier.
        mMapWrapperLayout.setOnDragListener(new MapWrapperLayout.OnDragListener() {
            @Override
            public void onDrag(MotionEvent motionEvent) {
            }
        });
        super.onDetach();
    }

}
