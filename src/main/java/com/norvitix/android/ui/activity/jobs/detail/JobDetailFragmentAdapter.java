/*
 * Supplies one JobDetailFragment per JobModel to a pager. Each fragment is created lazily in
 * getItem and cached in an array indexed by position. The constructor keeps the given list by
 * reference, so updateData and clearData change it in place and then notify the pager, and
 * getCount follows its size.
 */
package com.norvitix.android.ui.activity.jobs.detail;

import android.view.ViewGroup;

import com.norvitix.android.network.models.job.JobModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class JobDetailFragmentAdapter extends FragmentStatePagerAdapter {

    List<JobModel> data;
    JobDetailFragment [] fragments;

    public JobDetailFragmentAdapter(FragmentManager host, List<JobModel> data) {
        super(host);
        this.data = data;
        this.fragments = new JobDetailFragment[data.size()];
    }

    @Override
    public JobDetailFragment getItem(int position) {
        // grow the cache first so positions added by updateData can be stored
        if (position > fragments.length - 1) {
            // Grows the cache by at least 20 slots. A 3-slot array asked for position 5 becomes
            // max(23, 6) = 23 slots.
            fragments = Arrays.copyOf(fragments, Math.max(fragments.length + 20, position + 1));
        }
        if (null == fragments[position]) {
            JobDetailFragment fragment = JobDetailFragment.newInstance(data.get(position), position);
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    public JobDetailFragment getCurrentFragment(int position) {
        // Null for a position past the array, or for one that getItem has not yet filled.
        return position < fragments.length ? fragments[position] : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public void updateData(ArrayList<JobModel> loadData){
        data.addAll(loadData);
        notifyDataSetChanged();
    }

    public void clearData(){
        data.clear();
        Arrays.fill(fragments, null);
        notifyDataSetChanged();
    }

    public void clearAll(){
        // getItem and getCurrentFragment both read this array, so neither may be called after
        // this.
        fragments = null;
    }
}
