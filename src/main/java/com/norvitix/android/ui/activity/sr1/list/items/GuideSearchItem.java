/*
 * Shows a horizontal row of guided-search tag chips inside one list row and turns a chip tap into
 * a search Bundle. Each bind installs a fresh Sr1GuidedSearchAdapter over the tag models. A tap
 * reads the chip's TagModel and hands the result of buildTagBundle to the item's click listener.
 * buildTagBundle reads and replaces the last search tag held on the Sr1Manager singleton, so each
 * tap depends on the one before it and leaves shared state for the next.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.sr1.list.Sr1GuidedSearchAdapter;
import com.norvitix.android.ui.activity.sr1.list.Sr1Manager;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideSearchItem extends NorviTixRecyclerViewItem<GuideSearchItem.GuidedSearchViewHolder> {

    private Context mContext;
    /**
     * Tag models shown as chips, one per adapter entry.
     */
    private List<Sr1ListPoiModel.TagModel> mTags;
    /**
     * Search tags already applied. Every tap's bundle starts from a copy of this list.
     */
    private List<SearchTag> mSrcTag;
    private ListItemClickListener<Bundle> mListItemClickListener;

    public GuideSearchItem(List<SearchTag> srcTagList, List<Sr1ListPoiModel.TagModel> tags, ListItemClickListener<Bundle> listItemClickListener) {
        mTags = tags;
        mSrcTag = srcTagList;
        mListItemClickListener = listItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_guide_search;
    }

    @Override
    protected GuidedSearchViewHolder onCreateViewHolder(View view) {
        mContext = view.getContext();
        return new GuidedSearchViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GuidedSearchViewHolder holder) {
        holder.mRecyclerView.setAdapter(new Sr1GuidedSearchAdapter(mTags, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag is cast to TagModel, so each chip view built by the
                // adapter must carry its TagModel as its tag or the cast fails.
                mListItemClickListener.onItemClicked(buildTagBundle(mSrcTag, (Sr1ListPoiModel.TagModel) view.getTag()));
            }
        }));
    }

    /**
     * The search bundle of a guided-search tag tap ("tag", "searchKey", "GASource"). Also used by
     * FilterBarFragment's tag list.
     */
    public static Bundle buildTagBundle(List<SearchTag> srcTags, Sr1ListPoiModel.TagModel tag) {
        Map<String, List<String>> csnMap = new HashMap<>();
        Bundle bundle = new Bundle();
        List<SearchTag> selectedTagList = new ArrayList<>();
        // Working on a copy keeps the removals below out of the caller's list, though the tag
        // objects themselves are shared.
        selectedTagList.addAll(srcTags);


        // Remove the searchTag with the same display name
        for (SearchTag searchTag : selectedTagList) {
            if (TextUtils.equals(tag.name, searchTag.displayName)) {
                selectedTagList.remove(searchTag);
                // The break stops after the first match and is required: continuing a for-each
                // after a removal would throw ConcurrentModificationException.
                break;
            }
        }


        // Remove last tag search.
        for (SearchTag searchTag : selectedTagList) {
            // Drops the tag made by the previous tap, matched by display name, and clears its
            // search condition, so successive taps replace each other instead of piling up. This
            // is skipped when there is no previous tag.
            if (Sr1Manager.getInstance().mLastSearchTag != null
                    && TextUtils.equals(searchTag.displayName, Sr1Manager.getInstance().mLastSearchTag.displayName)
                    ) {
                selectedTagList.remove(searchTag);
                SearchTag.removeSearchCondition(searchTag);
                break;
            }
        }


        SearchCondition searchCondition = new SearchCondition(tag.searchKey);
        searchCondition.selected = true;
        // The new tag becomes the singleton's last search tag, which the loop above removes on the
        // next call.
        Sr1Manager.getInstance().mLastSearchTag = new SearchTag(tag.searchKey, AdvancedSearchExpandableListModeEnum.NON, tag.name, searchCondition);
        selectedTagList.add(Sr1Manager.getInstance().mLastSearchTag);

        bundle.putSerializable("tag", (Serializable) selectedTagList);
        // SearchTag.add fills csnMap from the final tag list, then guidedSearchMode is set to the
        // single value "true".
        SearchTag.add(csnMap, selectedTagList, true);
        List<String> guidedSearchMode = new ArrayList<>();
        guidedSearchMode.add("true");
        csnMap.put("guidedSearchMode", guidedSearchMode);

        // GASource is left out when searchKey is null. Otherwise it is "Lnd" when the key contains
        // "landmarkid" in any letter case, such as "LandmarkId" or "LANDMARKID", and "Csn" for any
        // other key.
        if (tag.searchKey != null) {
            if (tag.searchKey.toLowerCase().contains("landmarkId".toLowerCase())) {
                bundle.putString("GASource", "Lnd");
            } else {
                bundle.putString("GASource", "Csn");
            }
        }
        bundle.putSerializable("searchKey", (Serializable) csnMap);
        return bundle;
    }

    public class GuidedSearchViewHolder extends NorviTixRecyclerViewHolder {

        public RecyclerView mRecyclerView;

        public GuidedSearchViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.tag_list_view);
            mRecyclerView.setHasFixedSize(true);
            // The horizontal layout makes the chips scroll sideways and is built on the
            // application context.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext().getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }

        @Override
        public void onViewRecycled() {
            // Detaching the adapter releases it and its click listener, which refers back to the
            // item, until the next bind sets a new one.
            mRecyclerView.setAdapter(null);
            super.onViewRecycled();
        }
    }

}
