package unnamed;

/**
 * The section header of a quick-search search-tip row (LayoutQuickSearchSearchTipItemBinding's
 * sectionHeaderItem variable, QuickSearchModels.SectionHeaderItem). Nothing calls a member on it and no caller
 * sets it; written from the binding, which only stores it.
 */
public final class QuickSearchModels {

    private QuickSearchModels() {
    }

    public static class SectionHeaderItem {
    }
}
