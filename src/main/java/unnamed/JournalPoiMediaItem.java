package unnamed;

/**
 * The model of a journal POI media row (ItemJournalPoiMediaBinding's model variable,
 * JournalPoiMediaItem.Model). Nothing calls a member on it and no caller sets it; written from the binding,
 * which only stores it.
 */
public final class JournalPoiMediaItem {

    private JournalPoiMediaItem() {
    }

    public static class Model {
    }
}
