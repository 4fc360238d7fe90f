/*
 * Callback that receives a location and requests activities for a given BookingsModel through the
 * fragment's ProfileBean. It passes 0 and 7 where the other ProfileFragment callbacks pass a
 * fragment field and 20. The tag comes from the model captured at construction. Both request paths
 * skip the call when the fragment has no bean. write delegates to RemoteActionCompatParcelizer,
 * which sends a null location.
 */
package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.ProfileBean;

import unnamed.access$002;
import unnamed.equal;

public final class ProfileFragment$9 implements equal {
    /**
     * Kept only for its tag, read at request time rather than at construction.
     */
    private BookingsModel model;
    private ProfileFragment fragment;
    /**
     * When true, the fourth argument is null instead of the fragment's
     * MediaBrowserCompat$CustomActionResultReceiver value.
     */
    private boolean isRefresh;

    public ProfileFragment$9(ProfileFragment fragment, boolean z, BookingsModel bookingsModel) {
        this.fragment = fragment;
        this.isRefresh = z;
        this.model = bookingsModel;
    }

    public final void read(NorviTixLocation norviTixLocation) {
        ProfileBean profileBean = ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment);
        // With no bean, nothing is requested and no error is raised.
        if (profileBean != null) {
            // The location goes through access$002.read before it is passed.
            profileBean.getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), 0, 7, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), access$002.read(norviTixLocation), this.fragment.MediaSessionCompat$Token, this.model.tag);
        }
    }

    /**
     * No-op, as is AudioAttributesCompatParcelizer.
     */
    public final void read() {
    }

    public final void AudioAttributesCompatParcelizer() {
    }

    public final void RemoteActionCompatParcelizer() {
        ProfileBean profileBean = ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment);
        if (profileBean != null) {
            // Matches read(NorviTixLocation) except that the location argument is null.
            profileBean.getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), 0, 7, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), null, this.fragment.MediaSessionCompat$Token, this.model.tag);
        }
    }

    public final void write() {
        // Takes the null-location path.
        RemoteActionCompatParcelizer();
    }
}
