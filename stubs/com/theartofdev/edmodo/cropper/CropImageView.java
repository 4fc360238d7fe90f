// Stand-in for the Android Image Cropper view (com.theartofdev.edmodo.cropper; not served), written
// from its one caller, CKCropImageActivity, with the members it calls under the names it calls them.
// It shows the whole image, crops it to the set rect (the whole image unless set) turned by the set
// degrees, and saves the crop to the given Uri; requested sizes are not applied.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extends ImageView and draws no crop window, unlike the library's view, a FrameLayout with a
 * movable crop overlay.
 */
public class CropImageView extends ImageView {

  public enum RequestSizeOptions { NONE }

  public interface OnSetImageUriCompleteListener {
    void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
  }

  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  public static class CropResult {
    private final Uri uri;
    private final Exception error;
    private final int sampleSize;

    CropResult(Uri uri, Exception error, int sampleSize) {
      this.uri = uri;
      this.error = error;
      this.sampleSize = sampleSize;
    }

    public Uri elz_() { return uri; }

    public Exception getError() { return error; }

    public int resizeBeatTrackingNum() { return sampleSize; }
  }

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Uri imageUri;
  private Bitmap bitmap;
  private Rect cropRect = new Rect();
  private int rotation;
  private OnSetImageUriCompleteListener setImageUriCompleteListener;
  private OnCropImageCompleteListener cropImageCompleteListener;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
    setImageUriCompleteListener = listener;
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    cropImageCompleteListener = listener;
  }

  /** Decodes here and reports on the main looper's next turn. */
  public void setImageUriAsync(Uri uri) {
    imageUri = uri;
    Exception error = null;
    // Decodes at full size on the calling thread, where the library loads in a background task.
    try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
      bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) throw new IOException("cannot decode " + uri);
      setImageBitmap(bitmap);
      cropRect = elp_();
    } catch (Exception e) {
      error = e;
    }
    Exception loadError = error;
    mainHandler.post(() -> {
      if (setImageUriCompleteListener != null) setImageUriCompleteListener.onSetImageUriComplete(this, uri, loadError);
    });
  }

  public void setCropRect(Rect rect) { cropRect = new Rect(rect); }

  public void setRotatedDegrees(int degrees) { rotation = degrees; }

  public Uri getImageUri() { return imageUri; }

  public float[] getCropPoints() {
    Rect r = cropRect;
    return new float[] {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
  }

  public Rect elj_() { return new Rect(cropRect); }

  public int registerStringToReplace() { return rotation; }

  public Rect elp_() { return bitmap == null ? new Rect() : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }

  public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat format, int quality, int reqWidth, int reqHeight, RequestSizeOptions options) {
    Exception error = null;
    // Crops and compresses on the calling thread, where the library does this in a background
    // task.
    try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
      if (bitmap == null) throw new IOException("no image loaded");
      Matrix matrix = new Matrix();
      matrix.setRotate(rotation);
      Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true)
          .compress(format, quality, out);
    } catch (Exception e) {
      error = e;
    }
    // The sample size is fixed at 1 here; the library reports the downsampling it applied.
    CropResult result = new CropResult(error == null ? saveUri : null, error, 1);
    mainHandler.post(() -> {
      if (cropImageCompleteListener != null) cropImageCompleteListener.onCropImageComplete(this, result);
    });
  }
}
