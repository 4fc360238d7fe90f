/*
 * Builds an entry table or a prefetch state from an entry source, and returns one shared empty
 * instance when the source reports fewer than one entry.
 */
package unnamed;

class TabBarModel  {
    static final LazyLayoutPrefetchState EMPTY_STATE;
    static final EntryTable EMPTY_OBJ;

    static {
        EMPTY_STATE = new LazyLayoutPrefetchState();
        EMPTY_OBJ = new EntryTable();
    }

    static EntryTable create(final EntrySource entrySource) {
        final int entryCount = entrySource.getEntryCount();
        EntryTable entryTable;
        // A count of zero and a negative count both give the shared EMPTY_OBJ, so every empty
        // result is the same object.
        if (entryCount < 1) {
            entryTable = EMPTY_OBJ;
        }
        else {
            entryTable = new EntryTable(entrySource);
        }
        return entryTable;
    }

    static LazyLayoutPrefetchState createState(final EntrySource entrySource) {
        final int entryCount = entrySource.getEntryCount();
        LazyLayoutPrefetchState lazyLayoutPrefetchState;
        // Same rule as in create: an empty source always gets the one shared EMPTY_STATE.
        if (entryCount < 1) {
            lazyLayoutPrefetchState = EMPTY_STATE;
        }
        else {
            lazyLayoutPrefetchState = new LazyLayoutPrefetchState(entrySource);
        }
        return lazyLayoutPrefetchState;
    }
}
