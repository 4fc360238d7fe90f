/*
 * Applies view transform properties by attaching a zero-duration, fill-after Animation to a view
 * and feeding it stored alpha, pivot, rotation, scale and translation values in
 * applyTransformation. Each transform setter records the view's current bounds first, updates the
 * value, then invalidates the union of old and new bounds in the parent, so both the vacated and
 * the newly covered areas are redrawn. Scroll and position accessors act on the view itself or
 * derive from translation. Views are held weakly, so every method that needs the view checks for
 * null.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewAnimationProxy extends Animation
{
	/**
	 * Parses the SDK string field; true below level 11.
	 */
	public static final boolean isLegacyPlatform = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;

	// Maps each view to its proxy object.
	private static final WeakHashMap<View, ViewAnimationProxy> sInstances = new WeakHashMap<View, ViewAnimationProxy>();

	/**
	 * Reuses the cached proxy only while it is still the view's current animation; if something
	 * replaced it, a new proxy is created and installed, so earlier values are not carried over.
	 */
	public static ViewAnimationProxy attachTo(final View view)
	{
		ViewAnimationProxy proxy = sInstances.get(view);
		if (proxy == null || proxy != view.getAnimation())
		{
			proxy = new ViewAnimationProxy(view);
			sInstances.put(view, proxy);
		}
		return proxy;
	}

	private final WeakReference<View> viewRef;

	/**
	 * Zero duration with fill-after keeps the transformation applied after the animation ends;
	 * registering itself on the view is what makes applyTransformation run.
	 */
	private ViewAnimationProxy(final View view)
	{
		this.setDuration(0);
		this.setFillAfter(true);
		view.setAnimation(this);
		this.viewRef = new WeakReference<View>(view);
	}

	private final Camera camera = new Camera(); // reusable.

	private float alpha = 1;

	public float getAlpha()
	{
		return this.alpha;
	}

	/**
	 * Alpha does not move the view's bounds, so only the view itself is invalidated.
	 */
	public void setAlpha(final float alpha)
	{
		if (this.alpha != alpha)
		{
			this.alpha = alpha;
			final View view = this.viewRef.get();
			if (view != null)
			{
				view.invalidate();
			}
		}
	}

	/**
	 * Until a pivot setter runs, computeMatrix uses the view centre; after one runs, both stored
	 * pivots apply, so on a 100x50 view setPivotX(10) gives pivot (10, 0), not (10, 25).
	 */
	private boolean hasPivot;

	private float pivotX;

	public float getPivotX()
	{
		return this.pivotX;
	}

	public void setPivotX(final float pivotX)
	{
		if (!this.hasPivot || this.pivotX != pivotX)
		{
			this.recordPrevBounds();
			this.hasPivot = true;
			this.pivotX = pivotX;
			this.invalidateParent();
		}
	}

	private float pivotY;

	public float getPivotY()
	{
		return this.pivotY;
	}

	public void setPivotY(final float pivotY)
	{
		if (!this.hasPivot || this.pivotY != pivotY)
		{
			this.recordPrevBounds();
			this.hasPivot = true;
			this.pivotY = pivotY;
			this.invalidateParent();
		}
	}

	private float rotationZ;

	public float getRotationZ()
	{
		return this.rotationZ;
	}

	public void setRotationZ(final float rotationZ)
	{
		if (this.rotationZ != rotationZ)
		{
			this.recordPrevBounds();
			this.rotationZ = rotationZ;
			this.invalidateParent();
		}
	}

	private float rotationX;

	public float getRotationX()
	{
		return this.rotationX;
	}

	public void setRotationX(final float rotationX)
	{
		if (this.rotationX != rotationX)
		{
			this.recordPrevBounds();
			this.rotationX = rotationX;
			this.invalidateParent();
		}
	}

	private float rotationY;

	public float getRotationY()
	{
		return this.rotationY;
	}

	public void setRotationY(final float rotationY)
	{
		if (this.rotationY != rotationY)
		{
			this.recordPrevBounds();
			this.rotationY = rotationY;
			this.invalidateParent();
		}
	}

	private float scaleX = 1;

	public float getScaleX()
	{
		return this.scaleX;
	}

	public void setScaleX(final float scaleX)
	{
		if (this.scaleX != scaleX)
		{
			this.recordPrevBounds();
			this.scaleX = scaleX;
			this.invalidateParent();
		}
	}

	private float scaleY = 1;

	public float getScaleY()
	{
		return this.scaleY;
	}

	public void setScaleY(final float scaleY)
	{
		if (this.scaleY != scaleY)
		{
			this.recordPrevBounds();
			this.scaleY = scaleY;
			this.invalidateParent();
		}
	}

	/**
	 * Scroll is not stored here; it is read from and written to the view, and reads 0 once the
	 * view is gone.
	 */
	public int getScrollX()
	{
		final View view = this.viewRef.get();
		return view == null ? 0 : view.getScrollX();
	}

	public void setScrollX(final int x)
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			view.scrollTo(x, view.getScrollY());
		}
	}

	public int getScrollY()
	{
		final View view = this.viewRef.get();
		return view == null ? 0 : view.getScrollY();
	}

	public void setScrollY(final int y)
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			view.scrollTo(view.getScrollX(), y);
		}
	}

	private float translationX;

	public float getTranslationX()
	{
		return this.translationX;
	}

	public void setTranslationX(final float translationX)
	{
		if (this.translationX != translationX)
		{
			this.recordPrevBounds();
			this.translationX = translationX;
			this.invalidateParent();
		}
	}

	private float translationY;

	public float getTranslationY()
	{
		return this.translationY;
	}

	public void setTranslationY(final float translationY)
	{
		if (this.translationY != translationY)
		{
			this.recordPrevBounds();
			this.translationY = translationY;
			this.invalidateParent();
		}
	}

	public float getX()
	{
		final View view = this.viewRef.get();
		return view == null ? 0 : (view.getLeft() + this.translationX);
	}

	/**
	 * Converted to translation relative to the layout position: left 20 and setX(50) give
	 * translationX 30.
	 */
	public void setX(final float x)
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			this.setTranslationX(x - view.getLeft());
		}
	}

	public float getY()
	{
		final View view = this.viewRef.get();
		return view == null ? 0 : (view.getTop() + this.translationY);
	}

	public void setY(final float y)
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			this.setTranslationY(y - view.getTop());
		}
	}

	// Holds the bounds recorded before a change. Used to compute the union region
	// on invalidation.
	private final RectF prevBounds = new RectF();

	/**
	 * Must run before a value changes, otherwise invalidateParent would union the new bounds with
	 * stale ones and leave part of the old area undrawn.
	 */
	private void recordPrevBounds()
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			this.computeBounds(this.prevBounds, view);
		}
	}

	// Reuse a tempBounds to minimize object allocation.
	private final RectF tempBounds = new RectF();

	// Invalidates the union region of prevBounds and the current bounds.
	private void invalidateParent()
	{
		final View view = this.viewRef.get();
		if (view != null && view.getParent() != null)
		{
			final RectF tempBounds = this.tempBounds;
			this.computeBounds(tempBounds, view);
			tempBounds.union(this.prevBounds);
			((View) view.getParent()).invalidate(
					(int) Math.floor(tempBounds.left),
					(int) Math.floor(tempBounds.top),
					(int) Math.ceil(tempBounds.right),
					(int) Math.ceil(tempBounds.bottom));
		}
	}

	// Compute the bounding rectangle of the given view.
	private void computeBounds(final RectF rect, final View view)
	{
		// Maps the view's own rectangle through the current transform, then shifts it into parent
		// coordinates by the layout position.
		rect.set(0, 0, view.getWidth(), view.getHeight());
		final Matrix matrix = this.matrix;
		matrix.reset();
		this.computeMatrix(matrix, view);
		matrix.mapRect(rect);
		rect.offset(view.getLeft(), view.getTop());
		// Swaps flipped edges so left <= right and top <= bottom before union and invalidate.
		if (rect.right < rect.left)
		{
			final float f = rect.right;
			rect.right = rect.left;
			rect.left = f;
		}
		if (rect.bottom < rect.top)
		{
			final float f = rect.top;
			rect.top = rect.bottom;
			rect.bottom = f;
		}
	}

	private final Matrix matrix = new Matrix(); // reusable.

	private void computeMatrix(final Matrix matrix, final View view)
	{
		final float width = view.getWidth(), height = view.getHeight();
		final float pivotX = this.hasPivot ? this.pivotX : width / 2;
		final float pivotY = this.hasPivot ? this.pivotY : height / 2;
		final float rotationX = this.rotationX, rotationY = this.rotationY, rotationZ = this.rotationZ;
		// Camera rotates about the origin, so the matrix shifts the pivot to the origin first and
		// back afterwards.
		if (rotationX != 0 || rotationY != 0 || rotationZ != 0)
		{
			final Camera camera = this.camera;
			camera.save();
			camera.rotateX(rotationX);
			camera.rotateY(rotationY);
			camera.rotateZ(-rotationZ);
			camera.getMatrix(matrix);
			camera.restore();
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}
		final float scaleX = this.scaleX, scaleY = this.scaleY;
		if (scaleX != 1 || scaleY != 1)
		{
			matrix.postScale(scaleX, scaleY);
			// postScale scales about the origin; this shift equals -pivot*(scale-1), putting the
			// pivot back: width 100, pivot 50, scale 2 shifts by -50, so x=50 maps to 100 then
			// back to 50.
			matrix.postTranslate(-(pivotX / width) * (scaleX * width - width),
					-(pivotY / height) * (scaleY * height - height));
		}
		matrix.postTranslate(this.translationX, this.translationY);
	}

	/**
	 * interpolatedTime is ignored; the current stored values are written every frame, with alpha
	 * and matrix going straight into the transformation.
	 */
	@Override
	protected void applyTransformation(final float interpolatedTime, final Transformation transformation)
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			transformation.setAlpha(this.alpha);
			this.computeMatrix(transformation.getMatrix(), view);
		}
	}
}
