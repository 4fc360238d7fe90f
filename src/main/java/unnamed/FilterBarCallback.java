package unnamed;

import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment;

/**
 * A single-method interface, so an implementation can be given as a lambda.
 */
public interface FilterBarCallback {
    void setFilterBar(Sr1FilterBarBaseFragment sr1FilterBarBaseFragment);
}
