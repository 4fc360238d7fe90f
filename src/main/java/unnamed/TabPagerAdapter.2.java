/*
 * Pager adapter that serves fragments from a list, with titles taken from a parallel array.
 * instantiateItem and destroyItem keep a cache from position to fragment. setFragments removes
 * every old fragment from the manager and then swaps in the new list. replaceFragment swaps one
 * fragment in place and marks the outgoing one, so getItemPosition rebuilds only that page.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only pages that currently
     * exist.
     */
    private SparseArray<Fragment> fragmentCache = new SparseArray<>();
    private String[] titles;
    private List<Fragment> fragments;
    private Fragment primaryFragment;
    private FragmentManager fragmentManager;

    /**
     * Create the FragmentPagerAdapter
     *
     * @param fm Fragment manager that will interact with this adapter
     */
    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        // The count comes from titles, so the fragment list must have at least as many entries or
        // getItem throws.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base adapter reuses a fragment the manager already holds under this page's tag. It
        // calls getItem only when no such fragment exists.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // With no primary fragment, every page returns POSITION_NONE and is rebuilt. Once a
        // primary is set, only that fragment object returns NONE; for example, after
        // replaceFragment(a, b) only a's page is recreated.
        if (primaryFragment != null && object != primaryFragment) {
            return PagerAdapter.POSITION_UNCHANGED;
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

    public void setFragments(List<Fragment> fragments) {
        // 先移除原来的 Fragment
        if (this.fragments != null) {
            // Clearing the primary makes getItemPosition return NONE for every page, so the whole
            // pager is rebuilt.
            primaryFragment = null;
            FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
            // Runs the removals at once, before notifyDataSetChanged re-instantiates the pages.
            // Otherwise instantiateItem could find the old fragments by tag and reuse them.
            this.fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void replaceFragment(Fragment willRemoveFragment, Fragment newFragment) {

        if (this.fragments != null) {
            // The outgoing fragment becomes the primary, so getItemPosition reports only its page
            // as changed.
            this.primaryFragment = willRemoveFragment;

            FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
            int size = this.fragments.size();

            // If the fragment is not in the list, nothing is removed and the index stays 0, so
            // newFragment is inserted at the front.
            int indexOfWillRemove = 0;
            for (int i = 0; i < size; i++) {
                Fragment temp = this.fragments.get(i);
                if (temp == willRemoveFragment) {
                    fragmentTransaction.remove(temp);
                    // Removing by index inside the loop is safe only because the break ends the
                    // loop at once.
                    this.fragments.remove(i);
                    indexOfWillRemove = i;
                    break;
                }
            }
            fragmentTransaction.commitAllowingStateLoss();
            // Runs the pending removal immediately, so the old fragment is gone before the new
            // page is created.
            this.fragmentManager.executePendingTransactions();

            // The new fragment takes the old one's index, so the other pages keep their positions.
            fragments.add(indexOfWillRemove, newFragment);
            notifyDataSetChanged();
        }
    }
}
