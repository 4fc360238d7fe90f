package unnamed;

/**
 * The item of a quick-search new-POI row (LayoutQuickSearchNewPoiItemBinding's item variable,
 * QuickSearchNewPoi.Item). Nothing calls a member on it and no caller sets it; written from the binding, which
 * only stores it.
 */
public final class QuickSearchNewPoi {

    private QuickSearchNewPoi() {
    }

    public static class Item {
    }
}
