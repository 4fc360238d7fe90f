/*
 * Builds the matrices and animators that move and scale a picture rectangle inside a view.
 * computeFitMatrix scales the picture by one ratio on both axes, centres it in the view, and hands
 * the resulting rectangle to a MatrixMapper. createMatrixAnimator runs two animators on one
 * MatrixAnimationTarget at the same time: one blends all nine matrix values, and the other moves
 * the target along a path between the rectangle's centres.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

fun computeFitMatrix(
    imageDrawRect: Rect,
    width: Int,
    height: Int,
    matrix: Rect?,
    mapper: MatrixMapper
): Matrix {
    // A null rect gives a picture size of zero on both axes.
    val pictureWidth = matrix?.width() ?: 0
    val pictureHeight = matrix?.height() ?: 0
    val fitWidth: Float
    val fitHeight: Float
    // When shouldFitHeight holds, scale is height / pictureHeight; otherwise it is width /
    // pictureWidth. For example, a 1080x1920 view that fits the height of a 540x960 picture gets
    // 1920 / 960 = 2.
    if (shouldFitHeight(width, height, pictureWidth, pictureHeight)) {
        fitWidth = height.toFloat()
        fitHeight = pictureHeight.toFloat()
    } else {
        fitWidth = width.toFloat()
        fitHeight = pictureWidth.toFloat()
    }
    val scale = fitWidth / fitHeight
    // The offsets use integer division and centre the picture in the view: (1080 - 540) / 2 = 270.
    val dx = (width - pictureWidth) / 2
    val dy = (height - pictureHeight) / 2
    val rectF = RectF(0f, 0f, pictureWidth.toFloat(), pictureHeight.toFloat())
    val fillMatrix = Matrix()
    // The picture is scaled about its own centre and then shifted, so its centre lands on the
    // view's centre.
    fillMatrix.setScale(scale, scale, (pictureWidth / 2).toFloat(), (pictureHeight / 2).toFloat())
    fillMatrix.postTranslate(dx.toFloat(), dy.toFloat())
    fillMatrix.mapRect(rectF, rectF)
    return mapper.mapRectToMatrix(rectF, imageDrawRect)
}

@Throws(CloneNotSupportedException::class)
fun createMatrixAnimator(
    from: Matrix,
    to: Matrix,
    rect: Rect?,
    animAttr: AnimationAttributes,
    invalidate: (Matrix) -> Unit
): AnimatorSet {
    // Each matrix is read into its nine values. The start array s is also handed to the target,
    // which starts from the from-matrix values.
    val s = FloatArray(9)
    from.getValues(s)
    val e = FloatArray(9)
    to.getValues(e)
    val matrix = MatrixAnimationTarget(rect, s, invalidate)

    // This animator blends the values from s to e and uses the translate duration and
    // interpolator.
    val animatorMatrix = ObjectAnimator.ofPropertyValuesHolder(
        matrix, PropertyValuesHolder.ofObject(
            MatrixProperties.MATRIX_VALUES,
            MatrixValuesEvaluator(FloatArray(9)), *arrayOf(s, e)
        )
    ).apply {
        duration = animAttr.getTranslateDuration()
        interpolator = animAttr.getTranslateInterpolator()
    }

    val animatorPosition = animAttr.getPathMotion().let {
        // When rect is null, the copy stays empty, so both centres become the origin as mapped by
        // each matrix.
        val fromRect = RectF(rect?.let { r -> RectF(r) })
        val toRect = RectF()
        from.mapRect(toRect, fromRect)
        val toRect2 = RectF()
        to.mapRect(toRect2, fromRect)
        val path = it.createPath(
            toRect.centerX(),
            toRect.centerY(),
            toRect2.centerX(),
            toRect2.centerY()
        )
        // This animator moves the target along the path between the mapped centres, but it takes
        // the fade duration and interpolator rather than the translate ones.
        ObjectAnimator.ofPropertyValuesHolder(
            matrix, PathHolderFactory.createPathHolder(
                MatrixProperties.POSITION, path
            )
        ).apply {
            duration = animAttr.getFadeDuration()
            interpolator = animAttr.getFadeInterpolator()
        }
    }
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(
        animatorMatrix,
        animatorPosition
    )
    return animatorSet
}
