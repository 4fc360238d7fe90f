/*
 * Keeps one coercion action slot per input shape, plus a blank-as-empty flag that may be null.
 * Lookups index the table by the shape's ordinal, and the copy constructor gives the new instance
 * its own array.
 */
package unnamed;

import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;

import java.io.Serializable;
import java.util.Arrays;

public class CoercionSettings implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The table is sized from the enum's value count, so every shape ordinal has a slot.
     */
    private final static int shapeCount = CoercionInputShape.values().length;

    protected final CoercionAction[] coercions;

    protected java.lang.Boolean acceptBlankAsEmpty;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public CoercionSettings() {
        // Every slot starts null, so a lookup returns null until a slot is filled.
        coercions = new CoercionAction[shapeCount];
        acceptBlankAsEmpty = null;
    }

    protected CoercionSettings(CoercionSettings src) {
        acceptBlankAsEmpty = src.acceptBlankAsEmpty;
        // The array is copied rather than shared, so filling a slot in the copy does not change
        // the source.
        coercions = Arrays.copyOf(src.coercions, src.coercions.length);
    }

    /*
    /**********************************************************************
    /* Lookups
    /**********************************************************************
     */

    public CoercionAction findCoercion(CoercionInputShape shape) {
        return coercions[shape.ordinal()];
    }

    public java.lang.Boolean getAcceptBlankAsEmpty() { return acceptBlankAsEmpty; }
}
