/*
 * Loads one venue's dine-in menu from EMenuManger whenever the fragment becomes visible and shows
 * it as a RecyclerView list with sticky headers. onVisibilityChanged reads poi_id and
 * custom_menu_id from the arguments, clears any no-result page and starts the request. On success,
 * updateAdapter adds an optional availability header, turns the category tree from createMenuTree
 * into rows, and ends with a disclaimer. The host activity, if it implements EMenuListener, gets
 * drag events, FAB visibility changes and the no-result button click. The last response is kept
 * and returned by getModel.
 */
package com.norvitix.android.ui.activity.emenu.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.EMenuManger;
import com.norvitix.android.network.models.AvailableTimeInfoModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.emenu.AlphaStickyRecyclerHeadersDecoration;
import com.norvitix.android.ui.activity.emenu.ModelGetter;
import com.norvitix.android.ui.activity.emenu.activity.EMenuAvailabilityActivity;
import com.norvitix.android.ui.activity.emenu.activity.EMenuItemDetailActivity;
import com.norvitix.android.ui.activity.emenu.adapter.StickyHeadersAdapter;
import com.norvitix.android.ui.activity.emenu.item.CategoryItem;
import com.norvitix.android.ui.activity.emenu.item.DineInItem;
import com.norvitix.android.ui.activity.emenu.item.DineInViewItem;
import com.norvitix.android.ui.activity.emenu.item.DisclaimerMsgViewItem;
import com.norvitix.android.ui.activity.emenu.item.HeaderViewItem;
import com.norvitix.android.ui.activity.emenu.item.Item;
import com.norvitix.android.ui.activity.emenu.iterator.IIterator;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class EMenuFragment extends LazyLoadFragment implements ModelGetter {
    RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private StickyHeadersAdapter mAdapter;

    /**
     * Root of the tree from the last successful load: a model-less CategoryItem whose children are
     * the categories.
     */
    private Item<MenuCateGoryModel.MenuItemModel> mRootModel;
    private boolean mIsNoResult;
    private static final int LOAD_COUNT_EACH_TIME = 20;
    /**
     * Set from the arguments on each load and reused by the analytics labels and the extras of
     * both detail intents.
     */
    private int mPoiId;

    /**
     * Assigned in onSuccess before the isActive check, so it can hold a response that was never
     * shown, and it becomes null when the response is null.
     */
    private MenuListModel mMenuListModel;

    @Override
    public MenuListModel getModel() {
        return mMenuListModel;
    }

    /**
     * pos counts rows without the header: with a header present, pos 2 becomes adapter position 3.
     */
    public void scrollToCategory(int pos) {
        if (recyclerView != null) {
            int dest = pos;
            // skip the header item if present
            if (mAdapter.getDisplayList().get(0) instanceof HeaderViewItem) {
                dest++;
            }
            final int destPosition = dest;
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public int getVerticalSnapPreference() {
                    // snap to start
                    return -1;
                }
            };
            smoothScroller.setTargetPosition(destPosition);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }

    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_emenu_photo_menu;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sr);
        setupSwipeRefreshLayout(mSwipeRefreshLayout, false, true);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.menu_list);
        LinearLayoutManager lManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lManager);
        mAdapter = new StickyHeadersAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new AlphaStickyRecyclerHeadersDecoration(mAdapter, 204));

        // Only SCROLL_STATE_DRAGGING, which comes from the user's touch, notifies the activity, so
        // the programmatic smooth scroll in scrollToCategory does not trigger onListScroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (getActivity() instanceof EMenuListener) {
                        ((EMenuListener)getActivity()).onListScroll();
                    }
                }
            }
        });


    }

    @Override
    public boolean shouldReloadWhenVisible() {
        return true;
    }

    /**
     * The FAB is hidden first and shown again only by a load that yields rows. Without
     * forceRefresh the adapter is not cleared, so updateAdapter adds its rows after whatever the
     * adapter already holds.
     */
    @Override
    public void onVisibilityChanged(boolean forceRefresh) {
        if (getActivity() instanceof EMenuListener) {
            ((EMenuListener)getActivity()).setFabVisible(false);
        }
        if (forceRefresh) {
            mAdapter.clearAll();
            mAdapter.notifyDataSetChanged();
        }

        // Without arguments there is no venue to load, so the list keeps its current rows, or
        // stays empty if forceRefresh just cleared it.
        if (getArguments() == null) {
            return;
        }

        removeNoResultPage();

        // Bundle.getInt returns 0 for a missing key, so an absent id is sent as 0.
        final int customMenuId = getArguments().getInt("custom_menu_id");
        mPoiId = getArguments().getInt("poi_id");
        setLoading(true);
        // The callback can arrive after the fragment has left the screen, so each branch checks
        // isActive before touching views.
        EMenuManger.getInstance().getDineInList(mRegionID, mPoiId, customMenuId, null, new IResponseHandler<MenuListModel>() {
            @Override
            public void onSuccess(int statusCode, int resultCode, byte[] rawData, MenuListModel responseObject) {
                mMenuListModel = responseObject;
                if (isActive()) {
                    if (responseObject != null) {
                        mRootModel = updateAdapter(responseObject);
                    } else {
                        // A successful call with a null body shows the no-result page, not the
                        // connection error.
                        showNoResultPage();
                    }
                    setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, int resultCode, Exception exception, MenuListModel errorResponse) {
                if (isActive()) {
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry goes through the inherited loadData, not straight back into
                            // this method.
                            loadData();
                        }
                    });
                    setLoading(false);
                }
            }
        });
    }

    /**
     * Null categories and null items are skipped, but a category with no items still becomes a
     * child. For example, categories [A with 2 items, null, B with null items] give a root with
     * children A and B, and A has 2 children.
     */
    private Item<MenuCateGoryModel.MenuItemModel> createMenuTree(MenuListModel menuListModel) {
        Item<MenuCateGoryModel.MenuItemModel> root = new CategoryItem<>(null, null);
        if (menuListModel.categories != null) {
            for (MenuCateGoryModel category : menuListModel.categories) {
                if (category != null) {
                    Item<MenuCateGoryModel.MenuItemModel> sub = new CategoryItem<>(category.toMenuItemModel(), root);
                    root.add(sub);
                    if (category.items != null) {
                        for (MenuCateGoryModel.MenuItemModel item : category.items) {
                            if (item != null) {
                                sub.add(new DineInItem<>(item, sub));
                            }
                        }
                    }
                }
            }
        }
        return root;
    }

    /**
     * Only the first day flagged isCurrent is used. Its non-null display strings are joined with
     * ", " and the trailing two characters are cut off, so "11:00-14:00" and "18:00-22:00" become
     * "11:00-14:00, 18:00-22:00".
     */
    private String getAvailableTime(AvailableTimeInfoModel timeModel) {
        // get current available time
        StringBuilder sb = new StringBuilder();
        if (timeModel != null && timeModel.days != null) {
            for (AvailableTimeInfoModel.DayModel m : timeModel.days) {
                if (m != null && m.isCurrent) {
                    if (m.times != null) {
                        for (AvailableTimeInfoModel.TimeModel tm : m.times) {
                            if (tm != null && tm.timeDisplayString != null) {
                                sb.append(tm.timeDisplayString).append(", ");
                            }
                        }
                    }
                    // Stopping at the first current day means later current days are ignored even
                    // when this one has no times, and the unavailable-today string is shown
                    // instead.
                    break;
                }
            }
        }
        // An empty builder means no current day or no usable time strings, and the string resource
        // is used in that case.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 2) : getString(R.string.emenu_category_unavailable_today);
    }

    private Item<MenuCateGoryModel.MenuItemModel> updateAdapter(final MenuListModel menuListModel) {

        // The header is added only when there is at least one day, so a missing or empty days list
        // leaves the first row as the first menu node.
        if (menuListModel.availableTimeInfo != null &&
                menuListModel.availableTimeInfo.days != null &&
                !menuListModel.availableTimeInfo.days.isEmpty()) {
            //add header
            mAdapter.add(new HeaderViewItem(getAvailableTime(menuListModel.availableTimeInfo), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIEMENUTIME.getGaTagName(), "CityID:" + mRegionID + ";POIID:" + mPoiId);
                    // goto available time page
                    Intent i = new Intent(getActivity(), EMenuAvailabilityActivity.class);
                    Bundle b = new Bundle();
                    // The whole availability model is passed as a Parcelable, so the next screen
                    // does not need to load it again.
                    b.putParcelable("time_model", menuListModel.availableTimeInfo);
                    b.putInt("poi_id", mPoiId);
                    i.putExtras(b);
                    startActivity(i);
                }
            }));
        }

        Item<MenuCateGoryModel.MenuItemModel> root = createMenuTree(menuListModel);

        // One listener is shared by every row and learns which row was clicked only from tags on
        // the clicked view.
        DineInViewItem.DineInViewOnClickListener itemClickListener = new DineInViewItem.DineInViewOnClickListener() {
            @Override
            public void onDoorImgClick(View view) {
                if (view.getTag(R.id.photo_url_tag) instanceof String) {
                    List<PhotoModel> photoModelList = new ArrayList<>();
                    PhotoModel model = new PhotoModel();
                    model.urls = new com.norvitix.android.network.models.Urls();
                    // The one tagged URL is copied into all four size fields, so the viewer shows
                    // the same image whatever size it reads.
                    model.urls.full = model.urls.standard = model.urls.icon = model.urls.thumbnail = (String) view.getTag(R.id.photo_url_tag);
                    photoModelList.add(model);
                    view.setTag(0);
                    // click on door, call fullscreen page
                    ImageScaleActivity.startFromActivity(EMenuFragment.this.hashCode(),
                                                     getActivity(),
                                                     view,
                                                     photoModelList,
                                                     true,
                                                     false,
                                                     3,
                                                     false,
                                                     false,
                                                     false);
                }

            }

            @Override
            public void onItemClick(View view) {
                if (view.getTag(R.id.icon_item_id) instanceof Integer) {
                    // goto item detail
                    try {
                        final int itemId = (Integer) view.getTag(R.id.icon_item_id);
                        AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIEMENUITEMDETAIL.getGaTagName(), "CityID:" + mRegionID + ";itemID:" + itemId);
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(getActivity(), EMenuItemDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("poi_id", mPoiId);
                    b.putInt("item_id", (Integer) view.getTag(R.id.icon_item_id));
                    b.putBoolean("has_photo", (Boolean) view.getTag(R.id.show_photo_tag));
                    intent.putExtras(b);
                    startActivity(intent);
                }

            }
        };

        // The region's country code from RegionManager is what each row receives as its currency
        // argument.
        String currencySymbol = RegionManager.getInstance(getContext()).getCountryCode(mRegionID);

        IIterator<Item<MenuCateGoryModel.MenuItemModel>> iter = root.iterator();
        // Each node the iterator yields becomes one row. An iterator that yields nothing takes the
        // no-result branch, so no disclaimer is added.
        if (iter.hasNext()) {
            while (iter.hasNext()) {
                DineInViewItem item = new DineInViewItem(iter.next(), itemClickListener, currencySymbol);
                mAdapter.add(item);
            }
            mAdapter.add(new DisclaimerMsgViewItem());

            // The FAB is changed only while this page is the one the user sees. It is shown only
            // when the root has more than one child, so a single-category menu keeps it hidden.
            if (getActivity() instanceof EMenuListener && getUserVisibleHint()) {
                ((EMenuListener)getActivity()).setFabVisible(root.getChildCount() > 1);
            }
        } else {
            if (getActivity() instanceof EMenuListener && getUserVisibleHint()) {
                ((EMenuListener)getActivity()).setFabVisible(false);
            }
            mIsNoResult = true;
            showNoResultPage();
        }

        return root;
    }

    private void showNoResultPage() {
        // Applying 0 dp always gives 0 px. The page replaces whatever is in the view_no_result
        // container, and its button forwards to the activity's onViewPhotoMenuClick.
        Fragment fragment = NoResultFragment.newInstanceWithListener(
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()),
                NoResultType.E_MENU_NO_RESULT_TYPE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() instanceof EMenuListener) {
                            ((EMenuListener)getActivity()).onViewPhotoMenuClick();
                        }
                    }
                });
        getChildFragmentManager().beginTransaction().replace(R.id.view_no_result, fragment).commit();
    }

    private void removeNoResultPage() {
        // Nothing is committed when the container is already empty.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.view_no_result);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void setLoading(final boolean loading) {
        // The change is posted to the view's queue so it runs on the UI thread after pending
        // layout. isActive is checked again because the fragment may be detached before the
        // runnable runs.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    mSwipeRefreshLayout.setRefreshing(loading);
                }
            }
        });
    }

    /**
     * The host activity implements this interface. Every caller checks instanceof first, so a host
     * without it simply gets no callbacks.
     */
    public interface EMenuListener {
        void onListScroll();
        void onViewPhotoMenuClick();
        void setFabVisible(boolean isVisible);
    }

}
