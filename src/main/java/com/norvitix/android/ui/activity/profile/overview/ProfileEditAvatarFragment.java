/*
 * Loads a chosen photo, lets the user position it under a circular crop mask, and writes the
 * cropped result to a JPEG in the app's external cache. onCreate turns the file_path argument into
 * a readable path, loadData decodes and possibly rotates the bitmap off the main thread, and the
 * mask's size callback sets matching insets on the gesture image view. saveCroppedAvatar crops and
 * saves in the background and reports the new file to the host activity through
 * AvatarSavedListener, which the host must implement.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.CircleCropMaskView;
import com.norvitix.android.ui.activity.widget.GesturedImageView;
import com.belritec.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BitmapUtils;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.norvitix.android.manager.ReviewsManager;

public class ProfileEditAvatarFragment extends NorviTixSuperFragment {
    private CircleCropMaskView cropMaskView;
    private GesturedImageView imageView;

    /**
     * Raw photo_source argument, mapped to the enum in loadData.
     */
    private String photoSourceName;
    private ProfileEditPhotoActivity.PhotoSource photoSource;
    /**
     * Set in loadData from BitmapUtils.needsRotation; the mask size callback also reads it to
     * rotate the image view.
     */
    private boolean needsRotation;
    private String filePath;
    private Bitmap bitmap;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so a save that finishes after
     * detaching reports nothing.
     */
    private AvatarSavedListener listener;

    public interface AvatarSavedListener {
        void onAvatarSaved(String filePath);
    }

    public static ProfileEditAvatarFragment newInstance(String filePath, String photoSource) {
        ProfileEditAvatarFragment fragment = new ProfileEditAvatarFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filePath);
        args.putString("photo_source", photoSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            filePath = args.getString("file_path");
            photoSourceName = args.getString("photo_source");

            // Not a plain file path: resolve it as a content URI
            if (!StringUtils.isEmpty(filePath) && !(new File(filePath).exists())) {
                Uri uri = Uri.parse(filePath);
                filePath = ReviewsManager.getFilePathFromUri(getActivity(), uri);
            }

            // If URI resolution yields null the original argument string is restored, so filePath
            // is null only when the argument itself was.
            if (filePath == null) {
                filePath = args.getString("file_path");
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity implements
        // AvatarSavedListener.
        listener = (AvatarSavedListener) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void initView() {
        imageView = (GesturedImageView) rootView.findViewById(R.id.image_view_content);
        cropMaskView = (CircleCropMaskView) rootView.findViewById(R.id.view_crop_mask);

        cropMaskView.setOnSizeChangedListener(new CircleCropMaskView.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
                // Insets are applied in equal pairs, top with bottom and left with right, so the
                // image view's crop region matches the mask on opposite sides; reset runs before
                // the optional rotation so rotating starts from the reset state.
                int insetTop = (int) cropMaskView.getInsetTop();
                int insetLeft = (int) cropMaskView.getInsetLeft();

                imageView.insetTop = insetTop;
                imageView.insetBottom = insetTop;

                imageView.insetLeft = insetLeft;
                imageView.insetRight = insetLeft;

                imageView.reset();

                if (needsRotation) imageView.rotateCenter();
            }
        });
    }

    @Override
    public void loadData() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Any source name other than CAMERA, including an unknown one, maps to
                // PHOTO_ALBUM; a null name leaves photoSource null.
                if (photoSourceName != null) {
                    if (photoSourceName.equals(ProfileEditPhotoActivity.PhotoSource.CAMERA.toString()))
                        photoSource = ProfileEditPhotoActivity.PhotoSource.CAMERA;
                    else
                        photoSource = ProfileEditPhotoActivity.PhotoSource.PHOTO_ALBUM;
                }
                if (filePath != null) {
                    // Failures are only logged, leaving bitmap as it was (null on a first load),
                    // and onPostExecute sets whatever is there.
                    try {
                        needsRotation = BitmapUtils.needsRotation(filePath);
                        bitmap = BitmapUtils.loadBitmapSync(getActivity(), filePath);
                        // Bitmaps needing rotation are turned a fixed 90 degrees.
                        if (needsRotation) bitmap = ImageLoader.rotateBitmap(bitmap, 90f);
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
                imageView.setImageBitmap(bitmap);
            }
        }.execute();
    }

    public void saveCroppedAvatar() {
        isActive();
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                String path = null;
                try {
                    Bitmap bmp = imageView.getCroppedBitmap();
                    // The timestamp in the name gives each save its own file in the external cache
                    // directory.
                    File croppedFile = new File(((NorviTixApplication)NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis())).getExternalCacheDir(), "avatar" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(croppedFile);
                    try {
                        // JPEG at quality 85; the stream is closed in finally even when compress
                        // or flush throws, and the outer catch then leaves path null.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    path = croppedFile.getAbsolutePath();
                } catch (Exception e) {
                    Log.e("Error", e);
                }

                return path;
            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                // The listener fires only for a saved file while the fragment is still attached.
                if (path != null && listener != null)
                    listener.onAvatarSaved(path);
                isActive();
            }

        }.execute();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_profile_edit_avatar;
    }
}
