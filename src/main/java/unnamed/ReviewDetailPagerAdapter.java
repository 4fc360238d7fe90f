/*
 * Supplies one review detail fragment per review to a pager through FragmentStatePagerAdapter.
 * createFragment builds each fragment from the review's id plus the shared language and mode. It
 * keeps a soft reference to that fragment by position, so getCachedFragment can return the
 * fragment until it is collected. The reference array is first sized to the initial review count
 * and grows when a later position exceeds it, for example after setReviews supplies a longer list.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvitix.android.network.models.ReviewModel;
import com.norvitix.android.ui.activity.sr2.reviews.details.Sr2ReviewDetailFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;

public class ReviewDetailPagerAdapter extends FragmentStatePagerAdapter {

    private SoftReference<Sr2ReviewDetailFragment>[] fragmentRefs;

    private ArrayList<ReviewModel> reviews;
    private int mode;
    private String language;

    public ReviewDetailPagerAdapter(FragmentManager fm, ArrayList<ReviewModel> reviews, String language, int mode) {
        super(fm);
        this.reviews = reviews;
        this.language = language;
        this.mode = mode;
        // Java cannot create generic arrays, so a raw SoftReference array is assigned here
        // unchecked.
        this.fragmentRefs = new SoftReference[reviews.size()];
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }


    public Sr2ReviewDetailFragment createFragment(int position) {
        Sr2ReviewDetailFragment reviewDetailFragment;

        // Reviews that are not yet published are identified by their pending id
        reviewDetailFragment = Sr2ReviewDetailFragment.newInstance(
                reviews.get(position).reviewId == 0 ? String.valueOf(reviews.get(position).reviewPendingId) : String.valueOf(reviews.get(position).reviewId)
                , language, mode);

        // Grows by at least 20 slots and always enough to hold position; for example, 10 slots with position 12 become 30.
        if (position > fragmentRefs.length - 1) {
            fragmentRefs = Arrays.copyOf(fragmentRefs, Math.max(fragmentRefs.length + 20, position + 1));
        }

        fragmentRefs[position] = new SoftReference<>(reviewDetailFragment);
        return reviewDetailFragment;

    }


    public Sr2ReviewDetailFragment getCachedFragment(int position) {
        // Returns null once the fragment has been garbage collected. createFragment must have run
        // for this position first, because otherwise the slot holds no reference.
        return fragmentRefs[position].get();
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only delegates, so the soft reference for this position stays in the array.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The count comes from the review list rather than the reference array, which can be
        // longer after growth.
        return reviews.size();
    }

    public void setReviews(ArrayList<ReviewModel> reviews) {
        this.reviews = reviews;
        // The reference array is not resized here; it grows lazily in createFragment.
        notifyDataSetChanged();
    }

}
