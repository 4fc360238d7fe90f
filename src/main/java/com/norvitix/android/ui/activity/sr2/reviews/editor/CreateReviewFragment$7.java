/*
 * Callback that runs as each photo of a loaded review finishes downloading, adding any returned
 * local path to the fragment. When the stream's read count equals the review's photo count, every
 * path held by the upload photo manager is passed to the media scanner. Each scan result sets the
 * matching item's photo id. Once the last path reports, the editor is restored on the UI thread.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteStreams$FastByteArrayOutputStream;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import unnamed.UploadPhotoManager;

final class CreateReviewFragment$7 implements ByteStreams$FastByteArrayOutputStream.AudioAttributesCompatParcelizer {
    final CreateReviewFragment fragment;
    /**
     * The photo this download belongs to, paired with the path passed to addDownloadedPhoto.
     */
    private PhotoModel photo;
    /**
     * Shared download stream whose read count is checked against the review's photo count.
     */
    private ByteStreams$FastByteArrayOutputStream stream;

    CreateReviewFragment$7(CreateReviewFragment o, PhotoModel photoModel, ByteStreams$FastByteArrayOutputStream stream) {
        this.fragment = o;
        this.photo = photoModel;
        this.stream = stream;
    }

    @Override
    public final void read(String str) {
        if (!this.fragment.isActive()) {
            return;
        }
        // A null path adds nothing, but the completion check below still runs.
        if (str != null) {
            this.fragment.addDownloadedPhoto(this.photo, str);
        }
        // Once every photo is handled, scan the files before restoring the editor
        if (this.stream.read == this.fragment.reviewModel.photos.size()) {
            List photoPaths = new ArrayList();
            for (PhotoItem item : UploadPhotoManager.getInstance().photoItems) {
                photoPaths.add(item.getFilePath());
            }
            MediaScannerConnection.scanFile(this.fragment.getActivity(), (String[]) photoPaths.toArray(new String[0]), null, new _7$2(this, photoPaths));
        }
    }

    final class _7$2 implements MediaScannerConnection.OnScanCompletedListener, Runnable {
        private CreateReviewFragment$7 listener;
        private List photoPaths;

        _7$2(CreateReviewFragment$7 o, List list) {
            this.listener = o;
            this.photoPaths = list;
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            // The scanned path is looked up by its index in photoPaths. That only works if the
            // manager's photoItems keep the same order and length as when photoPaths was built.
            UploadPhotoManager.getInstance().photoItems.get(this.photoPaths.indexOf(path)).setPhotoId(CreateReviewFragment.getPhotoUrl(this.listener.fragment, path));
            // Completion depends on the last path in the list reporting, not on a count of
            // callbacks. The UI work is then posted to the UI thread.
            if (path.equals(this.photoPaths.get(this.photoPaths.size() - 1))) {
                this.listener.fragment.getActivity().runOnUiThread(this);
            }
        }

        @Override
        public final void run() {
            // The save action is shown again only if the menu item exists.
            if (this.listener.fragment.saveMenuItem != null) {
                this.listener.fragment.saveMenuItem.setVisible(true);
            }
            // The photo list is replaced by a copy before the content view is re-enabled and the
            // loading UI is cleared.
            this.listener.fragment.photoList = CreateReviewFragment.copyPhotoList(this.listener.fragment.photoList);
            this.listener.fragment.rootView.findViewById(R.id.review_content).setEnabled(true);
            ByteStreams$FastByteArrayOutputStream.RemoteActionCompatParcelizer();
            this.listener.fragment.showLoadingView(View.GONE);
            this.listener.fragment.onPhotosLoaded();
            this.listener.fragment.dismissLoadingDialog();
        }
    }
}
