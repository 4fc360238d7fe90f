/*
 * Screen fragment for the advanced search filter, built on FilterFragment. setupViews adds an ad
 * banner once, collapses the expandable list and wires the apply button. On click, the selected
 * tags decide whether MmsActivity (one resolvable landmark) or Sr1ListActivity opens; both receive
 * the same search bundle. Just before launching, the shared AdvancedSearchManager state is
 * captured in savedState, and onResume writes it back when the user returns, while onDestroy
 * resets that singleton.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import com.norvitix.android.ui.activity.search.SearchConditionStorage;

import java.io.Serializable;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import unnamed.AdsManager;
import unnamed.AdUnitPaths;

public class AdvancedSearchFilterFragment extends FilterFragment {

    private LinearLayout adLayout;
    /**
     * Snapshot of AdvancedSearchManager state taken by the apply button; it is non-null only
     * between a launch and the next onResume.
     */
    private SearchConditionStorage savedState;

    @Override
    public void onResume() {
        // savedState is only set just before launching the result page. On return its value is
        // written back to AdvancedSearchManager, then cleared so it is applied once per launch.
        if (savedState != null) {
            AdvancedSearchManager.getInstance().restoreMemento(savedState.getSearchConditionMemento());
            savedState = null;
        }
        super.onResume();
    }

    @Override
    protected final GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHADVFILTER;
    }

    @Override
    protected final String getFilterKey() {
        return "Advance";
    }

    @Override
    protected final void reportFilterPage() {
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.AdvSearch.getGaTagName());
    }

    @Override
    public void onDestroy() {
        // AdvancedSearchManager is reached through getInstance(), so its state outlives this
        // fragment unless reset here; reset runs before super.onDestroy().
        AdvancedSearchManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    protected final void setupViews() {
        // The null check keeps the banner from being created and added to adContainer a second
        // time when setupViews runs again on the same instance.
        if (adLayout == null) {
            adLayout = new LinearLayout(getActivity());
            adLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            getResources();
            // The ad request passes the region inherited from FilterFragment and the flag from
            // ProfileStore.disabledPersonalAds().
            AdsManager.getInstance().showResolved(getActivity(), adLayout, AdUnitPaths.IconCompatParcelizer, null, super.mRegionID, ProfileStore.disabledPersonalAds(), null, GaAppLifecycleObserver.getInstance());
            LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.adContainer);
            adContainer.addView(adLayout);
            adContainer.setVisibility(View.VISIBLE);
        }
        getActivity().setTitle(R.string.title_advanced_search);
        View expandableListView = rootView.findViewById(R.id.expandable_list_view);
        // Forcing the height to 0 makes the expandable list take no space; requestLayout() is
        // needed for the changed LayoutParams to be applied.
        expandableListView.getLayoutParams().height = 0;
        expandableListView.requestLayout();
        rootView.findViewById(R.id.filter_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The first pass counts District and Landmark tags from getSelectedItems(),
                // skipping nulls and other modes. Only the mixes of 1 landmark with 0 districts or
                // 1 landmark with 1 district can lead to MmsActivity; any other mix, e.g. 2
                // landmarks, goes to Sr1ListActivity.
                int landmarkCount = 0;
                int districtCount = 0;
                for (SearchTag bitmask : getSelectedItems()) {
                    if (bitmask != null) {
                        if (bitmask.mMode == AdvancedSearchExpandableListModeEnum.District) {
                            districtCount++;
                        } else if (bitmask.mMode == AdvancedSearchExpandableListModeEnum.Landmark) {
                            landmarkCount++;
                        }
                    }
                }

                // landmarkId stays -1 unless a key parses, but isLandmark alone picks the target
                // activity, so a landmark with an unparsable key still opens MmsActivity with -1.
                int landmarkId = -1;
                boolean isLandmark = false;

                if (landmarkCount == 1 && districtCount == 0) {
                    for (SearchTag bitmask : getSelectedItems()) {
                        if (bitmask != null && bitmask.mMode == AdvancedSearchExpandableListModeEnum.Landmark
                        && bitmask.isSelect && bitmask.searchKey != null) {

                            // The key must split on '=' into exactly two parts, e.g. "x=42" gives
                            // landmarkId 42; "x=4=2" gives three parts and "x=ab" is swallowed by
                            // the catch, both leaving -1. The landmark must also have isSelect set
                            // and a non-null key, otherwise isLandmark stays false and the list
                            // activity opens.
                            String[] query = bitmask.searchKey.split("=");
                            if (query.length == 2) {
                                try {
                                    landmarkId = Integer.parseInt(query[1]);
                                } catch (Exception e) {
                                    // ignore the error
                                }
                            }
                            isLandmark = true;
                            break;
                        }
                    }
                } else if (landmarkCount == 1 && districtCount == 1) {
                    // With one district and one landmark, the landmark is used only if it lies in
                    // that district: its district id comes from AdvancedSearchManager and is
                    // compared, ignoring case, with the district tag's key. E.g. id 7 builds
                    // "districtId=7", which must equal the district key.
                    SearchTag district = null;
                    for (SearchTag bitmask : getSelectedItems()) {
                        if (bitmask != null) {
                            if (bitmask.mMode == AdvancedSearchExpandableListModeEnum.District) {
                                district = bitmask;
                                break;
                            }
                        }
                    }

                    if (district != null) {
                        for (SearchTag bitmask : getSelectedItems()) {
                            if (bitmask != null && bitmask.mMode == AdvancedSearchExpandableListModeEnum.Landmark) {

                                int regionId = AdvancedSearchManager.getInstance().getDistrictIdFromLandmark(bitmask.searchKey);
                                String districtFilter = "districtId=" + regionId;

                                if (district.searchKey.equalsIgnoreCase(districtFilter)) {
                                    if (bitmask.isSelect && bitmask.searchKey != null) {

                                        String[] query = bitmask.searchKey.split("=");
                                        if (query.length == 2) {
                                            try {
                                                landmarkId = Integer.parseInt(query[1]);
                                            } catch (Exception e) {
                                                // ignore the error
                                            }
                                        }

                                        isLandmark = true;
                                    }
                                }

                                // The loop stops at the first non-null Landmark tag whether or not
                                // it matched; the counts above allow only one.
                                break;
                            }
                        }
                    }
                }

                final Bundle bundle = new Bundle();
                // Both lists are cast to Serializable for the Bundle; the cast throws
                // ClassCastException if the returned list type does not implement it.
                bundle.putSerializable("searchKey", (Serializable) getSearchKeys());
                bundle.putSerializable("tag", (Serializable) getSelectedItems());
                bundle.putSerializable("gaTagScreenName", GAScreenNameEnum.AdvSearchSR1Page);
                bundle.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                bundle.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHADV);
                bundle.putSerializable("GASource", "Advance");

                Intent intent = null;
                if (isLandmark) {
                    intent = new Intent(getActivity(), MmsActivity.class);
                    intent.putExtra("landmarkId", landmarkId);
                } else {
                    intent = new Intent(getActivity(), Sr1ListActivity.class);
                }
                intent.putExtras(bundle);
                // Captured after the bundle is built and right before startActivity, so the
                // conditions that produced this search are the ones onResume puts back.
                savedState = new SearchConditionStorage(AdvancedSearchManager.getInstance().createMemento());
                startActivity(intent);
            }
        });
    }

    @Override
    protected final String getDefaultSortBy() {
        return "";
    }

    @Override
    protected final List<IFilterSortType> getSortGroups() {
        return null;
    }
}
