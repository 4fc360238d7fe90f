/*
 * Exposes a single accessor returning a `MenuListModel`.
 */
package unnamed;

import com.norvitix.android.network.models.MenuListModel;

public interface StrategyCenter {
    MenuListModel getMenuListModel();
}
