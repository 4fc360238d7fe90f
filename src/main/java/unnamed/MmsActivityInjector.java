/*
 * Declares a single method that receives an MmsActivity instance for injection.
 */
package unnamed;

import com.norvitix.android.ui.activity.mms.MmsActivity;

public interface MmsActivityInjector
{
    void injectMmsActivity(final MmsActivity activity);
}
