/*
 * Makes a RecyclerView's sticky section headers draw with a fixed background alpha. The
 * constructor first lets the library decoration build itself. It then reads the parent's private
 * orientation provider by reflection and writes a custom header renderer into the parent's private
 * renderer field. That renderer sets the alpha on each header's background before the normal
 * drawing runs. Reflection failures are only printed, so the library's stock renderer stays in
 * use.
 */
package com.norvitix.android.ui.activity.emenu;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class AlphaStickyRecyclerHeadersDecoration extends StickyRecyclerHeadersDecoration {

	public AlphaStickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter, final int alpha) {
		super(adapter);
		// Replace the parent's private header renderer with one that applies the given alpha
		final OrientationProvider orientationProvider = (OrientationProvider) getFieldObject("mOrientationProvider");
		// A null provider means the reflective read failed, so the renderer is not replaced and
		// headers draw fully opaque.
		if (orientationProvider != null) {
			setFieldObject(new HeaderRenderer(orientationProvider) {

				@Override
				public void drawHeader(RecyclerView parent, Canvas canvas, View headerView, Rect offset) {
					// mutate() keeps the alpha change from spreading to other views that share the
					// same drawable state; Drawable.setAlpha expects 0 to 255.
					headerView.getBackground().mutate().setAlpha(alpha);
					super.drawHeader(parent, canvas, headerView, offset);
				}
			}, "mRenderer");
		}
	}

	/**
	 * Looks the field up on the runtime class's direct superclass, so it only finds the library
	 * decoration's fields when this exact class is instantiated.
	 */
	private void setFieldObject(final Object value, final String name) {
		final Class superClass = getClass().getSuperclass();
		try {
			final Field field = superClass.getDeclaredField(name);
			field.setAccessible(true);
			field.set(this, value);

		}
		catch (final NoSuchFieldException e) {
			e.printStackTrace();
		}
		catch (final SecurityException e) {
			e.printStackTrace();
		}
		catch (final IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (final IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null on any reflection failure; the constructor treats null as "skip the
	 * replacement".
	 */
	private Object getFieldObject(final String name) {
		final Class superClass = getClass().getSuperclass();
		Object result = null;
		try {
			final Field field = superClass.getDeclaredField(name);
			field.setAccessible(true);
			result = field.get(this);

		}
		catch (final NoSuchFieldException e) {
			e.printStackTrace();
		}
		catch (final SecurityException e) {
			e.printStackTrace();
		}
		catch (final IllegalArgumentException e) {
			e.printStackTrace();
		}
		catch (final IllegalAccessException e) {
			e.printStackTrace();
		}
		return result;
	}

}
