/*
 * Draws an animated stroke. The constructor fixes the paint's stroke style, cap, join and miter,
 * and turns opacity, width, an optional offset and a dash pattern into animations that it adds to
 * the layer. The two-list getAuthRequestContext sorts path contents into PathGroups, each tied to
 * a trim path or to none, and must run before nU_ or oh_, which otherwise find no groups. nU_ sets
 * alpha, matrix-scaled width, dash effect and color filter on the shared paint, then draws each
 * group either whole or through applyTrimPath. oh_ reports bounds padded for the stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public abstract class ThreadLocalKey
    implements nativeGetQREncodedData.setCustomHttpHeaders, shouldUsePlaceholderSurface, validateScopes {

    /**
     * Scratch objects reused by every draw, trim and bounds call rather than allocated per call;
     * their contents only mean something within a single call.
     */
    private final PathMeasure pathMeasure = new PathMeasure();
    private final Path path = new Path();
    private final Path tempPath = new Path();
    private final RectF rect = new RectF();
    /**
     * Filled by the two-list getAuthRequestContext and read by nU_ and oh_; nothing in this class
     * clears it.
     */
    private final List<PathGroup> pathGroups = new ArrayList<>();

    private final InvalidateCallback callback;
    private final AnimationHost layer;
    private final nativeGetQREncodedData<?, Integer> opacityAnimation;
    private final nativeGetQREncodedData<?, Float> widthAnimation;
    /**
     * Null when no offset data was passed to the constructor; every use checks for that.
     */
    private final nativeGetQREncodedData<? , Float> offsetAnimation;
    private final List<nativeGetQREncodedData<?, Float>> dashPatternAnimations;
    private nativeGetQREncodedData<ColorFilter, ColorFilter> colorFilterAnimation;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sized to the dash pattern count in the constructor and refilled by applyDashPattern on each
     * draw.
     */
    private final float[] dashPatternValues;

    /**
     * opacity, width and dashPattern are dereferenced and must not be null, while offset may be
     * null. Each created animation is added to the layer and handed this through
     * getPercentDownloaded, and dash animations keep dashPattern order.
     */
    ThreadLocalKey(
        InvalidateCallback callback,
        AnimationHost layer,
        Paint.Cap capType,
        Paint.Join joinType,
        float miterLimit,
        OpacityData opacity,
        FloatData width,
        List<FloatData> dashPattern,
        FloatData offset
    ) {
        this.callback = callback;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(capType);
        paint.setStrokeJoin(joinType);
        paint.setStrokeMiter(miterLimit);
        this.opacityAnimation = opacity.createAnimation();
        this.widthAnimation = width.createAnimation();
        if (offset == null) {
            this.offsetAnimation = null;
        } else {
            this.offsetAnimation = offset.createAnimation();
        }
        dashPatternAnimations = new ArrayList<>(dashPattern.size());
        dashPatternValues = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            layer.addAnimation(dashPatternAnimations.get(i));
        }
        if (offsetAnimation != null) {
            layer.addAnimation(offsetAnimation);
        }

        opacityAnimation.getPercentDownloaded(this);
        widthAnimation.getPercentDownloaded(this);
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.get(i).getPercentDownloaded(this);
        }
        if (offsetAnimation != null) {
            offsetAnimation.getPercentDownloaded(this);
        }

    }

    /**
     * Does no other work than forwarding to callback.invalidateSelf().
     */
    @Override public void getAuthRequestContext() {
        callback.invalidateSelf();
    }

    @Override public void getAuthRequestContext(List<onCommonCallback> contentsBefore,
        List<onCommonCallback> contentsAfter) {
        // Walks contentsBefore from the end to the start and overwrites on each match, so
        // trimPathBefore ends up as the Individually-typed trim path with the lowest index, or
        // null if there is none.
        VEGlobalEffectEngineMode trimPathBefore = null;
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            onCommonCallback content = contentsBefore.get(i);
            if (content instanceof VEGlobalEffectEngineMode) {
                VEGlobalEffectEngineMode trimPath = (VEGlobalEffectEngineMode) content;
                if (trimPath.SeparatorsKtinsertEventSeparatorsseparatorState1() == ShapeTrimPath.Type.Individually) {
                    trimPathBefore = trimPath;
                }
            }
        }
        if (trimPathBefore != null) {
            trimPathBefore.isCompatVectorFromResourcesEnabled(this);
        }

        // Walks contentsAfter backwards. Each Individually-typed trim path closes the open group
        // and starts its own, and each path content joins the open group, opening one on
        // trimPathBefore (which may be null) if none is open; other content is ignored. Example:
        // [A, T, B] with T individual gives {trimPathBefore: B}, then {T: A}.
        PathGroup currentPathGroup = null;
        VEGlobalEffectEngineMode currentTrimPath = null;
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            onCommonCallback content = contentsAfter.get(i);
            if ((content instanceof VEGlobalEffectEngineMode)
                && ((VEGlobalEffectEngineMode) content).SeparatorsKtinsertEventSeparatorsseparatorState1()
                    == ShapeTrimPath.Type.Individually) {

                if (currentPathGroup != null) {
                    pathGroups.add(currentPathGroup);
                }
                currentPathGroup = new PathGroup((VEGlobalEffectEngineMode) content);
                currentTrimPath = (VEGlobalEffectEngineMode) content;
                currentTrimPath.isCompatVectorFromResourcesEnabled(this);
            } else if (content instanceof getLargestQueuedTimestampUs) {
                if (currentPathGroup == null) {
                    currentPathGroup = new PathGroup(trimPathBefore);
                }
                currentPathGroup.paths.add((getLargestQueuedTimestampUs) content);
            }
        }

        // The last open group is added only here, after the loop.
        if (currentPathGroup != null) {
            pathGroups.add(currentPathGroup);
        }
    }

    @Override public void nU_(Canvas canvas, Matrix parentMatrix, int alpha) {
        TraceUtil.beginSection("StrokeContent#draw");
        // Scales the incoming alpha by the opacity percentage. Alpha 255 with opacity 50 gives
        // 255/255 * 50/100 * 255 = 127.5, truncated to 127, then bounded to 0..255.
        int alphaMod = (int) ((alpha / 255f * (float) opacityAnimation.getJSHierarchy() / 100f) * 255);
        paint.setAlpha(InputTransformation.setCustomHttpHeaders(alphaMod, 0, 255));
        // The stroke width is the animated width times the factor pL_ derives from parentMatrix.
        paint.setStrokeWidth(widthAnimation.getJSHierarchy() * horizontalfoundation_layout_release.pL_(parentMatrix));
        // The trace section opened above is ended before this early return, so beginSection and
        // endSection stay paired.
        if (paint.getStrokeWidth() <= 0) {
            // Nothing is drawn without a positive stroke width.
            TraceUtil.endSection("StrokeContent#draw");
            return;
        }

        // Dash values are scaled by the same pL_ factor as the width, so dashes keep their
        // proportion to the stroke.
        applyDashPattern(parentMatrix);

        // Non-null only after a color filter callback was supplied through the property method
        // below.
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getJSHierarchy());
        }

        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);

            // A group with a trim path is cut to its trimmed span; a group without one has all its
            // paths joined into the shared path and stroked in one drawPath call.
            if (pathGroup.trimPath != null) {
                applyTrimPath(canvas, pathGroup, parentMatrix);
            } else {
                TraceUtil.beginSection("StrokeContent#buildPath");
                path.reset();
                // Paths were appended while contentsAfter was walked backwards, so iterating them
                // backwards restores contentsAfter order.
                for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                    path.addPath(pathGroup.paths.get(j).ns_(), parentMatrix);
                }
                TraceUtil.endSection("StrokeContent#buildPath");
                TraceUtil.beginSection("StrokeContent#drawPath");
                canvas.drawPath(path, paint);
                TraceUtil.endSection("StrokeContent#drawPath");
            }
        }

        TraceUtil.endSection("StrokeContent#draw");
    }

    private void applyTrimPath(Canvas canvas, PathGroup pathGroup, Matrix parentMatrix) {
        TraceUtil.beginSection("StrokeContent#applyTrimPath");
        // nU_ calls this only for groups with a trim path; this check still ends the trace section
        // before returning.
        if (pathGroup.trimPath == null) {
            TraceUtil.endSection("StrokeContent#applyTrimPath");
            return;
        }

        path.reset();
        for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
            path.addPath(pathGroup.paths.get(j).ns_(), parentMatrix);
        }
        // PathMeasure reports one contour at a time, so the lengths of all contours in the
        // combined path are added up to give totalLength.
        pathMeasure.setPath(path, false);
        float totalLength = pathMeasure.getLength();
        while (pathMeasure.nextContour()) {
            totalLength += pathMeasure.getLength();
        }
        // The offset is scaled so that 360 spans one totalLength, and it shifts both ends, while
        // start and end are percentages of totalLength. Example: totalLength 200, start 10, end 60
        // and offset 90 give offsetLength 50, startLength 70 and endLength 170.
        float offsetLength = (float) pathGroup.trimPath.isCompatVectorFromResourcesEnabled().getJSHierarchy()
            * totalLength / 360f;
        float startLength = ((float) pathGroup.trimPath.setCustomHttpHeaders().getJSHierarchy() * totalLength / 100f)
            + offsetLength;
        float endLength = ((float) pathGroup.trimPath.getJSHierarchy().getJSHierarchy() * totalLength / 100f)
            + offsetLength;

        // currentLength is where the current path begins along the joined length. Each path is
        // measured on its own transformed copy, so its length is in the same units as totalLength.
        float currentLength = 0;
        for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
            tempPath.set(pathGroup.paths.get(j).ns_());
            tempPath.transform(parentMatrix);
            pathMeasure.setPath(tempPath, false);
            float length = pathMeasure.getLength();
            // Taken when endLength runs past totalLength and the overflow reaches into this path.
            // Example: totalLength 200, startLength 210 and endLength 250 on a first path of
            // length 100 give startFraction 0.1 and endFraction min(50/100, 1) = 0.5.
            if (endLength > totalLength && endLength - totalLength < currentLength + length
                && currentLength < endLength - totalLength) {
                // Draw the segment when the end is greater than the length which wraps around to the
                // beginning.
                float startFraction = 0f;
                if (startLength  > totalLength) {
                    startFraction = (startLength - totalLength) / length;
                }
                float endFraction = Math.min((endLength - totalLength) / length, 1f);
                horizontalfoundation_layout_release.pI_(tempPath, startFraction, endFraction, 0f);
                canvas.drawPath(tempPath, paint);
            } else if (currentLength + length < startLength || currentLength > endLength) {
                // Do nothing
            } else if (currentLength + length <= endLength && startLength < currentLength) {
                // Draw the whole segment.
                canvas.drawPath(tempPath, paint);
            } else {
                // Draw a part of the segment
                float startFraction = 0f;
                // Partial case example: currentLength 100, length 100, startLength 130 and
                // endLength 170 give startFraction 0.3 and endFraction 0.7 of this path.
                if (startLength >= currentLength) {
                    startFraction = (startLength - currentLength) / length;
                }
                float endFraction = 1f;
                if (endLength <= currentLength + length) {
                    endFraction = (endLength - currentLength) / length;
                }
                horizontalfoundation_layout_release.pI_(tempPath, startFraction, endFraction, 0f);
                canvas.drawPath(tempPath, paint);
            }
            // Advanced after every path, drawn or not, so later paths are placed correctly along
            // the total.
            currentLength += length;
        }
        TraceUtil.endSection("StrokeContent#applyTrimPath");
    }

    @Override public void oh_(RectF outBounds, Matrix parentMatrix) {
        TraceUtil.beginSection("StrokeContent#getBounds");
        // Unlike drawing, bounds cover every group's paths untrimmed and in list order.
        path.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);
            for (int j = 0; j < pathGroup.paths.size(); j++) {
                path.addPath(pathGroup.paths.get(j).ns_(), parentMatrix);
            }
        }
        path.computeBounds(rect, false);

        // Half of the unscaled animated width is added on each side. Example: a path spanning
        // 0..100 with width 10 becomes -5..105, and the one-pixel pad below makes it -6..106.
        float width = widthAnimation.getJSHierarchy();
        rect.set(rect.left - width / 2f, rect.top - width / 2f,
            rect.right + width / 2f, rect.bottom + width / 2f);
        outBounds.set(rect);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
            outBounds.bottom + 1);
        TraceUtil.endSection("StrokeContent#getBounds");
    }

    private void applyDashPattern(Matrix parentMatrix) {
        TraceUtil.beginSection("StrokeContent#applyDashPattern");
        // With no dash pattern the paint's path effect is left as it was.
        if (dashPatternAnimations.isEmpty()) {
            TraceUtil.endSection("StrokeContent#applyDashPattern");
            return;
        }

        float scale = horizontalfoundation_layout_release.pL_(parentMatrix);

        // Example: values [0.5, 0.05] with scale 2 are raised to [1, 0.1] and then become [2,
        // 0.2].
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            dashPatternValues[i] = dashPatternAnimations.get(i).getJSHierarchy();
            // Dashes are kept at least 1 long and gaps at least 0.1 long.
            if (i % 2 == 0) { // dash
                if (dashPatternValues[i] < 1f) {
                    dashPatternValues[i] = 1f;
                }
            } else { // gap
                if (dashPatternValues[i] < 0.1f) {
                    dashPatternValues[i] = 0.1f;
                }
            }
            dashPatternValues[i] *= scale;
        }

        // The offset gets the same matrix scale as the dash values, and a new DashPathEffect is
        // built on each draw from the refilled array.
        float offset = offsetAnimation == null ? 0f : offsetAnimation.getJSHierarchy() * scale;
        paint.setPathEffect(new DashPathEffect(dashPatternValues, offset));
        TraceUtil.endSection("StrokeContent#applyDashPattern");
    }


    @Override public void setCustomHttpHeaders(
        isVerticalfoundation_release keyPath, int depth, List<isVerticalfoundation_release> accumulator,
        isVerticalfoundation_release currentPartialKeyPath) {
        // Forwards all the arguments, plus this, to
        // InputTransformation.isCompatVectorFromResourcesEnabled.
        InputTransformation.isCompatVectorFromResourcesEnabled(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override public <T> void getAuthRequestContext(
        T property, getWarmth<T> callback) {
        // Properties are matched by reference against notifyTakenPictureError constants, and
        // unmatched properties are ignored. The unchecked casts rely on the caller pairing each
        // property with a callback of the matching value type.
        if (property == notifyTakenPictureError.getJSHierarchy) {
            opacityAnimation.isCompatVectorFromResourcesEnabled((getWarmth<Integer>) callback);
        } else if (property == notifyTakenPictureError.containerColor_0d7_KjUmaterial3_release_2) {
            widthAnimation.isCompatVectorFromResourcesEnabled((getWarmth<Float>) callback);
        } else if (property == notifyTakenPictureError.getPercentDownloaded) {
            // A null callback removes the color filter animation. A non-null one is wrapped in a
            // new animation, handed this and added to the layer, like the constructor's
            // animations.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new getSearch_eUduSuoannotations<>(callback);
                colorFilterAnimation.getPercentDownloaded(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    /**
     * One run of path contents and the trim path that governs them; trimPath may be null, and then
     * nU_ strokes the paths untrimmed.
     */
    static final class PathGroup {
        private final List<getLargestQueuedTimestampUs> paths = new ArrayList<>();
        private final VEGlobalEffectEngineMode trimPath;

        private PathGroup(VEGlobalEffectEngineMode trimPath) {
            this.trimPath = trimPath;
        }
    }
}
