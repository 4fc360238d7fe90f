package unnamed;

public interface SortableItem extends SortOption {
    /**
     * Each group here implements this by selecting its Default-mode option.
     */
    void selectDefault();

    // Switches to the option linked from the currently selected one.
    void reselect();
}
