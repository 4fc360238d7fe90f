package unnamed;

/**
 * A host activity of the bookmark lists (written from BookmarkCouponFragment and
 * BookmarkVoucherFragment, which check for it in onAttach): its tabs are turned off while a list
 * is in selection mode and back on when it ends.
 */
public interface EditModeHost {
    void setTabsEnabled(boolean enabled);
}
