/*
 * Reads one int from IFunctionBarService.Companion through getValue; the static block only loads
 * that companion.
 */
package unnamed;

import com.ss.ugc.android.editor.components.base.api.IFunctionBarService;

public final class FunctionBarHelper {

    static {
        IFunctionBarService.getAuthRequestContext companion = IFunctionBarService.Companion;
    }

    public static int getValue() {
        return IFunctionBarService.Companion.getJSHierarchy();
    }
}
