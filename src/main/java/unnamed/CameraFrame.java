/*
 * Wraps one raw camera frame, made of YUV bytes, size, pixel format and rotation, and turns it
 * into a ZXing luminance source, JPEG-decoded bitmaps, and source-space coordinates for decoded
 * points. createSource rotates the raw data first, then crops and subsamples it by cropRect and
 * scale. mapPoint undoes that by multiplying by scale, adding the crop offset and then mirroring.
 * mapPoint reads cropRect fields directly, so setCropRect must be called before it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;

import java.io.ByteArrayOutputStream;

public class CameraFrame {

    /**
     * Subsampling factor shared by createSource and mapPoint; the default of 1 keeps every pixel.
     */
    private int scale = 1;

    private int rotation;

    private Rect cropRect;

    private RawImageData source;

    private boolean mirrored;

    private int format;

    public int getScale() {
        return scale;
    }

    /**
     * True for 90 and 270 degrees, since 270 % 180 = 90, and false for 0 and 180.
     */
    public boolean isRotated90() {
        return rotation % 180 != 0;
    }

    public int getFormat() {
        return format;
    }

    public PlanarYUVLuminanceSource createSource() {
        // Rotation comes before cropping, so cropRect and scale are read in rotated coordinates;
        // the cropped buffer is then used whole from offset 0,0 with no horizontal flip.
        RawImageData cropped = this.source.rotate(rotation).
                cropAndSubsample(cropRect, scale);

        return new PlanarYUVLuminanceSource(cropped.getData(), cropped.getWidth(), cropped.getHeight(), 0, 0,
                cropped.getWidth(), cropped.getHeight(), false);
    }

    public Bitmap toBitmap() {
        return toBitmapSampled(1);
    }

    public Bitmap toBitmapSampled(int sampleSize) {
        return toBitmapCropped(cropRect, sampleSize);
    }

    public Bitmap toBitmapCropped(Rect customCropRect, int sampleSize) {
        Rect useRect = customCropRect;
        // A null rect means the whole unrotated source frame.
        if (customCropRect == null) {
            useRect = new Rect(0, 0, source.getWidth(), source.getHeight());
        } else if (isRotated90()) {
            // The crop rect is in rotated coordinates while YuvImage reads unrotated data, so x
            // and y are swapped: Rect(10, 20, 110, 220) becomes Rect(20, 10, 220, 110).
            useRect = new Rect(customCropRect.top, customCropRect.left,
                    customCropRect.bottom, customCropRect.right);
        }

        YuvImage yuvImage = new YuvImage(source.getData(),
                format,
                source.getWidth(),
                source.getHeight(), null);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // A JPEG round trip at quality 90 gives bytes BitmapFactory can decode, and inSampleSize
        // shrinks the image during that decode.
        yuvImage.compressToJpeg(useRect, 90, outputStream);
        byte[] data = outputStream.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Rotating after decoding makes the bitmap match the orientation that createSource uses.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, false);
        }
        return bitmap;
    }

    public CameraFrame(byte[] data, int width, int height, int format, int rotation) {
        source = new RawImageData(data, width, height);
        this.rotation = rotation;
        this.format = format;
        // The check runs after the fields are set and requires only one luminance byte per pixel,
        // so 640x480 needs at least 307200 bytes.
        if(width * height > data.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " +
                    width + "x" + height + " > " + data.length);
        }
    }


    public void setScale(int scale) {
        this.scale = scale;
    }

    public byte[] getData() {
        return source.getData();
    }

    public int getSourceWidth() {
        return source.getWidth();
    }

    public int getSourceHeight() {
        return source.getHeight();
    }

    public ResultPoint mapPoint(ResultPoint point) {
        // With scale 2, crop left 100, top 50 and point (10, 5), the result is (120, 60); if
        // mirrored with source width 640, x becomes 520.
        float x = point.getX() * scale + cropRect.left;
        float y = point.getY() * scale + cropRect.top;
        // mirroring is applied to the already offset x coordinate
        if (mirrored) {
            x = source.getWidth() - x;
        }
        return new ResultPoint(x, y);
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }
}
