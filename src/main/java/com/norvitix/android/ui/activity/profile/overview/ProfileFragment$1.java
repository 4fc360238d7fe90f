/*
 * Callback that receives a location and then requests activities through the ProfileBean returned
 * by ProfileFragment.MediaBrowserCompat$MediaItem. The request passes the constant 20 and several
 * values read from the fragment. The location comes first, and the fourth argument depends on the
 * refresh flag. read(NorviTixLocation) sends the converted location, while write and
 * RemoteActionCompatParcelizer send the same request with no location.
 */
package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.location.NorviTixLocation;

import unnamed.access$002;
import unnamed.equal;

public final class ProfileFragment$1 implements equal {
    private ProfileFragment fragment;
    /**
     * When true, the fourth argument to getActivities is null, otherwise it is the fragment's
     * MediaBrowserCompat$CustomActionResultReceiver value.
     */
    private boolean isRefresh;

    public ProfileFragment$1(ProfileFragment fragment, boolean z) {
        this.fragment = fragment;
        this.isRefresh = z;
    }

    public final void read(NorviTixLocation norviTixLocation) {
        // The location is converted by access$002.read before it is passed; the other arguments
        // are read from the fragment at call time.
        ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), this.fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver, 20, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), access$002.read(norviTixLocation), this.fragment.MediaSessionCompat$Token, this.fragment.PlaybackStateCompat$CustomAction);
    }

    /**
     * No-op in this implementation of equal, as is AudioAttributesCompatParcelizer.
     */
    public final void read() {
    }

    public final void AudioAttributesCompatParcelizer() {
    }

    /**
     * Same request as read(NorviTixLocation), but with null in place of the location.
     */
    public final void RemoteActionCompatParcelizer() {
        ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), this.fragment.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver, 20, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), null, this.fragment.MediaSessionCompat$Token, this.fragment.PlaybackStateCompat$CustomAction);
    }

    /**
     * Takes the same path as RemoteActionCompatParcelizer, so the request goes out without a
     * location.
     */
    public final void write() {
        RemoteActionCompatParcelizer();
    }
}
