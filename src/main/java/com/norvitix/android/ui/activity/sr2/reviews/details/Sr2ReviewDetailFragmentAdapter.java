/*
 * Pages through a list of reviews, one Sr2ReviewDetailFragment per ReviewModel, with the pager
 * asking getItem for each page as it needs it. getItem builds the fragment from the review's id
 * and the shared sr string, then keeps a soft reference to it by position. getCurrentFragment
 * reads that reference back and gives null once the fragment has been collected. updateData swaps
 * in a new list and tells the pager to reread the count.
 */
package com.norvitix.android.ui.activity.sr2.reviews.details;

import android.view.ViewGroup;

import com.norvitix.android.network.models.ReviewModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class Sr2ReviewDetailFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ReviewModel> data;
    /**
     * Indexed by page position and sized to the first list, so it can be shorter than a list
     * passed later through updateData; getItem grows it.
     */
    private SoftReference<Sr2ReviewDetailFragment>[] fragments;
    private String sr;

    public Sr2ReviewDetailFragmentAdapter(FragmentManager fragmentHost, ArrayList<ReviewModel> data, String sr) {
        super(fragmentHost);
        this.data = data;
        this.sr = sr;
        fragments = new SoftReference[data.size()];
    }

    @Override
    public Sr2ReviewDetailFragment getItem(int position) {
        // A reviewId of 0 selects reviewPendingId instead, so reviewId 0 with reviewPendingId 57
        // opens the fragment with "57".
        final Sr2ReviewDetailFragment sr2ReviewDetailFragment = Sr2ReviewDetailFragment.newInstance(data.get(position).reviewId==0? String.valueOf(data.get(position).reviewPendingId): String.valueOf(data.get(position).reviewId), sr);
        // Grows by at least 20 slots and always enough to hold position. For example, length 10
        // and position 10 give length 30.
        if(position>fragments.length-1)
            fragments = Arrays.copyOf(fragments, Math.max(fragments.length + 20, position + 1));
        fragments[position] = new SoftReference<>(sr2ReviewDetailFragment);
        return sr2ReviewDetailFragment;
    }

    public Sr2ReviewDetailFragment getCurrentFragment(int position) {
        // Holds only slots that getItem has filled, and returns null after the soft reference has
        // been cleared.
        return fragments[position].get();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void updateData(ArrayList<ReviewModel> reviewModelList) {
        data = reviewModelList;
        notifyDataSetChanged();
    }

}
