package unnamed;

/**
 * The state of a quick-search recent inner list row (LayoutQuickSearchRecentItemInnerListItemBinding's state
 * variable). Nothing calls a member on it and no caller sets it; written from the binding, which only stores
 * it.
 */
public class QuickSearchRecentItemState {
}
