/*
 * Holds a horizontal and a vertical direction code for a bubble and turns the pair into a
 * BubbleStyle arrow direction. The constructor and setters store the codes without checking them,
 * and getArrowDirection reads both fields on every call, so a setter change shows on the next
 * call. On each axis only codes 1 and 2 count as active. Codes 0, 3 and 4, and any other value,
 * are treated as inactive.
 */
package unnamed;

import com.cpiz.android.bubbleview.BubbleStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BubblePosition {

    private int horizontal = 0;
    private int vertical = 0;

    public static final int HORIZONTAL_NONE = 0;
    public static final int HORIZONTAL_RIGHT = 1;

    public static final int HORIZONTAL_LEFT = 2;
    /**
     * The EXTRA codes 3 and 4 fall outside the active checks, so a position using them never
     * produces an arrow on that axis.
     */
    public static final int HORIZONTAL_EXTRA = 3;
    public static final int HORIZONTAL_EXTRA_2 = 4;

    public static final int VERTICAL_NONE = 0;
    public static final int VERTICAL_DOWN = 1;

    public static final int VERTICAL_UP = 2;
    public static final int VERTICAL_EXTRA = 3;
    public static final int VERTICAL_EXTRA_2 = 4;


    public BubblePosition(@HorizontalDirection int horizontal, @VerticalDirection int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(@HorizontalDirection int horizontal) {
        this.horizontal = horizontal;
    }

    public int getVertical() {
        return vertical;
    }

    public void setVertical(@VerticalDirection int vertical) {
        this.vertical = vertical;
    }

    private boolean isHorizontalActive() {
        return horizontal == HORIZONTAL_RIGHT || horizontal == HORIZONTAL_LEFT;
    }

    private boolean isVerticalActive() {
        return vertical == VERTICAL_DOWN || vertical == VERTICAL_UP;
    }

    public BubbleStyle.ArrowDirection getArrowDirection() {
        // An arrow is chosen only when exactly one axis is active. For example, horizontal 2 with
        // vertical 1 matches neither branch and ends at None.
        if( isHorizontalActive() && !isVerticalActive() ) {
            if( horizontal == HORIZONTAL_LEFT ) {
                return BubbleStyle.ArrowDirection.Left;
            } else if( horizontal == HORIZONTAL_RIGHT ) {
                return BubbleStyle.ArrowDirection.Right;
            }
        }

        if( !isHorizontalActive() && isVerticalActive() ) {
            if( vertical == VERTICAL_UP ) {
                return BubbleStyle.ArrowDirection.Up;
            } else if( vertical == VERTICAL_DOWN ) {
                return BubbleStyle.ArrowDirection.Down;
            }
        }

        return BubbleStyle.ArrowDirection.None;
    }

    /**
     * Both annotations declare no members and are kept only in source, so they mark parameters
     * without listing allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalDirection{}

    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalDirection {}

}
