// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps, not served): a plain
// in-memory model so the map screens run; nothing is drawn. Parceling is not modelled (nothing is written, no CREATOR).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One dash, dot or gap of a stroke pattern. */
public class PatternItem implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
