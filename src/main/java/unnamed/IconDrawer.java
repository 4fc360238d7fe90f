package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws one fixed icon whose path is laid out in a 20 by 7 unit box. All drawing state is static
 * and shared, so calls must not overlap, for example from two threads.
 */
public class IconDrawer {

	private static final Paint fillPaint = new Paint();;
	private static final Paint strokePaint = new Paint();;
	private final static Path path = new Path();
	private final static Matrix matrix = new Matrix();

	/**
	 * Set by drawScaledIcon before the paints are styled. applyStyle reads it for the miter limit,
	 * so it must be current before that.
	 */
	private static float scale;
	
	/**
	 * Read only when applyStyle resets the paints, so a change takes effect from the next draw.
	 */
	protected static ColorFilter colorFilter = null;
	
	/**
	 * Sets the tint color. All icons will have this tint color
	 * when drawn directly to a canvas. 
	 */
	public static void setTintColor(int color) {
		// SRC_IN keeps the icon's alpha and replaces its color, so the whole shape takes the tint
		// color.
		colorFilter = new PorterDuffColorFilter(color, Mode.SRC_IN);
	}
	
	/**
	 * Clears the tint color. Icons drawn after this method no longer
	 * have a tint color. 
	 */
	public static void clearTint(int color) {
		// The argument is ignored; the filter is simply cleared.
		colorFilter = null;
	}
	
	/**
	 * Draws the icon to the specified canvas
	 */
	public static void drawIcon(Canvas canvas, int width, int height) {
		drawScaledIcon(canvas, width, height, 0, 0, 0);
	}
	
	/**
	 * Draws the icon to the specified canvas relative to the target object
	 */	
	public static void drawIndicator(Canvas canvas, RectF target, int align) {
		// Only 0 and 3 draw anything; other values draw nothing. Both draw a box toPixels(20) wide
		// and toPixels(7) tall, centred on the target's centre x.
		switch (align) {
		// A 180 degree turn puts the icon left of and above the offset, so adding half the width
		// centres it and it sits above target.top.
		case 0:
			// Draw at the middle of the top side	
			drawScaledIcon(
				canvas, 
				Hammer.instance.toPixels(20.0F), 
				Hammer.instance.toPixels(7.0F), 
				target.centerX() + Hammer.instance.toPixels(10.0F), 
				target.top, 
				180
			);
			break;
			
		// Unrotated, the icon extends right of and below the offset, so subtracting half the width
		// centres it under target.bottom.
		case 3:
			// Draw at the middle of the bottom side
			drawScaledIcon(
				canvas, 
				Hammer.instance.toPixels(20.0F), 
				Hammer.instance.toPixels(7.0F), 
				target.centerX() - Hammer.instance.toPixels(10.0F), 
				target.bottom, 
				0
			);
			break;
		}
	}
	
	/**
	 * Draws the icon on the specified canvas with the supplied width and height.
	 * The scaling factor will be determined by the smaller of the two scale ratios
	 */	
	public static void drawScaledIcon(Canvas canvas, int windowWidth, int windowHeight, float dx, float dy, float degrees) {

		// Taking the smaller ratio keeps the 20:7 shape inside the window. Example: 100 by 14
		// gives 5 and 2, so the scale is 2 and the icon is 40 by 14.
		float scaleWidth = (float) windowWidth / 20;
		float scaleHeight = (float) windowHeight / 7;

		if (scaleWidth < scaleHeight) {
			scale = scaleWidth;
		} else {
			scale = scaleHeight;
		}
		
        // Resets both paints and applies the current colorFilter before any color is set below.
        applyStyle();
        // The three saves are matched by the three restores at the end, which leaves the caller's
        // canvas state unchanged.
        canvas.save();
        
        // Translate so the icon is drawn relative to the given offset
        canvas.translate(dx, dy);
        
        // Matrix used for scaling
		matrix.reset();		
		// The scale goes into the path through this matrix. The canvas itself stays unscaled
		// because sx and sy are 1.
		matrix.setScale(scale, scale);
		
        // Rotate
        if (degrees != 0) {
        		// The turn is about the origin, which is the translated offset point, not the icon
        		// centre.
        		matrix.postRotate(degrees);
        }
        
        // Save the canvas for scale, or fill, or stroke
        canvas.save();
        
		// For setting the fill
        fillPaint.setColor(Color.argb(0, 0, 0, 0));
		
		// For setting the stroke
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Cap.BUTT);
		strokePaint.setStrokeJoin(Join.MITER);
		// Uses the scale computed above.
		strokePaint.setStrokeMiter(4f * scale);
		
		// Canvas scale for the path
		float sx = 1;
		float sy = 1;
		
		canvas.scale(sx, sy);
        
        // Save the canvas for drawing
        canvas.save();
        
        // Fill path
        fillPaint.setColor(Color.parseColor("#505050"));
        		
	    // The shared path is rebuilt on every call. Without the reset, the transform below would
	    // compound onto the previous draw.
	    path.reset();
		path.moveTo(7.59f, 5.25f);
		path.cubicTo(8.42f, 6.2f, 8.84f, 6.67f, 9.33f, 6.85f);
		path.cubicTo(9.76f, 7.0f, 10.24f, 7.0f, 10.67f, 6.85f);
		path.cubicTo(11.16f, 6.67f, 11.58f, 6.2f, 12.41f, 5.25f);
		path.lineTo(15.02f, 2.26f);
		path.cubicTo(16.28f, 0.82f, 18.09f, 0f, 20f, 0f);
		path.lineTo(0f, 0f);
		path.cubicTo(1.91f, 0f, 3.72f, 0.82f, 4.98f, 2.26f);
		path.lineTo(7.59f, 5.25f);
		// Transforms the path in place, so its coordinates are in pixels from here on.
		path.transform(matrix);
		canvas.drawPath(path, fillPaint);
        
        // Stroke path
		canvas.drawPath(path, strokePaint);
        
		// Restore the canvas
        canvas.restore();
        
        applyStyle(3, 0, 1, 2, 4);
        
        // Set the color
        fillPaint.setColor(Color.parseColor("#505050"));
        

        // Restore the canvas
        canvas.restore();
        // Leaves both paints reset, with the current filter, once drawing ends.
        applyStyle();
        // Restore the canvas
        canvas.restore();
	}
	


    /** 
     * Use this method to create a drawable IconDrawable instance with the specified size
     */
    public static Drawable createIconDrawable(int size) {
        return new IconDrawable(size);
    }
    
    /** 
     * Use this method to create a tinted drawable IconDrawable instance with the specified size
     */
    public static Drawable createTintedIconDrawable(int size, int color) {
        return new IconDrawable(size, color);
    }
    
	/**
	 * A square Drawable. The icon keeps its 20:7 shape, so a size of 40 gives scale 2: the icon is
	 * 40 wide and 14 tall at the top of the bounds.
	 */
	static class IconDrawable extends Drawable {
    	
    	private int size;
        private ColorFilter tintFilter = null;
        
        public IconDrawable(int size) {
            this.size = size;
            // Bounds start as the full square; a later setBounds changes what draw uses.
            setBounds(0,0, size, size);
            invalidateSelf();
        }
        
        public IconDrawable(int size, int color) {
            this(size);
            this.tintFilter = new PorterDuffColorFilter(color, Mode.SRC_IN);
        }
        
        @Override
        public int getIntrinsicHeight() {
            return size;
        }
        
        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getOpacity() {
            // 0 is PixelFormat.UNKNOWN.
            return 0;
        }

        @Override
        public void setAlpha(int alpha) {
        }
        
        @Override
        public void draw(Canvas canvas) {
        	
            Rect drawBounds = getBounds();
            
            // Use the filter for this drawing stage. It allows tinting. 
            ColorFilter previousFilter = IconDrawer.colorFilter;
            IconDrawer.colorFilter = tintFilter;
            
            // Draw the element to the canvas relative to the bounds
            IconDrawer.drawScaledIcon(canvas, drawBounds.width(), drawBounds.height(), drawBounds.left, drawBounds.top, 0);
          
            // Restore the previous color filter
            IconDrawer.colorFilter = previousFilter;
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            // Replaces the tint given to the constructor; null draws untinted.
            this.tintFilter = cf;
            invalidateSelf();
        }
    }
	
	/**
	 * Both paints are reset first, so earlier settings are lost. Codes are 0 transparent stroke, 1
	 * butt cap, 2 miter join, 3 transparent fill, 4 miter limit from scale. Other codes are
	 * ignored, and a null element fails on unboxing.
	 */
	private static void applyStyle(Integer... property) {

		fillPaint.reset();
		strokePaint.reset();
		
		// If there is a color filter
		if (colorFilter != null) {
			fillPaint.setColorFilter(colorFilter);
			strokePaint.setColorFilter(colorFilter);
		}
        
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
		
        fillPaint.setStyle(Style.FILL);
        strokePaint.setStyle(Style.STROKE);
        
        for (int style: property) {

        	switch (style) {

        	// Make color transparent
        	case 0:
        		strokePaint.setColor(Color.argb(0, 0, 0, 0));
        		break;
        		
        	case 1:
        		strokePaint.setStrokeCap(Cap.BUTT);
        		break;
        		
        	case 2:
        		strokePaint.setStrokeJoin(Join.MITER);
        		break;
        		
        	case 3:
        		fillPaint.setColor(Color.argb(0, 0, 0, 0));
        		break;
        		
        	case 4:
        		strokePaint.setStrokeMiter(4f * scale);
        		break;
        	}
        }
	}
}
