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
}
