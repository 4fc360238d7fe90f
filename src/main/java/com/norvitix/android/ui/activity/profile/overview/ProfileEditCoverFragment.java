/*
 * Lets the user fit a chosen picture inside a rectangular crop mask and saves the cropped area as
 * a JPEG for the host activity. onCreate turns the argument into a readable file path. loadData
 * decodes the bitmap off the main thread and shows it. The mask's size callback re-fits the
 * gesture view to the mask insets. saveCroppedCover crops, compresses and writes the image in the
 * background, then gives the new file path to the attached host through OnCoverSelectedListener.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.GesturedImageView;
import com.norvitix.android.ui.activity.widget.RectCropMaskView;
import com.belritec.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BitmapUtils;
import unnamed.ImageLoader;
import com.norvitix.android.manager.ReviewsManager;

public class ProfileEditCoverFragment extends NorviTixSuperFragment {

    private String filePath;
    private String photoSourceName;
    /**
     * Set by the background load from the image file; when true, the bitmap is turned 90 degrees
     * and the view's centre rotation is applied again on each mask resize.
     */
    private boolean needsRotation;
    private Bitmap coverBitmap;
    private GesturedImageView imageView;
    private RectCropMaskView cropMaskView;
    /**
     * The host activity, held only between onAttach and onDetach and null at other times.
     */
    private OnCoverSelectedListener listener;
    /**
     * Set during loadData: CAMERA when the source name equals that constant's name, otherwise
     * PHOTO_ALBUM, so an empty name maps to PHOTO_ALBUM.
     */
    private ProfileEditPhotoActivity.PhotoSource photoSource;

    /**
     * Stores the path or URI string and the source name in the arguments bundle, so they survive
     * fragment recreation; onCreate reads them back under the same keys.
     */
    public static ProfileEditCoverFragment newInstance(String filePath, String photoSource) {
        ProfileEditCoverFragment fragment = new ProfileEditCoverFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filePath);
        args.putString("photo_source", photoSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        filePath = extras.getString("file_path", "");
        photoSourceName = extras.getString("photo_source", "");
        File file = new File(filePath);
        // Not a plain file path: resolve it as a content URI
        if (!file.exists()) {
            Uri uri = Uri.parse(filePath);
            filePath = ReviewsManager.getFilePathFromUri(getActivity(), uri);
        }

        // If the URI could not be resolved to a path, the raw argument string is kept. This read
        // has no default, so a missing key leaves filePath null and loadData skips decoding.
        if (filePath == null) {
            filePath = extras.getString("file_path");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        imageView = (GesturedImageView) rootView.findViewById(R.id.image_view_content);
        cropMaskView = (RectCropMaskView) rootView.findViewById(R.id.view_crop_mask);
        // Runs on each mask size change: copies the mask's top and bottom insets into the image
        // view, resets it, and applies the centre rotation again when the loaded photo needed one.
        cropMaskView.setOnSizeChangedListener(new RectCropMaskView.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
                int insetTop = (int) cropMaskView.getInsetTop();
                int insetBottom = (int) cropMaskView.getInsetBottom();
                imageView.insetTop = insetTop;
                imageView.insetBottom = insetBottom;
                imageView.reset();
                if (needsRotation) {
                    imageView.rotateCenter();
                }
            }
        });
    }

    @Override
    public void loadData() {
        AsyncTask<Void, Double, Void> loadImageTask = new AsyncTask<Void, Double, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread and only writes fields; the view is touched later, in
                // onPostExecute.
                if (photoSourceName != null) {
                    if (photoSourceName.equals(ProfileEditPhotoActivity.PhotoSource.CAMERA
                            .toString())) {
                        photoSource = ProfileEditPhotoActivity.PhotoSource.CAMERA;
                    } else {
                        photoSource = ProfileEditPhotoActivity.PhotoSource.PHOTO_ALBUM;
                    }
                }
                if (filePath != null) {
                    try {
                        // Orientation is read from the file before decoding. Any failure is logged
                        // and leaves coverBitmap unchanged, so onPostExecute may show null.
                        needsRotation = BitmapUtils.needsRotation(filePath);
                        coverBitmap = BitmapUtils.loadBitmapSync(getActivity(),
                                filePath);
                        if (needsRotation) {
                            coverBitmap = ImageLoader.rotateBitmap(coverBitmap,
                                    90.0F);
                        }
                    } catch (Exception e) {
                        Log.e("Error", e);
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                isActive();
                // Back on the main thread, the decoded and possibly rotated bitmap is shown; if
                // decoding failed, this passes null.
                imageView.setImageBitmap(coverBitmap);
            }
        };

        loadImageTask.execute();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host does not implement
        // OnCoverSelectedListener; ProfileEditPhotoActivity does implement it.
        listener = (OnCoverSelectedListener) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void saveCroppedCover() {
        isActive();
        AsyncTask<Void, Double, String> loadImageTask = new AsyncTask<Void, Double, String>() {

            @Override
            protected String doInBackground(Void... params) {
                try {
                    Bitmap croppedBitmap = imageView.getCroppedBitmap();
                    NorviTixApplication app = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis());
                    // Each save writes a new file named cover plus the current millisecond time
                    // and .jpg in the app's external cache directory, so repeated saves do not
                    // overwrite each other unless they fall in the same millisecond.
                    File tmpFile = new File(
                            app.getExternalCacheDir(), "cover" + System.currentTimeMillis()
                            + ".jpg");
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    try {
                        // JPEG at quality 85 of 100. The finally block closes the stream even when
                        // compress or flush throws, and the outer catch turns that failure into a
                        // null result.
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // This absolute path is what onPostExecute hands to the host.
                    return tmpFile.getAbsolutePath();
                } catch (Exception e) {
                    Log.e("Error", e);
                    return null;
                }

            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (result != null && listener != null) {
                    // listener is set in onAttach and cleared in onDetach, so the call is skipped
                    // when the fragment is no longer attached when the save completes.
                    listener.onCoverSelected(result);
                }
                isActive();
            }
        };

        loadImageTask.execute();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_profile_edit_cover;
    }

    public interface OnCoverSelectedListener {
        void onCoverSelected(String filePath);
    }
}
