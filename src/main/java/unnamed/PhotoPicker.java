/*
 * Lets the user choose between picking an image from the gallery and taking a new photo, and hands
 * the resulting intent to a PickerCallback instead of starting it. show builds an alert dialog
 * with the two items. Choosing the gallery yields a GET_CONTENT intent, while choosing the camera
 * first creates a temporary JPEG through createImageFile and points the capture intent at it. The
 * created file is also kept in the static photoFile field, which show and createImageFile share.
 * Dismissing the dialog, cancelling it or a failed camera setup all end in callback.onCancel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.belritec.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoPicker {

    public static final int REQUEST_GALLERY = 2;
    public static final int REQUEST_CAMERA = 1;
    /**
     * Reset to false each time show opens the dialog.
     */
    public static boolean blockPopupAd = false;
    private static File photoFile;
    private int state1, state2;
    private Activity activity;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing unless the context is an Activity that is not finishing, because the dialog
     * needs a live activity window.
     */
    public static void show(final Context context, String title, final PickerCallback callback) {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                try {
                    blockPopupAd = false;
                    String[] itemsArray = new String[]{context.getString(com.daltelor.R.string.photo_album_camera_roll), context.getString(com.daltelor.R.string.upload_photo_take_photo)};
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(title).
                            setItems(itemsArray,
                                    new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The index follows the order of itemsArray: 0 is the
                                            // gallery entry and 1 is the camera entry.
                                            switch (i) {
                                                case 0: {// pick from gallery
                                                    Intent intent = new Intent();
                                                    // Accepts any image MIME type; CATEGORY_OPENABLE
                                                    // limits results to content that can be opened as a
                                                    // stream.
                                                    intent.setType("image/*");
                                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                    callback.launchGallery(intent);
                                                }
                                                break;
                                                case 1: {// take photo
                                                    // This flag, which lives on another activity class,
                                                    // is set before the camera app takes over.
                                                    com.norvitix.android.ui.activity.base.NorviTixSuperActivity.isBlockPopupAd = true;
                                                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                    // Continues only if some installed app can handle
                                                    // image capture.
                                                    if (takePhotoIntent.resolveActivity(context.getPackageManager()) != null) {
                                                        photoFile = PhotoPicker.createImageFile();
                                                        if (photoFile != null) {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                                        FileProvider.getUriForFile(
                                                                                context, context.getApplicationContext().getPackageName() + ".provider",
                                                                                photoFile));
                                                            } else {
                                                                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                                            }
                                                            callback.launchCamera(takePhotoIntent, photoFile);
                                                            // Returning here skips the default case. Without a
                                                            // camera app or a created file, control falls out of
                                                            // case 1 into default and onCancel is called.
                                                            return;
                                                        }
                                                    }
                                                }

                                                default:
                                                    callback.onCancel();
                                                    break;
                                            }
                                        }
                                    }).setNegativeButton(context.getString(com.talnenor.ui.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onCancel();
                                }
                            }).create();

                    // The styling below works on the shown dialog, because its views exist only
                    // once it is shown.
                    AlertDialog show = builder.show();
                    show.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.onCancel();
                        }
                    });
                    // getIdentifier returns 0 when the platform id is absent, and the null checks
                    // skip the styling whenever no matching view is found.
                    View divider = show.findViewById(
                            show.getContext().getResources().getIdentifier("android:id/titleDivider", null, null)
                    );
                    if (divider != null)
                        divider.setBackgroundColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.or));
                    TextView textView = show.findViewById(
                            show.getContext().getResources().getIdentifier("android:id/alertTitle", null, null)
                    );
                    if (textView != null)
                        textView.setTextAppearance(context, com.norvitix.mpsdk.R.style.DGY28N);

                    Button cancelButton = show.getButton(DialogInterface.BUTTON_NEGATIVE);

                    if(cancelButton != null)
                        cancelButton.setTextColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.or));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Receives the outcome of the dialog: one of the launch methods with a ready intent, or
     * onCancel.
     */
    public interface PickerCallback {

        void launchGallery(Intent galleryIntent);

        /**
         * photoFile is the same file passed to the capture intent as EXTRA_OUTPUT.
         */
        void launchCamera(Intent cameraIntent, File photoFile);

        void onCancel();
    }

    /**
     * create a file for camera
     */
    public static File createImageFile(){
        File image = null;
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        // The directory is created on demand. createTempFile adds a generated part between the
        // prefix and ".jpg", so two calls within the same second still get distinct names.
        File storageDir = new File(MediaConstants.RECORD_TIMESTAMP_DIR);
        if (!storageDir.exists()){
            storageDir.mkdirs();
        }


        try {
            image = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",  /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // On failure the method returns null.
            Log.e("Error", e);
        }

        // The shared static field is overwritten on every call, so it refers to the file from the
        // latest call, or to null if that call failed.
        photoFile = image;

        return image;
    }

    public void saveTempPhotoPath(String tempPhotoPath){
        // Uses the activity-scoped private preferences and stores the path under
        // "temp_photo_path"; apply writes asynchronously.
        SharedPreferences mPrefs = activity.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor ed = mPrefs.edit();
        ed.putString("temp_photo_path", tempPhotoPath);
        ed.apply();
    }


}
