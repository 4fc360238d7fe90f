package unnamed;

import com.norvitix.android.network.models.MenuListModel;

/**
 * A scan-to-order menu page (TakeAwayFragment and its take-away, dine-in and delivery pages): the
 * menu it has loaded. Scan2OrderActivity reads the menu of the page it shows through this type.
 */
public interface MenuProvider {
    MenuListModel getMenuList();
}
