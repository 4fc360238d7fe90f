/*
 * Holds a FragmentManager and a Fragment as observable fields, so data-binding observers see each
 * change.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentHolder {
    public final ObservableField<FragmentManager> fragmentManager = new ObservableField<>();
    public final ObservableField<Fragment> fragment = new ObservableField<>();
}
