/*
 * Declares one callback, attach, which receives the Sr1PagerActivity to act on.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;

public interface Sr1PagerAttacher {
    void attach(Sr1PagerActivity activity);
}
