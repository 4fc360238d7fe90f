package unnamed;

/**
 * Adapter of TakeAwayFragment's category column (CategoryHeaderItem rows), emptied before each
 * menu load.
 */
public class CategoryAdapter extends MultiTypeAdapter {

    public void clear() {
        clearItems();
    }
}
