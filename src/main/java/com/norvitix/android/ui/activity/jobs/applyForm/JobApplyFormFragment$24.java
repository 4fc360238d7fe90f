package com.norvitix.android.ui.activity.jobs.applyForm;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.norvitix.android.network.models.PhotoData;
import com.norvitix.android.network.models.job.PhotoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ByteStreams$FastByteArrayOutputStream;
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;
import unnamed.UploadPhotoManager;

final class JobApplyFormFragment$24 implements ByteStreams$FastByteArrayOutputStream.AudioAttributesCompatParcelizer {
    final JobApplyFormFragment fragment;
    private PhotoModel photo;
    private ByteStreams$FastByteArrayOutputStream stream;

    JobApplyFormFragment$24(JobApplyFormFragment jobApplyFormFragment, PhotoModel photoModel, ByteStreams$FastByteArrayOutputStream byteStreams$FastByteArrayOutputStream) {
        this.fragment = jobApplyFormFragment;
        this.photo = photoModel;
        this.stream = byteStreams$FastByteArrayOutputStream;
    }

    /**
     * Called once per photo with its local path, or null when none was produced; the completion
     * check below runs either way.
     */
    public final void read(String str) {
        Context activity = this.fragment.getActivity();
        if (this.fragment.isActive() && activity != null) {
            if (str != null) {
                PhotoData photoData = new PhotoData();
                photoData.caption = this.photo.caption;
                photoData.uri = Uri.parse(str);
                photoData.filename = str;
                photoData.userKey = this.photo.userKey;
                photoData.corpJobPhotoId = this.photo.corpJobPhotoId;
                PhotoItem photoProbe = new PhotoItem(activity, activity.getContentResolver(), JobApplyFormFragment.access$10900(this.fragment, str), str);
                photoProbe.RemoteActionCompatParcelizer = true;
                photoProbe.IconCompatParcelizer = true;
                photoProbe.setUploaded(true);
                photoProbe.setPhotoData(photoData);
                // This pos is the sort key that JobApplyFormFragment$24$4 uses before scanning.
                photoProbe.setSortOrder(this.photo.pos);
                // Path and probe go into two separate shared lists; only the probe list is sorted
                // later.
                UploadPhotoManager.getInstance().selectedKeys.add(photoProbe.getFilePath());
                UploadPhotoManager.getInstance().photoItems.add(photoProbe);
                UploadPhotoManager.getInstance().setPhotoIndex(photoProbe);
            }
            // Scanning starts only when the counter equals the number of photos in fragment.read,
            // so it runs once for the whole batch.
            if (this.stream.read == this.fragment.read.size()) {
                final List arrayList = new ArrayList();
                // Keep the photos in their original order before collecting paths to scan
                Collections.sort(UploadPhotoManager.getInstance().photoItems, new JobApplyFormFragment$24$4());
                // Paths are collected from the sorted list, so position i in paths and in the
                // probe list refer to the same photo; onScanCompleted relies on this.
                for (PhotoItem photoProbe : UploadPhotoManager.getInstance().photoItems) {
                    arrayList.add(photoProbe.getFilePath());
                }
                final class ScanHandler implements MediaScannerConnection.OnScanCompletedListener, Runnable {
                    private JobApplyFormFragment$24 outer;
                    private List paths;

                    ScanHandler(JobApplyFormFragment$24 jobApplyFormFragment$24, List list) {
                        this.outer = jobApplyFormFragment$24;
                        this.paths = list;
                    }

                    public final void onScanCompleted(String str, Uri uri) {
                        if (this.outer.fragment.isActive()) {
                            // Maps the scanned path back to its probe by position; with duplicate
                            // paths indexOf returns the first match.
                            UploadPhotoManager.getInstance().photoItems.get(this.paths.indexOf(str)).setPhotoId(JobApplyFormFragment.access$10900(this.outer.fragment, str));
                            // Only the callback for the last path in the list posts the finishing
                            // step.
                            if (str.equals(this.paths.get(this.paths.size() - 1))) {
                                this.outer.fragment.rootView.post(this);
                            }
                        }
                    }

                    /**
                     * Posted through rootView, so it runs on the main thread rather than the
                     * scanner's callback thread.
                     */
                    public final void run() {
                        if (this.outer.fragment.isActive()) {
                            this.outer.fragment.dismissLoadingDialog();
                            ByteStreams$FastByteArrayOutputStream.RemoteActionCompatParcelizer();
                        }
                    }
                }

                MediaScannerConnection.scanFile(activity, (String[]) arrayList.toArray(new String[0]), null, new ScanHandler(this, arrayList));
            }
        }
    }
}
