/*
 * Pairs a zxing decode result with the frame it came from, passing through the result's text,
 * bytes, points, format, metadata and timestamp, and adding rendering. renderOverlay gets the
 * frame bitmap from renderBitmap and the result points mapped into frame coordinates from
 * getMappedResultPoints. It then draws those points with each coordinate halved, which matches the
 * constant 2 that getScaleFactor returns. mapPoints is the static step that sends each point
 * through the frame's translatePoint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wraps a decoded zxing Result together with the frame it was decoded from. The raw result
 * is available through this object as well.
 */
public class DecodedBarcode {

    /**
     * Stroke width for the single line drawn when a result has exactly two points.
     */
    private static final float STROKE_WIDTH_SMALL= 4.0F;
    /**
     * Stroke width for the dots drawn in the fallback branch of renderOverlay.
     */
    private static final float STROKE_WIDTH_LARGE= 10.0F;
    private final int scaleFactor= 2;
    protected Result result;
    protected CapturedFrame mapper;

    public DecodedBarcode(Result result, CapturedFrame mapper) {
        this.result= result;
        this.mapper= mapper;
    }

    /**
     * Divides every coordinate by scaleFactor before drawing, so with factor 2 the points (200,
     * 120) and (400, 120) become (100, 60) and (200, 60); if either endpoint is null, nothing is
     * drawn.
     */
    private static void drawSegment(Canvas bitmap, Paint paint, ResultPoint a, ResultPoint b,
        int scaleFactor) {
        if (a != null && b != null) {
            float a_x= a.getX() / scaleFactor;
            float a_y= a.getY() / scaleFactor;
            float b_x= b.getX() / scaleFactor;
            float b_y= b.getY() / scaleFactor;
            bitmap.drawLine(a_x, a_y, b_x, b_y, paint);
        }
    }

    public Result getResult() {
        return this.result;
    }

    public Bitmap renderBitmap() {
        return this.mapper.toBitmapCropped(null, 2);
    }

    /**
     * Returns an empty list when the result has no points; otherwise it returns a new list, in the
     * original order, of each point passed through the frame's translatePoint.
     */
    public List < ResultPoint > getMappedResultPoints() {
        if (this.result.getResultPoints() == null) {
            return Collections.emptyList();
        } else {
            ResultPoint[] points= this.result.getResultPoints();
            return mapPoints(Arrays.asList(points), this.mapper);
        }
    }

    /**
     * Returns the frame bitmap unchanged, which may be null, when there is no bitmap or no mapped
     * points; otherwise it copies the frame onto a fresh ARGB_8888 bitmap of the same size and
     * marks the points in the given color.
     */
    public Bitmap renderOverlay(int color) {
        Bitmap barcode= this.renderBitmap();
        List < ResultPoint > points= this.getMappedResultPoints();
        if (!points.isEmpty() && barcode != null) {
            Bitmap overlay= Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight(),
                Bitmap.Config.ARGB_8888);
            Canvas canvas= new Canvas(overlay);
            canvas.drawBitmap(barcode, 0.0F, 0.0F, null);
            Paint paint= new Paint();
            paint.setColor(color);
            // Exactly two points are joined by one thin line.
            if (points.size() == 2) {

                paint.setStrokeWidth(STROKE_WIDTH_SMALL);
                drawSegment(canvas, paint, points.get(0), points.get(1), 2);
            } else if (points.size() == 4 && (this.result.getBarcodeFormat() == BarcodeFormat.UPC_A
                || this.result.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
                // UPC-A and EAN-13 results with four points get two separate segments, 0-1 and
                // 2-3, drawn with the paint's default stroke width because none is set on this
                // path.
                drawSegment(canvas, paint, points.get(0), points.get(1), 2);
                drawSegment(canvas, paint, points.get(2), points.get(3), 2);
            } else {
                // Every other case gets a thick dot for each non-null point, with each coordinate
                // halved: a point at (300, 180) lands at (150, 90).
                paint.setStrokeWidth(STROKE_WIDTH_LARGE);
                Iterator i= points.iterator();

                while (i.hasNext()) {
                    ResultPoint point= (ResultPoint) i.next();
                    if (point != null) {
                        canvas.drawPoint(point.getX() / 2.0F, point.getY() / 2.0F, paint);
                    }
                }
            }
            return overlay;
        } else {
            return barcode;
        }
    }

    public String getText() {
        return this.result.getText();
    }

    public byte[] getRawBytes() {
        return this.result.getRawBytes();
    }

    public ResultPoint[] getResultPoints() {
        return this.result.getResultPoints();
    }

    public BarcodeFormat getBarcodeFormat() {
        return this.result.getBarcodeFormat();
    }

    public Map < ResultMetadataType, Object > getResultMetadata() {
        return this.result.getResultMetadata();
    }

    public long getTimestamp() {
        return this.result.getTimestamp();
    }

    @Override
    public String toString() {
        return this.result.getText();
    }

    /**
     * Fills a list sized to the input, in order, with mapper.translatePoint of each element; the
     * input list is left as it is.
     */
    public static List < ResultPoint > mapPoints(List < ResultPoint > points,
        CapturedFrame mapper) {
        List < ResultPoint > mapped= new ArrayList(points.size());
        Iterator i= points.iterator();

        while (i.hasNext()) {
            ResultPoint point= (ResultPoint) i.next();
            mapped.add(mapper.translatePoint(point));
        }

        return mapped;
    }

    /**
     * The same constant that renderOverlay divides point coordinates by.
     */
    public int getScaleFactor() {
        return 2;
    }
}
