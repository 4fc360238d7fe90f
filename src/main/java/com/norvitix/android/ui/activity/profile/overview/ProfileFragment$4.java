/*
 * Callback that receives a location and requests activities with it through the fragment's
 * ProfileBean, passing the constant 20. Unlike ProfileFragment$1, the fourth argument and the last
 * argument come from the bean itself: getSsoUserId unless refreshing, and getTag. The bean is
 * fetched from the fragment again for each of these uses. write delegates to
 * RemoteActionCompatParcelizer, which repeats the request with a null location.
 */
package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.location.NorviTixLocation;

import unnamed.access$002;
import unnamed.equal;

public final class ProfileFragment$4 implements equal {
    private ProfileFragment fragment;
    /**
     * When true, the SSO user id is replaced by null in the request.
     */
    private boolean isRefresh;

    public ProfileFragment$4(ProfileFragment fragment, boolean z) {
        this.fragment = fragment;
        this.isRefresh = z;
    }

    public final void read(NorviTixLocation norviTixLocation) {
        // The location is converted by access$002.read first; the tag is read from the same bean
        // that issues the request.
        ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), this.fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver, 20, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getSsoUserId(), access$002.read(norviTixLocation), this.fragment.MediaSessionCompat$Token, ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getTag());
    }

    /**
     * No-op, as is AudioAttributesCompatParcelizer.
     */
    public final void read() {
    }

    public final void AudioAttributesCompatParcelizer() {
    }

    public final void RemoteActionCompatParcelizer() {
        // Same request with null in place of the location; everything else must match
        // read(NorviTixLocation).
        ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), this.fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver, 20, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getSsoUserId(), null, this.fragment.MediaSessionCompat$Token, ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getTag());
    }

    public final void write() {
        // Same request as read(NorviTixLocation) but without a location.
        RemoteActionCompatParcelizer();
    }
}
