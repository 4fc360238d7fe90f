/*
 * Draws a barcode-scanner overlay on a camera preview. It paints a darkened mask around a square
 * framing rectangle, corner markers, an optional prompt near the top, a hint message under the
 * frame, and dots for candidate result points. setCameraPreview sizes the framing rectangle to 72%
 * of the screen width. onDraw reads framingRect after refreshSizes and, while no result bitmap is
 * set, schedules a redraw of the frame area every 10 ms. addPossibleResultPoint fills
 * possibleResultPoints, and each draw moves that list to lastPossibleResultPoints and starts a new
 * one.
 */
package com.norvitix.android.ui.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.norvitix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class ORViewfinderView extends ViewfinderView {


    protected static final String TAG                 = "ViewfinderView";
    private static final   int    SPEEN_DISTANCE      = 5;
    protected static final  long   ANIMATION_DELAY     = 10L;
    protected static final  int    CURRENT_POINT_OPACITY = 0xA0;
    protected static final  int    MAX_RESULT_POINTS     = 20;
    protected static final  int    POINT_SIZE            = 6;
    public static final  String SCANNER_SLIP_MESSAGE = "scannerSlipMessage";
    private static final int TEXT_SIZE = 16;
    private static final float CORNER_WIDTH = 10;

    private static final int TEXT_PADDING_TOP = 16;

    private static final int MIDDLE_LINE_WIDTH = 6;

    private static final int MIDDLE_LINE_PADDING = 5;

    /**
     * Static, so it is shared by all instances and overwritten by whichever view was constructed
     * last. It turns the dp paddings below into pixels.
     */
    private static float density;

    protected static final   int[] SCANNER_ALPHA = {
            0,
            64,
            128,
            192,
            255,
            192,
            128,
            64
    };
    protected       int    scannerAlpha;
    private         float  ScreenRate;
    protected final Paint  paint;
    protected Bitmap resultBitmap;
    protected final int            maskColor;
    protected final int            resultColor;
    protected final int            laserColor;
    protected final int            resultPointColor;
    private String       scannerSlipMessage;
    /**
     * Holds a color resource id, not a color value. It is resolved with getResources().getColor at
     * draw time, so setPromptMessageColor must be passed a resource id.
     */
    private int         promptMessageColor = R.color.w;
    protected List<ResultPoint> possibleResultPoints;
    protected List<ResultPoint> lastPossibleResultPoints;

    /**
     * Set on the first draw that has a framing rectangle. slideTop and slideBottom are captured at
     * that moment and are not updated when the rectangle changes later.
     */
    boolean isFirst;

    private int slideTop;
    private int slideBottom;

    private String promptMessage;

    public ORViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;
        // 20dp converted to pixels
        ScreenRate = 20 * density;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint is shared by the mask, corner blocks and
        // result points, so each use sets its own color first.
        paint = new Paint(1);
        Resources resources = this.getResources();
        // Each color comes from the zxing_finder attributes in the layout XML and falls back to an
        // app color resource. The typed array is recycled once all four colors are read.
        TypedArray typedArray = this.getContext()
                .obtainStyledAttributes(attrs, com.google.zxing.client.android.R.styleable.zxing_finder);
        this.maskColor = typedArray
                .getColor(com.google.zxing.client.android.R.styleable.zxing_finder_zxing_viewfinder_mask, resources
                        .getColor(R.color.black_80_transparent));
        this.resultColor = typedArray
                .getColor(com.google.zxing.client.android.R.styleable.zxing_finder_zxing_result_view, resources
                        .getColor(R.color.zxing_result_view));
        this.laserColor = typedArray.getColor(com.google.zxing.client.android.R.styleable.zxing_finder_zxing_viewfinder_laser, resources
                .getColor(R.color.zxing_viewfinder_laser));
        this.resultPointColor = typedArray
                .getColor(com.google.zxing.client.android.R.styleable.zxing_finder_zxing_possible_result_points, resources
                        .getColor(R.color.zxing_possible_result_points));
        typedArray.recycle();
        scannerAlpha = 0;
        possibleResultPoints = new ArrayList<>(5);
        lastPossibleResultPoints = null;
    }

    @Override
    public void setCameraPreview(CameraPreview view) {
        super.setCameraPreview(view);
        Context mContext = getContext();
        // The context must be an Activity, or this cast throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Square framing rect of 72% of the screen width
        int boundSides = (int) (metrics.widthPixels * 0.72);
        // For a screen 1080 px wide, 1080 × 0.72 = 777.6 truncates to a 777 × 777 framing
        // rectangle.
        view.setFramingRectSize(new Size(boundSides, boundSides));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // framingRect stays null until the camera preview supplies one, and nothing is drawn until
        // then.
        refreshSizes();
        if (framingRect == null) {
            return;
        }
        if (!isFirst) {
            isFirst = true;
            slideTop = framingRect.top;
            slideBottom = framingRect.bottom;
        }
        Rect frame = framingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Size of the small corner blocks drawn below, obtained from CommonUtils.dispatch with the
        // context and 4.
        int cornerWidth = (int) CommonUtils.dispatch(new Object[]{getContext(), 4}, -1099337556, 1099337559, 4);
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four rectangles cover the view except the frame: a full-width band above it, strips to
        // its left and right, and a full-width band below it. The frame's interior stays
        // uncovered.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // The corner blocks use the same mask or result color and reach 1 px past the frame edges.
        canvas.drawRect(frame.left - 1, frame.top - 1, frame.left + cornerWidth + 1, frame.top + cornerWidth, paint);
        canvas.drawRect(framingRect.right - cornerWidth, frame.top - 1, frame.right + 1, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left - 1, frame.bottom - cornerWidth, frame.left + cornerWidth, frame.bottom + 1, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerWidth, frame.right + 1, frame.bottom + 1, paint);
        // Once a result bitmap is set, only the mask is drawn and no further redraw is scheduled.
        if (resultBitmap == null) {
            // Each corner drawable is drawn at its intrinsic size, anchored to its own corner of
            // the frame. The drawables are loaded from resources on every frame.
            Drawable top_left = getResources().getDrawable(com.norvitix.android.R.drawable.qr_corner_rounded_tl);
            top_left.setBounds(frame.left, frame.top, frame.left + top_left.getIntrinsicWidth() , frame.top + top_left.getIntrinsicHeight());
            top_left.draw(canvas);

            Drawable top_right = getResources().getDrawable(com.norvitix.android.R.drawable.qr_corner_rounded_tr);
            top_right.setBounds(frame.right - top_right.getIntrinsicWidth() , frame.top, frame.right , frame.top + top_right.getIntrinsicHeight());
            top_right.draw(canvas);

            Drawable bottom_left = getResources().getDrawable(com.norvitix.android.R.drawable.qr_corner_rounded_bl);
            bottom_left.setBounds(frame.left , frame.bottom- bottom_left.getIntrinsicHeight() , frame.left + bottom_left.getIntrinsicWidth(), frame.bottom);
            bottom_left.draw(canvas);

            Drawable bottom_right = getResources().getDrawable(com.norvitix.android.R.drawable.qr_corner_rounded_br);
            bottom_right.setBounds(frame.right - bottom_right.getIntrinsicWidth() ,  frame.bottom- bottom_right.getIntrinsicHeight() , frame.right, frame.bottom);
            bottom_right.draw(canvas);
            if(!StringUtils.isEmpty(promptMessage)){
                TextPaint promptTextPaint = new TextPaint();
                promptTextPaint.setTextSize((int) CommonUtils.dispatch(new Object[]{getContext(), 28.0f}, 1160793809, -1160793801, (int) System.currentTimeMillis()));
                promptTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                promptTextPaint.setColor(getResources().getColor(promptMessageColor));
                promptTextPaint.setTextAlign(Paint.Align.CENTER);
                Rect textRect = new Rect();
                promptTextPaint.getTextBounds(promptMessage, 0, promptMessage.length(), textRect);
                textRect.height();
                // Wrap width for the prompt: the screen width minus a value from
                // CommonUtils.dispatch with the context and 32.
                int textX = CommonUtils.getScreenWidth(getContext()) - ((int) CommonUtils.dispatch(new Object[]{getContext(), 32}, -1099337556, 1099337559, 32));

                StaticLayout textLayout = new StaticLayout(promptMessage, promptTextPaint, textX,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 3.0F,
                        false);
                canvas.save();
                // Moves the origin to the horizontal middle of the canvas, 20 dp from the top. The
                // restore that follows keeps later drawing untranslated.
                canvas.translate((float) width / 2, CommonUtils.dpToPx(getContext(), 20));
                textLayout.draw(canvas);
                canvas.restore();
            }

            String scannerSlipMessageText = "";
            // A null or empty slip message falls back to R.string.qr_message.
            if (StringUtils.isEmpty(scannerSlipMessage)) {
                scannerSlipMessageText = getResources().getString(R.string.qr_message);
            } else {
                scannerSlipMessageText = scannerSlipMessage;
            }
            TextPaint scannerSlipMessageTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            int textViewMeasuredWidth = getWidth();
            // With a density of 2 this is 32 px, so the text wraps at the view width minus 32 px.
            int textPadding = (int) (TEXT_PADDING_TOP * density);
            scannerSlipMessageTextPaint.setTextSize((int) CommonUtils.dispatch(new Object[]{getContext(), (float) TEXT_SIZE}, 1160793809, -1160793801, (int) System.currentTimeMillis()));
            scannerSlipMessageTextPaint.setTextAlign(Paint.Align.CENTER);
            scannerSlipMessageTextPaint.setColor(getResources().getColor(R.color.w));
            StaticLayout layout = new StaticLayout(scannerSlipMessageText, scannerSlipMessageTextPaint, textViewMeasuredWidth - textPadding,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                    false);
            canvas.save();
            // The hint's top sits 16 dp below the bottom of the framing rectangle.
            canvas.translate((float) width / 2, framingRect.bottom + TEXT_PADDING_TOP * density);
            layout.draw(canvas);
            canvas.restore();

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            // Points are drawn only once the preview size is known. The scales map preview
            // coordinates to view coordinates; a 1080 px view over a 1920 px preview width gives
            // scaleX 0.5625.
            if (cameraPreview != null && cameraPreview.getPreviewSize() != null) {
                float scaleX = (float) getWidth() / (float) cameraPreview.getPreviewSize().width;
                float scaleY = (float) getHeight() / (float) cameraPreview.getPreviewSize().height;
                if (currentPossible.isEmpty()) {
                    lastPossibleResultPoints = null;
                } else {
                    // Points that arrive before the next draw go into a fresh list, while the
                    // batch just drawn is kept as the last batch.
                    possibleResultPoints = new ArrayList<>(5);
                    lastPossibleResultPoints = currentPossible;
                    paint.setAlpha(255);
                    paint.setColor(resultPointColor);
                    Iterator                currentPossibleIterator = currentPossible.iterator();

                    while (currentPossibleIterator.hasNext()) {
                        ResultPoint point = (ResultPoint) currentPossibleIterator.next();
                        canvas.drawCircle(point.getX() * scaleX, point.getY() * scaleY, 6.0F, paint);
                    }
                }

                // currentLast is the batch saved by the previous draw, so each batch is drawn at
                // most twice, the second time with radius 3.
                if (currentLast != null) {
                    paint.setAlpha(0);
                    paint.setColor(resultPointColor);
                    Iterator iterator1 = currentLast.iterator();

                    while (iterator1.hasNext()) {
                        ResultPoint point = (ResultPoint) iterator1.next();
                        canvas.drawCircle(point.getX() * scaleX, point.getY() * scaleY, 3.0F, paint);
                    }
                }
            }

            // Redraws only the frame region after 10 ms, which keeps onDraw running in a loop
            // while no result bitmap is set.
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        }

    }

    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        List possiblePointsList = this.possibleResultPoints;
        // Points are appended even while no preview size is known; they are then only trimmed here
        // until a draw can consume them.
        possiblePointsList.add(point);
        int size = possiblePointsList.size();
        // Keep only the latest points once more than 20 have been collected
        if (size > 20) {
            // On the 21st point, size - 10 = 11 of the oldest points are removed, leaving the
            // newest 10.
            possiblePointsList.subList(0, size - 10).clear();
        }

    }

    /**
     * A null or empty message hides the prompt on the next draw.
     */
    public void setPromptMessage(String promptMessage) {
        this.promptMessage = promptMessage;
    }

    public void setPromptMessageColor(int promptMessageColor) {
        this.promptMessageColor = promptMessageColor;
    }

    public void setScannerSlipMessage(String message) {
        scannerSlipMessage = message;
    }
}
