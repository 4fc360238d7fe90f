/*
 * Implementations receive a shown flag together with the bar's type.
 */
package unnamed;

import com.gyf.immersionbar.NavigationBarType;

/**
 * 导航栏变化时的回调
 */
public interface NavigationBarCallback {
    void onNavigationBarChanged(boolean shown, NavigationBarType navigationBarType);
}
