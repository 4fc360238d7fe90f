package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Subclasses supply the sequence for an index through escapeAt and the list of indices through
 * indices().
 */
public abstract class EscapeTable
    implements Serializable
{
	public final static int ZERO = 0;
	public final static int MINUS_ONE = -1;
	public final static int MINUS_TWO = -2;
	
    // Returns a copy so the shared table cannot be modified by callers
    public static int[] copyIndices() {
        int[] INDICES = EscapeCodes.getStandardCodes();
        return Arrays.copyOf(INDICES, INDICES.length);
    }

    public abstract EscapeSequence escapeAt(int i);

    public abstract int[] indices();
}
