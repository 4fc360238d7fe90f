package unnamed;

/**
 * Selection that keeps at most one item selected.
 */
public class ExclusiveSelection extends SelectionBase {

    @Override
    public void select(int position, long timeStamp, boolean fromClick) {
        // deselect others
        if (fromClick) for(Integer i : getSelectedIds()) {
            if (i != position) {
                super.select(i, 0L, false);
            }
        }
        super.select(position, timeStamp, fromClick);
    }
}
