package com.norvitix.android.ui.activity.sr1.list;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.VoteWidgetApiRequest;
import com.norvitix.android.network.models.CampaignEventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.VoteWidgetApiRequestModel;
import com.norvitix.android.network.models.VoteWidgetRequestModel;
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.CampaignEventTypeEnum;
import com.norvitix.android.ui.enums.VoteWidgetSourceEnum;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import unnamed.BaseListFragment;
import unnamed.ListItem;
import unnamed.OfferItemType;
import unnamed.OfferListItem;
import unnamed.PoiIdsObserver;
import unnamed.PoiSr1ItemType;
import unnamed.ScrollableList;
import unnamed.SnackBarBuilder;
import unnamed.Sr1ListAdapter;
import unnamed.Sr1ListCallback;
import unnamed.TopBannerModel;

public class Sr1ListFragment extends BaseListFragment implements ADManager.AdListener, ScrollableList, PoiIdsObserver {

    static int flipCounter = 1;
    private static final int LIMIT = 8;

    static int resetCounter;
    protected VotingFloatingButton voteFloatingButton;

    protected Sr1ListCallback onInfoListener;

    public boolean isLoading = false;
    public Sr1ListAdapter adapter;
    protected Sr1ListPoiModel poiListModel;
    TextView topBanner;
    private TopBannerModel bannerModel;
    private final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private final List<OfferListItem> offerItems =  new ArrayList<>();

    /**
     * Creates the banner view on first use and reuses it afterwards. bannerModel must be non-null
     * here.
     */
    private void showTopBanner() {
        int i = 2 % 2;
        int i2 = resetCounter + 107;
        flipCounter = i2 % 128;
        int i3 = i2 % 2;
        if (topBanner == null) {
            topBanner = new TextView(getContext());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Width -1 is MATCH_PARENT. Unit 1 is dp, so the height is 40 dp converted to pixels
            // for this screen's density.
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 40.0f, displayMetrics));
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            // The colour is ARGB with alpha e6, making the banner mostly opaque.
            topBanner.setBackgroundColor(Color.parseColor("#e6ff8200"));
            topBanner.setGravity(Gravity.CENTER);
            TextViewCompat.setTextAppearance(topBanner, R.style.W16N);
            ((RelativeLayout)rootView).addView(topBanner, layoutParams);
        }
        // The text is refreshed on every call, including when the view is reused, and the banner
        // is then left hidden.
        topBanner.setText(bannerModel.getText());
        topBanner.setVisibility(View.GONE);
        int i4 = flipCounter + 69;
        resetCounter = i4 % 128;
        int i5 = i4 % 2;

    }

    @Override
    protected int getTotalCount() {
        int i = 2 % 2;
        int i2 = flipCounter + 47;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        // Returns -1 when no model or pagination result has loaded yet, so a real count of 0 can
        // be told apart from an unknown one.
        int totalCount = -1;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        } else if (poiListModel != null && poiListModel.paginationResult != null) {
            int i5 = flipCounter + 53;
            resetCounter = i5 % 128;
            int i6 = i5 % 2;
            int returnCount = poiListModel.paginationResult.totalReturnCount;
            if (i6 != 0) {
                Object obj2 = null;
                obj2.hashCode();
            }
            totalCount = returnCount;
        }
        return totalCount;
    }

    /**
     * Scrolls the list back to its first item.
     */
    @Override
    public void execute() {
        int i = 2 % 2;
        int i2 = flipCounter + 119;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        getRecyclerView().scrollToPosition(0);
        int i4 = flipCounter + 91;
        resetCounter = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }

    }



    /**
     * Returns the same pool instance for the whole life of the fragment.
     */
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        int i = 2 % 2;
        int i2 = flipCounter + 75;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        RecyclerView.RecycledViewPool recycledViewPool2 = recycledViewPool;
        int i4 = resetCounter + 15;
        flipCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return recycledViewPool2;
    }

    public ActivityResultLauncher<Intent> getPoiDetailLauncher() {
        int i = 2 % 2;
        int i2 = flipCounter + 31;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        ActivityResultLauncher<Intent> activityResultLauncher = poiDetailLauncher;
        if (i3 != 0) {
            int i4 = 74 / 0;
        }
        return activityResultLauncher;
    }

    /**
     * Collects only POI rows whose current view holder is a PoiSr1ItemType.ViewHolder. These are
     * sent as a contiguous partial refresh.
     */
    private void collectSr1Items() {
        int i = 2 % 2;
        List<PoiSr1ItemType> arrayList = new ArrayList<>();
        Sr1ListAdapter sr1ListAdapter = adapter;
        if (sr1ListAdapter != null) {
            Iterator<ListItem> it;
            int i2 = flipCounter + 9;
            resetCounter = i2 % 128;
            if (i2 % 2 != 0) {
                it = sr1ListAdapter.getItems().iterator();
                int i3 = 30 / 0;
            } else {
                it = sr1ListAdapter.getItems().iterator();
            }
            while (it.hasNext()) {
                ListItem next = it.next();
                if (next instanceof PoiSr1ItemType) {
                    int i4 = resetCounter + 13;
                    flipCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        PoiSr1ItemType poiItem = (PoiSr1ItemType) next;
                        boolean isInstance = next.getViewHolder() instanceof PoiSr1ItemType.ViewHolder;
                        throw null;
                    }
                    PoiSr1ItemType poiItem = (PoiSr1ItemType) next;
                    boolean isInstance2 = next.getViewHolder() instanceof PoiSr1ItemType.ViewHolder;
                    if (isInstance2) {
                        PoiSr1ItemType.ViewHolder viewHolder = (PoiSr1ItemType.ViewHolder) next.getViewHolder();
                        arrayList.add(poiItem);
                    }
                }
            }
        }
        // An empty list sends no request.
        if (arrayList.size() > 0) {
            updateVoteWidgets(arrayList, false);
        }
    }

    /**
     * Requests vote-widget data for the given rows, binds each returned event to its row, and then
     * tells the adapter which rows changed. The list must not be empty, because the callback reads
     * its first element.
     */
    public void updateVoteWidgets(List<PoiSr1ItemType> list, boolean refreshAll) {
        int i = 2 % 2;
        List<Integer> arrayList = new ArrayList<>();
        Iterator<PoiSr1ItemType> it = list.iterator();
        int i2 = resetCounter + 39;
        flipCounter = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            int i4 = flipCounter + 19;
            resetCounter = i4 % 128;
            int i5 = i4 % 2;
            arrayList.add(Integer.valueOf(it.next().getPoiId()));
        }
        // POI ids are sent in the same order as the list, tagged with the region and the PoiSr1
        // source.
        VoteWidgetApiRequestModel voteWidgetApiRequestModel = new VoteWidgetApiRequestModel(mRegionID, VoteWidgetSourceEnum.PoiSr1.getValue(), new VoteWidgetRequestModel(arrayList));
        VoteWidgetApiRequest.getVoteWidgetData(getContext(), mCountryId, voteWidgetApiRequestModel, (statusCode, voteWidgetResponse) -> {
            int i8 = 2 % 2;
            // The response can arrive after the fragment is no longer active. Such late responses,
            // non-200 codes and null bodies are dropped without touching the views.
            if (isActive() && statusCode == 200) {
                int i9 = flipCounter + 65;
                resetCounter = i9 % 128;
                if (i9 % 2 != 0) {
                    int i10 = 84 / 0;
                    if (voteWidgetResponse == null) {
                        return;
                    }
                } else if (voteWidgetResponse == null) {
                    return;
                }
                int i11 = resetCounter + 25;
                flipCounter = i11 % 128;
                int i12 = i11 % 2;
                if (voteWidgetResponse.getResults() != null && voteWidgetResponse.getResults().size() > 0) {
                    int i13 = resetCounter + 59;
                    flipCounter = i13 % 128;
                    int i14 = i13 % 2;
                    CampaignEventModel campaignEventModel = null;
                    for (CampaignEventModel campaignEventModel2 : voteWidgetResponse.getResults()) {
                        if (campaignEventModel2 != null) {
                            int i15 = resetCounter + 93;
                            flipCounter = i15 % 128;
                            int i16 = i15 % 2;
                            // The floating-button event is held back until after the row bindings;
                            // if several arrive, the last one is used. Every other event is bound
                            // to the row whose poiId matches, and events for POIs not in the list
                            // are dropped.
                            if (campaignEventModel2.getEventType() == CampaignEventTypeEnum.FloatingBtn.getValue()) {
                                campaignEventModel = campaignEventModel2;
                            } else {
                                PoiSr1ItemType targetSr1ViewItem = VoteWidgetApiRequest.getTargetSr1ViewItem(list, campaignEventModel2.getPoiId());
                                if (targetSr1ViewItem != null) {
                                    targetSr1ViewItem.bindVoteWidget(campaignEventModel2, mCountryId, voteWidgetResponse.getTags());
                                }
                            }
                        }
                    }
                    // With refreshAll the matched items can be anywhere in the list, so a single
                    // contiguous range cannot cover them and the whole adapter is refreshed.
                    if (list != null && list.size() > 0) {
                        if (!refreshAll) {
                            int startIndex = -1;
                            for (ListItem next : this.adapter.getDisplayItems()) {
                                int i18 = flipCounter + 33;
                                resetCounter = i18 % 128;
                                int i19 = i18 % 2;
                                if (next instanceof PoiSr1ItemType) {
                                    int i20 = resetCounter + 43;
                                    flipCounter = i20 % 128;
                                    // Finds where the first updated POI sits in the display list,
                                    // whether it is a plain POI row or an offer row wrapping that
                                    // POI. The loop never breaks, so if the id shows up more than
                                    // once, the last match wins.
                                    if (i20 % 2 == 0
                                            ? ((PoiSr1ItemType) next).getPoiId() == list.get(1).getPoiId()
                                            : ((PoiSr1ItemType) next).getPoiId() == list.get(0).getPoiId()) {
                                        int i21 = flipCounter + 45;
                                        resetCounter = i21 % 128;
                                        if (i21 % 2 != 0) {
                                            adapter.getDisplayItems().indexOf(next);
                                            throw null;
                                        }
                                        startIndex = adapter.getDisplayItems().indexOf(next);
                                    }
                                }
                                if (next instanceof OfferItemType) {
                                    OfferItemType offerItemType = (OfferItemType) next;
                                    if (offerItemType.poiItem != null) {
                                        int i22 = resetCounter + 63;
                                        flipCounter = i22 % 128;
                                        int i23 = i22 % 2;
                                        if (offerItemType.poiItem.getPoiId() == list.get(0).getPoiId()) {
                                            startIndex = adapter.getDisplayItems().indexOf(next);
                                        }
                                    }
                                }
                            }
                            // The range update assumes the updated rows sit next to each other
                            // starting at startIndex. For example, three items whose first row is
                            // at display index 5 rebind rows 5 to 7. If the first POI is not
                            // found, the whole list is refreshed.
                            if (startIndex >= 0) {
                                adapter.notifyItemRangeChanged(startIndex, list.size());
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            int i24 = resetCounter + 35;
                            flipCounter = i24 % 128;
                            int i25 = i24 % 2;
                        }
                    }
                    if (campaignEventModel != null) {
                        int i26 = resetCounter + 25;
                        flipCounter = i26 % 128;
                        if (i26 % 2 == 0) {
                            throw null;
                        } else if (voteFloatingButton != null && this.voteFloatingButton.getTag() == null) {
                            this.voteFloatingButton.setTag(campaignEventModel);
                            this.voteFloatingButton.setupVotingFloatingButton(campaignEventModel, mRegionID, getNorviTixSuperActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the row list for the changed ids. A row whose poiModel is null is skipped. Each row
     * has one poiId and the ids come from a Set, so a row is added at most once. The scan costs
     * the number of ids times the number of items.
     */
    @Override
    public void onPoiIdsChanged(Set<Integer> set) {
        int i = 2 % 2;
        List<PoiSr1ItemType> arrayList = new ArrayList<>();
        for (Integer num : set) {
            int intValue = num;
            for (ListItem item : adapter.getItems()) {
                if (item instanceof PoiSr1ItemType) {
                    int i3 = resetCounter + 103;
                    flipCounter = i3 % 128;
                    PoiSr1ItemType poiItem;
                    if (i3 % 2 == 0) {
                        poiItem = (PoiSr1ItemType) item;
                        PoiModel poiModel = poiItem.poiModel;
                        int i4 = 73 / 0;
                        if (poiModel == null) {
                            continue;
                        }
                    } else {
                        poiItem = (PoiSr1ItemType) item;
                        if (poiItem.poiModel == null) {
                            continue;
                        }
                    }
                    if (poiItem.poiModel.poiId == intValue) {
                        arrayList.add(poiItem);
                    }
                }
            }
        }
        if (arrayList.size() > 0) {
            // The matches can be scattered through the list, so a full refresh is requested.
            updateVoteWidgets(arrayList, true);
        }
        int i5 = flipCounter + 11;
        resetCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * The argument array must hold this fragment at index 0. The application context keeps the
     * in-flight request from holding the fragment's context.
     */
    private static Object fetchAppIndexVoteWidget(Object[] args) {
        Sr1ListFragment sr1FragmentRef = (Sr1ListFragment) args[0];
        int i = 2 % 2;
        VoteWidgetApiRequest.getVoteWidgetData(FacebookSdk.getApplicationContext(), sr1FragmentRef.mCountryId, new VoteWidgetApiRequestModel(sr1FragmentRef.mRegionID, VoteWidgetSourceEnum.AppIndex.getValue(), null), (statusCode, voteWidgetResponse) -> {
            int i3 = 2 % 2;
            if (statusCode != 200 || voteWidgetResponse == null || voteWidgetResponse.getResults() == null) {
                return;
            }
            int i4 = flipCounter + 115;
            resetCounter = i4 % 128;
            int i5 = i4 % 2;
            // Only the first floating-button event is used. Unlike updateVoteWidgets, this path
            // overwrites the button's tag even if the button was already set up.
            if (voteWidgetResponse.getResults().size() > 0 && sr1FragmentRef.isActive()) {
                int i6 = resetCounter + 43;
                flipCounter = i6 % 128;
                int i7 = i6 % 2;
                CampaignEventModel campaignEventModel;
                Iterator<CampaignEventModel> it = voteWidgetResponse.getResults().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        campaignEventModel = null;
                        break;
                    }
                    campaignEventModel = it.next();
                    if (campaignEventModel.getEventType() == CampaignEventTypeEnum.FloatingBtn.getValue()) {
                        break;
                    }
                }
                if (campaignEventModel != null && sr1FragmentRef.voteFloatingButton != null) {
                    VotingFloatingButton view = sr1FragmentRef.voteFloatingButton;
                    view.setTag(campaignEventModel);
                    view.setupVotingFloatingButton(campaignEventModel, sr1FragmentRef.mRegionID, sr1FragmentRef.getNorviTixSuperActivity());
                }
            }
        });
        int i7 = resetCounter + 45;
        flipCounter = i7 % 128;
        if (i7 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public void loadData() {
        int i = 2 % 2;
        int i2 = resetCounter + 13;
        flipCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    protected int getLayoutFlag() {
        int i = 2 % 2;
        int i2 = flipCounter + 81;
        resetCounter = i2 % 128;
        int i4 = i2 % 2 != 0 ? 1 : 0;
        int i5 = resetCounter + 111;
        flipCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return i4;
    }

    @Override
    public int getRootViewLayoutId() {
        int i = 2 % 2;
        int i2 = flipCounter + 69;
        resetCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = resetCounter + 91;
        flipCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return R.layout.sr1_list_result_fragment;
    }

    private void refreshVoteWidgetState() {
        dispatch(new Object[]{this}, -1020861385, 1020861391, System.identityHashCode(this));
    }

    private void onCreateErrorView() {
        dispatch(new Object[]{this}, 600255536, -600255528, System.identityHashCode(this));
    }

    private List<OfferListItem> getOfferItems(List<OfferModel> list) {
        return (List) dispatch(new Object[]{this, list}, -620432430, 620432430, System.identityHashCode(this));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shows the thank-you snackbar for 3000 ms and refreshes the snackbar helper. Broadcasts that
     * arrive while the fragment is inactive are ignored, so nothing touches a detached activity.
     */
    public class SnackBarReceiver extends BroadcastReceiver {
        @Override
        // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (isActive()) {
                new SnackBarBuilder(getActivity(), Sr1ListFragment.getSnackBarView(Sr1ListFragment.this)).show(3000, getString(R.string.reportpoi_common_thankyoumessage), null);
                Sr1ListFragment.getSnackBarHelper(Sr1ListFragment.this).refresh(getActivity());
            }
        }
    }
}
