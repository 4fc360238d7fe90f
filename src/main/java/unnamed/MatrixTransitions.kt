/*
 * Builds a matrix that scales a source rectangle uniformly to fit an i-by-i2 area and centres it,
 * then animates between two matrices. computeFitMatrix maps the scaled, centred rectangle and
 * passes it with the target rect to scalar.toMatrix. createMatrixTransition runs two animators on
 * one MatrixAnimationTarget together: one blends the nine matrix values, the other follows a path
 * between rect's centres under each matrix, with timing from dragConfig.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.FloatArrayEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

fun computeFitMatrix(rect: Rect, i: Int, i2: Int, rect2: Rect?, scalar: RectMatrixMapper): Matrix {
    val width = rect2?.width() ?: 0
    val height = rect2?.height() ?: 0
    // Whichever axis shouldFitHeight picks sets a single scale for both axes, so the aspect ratio
    // is kept.
    val scale = if (AspectRatioUtils.shouldFitHeight(i, i2, width, height)) {
        i2.toFloat() / height.toFloat()
    } else {
        i.toFloat() / width.toFloat()
    }
    // Integer division; the offsets go negative when the source is larger than the area.
    val i3 = (i - width) / 2
    val i4 = (i2 - height) / 2

    val rectF = RectF(0.0f, 0.0f, width.toFloat(), height.toFloat())

    // Example: area 1080x1920, source 540x960, height fit gives scale 2 and offsets 270 and 480;
    // scaling (0,0,540,960) about (270,480) gives (-270,-480,810,1440), and the shift lands it on
    // (0,0,1080,1920).
    val mTempMatrix = Matrix().apply {
        setScale(scale, scale, (width / 2).toFloat(), (height / 2).toFloat())
        postTranslate(i3.toFloat(), i4.toFloat())
        mapRect(rectF, rectF)
    }

    return scalar.toMatrix(
        rectF,
        rect
    )
}


fun createMatrixTransition(fromMatrix: Matrix, toMatrix: Matrix, rect: Rect?,
                           dragConfig: PhotoViewDragListener, invalidate: (Matrix) -> Unit): AnimatorSet {

    // 构建属性动画前的准备工作
    val mTempValues = FloatArray(9)
    fromMatrix.getValues(mTempValues)
    val mFinalValues = FloatArray(9)
    toMatrix.getValues(mFinalValues)

    // 构建属性动画
    val createCommonObjectAnimator = MatrixAnimationTarget(rect, mTempValues, invalidate)


    // 矩阵变换
    val objAnimator = ObjectAnimator.ofPropertyValuesHolder(
        createCommonObjectAnimator, PropertyValuesHolder.ofObject(
            MatrixAnimationProperties.MATRIX_VALUES,
            FloatArrayEvaluator(FloatArray(9)),
            mTempValues, mFinalValues
        )
    ).apply {
        duration = dragConfig.matrixDuration()
        interpolator = dragConfig.matrixInterpolator()
    }

    // 根据路径设置动画
    val pathInterpolator = dragConfig.pathCreator()
    // A null rect gives null here, and RectF's copy constructor turns null into an all-zero rect,
    // so both path ends become just each matrix's translation.
    val mTempRectF = rect?.let { RectF(it) }

    // 记录图片变换的初始点与结束点的坐标
    val sourceRect = RectF(mTempRectF)
    val initialPoint = RectF()
    val finalPoint = RectF()

    // 获取两点坐标
    fromMatrix.mapRect(initialPoint, sourceRect)
    toMatrix.mapRect(finalPoint, sourceRect)

    val path = pathInterpolator.createPath(
        initialPoint.centerX(),
        initialPoint.centerY(),
        finalPoint.centerX(),
        finalPoint.centerY()
    )

    val pathAnimator = ObjectAnimator.ofPropertyValuesHolder(
        createCommonObjectAnimator,
        PathValuesHolderFactory.createPathValuesHolder(MatrixAnimationProperties.PATH_POSITION, path),
    ).apply {
        duration = dragConfig.pathDuration()
        interpolator = dragConfig.pathInterpolator()
    }

    return AnimatorSet().apply {
        // Both animators start at once, but their durations come separately from dragConfig and
        // may differ.
        playTogether(objAnimator, pathAnimator)
    }
}
