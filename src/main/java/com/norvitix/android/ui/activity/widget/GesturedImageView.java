/*
 * An ImageView that draws its bitmap through its own matrix, pans it on drag and zooms it on
 * pinch. Zoom is clamped between a fit scale and 10, and the image can be turned to an angle or to
 * the next quarter turn around a fixed anchor. Setting an image or resizing the view records the
 * bitmap size and calls reset, which rebuilds mMatrix from scale, rotation and offset and computes
 * pan limits through setLimit. Touch events feed two detectors whose listeners edit mMatrix in
 * place; onTouchEvent then applies it with setImageMatrix, which also notifies an optional
 * listener. getCropArea undoes the rotation and maps the inset viewport back to bitmap pixels,
 * which getCroppedBitmap copies out.
 */
package com.norvitix.android.ui.activity.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.Scroller;

public class GesturedImageView extends ImageView {

    private static final int INVALID_POINTER_ID = -1;
    /**
     * Convevience conversion value from radians to degrees
     */
    public static final double PI = 180.0/Math.PI;

    /**
     * Position of image matrix relative to the element on the screen
     */
    public Matrix mMatrix = new Matrix();

    /**
     * Scratch matrix that setDrawableBounds and getCropArea each overwrite completely before use,
     * so it carries nothing between calls.
     */
    public Matrix mBoundsMatrix = new Matrix();

    /**
     * Height of bounds of element
     */
    float mViewHeight;

    /**
     * Width of bounds of element
     */
    float mViewWidth;

    /**
     * Initial height of image resource attached to element
     */
    float mDrawableHeight;

    /**
     * Initial width of image resource attached to element
     */
    float mDrawableWidth;

    /**
     * Pixel margins that shrink the usable viewport; reset uses them for the fit scale, setLimit
     * for pan limits and getCropArea for the crop rectangle.
     */
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;

    /**
     * Whether to scale the image to fit in width direction
     */
    public boolean isFitToWidth = false;

    /**
     * Set by reset to true when the bitmap is taller than it is wide.
     */
    boolean isPortrait = false;

    /**
     * Limiting bounds of the drawable when transformed by the Image Matrix
     */
    private float mLimitRight, mLimitBottom;
    /**
     * mLimitScaleMax caps pinch zoom; mLimitScale is the floor, replaced by reset with the fit
     * scale.
     */
    float mLimitScaleMax = 10, mLimitScale = 1;
    float mLimitLeft = 1, mLimitTop = 1;

    /**
     * Shared 9-value buffer that setImageMatrix, setTvalsFromMatrix, getCropArea and onFling all
     * refill; indices 2 and 5 hold the translation, 0, 1, 3 and 4 the scale and rotation.
     */
    float[] matrixValues = new float[9];

    /**
     * Values calculated to achieve the largest rectangle for crop rotation
     */
    float mCalcW = 1;
    float mCalcH = 1;

    Paint paint = new Paint();
    /**
     * findIntersection returns this same instance, so each call overwrites the point an earlier
     * call returned.
     */
    PointF tempPt = new PointF();

    private Scroller mScroller;

    /**
     * Runs from 0 to 1 and, on each frame, moves the image by how far the scroller advanced since
     * the previous frame.
     */
    private ValueAnimator mScrollAnimator;
    float mLastFlingX;
    float mLastFlingY;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Scale as last set by reset or onScale; setLimit and getCropArea divide or multiply by it.
     */
    private float mScale = 1;
    public static class Rotation {
        public static final int R0 = 0;
        public static final int R90 = 90;
        public static final int R180 = 180;
        public static final int R270 = 270;
    }

    /**
     * Rotation in degrees of the current transformation matrix
     */
    private int mRotation;

    /**
     * Holds the four insets themselves, not viewport edge coordinates.
     */
    private float[] mViewportBounds = new float[4]; // left top right bottom
    private float[] mDrawableBounds = new float[4]; // left top right bottom

    public GesturedImageView(Context context) {
        super(context);
        init(context);
    }

    public GesturedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GesturedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Replacing the image must recompute its size and matrix, as the old fit scale no longer
        // applies.
        super.setImageBitmap(bitmap);
        onNewImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        onNewImage();
    }

    public static abstract class ImageMatrixChangedListener {
        protected abstract void onImageMatrixChanged(Matrix matrix);
    }

    ImageMatrixChangedListener imageMatrixChangedListener;

    public void setOnImageMatrixChangedListener(ImageMatrixChangedListener imageMatrixChangedListener) {
        this.imageMatrixChangedListener = imageMatrixChangedListener;
    }

    private void init(Context context) {
        // ScaleType.MATRIX is what makes ImageView draw with the matrix passed to setImageMatrix
        // rather than its own fitting.
        mMatrix.setTranslate(1f, 1f);
        setImageMatrix(mMatrix);
        setScaleType(ImageView.ScaleType.MATRIX);

        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mScroller = new Scroller(context);

        mScrollAnimator = ValueAnimator.ofFloat(0, 1);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               // Applies only the change since the last frame, so mLastFlingX and mLastFlingY must
               // hold the scroller's starting coordinates before the animation begins.
               if (!mScroller.isFinished()) {
                    mScroller.computeScrollOffset();
                    // This computes the translation that needs to be applied to the image
                    float currX = mScroller.getCurrX();
                    float currY = mScroller.getCurrY();
                    mMatrix.postTranslate(currX - mLastFlingX, currY - mLastFlingY);
                    setImageMatrix(mMatrix);
                    mLastFlingX = currX;
                    mLastFlingY = currY;
                    // Update mLastFling as the image has now been translated
                } else {
                    // Once the scroller is done, cancelling stops further frames from touching the
                    // matrix.
                    mScrollAnimator.cancel();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     *  Auto-calculates the size for the center rect
     *
     * @param phi rotation (radians)
     * @param a width
     * @param b height
     */
    private void calculateLargestRect(float phi, float a, float b) {
        // swap if a > b
        double w, h;
        // w becomes the shorter side and h the longer, so one formula serves both orientations and
        // the results are swapped back below.
        if (a <= b) {
            w = a;
            h = b;
        } else {
            w = b;
            h = a;
        }

        // Wraps phi into [-π, π] and takes its magnitude; for phi = 3π/2, floor(1.25) = 1 gives
        // |3π/2 - 2π| = π/2.
        double angle = Math.abs(phi - Math.floor((phi + Math.PI) / (Math.PI * 2)) * Math.PI * 2);

        // adjust rotation based on the rectangle quadrant
        if (angle > Math.PI * 0.5d) angle = Math.PI - angle;

        // At angle 0, k = 0 makes A1 = 0, so the result is w by h; at π/2, l = 0 again makes A1 =
        // 0 and the result is h by w, the swapped rectangle.
        double k = Math.sin(angle);
        double l = Math.cos(angle);
        double a1 = k * l;
        double a2 = l * w + k * h;
        double b1 = k * w + l * h;
        // Fraction trimmed from each side of the rotated bounding box to leave the inscribed
        // rectangle.
        double A1 = (h * a1) / (h * 2d * a1 + w);

        if (a <= b) {
            mCalcW = (float) (a2 - 2d * A1 * a2); // width
            mCalcH = (float) (b1 - 2d * A1 * b1); // height
        } else {
            mCalcW = (float) (b1 - 2d * A1 * b1);
            mCalcH = (float) (a2 - 2d * A1 * a2);
        }

        invalidate();
    }

    /**
     * Extract and set the translation, rotation and scale of the current transform matrix
     */
    private void setTvalsFromMatrix() {
        mMatrix.getValues(matrixValues);
        float a = matrixValues[0];
        float b = matrixValues[1];
        float c = matrixValues[3];
        float d = matrixValues[4];
        translateX = matrixValues[2];
        translateY = matrixValues[5];
        // For a uniform scale s and angle θ the matrix has a = s·cosθ and b = -s·sinθ, so
        // atan2(-b, a) gives θ, rounded here to whole degrees.
        currentRotation = (float) Math.round(Math.atan2(-b , a) * PI);
        // With c = s·sinθ this gives s; e.g. rotation 90 and scale 2 give a = 0, c = 2, so the
        // scale is 2 and the rotation 90.
        currentScale = (float) Math.sqrt(a * a  + c * c );
    }

    /**
     * Cached by setTvalsFromMatrix; they go stale as soon as mMatrix changes until that method
     * runs again.
     */
    private float currentRotation;
    private float currentScale;
    private float translateX, translateY, translateZ;

    private void onNewImage() {
        // The bitmap size must be known first because reset divides by it.
        calcDrawableSize();
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewWidth = w;
        mViewHeight = h;
        Drawable drawable = getDrawable();
        // Only a BitmapDrawable updates the size; any other drawable leaves the previous values.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (bitmap != null) {
                mDrawableWidth = bitmap.getWidth();
                mDrawableHeight = bitmap.getHeight();
                reset();
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void calcDrawableSize() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if (bitmap != null) {
                mDrawableWidth = bitmap.getWidth();
                mDrawableHeight = bitmap.getHeight();
            }
        }
    }

    /**
     * Applies the matrix to the image and notifies the listener, if any.
     *
     * @param matrix
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        // Refills the shared buffer, so anything read from matrixValues afterwards reflects this
        // matrix.
        matrix.getValues(matrixValues);
        super.setImageMatrix(matrix);
        if (imageMatrixChangedListener != null) imageMatrixChangedListener.onImageMatrixChanged(matrix);
    }

    public void reset(int left, int top, float scale, int rotation) {

        // Guards calls that can arrive before field initializers run, such as the super
        // constructor invoking setImageDrawable.
        if (mMatrix == null) return;

        mRotation = rotation;

        // ratio the view width and height with the display image width and height
        float widthRatio = (mViewWidth - insetLeft - insetRight) / mDrawableWidth;
        float heightRatio = (mViewHeight - insetTop - insetBottom) / mDrawableHeight;
        if (mDrawableHeight > mDrawableWidth) {
            isPortrait = true;
            mLimitScale = widthRatio;
            if (mDrawableHeight * mLimitScale < mViewHeight - insetTop - insetBottom) {
                mLimitScale = heightRatio;
            }
        } else {
            isPortrait = false;
            mLimitScale = heightRatio;
            if (mDrawableWidth * mLimitScale < mViewWidth - insetLeft - insetRight) {
                mLimitScale = widthRatio;
            }
        }
        // Fit-to-width overrides the cover scale with the width ratio.
        if (isFitToWidth) mLimitScale = widthRatio;
        // A negative scale, as reset() passes, selects the computed fit scale.
        if (scale < 0) scale = mLimitScale;
        mScale = scale;

        // setLimit reads mScale and mRotation, so it must run after both are set.
        setLimit();
        // Offsets below the limits are raised to them; the int cast truncates fractional limits.
        if (left < mLimitLeft) left = (int) mLimitLeft;
        if (top < mLimitTop) top = (int) mLimitTop;
        // Scale, then rotate about the origin, then translate; for 90 degrees the image lies at
        // negative x until the translation moves it back.
        mMatrix.reset();
        mMatrix.postScale(mScale, mScale);
        mMatrix.postRotate(mRotation);
        mMatrix.postTranslate(left, top);

        mViewportBounds[0] = insetLeft;
        mViewportBounds[1] = insetTop;
        mViewportBounds[2] = insetRight;
        mViewportBounds[3] = insetBottom;

        setDrawableBounds();
        setImageMatrix(mMatrix);
        // Uses the unscaled bitmap size, so mCalcW and mCalcH are in bitmap pixels.
        calculateLargestRect((float) Math.toRadians(mRotation), mDrawableWidth, mDrawableHeight);
        invalidate();
    }

    /**
     * Sets the limiting position for an element
     * with 0, 90, 180 and 270 deg from rotation as mRotation
     */
    private void setLimit() {

        // Limits bound the matrix translation: left and top are upper bounds, right and bottom
        // lower bounds. At 0 degrees a 1080-wide view with a 2000-wide scaled image and no insets
        // allows x from -920 to 0. Angles other than the four listed leave the old limits in
        // place.
        switch (mRotation) {
            case 0:
                mLimitLeft = insetLeft;
                mLimitTop = insetTop;
                mLimitRight = mViewWidth - (mDrawableWidth * mScale + insetRight);
                mLimitBottom = mViewHeight - (mDrawableHeight * mScale + insetBottom);
                break;

            case 90:
                // Rotating 90 degrees about the origin puts the image at x from -height·scale to
                // 0, so the left limit is shifted by that width.
                mLimitLeft = insetLeft + mDrawableHeight * mScale;
                mLimitTop = insetTop;
                mLimitRight = (mViewWidth - insetRight);
                mLimitBottom = mViewHeight - (mDrawableWidth * mScale + insetBottom);
                break;

            case 180:
                mLimitLeft = insetLeft + mDrawableWidth * mScale;
                mLimitTop = insetTop + mDrawableHeight * mScale;
                mLimitRight = mViewWidth - insetRight;
                mLimitBottom = mViewHeight - insetBottom;
                break;

            case 270:
                mLimitLeft = insetLeft;
                mLimitTop = insetTop + mDrawableWidth * mScale  ;
                mLimitRight = mViewWidth - (mDrawableHeight * mScale + insetRight);
                mLimitBottom = mViewHeight - insetBottom;
                break;

        }
        // In fit-to-width mode the limits become the viewport edges regardless of rotation.
        if (isFitToWidth) {
            mLimitLeft = insetLeft;
            mLimitTop = insetTop;
            mLimitRight = mViewWidth - insetRight;
            mLimitBottom = mViewHeight - insetBottom;
        }
    }


    public void reset() {
        reset(0, 0, -1, 0);
    }

    public void rotateCenter(final float target) {
        setTvalsFromMatrix();
        // The anchor is the view's horizontal centre and a point half the view width below the top
        // inset, the centre of a square under that inset.
        double w2 = (mViewWidth * 0.5);
        float anchorX = (float) w2;
        float anchorY = (float) (w2 + insetTop);
        // Rotating by the difference from the current angle turns the image to the absolute
        // target.
        mMatrix.postRotate(target - currentRotation, anchorX, anchorY);
        setImageMatrix(mMatrix);
    }

    public void getCropArea(RectF dest) {
        setTvalsFromMatrix();
        // center of area to set rotation around
        double w2 = (mViewWidth * 0.5);
        float anchorX = (float) w2;
        float anchorY = (float) (w2 + insetTop);
        mBoundsMatrix.set(mMatrix);
        // Undoing the rotation around the same anchor rotateCenter uses lets the crop be computed
        // on the upright image.
        mBoundsMatrix.postRotate(-currentRotation, anchorX, anchorY);
        mBoundsMatrix.getValues(matrixValues);
        // Negating the offset and dividing by scale gives the bitmap pixel under the viewport
        // corner; an x offset of -500 with insetLeft 0 and mScale 2 yields left 250.
        dest.left = -(matrixValues[2] - insetLeft) / mScale;
        dest.top = -(matrixValues[5] - insetTop) / mScale;
        dest.right = dest.left + (mViewWidth - insetLeft - insetRight) / mScale;
        dest.bottom = dest.top + (mViewHeight - insetTop - insetBottom) / mScale;
    }

    @Override
    public float getRotation() {
        // Returns the angle cached by the last setTvalsFromMatrix call, not the View rotation
        // property.
        return currentRotation;
    }

    public void rotateCenter() {
        // center the rotation point down to central rect size
        double w2= (mViewWidth* 0.5);
        float anchorX = (float) w2;
        float anchorY = (float) (w2 + insetTop);
        float oldRotation = mRotation;
        // Steps to the next quarter turn; from 270 it goes to 0, a rotation of -270, which looks
        // the same as +90.
        if (mRotation >= 0 && mRotation < 90)			mRotation = 90;
        else if (mRotation >= 90 && mRotation < 180) 	mRotation = 180;
        else if (mRotation >= 180 && mRotation < 270)  mRotation = 270;
        else 		   						mRotation = 0;
        // Pan limits are not recomputed here; onScroll calls setLimit before clamping.
        mMatrix.postRotate(mRotation - oldRotation,  anchorX, anchorY);
        setImageMatrix(mMatrix);
    }

    public Bitmap getCroppedBitmap() {
        try {
            RectF cropRect = new RectF();
            getCropArea(cropRect);
            // Any failure, such as a crop narrower than one pixel or a drawable that is not a
            // BitmapDrawable, is caught and yields null.
            Bitmap mBitmap = Bitmap.createBitmap((int) cropRect.width(), (int) cropRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            Rect roundRect = new Rect();
            cropRect.round(roundRect);
            // Copies the bitmap region straight to the origin of the new bitmap; the current
            // rotation is not applied to the copy.
            canvas.drawBitmap(
                    ((BitmapDrawable)getDrawable()).getBitmap(),
                    roundRect,
                    new RectF(0, 0, roundRect.width(), roundRect.height()),
                    null
            );
            return mBitmap;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean retVal = mScaleGestureDetector.onTouchEvent(ev);
        // The gesture detector is called before the || so it sees every event even when the scale
        // detector already consumed it.
        retVal = mGestureDetector.onTouchEvent(ev) || retVal;
        // The listeners only edit mMatrix; this line applies their changes to the view.
        setImageMatrix(mMatrix);
        return retVal || super.onTouchEvent(ev);
    }

    private void setDrawableBounds(){
        mDrawableBounds[0] = 0; // left
        mDrawableBounds[1] = 0; // top
        mDrawableBounds[2] = mDrawableWidth; // right
        mDrawableBounds[3] = mDrawableHeight; // bottom
        // Maps the bitmap corners (0,0) and (width,height) through scale and rotation only, with
        // no translation.
        mBoundsMatrix.reset();
        mBoundsMatrix.postScale(mScale, mScale);
        mBoundsMatrix.postRotate(mRotation);
        mBoundsMatrix.mapPoints(mDrawableBounds);
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float lastSpanX;
        private float lastSpanY;

        private ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            lastSpanX = detector.getCurrentSpanX();
            lastSpanY = detector.getCurrentSpanY();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Reading the scale from the matrix lets each pinch step build on the actual current
            // zoom.
            setTvalsFromMatrix();
            float scaleFactor = detector.getScaleFactor();
            mScale = currentScale;
            mScale *= scaleFactor;

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            // The factor is recomputed to land exactly on the limit; at scale 1.5, limit 1.2 and
            // factor 0.5, the factor becomes 0.8.
            if (mScale < mLimitScale) {
                scaleFactor = mLimitScale / currentScale;
                mScale = mLimitScale;
            } else if (mScale > mLimitScaleMax) {
                scaleFactor = mLimitScaleMax / currentScale;
                mScale = mLimitScaleMax;
            }
            setDrawableBounds();
            // Translating to the focus, scaling, and translating back zooms around the fingers
            // rather than the origin.
            mMatrix.postTranslate(-focusX, -focusY);
            mMatrix.postScale(scaleFactor, scaleFactor);
            mMatrix.postTranslate(focusX, focusY);
            return true;
        }
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private GestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            setTvalsFromMatrix();
            // distanceX is the previous position minus the current one, so subtracting it gives
            // where the image would move.
            float dest_x = translateX - distanceX;
            float dest_y = translateY - distanceY;
            setLimit();
            if (!isFitToWidth) {
                // Each clamp replaces the distance so the offset lands exactly on the limit; with
                // limit 0, offset -10 and distance -30, it moves only 10. The right check runs
                // after the left, so it wins when both apply.
                if(dest_x > mLimitLeft) {
                    distanceX = translateX - mLimitLeft;
                }
                if(dest_y > mLimitTop) {
                    distanceY = translateY - mLimitTop;
                }
                if(dest_x < mLimitRight)  {
                    distanceX = translateX - mLimitRight;
                }
                if(dest_y < mLimitBottom) {
                    distanceY = translateY - mLimitBottom;
                }
            }
            mMatrix.postTranslate(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float xDistance = e2.getX() - e1.getX();
            float yDistance = e2.getY() - e1.getY();

            // Records the current offset as the baseline that the scroll animator subtracts from.
            mMatrix.getValues(matrixValues);
            float transX = matrixValues[2];
            float transY = matrixValues[5];
            mLastFlingX = transX;
            mLastFlingY = transY;
            return true;
        }

    }

    PointF findIntersection(PointF a1, PointF a2, PointF b1, PointF b2) {
        double a1x = a2.x - a1.x;
        double b1x = b2.x - b1.x;
        double a1y = a2.y - a1.y;
        double b1y = b2.y - b1.y;

        double c1x = a1.x - b1.x;
        double c1y = a1.y - b1.y;

        double magA = Math.sqrt(a1x*a1x + a1y*a1y) ; // line a length
        double magB = Math.sqrt(b1x*b1x + b1y*b1y) ; // line b legnth
        // Normalised dot product is the cosine of the angle between the lines; exactly ±1 means
        // parallel, and there is no tolerance.
        double dp = (a1x*b1x + a1y*b1y) / (magA * magB); // dot product of the two vectors
        if (Math.abs(dp) == 1) return null; // if dp = 1, lines are parallel

        // s is the parameter along segment a, so the point is a1 + s·(a2 - a1).
        double s = (c1y*b1x - c1x*b1y) / (b1y*a1x - b1x*a1y); // ratio of A1 intercept to B1 intercept
        tempPt.x = (float) (a1.x + a1x * s);
        tempPt.y = (float) (a1.y + s * a1y);

        // distance from interception point to the ends of the two lines
        double item1 = tempPt.x-a1.x;
        double item2 = tempPt.x-a2.x;
        double item3 = tempPt.y-a1.y;
        double item4 = tempPt.y-a2.y;
        double item5 = Math.sqrt(item1*item1 + item3*item3);
        double item6 = Math.sqrt(item2*item2 + item4*item4);

        // distance from interception point to the ends of the two lines
        double item7 = tempPt.x-b1.x;
        double item8 = tempPt.x-b2.x;
        double item9 = tempPt.y-b1.y;
        double item10 = tempPt.y-b2.y;
        double item11 = Math.sqrt(item7*item7 + item9*item9);
        double item12 = Math.sqrt(item8*item8 + item10*item10);

        double errorMargin = 0.01;
        // The point lies on a segment only if its distances to both ends add up to the segment's
        // length, within 0.01.
        if (Math.abs(magA - (item5 + item6))  > errorMargin) return null;
        if (Math.abs(magB - (item11 + item12))  > errorMargin) return null;

        return tempPt;
    }
}
