package unnamed;

import com.norvitix.android.ui.activity.sr1.list.Sr1ListFragment;

/**
 * Bind sr1 list fragment.
 */
public interface Sr1ListFragmentBinder {

    /**
     * Called with the fragment to bind; no return value.
     */
    void bind(Sr1ListFragment fragment);
}
