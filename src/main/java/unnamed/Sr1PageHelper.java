package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The positions of the SR1 list that hold a non-POI row (the RMS header at 0, ad banners), marked
 * as the list is built.
 */
public class Sr1PageHelper {

    private final Set<Integer> markedPositions = new HashSet<>();

    public void markPosition(int position) {
        markedPositions.add(position);
    }

    /** Where the POI rows start: after the header rows (a banner at 0 gives 1). */
    private int headerOffset;

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    /** A new first page: the rows start at the top again. */
    public void reset() {
        headerOffset = 0;
    }

    /** A new first page: the marks of the old list are dropped. */
    public void clear() {
        markedPositions.clear();
    }
}
