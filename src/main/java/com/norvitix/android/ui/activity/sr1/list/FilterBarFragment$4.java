package com.norvitix.android.ui.activity.sr1.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

/**
 * Scroll listener for the subclass's tag list. It forwards scroll deltas, together with the
 * precomputed 4dp pixel value p, and scroll-state changes to the fragment. Remove it with
 * removeOnScrollListener before adding it again.
 */
final class FilterBarFragment$4 extends RecyclerView.OnScrollListener {
    private FilterBarFragment fragment;
    private LinearLayoutManager linearLayoutManager;
    private NorviTixRecyclerViewAdapter adapter;
    private int p;

    FilterBarFragment$4(FilterBarFragment fragment, LinearLayoutManager linearLayoutManager, NorviTixRecyclerViewAdapter adapter, int p) {
        super();
        this.fragment = fragment;
        this.linearLayoutManager = linearLayoutManager;
        this.adapter = adapter;
        this.p = p;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.onTagListScrolled(recyclerView, this.linearLayoutManager, this.adapter, this.p, dx, dy);
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        FilterBarFragment.onTagListScrollStateChanged(this.fragment, recyclerView, newState);
    }
}
