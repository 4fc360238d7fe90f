/*
 * Pages through a ready-made list of fragments using a parallel list of titles. The page count
 * comes from titles, so items must be at least as long or getItem will throw. instantiateItem
 * stores the fragment the manager actually attaches in a SparseArray keyed by position, and
 * destroyItem removes it. That keeps the array matching the pages that are currently attached.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class StickerPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<? extends Fragment> items;
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public StickerPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Count follows titles, not items. With 3 titles and 2 fragments, position 2 makes
        // items.get throw IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment the FragmentManager already holds instead of
        // calling getItem, so this records the instance actually in use.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        // The entry is removed before the superclass detaches the fragment, so the array never
        // keeps a page that is being destroyed.
        fragments.remove(position);
        super.destroyItem(container, position, item);
    }
}
