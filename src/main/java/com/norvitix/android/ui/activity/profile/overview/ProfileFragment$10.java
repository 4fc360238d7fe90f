package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.location.NorviTixLocation;

import unnamed.access$002;
import unnamed.equal;

/**
 * Same shape as ProfileFragment$1, but it sends 0 and 7 where that class sends the fragment field
 * and 20, and it may carry its own hint.
 */
final class ProfileFragment$10 implements equal {
    private ProfileFragment fragment;
    private boolean isRefresh;
    private Object hint;

    ProfileFragment$10(ProfileFragment fragment, boolean z, Object obj) {
        this.fragment = fragment;
        this.isRefresh = z;
        this.hint = obj;
    }

    public final void read(NorviTixLocation norviTixLocation) {
        // A non-null hint replaces the fragment's PlaybackStateCompat$CustomAction as the last
        // argument; a null hint keeps the fragment's value.
        ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), 0, 7, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), access$002.read(norviTixLocation), this.fragment.MediaSessionCompat$Token, this.hint == null ? this.fragment.PlaybackStateCompat$CustomAction : this.hint);
    }

    public final void read() {
    }

    public final void AudioAttributesCompatParcelizer() {
    }

    /**
     * Same request with null in place of the location; the refresh and hint rules are unchanged.
     */
    public final void RemoteActionCompatParcelizer() {
        ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment).getActivities(ProfileFragment.AudioAttributesCompatParcelizer(this.fragment), 0, 7, this.isRefresh ? null : ProfileFragment.MediaBrowserCompat$CustomActionResultReceiver(this.fragment), null, this.fragment.MediaSessionCompat$Token, this.hint == null ? this.fragment.PlaybackStateCompat$CustomAction : this.hint);
    }

    public final void write() {
        RemoteActionCompatParcelizer();
    }
}
