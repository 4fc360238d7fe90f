/*
 * Loads an image from a Uri on a background thread, downsampled toward a size derived from the
 * screen, rotated by its EXIF orientation, and hands the result to a CropImageView. doInBackground
 * runs decodeRegion and onPostExecute runs deliverResult. Failures come back as a Result carrying
 * the exception, while cancellation yields null, which delivery ignores.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class ImageCropTask extends AsyncTask<Void, Void, ImageCropTask.Result> {
  /**
   * Held weakly so a pending task does not keep the view reachable; the Context is captured
   * strongly in the constructor.
   */
  private final java.lang.ref.WeakReference<CropImageView> cropImageViewRef;
  private final Context context;
  private final Uri sourceUri;
  private final int reqWidth;
  private final int reqHeight;

  public ImageCropTask(CropImageView cropImageView, Uri sourceUri) {
    this.sourceUri = sourceUri;
    cropImageViewRef = new java.lang.ref.WeakReference<>(cropImageView);
    context = cropImageView.getContext();
    DisplayMetrics dm = cropImageView.getResources().getDisplayMetrics();
    // On dense screens the target size is scaled down to density-independent units. For example,
    // density 2.0 with a 1080x1920 screen gives a factor of 0.5, so reqWidth is 540 and reqHeight
    // is 960; at density 1 or below, full pixel sizes are used.
    double display = dm.density > 1 ? 1.0F / dm.density : 1d;
    reqWidth = (int) (display * dm.widthPixels);
    reqHeight = (int) (display * dm.heightPixels);
  }

  public Uri getSourceUri() {
    return sourceUri;
  }

  protected Result decodeRegion(Void ... params) {
    try {
      // Cancellation is checked before decoding and again before rotating, so a task cancelled in
      // between skips the rotation work.
      if (!isCancelled()) {
        CropBitmapUtils.DecodeResult decodeResult = CropBitmapUtils.decodeSampledBitmap(context, sourceUri, reqWidth, reqHeight);
        if (!isCancelled()) {
          CropBitmapUtils.RotateResult rotateResult = CropBitmapUtils.rotateByExif(decodeResult.bitmap, context, sourceUri);
          // The width slot receives the decode sample size and the height slot receives the
          // rotation degrees.
          return new Result(sourceUri, rotateResult.bitmap, decodeResult.sampleSize, rotateResult.degrees);
        }
      }
      return null;
    } catch (Exception e) {
      return new Result(sourceUri, e);
    }
  }

  protected void deliverResult(Result result) {
    if (result != null) {
      boolean completeCalled = false;
      if (!isCancelled()) {
        CropImageView cropImageView = cropImageViewRef.get();
        if (cropImageView != null) {
          completeCalled = true;
          // The view receives the result through isCompatVectorFromResourcesEnabled; once it is
          // handed over, the bitmap is not recycled here.
          cropImageView.isCompatVectorFromResourcesEnabled(result);
        }
      }
      // If the task was cancelled or the view was collected, nobody owns the bitmap, so it is
      // recycled to free its memory; error results have no bitmap and are skipped.
      if (!completeCalled && result.bitmap != null) {
        result.bitmap.recycle();
      }
    }
  }

  @Override
  protected Result doInBackground(Void... params) {
    return decodeRegion(params);
  }

  @Override
  protected void onPostExecute(Result result) {
    deliverResult(result);
  }

  /**
   * Holds either a success, with a bitmap and two numbers, or a failure, with an error, a null
   * bitmap and zeros.
   */
  public static final class Result {
    public final Uri sourceUri;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final Exception error;

    Result(Uri sourceUri, Bitmap bitmap, int width, int height) {
      this.sourceUri = sourceUri;
      this.bitmap = bitmap;
      this.width = width;
      this.height = height;
      error = null;
    }

    Result(Uri sourceUri, Exception error) {
      this.sourceUri = sourceUri;
      bitmap = null;
      width = 0;
      height = 0;
      this.error = error;
    }
  }
}
