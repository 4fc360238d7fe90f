package unnamed;

/**
 * Position Listener interface
 *
 */
public interface PositionListener {

    /**
     * Selected Listener invoke by select value.
     *
     * @param pos the selected position
     */
    void onPositionSelected(int pos);
}
