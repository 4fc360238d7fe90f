package com.norvitix.android.ui.activity.profile.overview;

import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;

/**
 * Applies a like/unlike reply to the text view held by MediaBrowserCompat$ItemReceiver.
 */
final class ProfileFragment$6 implements IResponseHandler {
    private ProfileFragment fragment;

    ProfileFragment$6(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
        LikePhotoModel likePhotoModel = (LikePhotoModel) hint;
        TextView textView;
        try {
            // If the fragment is inactive, or the holder, text view or model is missing, the
            // method returns without touching anything.
            if (!this.fragment.isActive() || ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment) == null ||
                    (textView = ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment).IconCompatParcelizer) == null || likePhotoModel == null) {
                return;
            }
            // The PhotoModel is read from the view's own tag, so the update reaches the model
            // bound to that view. Any other tag type is ignored.
            Object tag = textView.getTag(R.id.photo_model);
            if (tag == null || !(tag instanceof PhotoModel)) {
                return;
            }
            PhotoModel photoModel = (PhotoModel) tag;
            photoModel.likeCount = likePhotoModel.photoLikeCount;
            // The count comes from the server. For example, 0 shows empty text and 3 shows "3".
            textView.setText(likePhotoModel.photoLikeCount > 0 ? String.valueOf(likePhotoModel.photoLikeCount) : "");
            // The liked state is flipped locally, not read from the reply, so each success counts
            // as one toggle.
            photoModel.isLiked = !photoModel.isLiked;
            textView.setSelected(photoModel.isLiked);
            textView.setEnabled(true);
        } catch (Exception e) {
        }
    }

    public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
        try {
            // Failure only re-enables the view; the count and the liked state stay as they were.
            if (this.fragment.isActive() && ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment) != null) {
                TextView textView = ProfileFragment.MediaBrowserCompat$ItemReceiver(this.fragment).IconCompatParcelizer;
                if (textView != null && this.fragment.isActive()) {
                    textView.setEnabled(true);
                }
            }
        } catch (Exception e) {
        }
    }
}
