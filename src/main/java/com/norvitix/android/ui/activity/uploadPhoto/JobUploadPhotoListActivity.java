/*
 * Sets up the job photo list: it opens JobUploadPhotoEditActivity for edits and allows at most 10
 * photos. On each resume it wraps the adapter's click listener so that clicks on photos already
 * uploaded and listed in selectedKeys do nothing. Back either shows the leave dialog or passes the
 * shared list to write and closes.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

import unnamed.UploadPhotoManager;

public class JobUploadPhotoListActivity extends UploadPhotoListActivity {

    @Override
    protected final Class<? extends UploadPhotoEditActivity> getEditActivityClass() {
        return JobUploadPhotoEditActivity.class; // photo edit page
    }

    @Override
    protected final int getMaxPhotoCount() {
        return 10;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and wraps whatever listener the adapter holds at that moment,
        // including a wrapper added on an earlier resume. Each wrapper passes clicks on to the one
        // it replaced.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null  && recyclerView.getAdapter() instanceof UploadPhotoListAdapter) {
            final UploadPhotoListAdapter adapter = (UploadPhotoListAdapter) recyclerView.getAdapter();

            final View.OnClickListener originalListener = adapter.getOnClickListener();
            adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The view tag must hold the item's position as an Integer. The cast unboxes
                    // it, so a null tag would throw here.
                    int index = (int) view.getTag();
                    PhotoItem photo = adapter.getPhotoItem(index);

                    // A click is dropped only when the photo's key is in
                    // selectedKeys and photo.isUploaded() is
                    // true. Every other click reaches the previous listener.
                    if (UploadPhotoManager.getInstance().selectedKeys.contains(photo.getFilePath())) {
                        if (photo.isUploaded()) {
                            // click is ignored for this photo
                        } else {
                            originalListener.onClick(view);
                        }
                    } else {
                        originalListener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When noExitOnBack is set, the screen stays open and the user confirms leaving through
        // the dialog.
        if (noExitOnBack) {
            // popup quit alert

            if (!isFinishing()) {
                UploadPhotoLeaveAlertDialogFragment dialog = new UploadPhotoLeaveAlertDialogFragment();
                // The tag lets the fragment manager identify this dialog instance.
                dialog.show(getSupportFragmentManager(), "UploadPhotoLeaveAlertDialogFragment");
            }

        } else {
            // keep current selected photos
            write(UploadPhotoManager.getInstance().photoItems);
            finish();
        }
    }

}
