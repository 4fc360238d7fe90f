/*
 * Keeps the bookmark button of a place in sync with the server and holds one category list that
 * every screen shares. The constructor binds a click or checked-change handler that does one of
 * three things: sends guests to login, calls unBookmark for a bookmarked model, or asks the
 * BookmarkListener to pick categories. The static bookmark overloads then send the request. Both
 * directions update the count label and the selected state before the request and undo those
 * changes if it fails. The static category cache mPoiBookmarkCategoryRootModel is filled by
 * bookmark responses and loadPoiCategories, and later edited in place by the add, remove, rename
 * and reorder helpers. The static flags isQRMode and mGASr are read by the next bookmark call.
 */
package com.norvitix.android.ui.activity.widget.bookmarkWidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.chart.ChartActivity;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.mms.MmsActivity;
import com.norvitix.android.ui.activity.sr1.list.NewPoiListActivity;
import com.norvitix.android.ui.activity.sr1.list.SpListActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppUtil;
import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.OfferVoucherAdapter;
import unnamed.StringUtils;

public class BookmarkWidgetHelper {
    /**
     * Category cache shared by all screens for the life of the process; it is null until a
     * bookmark succeeds or loadPoiCategories returns, and the add, remove, rename and reorder
     * helpers edit it in place.
     */
    private static PoiBookmarkCategoryRootModel mPoiBookmarkCategoryRootModel;
    /**
     * One-shot flag: the next bookmark call tracks its analytics source as "qr" and resets this to
     * false.
     */
    public static boolean isQRMode = false;
    /**
     * Held weakly so this static field does not keep a detached view or its activity in memory;
     * clickBookmarkIcon reads it to replay a tap.
     */
    private static WeakReference<View> mBookmarkIconWr;
    /**
     * Request code passed to startActivityForResult when a guest is sent to the login screen, so
     * the caller can match the result.
     */
    public static final int BOOKMARK_LIST_ITEM_LOGIN_REQUEST = 1118;

    /**
     * Returns the cached instance itself, not a copy, so any change a caller makes to it changes
     * the shared cache; it may be null.
     */
    public static PoiBookmarkCategoryRootModel getPoiBookmarkCategoryRootModel() {
        return mPoiBookmarkCategoryRootModel;
    }

    /**
     * Stays null when the constructor returns early or no listener is passed; every use checks for
     * null first.
     */
    private BookmarkListener mBookmarkListener;

    public interface BookmarkListener {
        void gotoSr2Category(PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel, View bookmarkIcon);

        void bookmark(boolean isBookmark);
    }

    /**
     * Analytics source label set by setGASr; when it is non-empty it overrides the activity-based
     * and QR labels in the next bookmark call, which then clears it.
     */
    private static String mGASr = "";

    /**
     * @param bookmarkListener     nullable
     */
    public BookmarkWidgetHelper(BookmarkListener bookmarkListener, View bookmarkIcon,
                                final BookmarkableModel bookmarkableModel, final int regionIdOfBookmarkIn) {
        // Without an icon or a model no listener is attached, and the helper does nothing.
        if (bookmarkIcon == null || bookmarkableModel == null) {
            return;
        }

        mBookmarkListener = bookmarkListener;

        // An AnimationSwitch reports taps through checked-change events, while any other view uses
        // a plain click listener; both branches apply the same guest, unbookmark and
        // choose-category logic.
        if (bookmarkIcon instanceof AnimationSwitch) {
            ((AnimationSwitch) bookmarkIcon).setOnCheckedChangeListener((buttonView, isChecked) -> {
                Activity activity = AppUtil.findActivityFromView(buttonView);
                // Guests are sent to the login screen that registers by phone only, and nothing is
                // bookmarked; the guard also needs an activity to start the intent from.
                if (AuthStore.getIsGuest() && activity != null) {
                    // Only this branch remembers the tapped view, so clickBookmarkIcon can replay
                    // the tap after login.
                    mBookmarkIconWr = new WeakReference<>(buttonView);
                    Intent intent = new Intent(activity, ORLoginActivity.class);
                    intent.putExtra("registerPhoneOnly", true);
                    activity.startActivityForResult(intent, BOOKMARK_LIST_ITEM_LOGIN_REQUEST);
                    return;
                }
                // Tapping an item that is already bookmarked removes the bookmark at once; tapping
                // one that is not bookmarked does not call the server here.
                if (bookmarkableModel.isBookmarked)
                    unBookmark(bookmarkableModel, regionIdOfBookmarkIn, buttonView);
                else {
                    // Hands the cached category model, which may be null, and the tapped view to
                    // the listener; the request itself is sent later through a static bookmark
                    // call.
                    if (mBookmarkListener != null) {
                        mBookmarkListener.gotoSr2Category(getPoiBookmarkCategoryRootModel(), buttonView);
                    }
                }
            });
        } else {
            // The activity is looked up from the captured bookmarkIcon rather than the click
            // argument; the guest case does not store a weak reference here.
            bookmarkIcon.setOnClickListener(v -> {
                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                if (AuthStore.getIsGuest() && activity != null) {
                    Intent intent = new Intent(activity, ORLoginActivity.class);
                    intent.putExtra("registerPhoneOnly", true);
                    activity.startActivityForResult(intent, BOOKMARK_LIST_ITEM_LOGIN_REQUEST);
                    return;
                }
                if (bookmarkableModel.isBookmarked)
                    unBookmark(bookmarkableModel, regionIdOfBookmarkIn, bookmarkIcon);
                else {
                    if (mBookmarkListener != null) {
                        mBookmarkListener.gotoSr2Category(getPoiBookmarkCategoryRootModel(), bookmarkIcon);
                    }
                }
            });
        }
    }

    /**
     * Refreshes the look of an icon and its count label for the given state. The label is the
     * first TextView among the icon's siblings. Its color is taken from the model's bookmarked or
     * unbookmarked color resource, and its text is the formatted user count.
     */
    private static void setBookmarkCount(View bookmarkIcon, BookmarkableModel bookmarkableModel, boolean isBookmark) {
        if (bookmarkIcon == null) {
            return;
        }
        if (bookmarkIcon instanceof AnimationSwitch) {
            AnimationSwitch bookmarkSwitch = (AnimationSwitch) bookmarkIcon;
            // When unbookmarking, the animation on the switch's negative-side background is
            // started; when bookmarking, it is stopped.
            if (bookmarkSwitch.getNegativeViewBackground() instanceof AnimationDrawable) {
                if (!isBookmark) {
                    ((AnimationDrawable) bookmarkSwitch.getNegativeViewBackground()).start();
                } else {
                    ((AnimationDrawable) bookmarkSwitch.getNegativeViewBackground()).stop();
                }
            }
        }

        // add book count text if possible

        ViewGroup parentLView = (ViewGroup) bookmarkIcon.getParent();
        if (parentLView != null) {
            TextView bookmarkCount = null;

            // Scans siblings in child order and takes the first TextView; if the parent holds no
            // TextView, only the animation above is applied.
            for (int i = 0, len = parentLView.getChildCount(); i < len; i++) {
                View child = parentLView.getChildAt(i);
                if (child instanceof TextView) {
                    bookmarkCount = (TextView) child;
                    break;
                }
            }

            // The color values on the model are resource ids, resolved through the label's
            // resources.
            if (bookmarkCount != null) {
                // show bookmark count
                bookmarkCount.setTextColor(bookmarkCount.getResources().getColor(isBookmark ? bookmarkableModel.bookmarkedTextColor : bookmarkableModel.unBookmarkedTextColor));
                // If the formatter returns an empty string, the count is not shown as a number;
                // the branch below then shows a fallback caption or hides the label.
                String formatDisplayCount = OfferVoucherAdapter.formatCountOrEmpty(bookmarkableModel.getBookmarkedUserCount());
                if (formatDisplayCount.length() > 0) {
                    bookmarkCount.setText(formatDisplayCount);
                    bookmarkCount.setVisibility(View.VISIBLE);
                } else {
                    AppCompatActivity activity = AppUtil.findActivityFromView(parentLView);
                    // Compares the simple class name, so only an activity whose class is named
                    // exactly Sr2Activity shows the generic bookmarks caption; any other activity
                    // hides the label.
                    if (activity != null && activity.getClass().getSimpleName().equals("Sr2Activity")) {
                        bookmarkCount.setVisibility(View.VISIBLE);
                        bookmarkCount.setText(R.string.sr2_basic_icon_function_bar_bookmarks);
                    } else {
                        bookmarkCount.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Bookmarks the place in the given categories, updating the UI optimistically first. The count
     * goes up by one, the icon is marked selected and disabled, and then the request is sent. On
     * success the returned category model is cached, isBookmarked is set, a snackbar lists the
     * categories and the listener gets bookmark(true). On failure the count and selection are
     * reverted; this overload does not notify the listener of failure.
     */
    public static void bookmark(final BookmarkableModel bookmarkableModel, final int regionIdOfBookmarkIn,
                                final List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiBookmarkCategoryModels, boolean isPrivate, final View bookmarkIcon,
                                final View toastAnchorView, final BookmarkListener bookmarkListener) {

        if (bookmarkIcon == null || poiBookmarkCategoryModels == null || bookmarkableModel == null) {
            return;
        }
        // Builds a comma list of category ids and skips null entries; for categories with ids 3
        // and 7 the result is "3,7", and an empty list gives "".
        StringBuilder bookmarkCategoriesBuilder = new StringBuilder();
        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel : poiBookmarkCategoryModels) {
            if (poiBookmarkCategoryModel != null) {
                if (bookmarkCategoriesBuilder.length() > 0) {
                    bookmarkCategoriesBuilder.append(',');
                }
                bookmarkCategoriesBuilder.append(poiBookmarkCategoryModel.getBookmarkCategoryId());
            }
        }
        // Blocks further taps until a response arrives; both handlers enable the icon again.
        bookmarkIcon.setEnabled(false);

        IResponseHandler<PoiBookmarkCategoryRootModel> handler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {

            @Override
            public void onSuccess(int requestId, int serialNumber, byte[] sessionAuthCookie, PoiBookmarkCategoryRootModel model) {
                // The cache is replaced before the activity check, so it is updated even if the
                // screen has closed.
                mPoiBookmarkCategoryRootModel = model;

                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                // If the screen is gone or finishing, no view or model state is touched, and the
                // icon is not enabled again.
                if (activity == null || activity.isFinishing())
                    return;

                bookmarkableModel.isBookmarked = true;
                bookmarkIcon.setEnabled(true);

                if (model != null) {
                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> allCategories = model.getBookmarkCategories();
                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories = new ArrayList<>();

                    if (allCategories != null) {
                        // For each requested category, the matching entry (by the model's equals)
                        // is taken from the server's list, so the snackbar shows the server's
                        // names; requested categories missing from the response are left out.
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : poiBookmarkCategoryModels) {
                            if (category != null && allCategories.contains(category)) {
                                selectedCategories.add(allCategories.get(allCategories.indexOf(category)));
                            }
                        }
                    }
                    // The snackbar is anchored to the window's decor view when there is one, and
                    // falls back to the caller's anchor view otherwise.
                    if (activity.getWindow() != null) {
                        showToast(selectedCategories, activity.getWindow().getDecorView());
                    } else {
                        showToast(selectedCategories, toastAnchorView);
                    }
                }

                if (bookmarkListener != null) {
                    bookmarkListener.bookmark(true);
                }
            }

            @Override
            public void onFailure(int requestId, int serialNumber, Exception error, PoiBookmarkCategoryRootModel model) {
                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                if (activity == null || activity.isFinishing())
                    return;

                bookmarkIcon.setEnabled(true);
                // Undoes the optimistic +1 and the selected state applied before the request.
                bookmarkableModel.setBookmarkedUserCount(bookmarkableModel.getBookmarkedUserCount() - 1);
                setBookmarkCount(bookmarkIcon, bookmarkableModel, false);

                bookmarkIcon.setSelected(false);
            }
        };

        // Optimistic update: with a count of 4, the label shows 5 immediately, and a failure
        // brings it back to 4.
        bookmarkableModel.setBookmarkedUserCount(bookmarkableModel.getBookmarkedUserCount() + 1);
        setBookmarkCount(bookmarkIcon, bookmarkableModel, true);

        bookmarkIcon.setSelected(true);

        BookmarkManager.getInstance().bookmark(regionIdOfBookmarkIn, bookmarkableModel.poiId, bookmarkCategoriesBuilder.toString(), isPrivate, false, handler);

        AppCompatActivity activity = AppUtil.findActivityFromView(bookmarkIcon);
        try {
            // The analytics source is chosen by the first matching activity type in this chain;
            // order matters if one of these classes extends another.
            String sr = "";
            if (activity instanceof Sr2Activity) {
                sr = "sr2";
            } else if (activity instanceof SpListActivity) {
                sr = "list";
            } else if (activity instanceof Sr1ListActivity) {
                sr = "sr1";
            } else if (activity instanceof ChartActivity) {
                sr = "chart";
            } else if (activity instanceof HomeActivity) {
                sr = "Newsfeed";
            } else if (activity instanceof ThemeListingActivity) {
                sr = "themesr1";
            } else {
                sr = "Others";
            }
            // The QR flag is consumed here even when mGASr later overrides the label.
            if (isQRMode) {
                isQRMode = false;
                sr = "qr";
            }
            // A label set through setGASr has the highest priority.
            if (!StringUtils.isEmpty(mGASr)) {
                sr = mGASr;
            }
            String boostDimensions = "";
            if (bookmarkableModel instanceof PoiModel) {
                PoiModel poiModel = (PoiModel) bookmarkableModel;
                if (poiModel.isBoosted) {
                    // Boosted places add their boost id; for example, boost 9 appends ";
                    // Type:Boost; BoostID:9".
                    boostDimensions = "; Type:Boost" + "; BoostID:" + poiModel.boostId;
                }
            }
            // Label format, for example "POIID:12; CityID:3;Sr:sr2", with any boost suffix
            // appended.
            AnalyticsTracker.getInstance().trackEvent(bookmarkIcon.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                "POIID:" + bookmarkableModel.poiId + "; CityID:" + regionIdOfBookmarkIn + ";Sr:" + sr + boostDimensions);
            // Cleared after a successful track, so the override applies to a single bookmark.
            mGASr = "";
        } catch (Exception e) {
            // The bookmark request has already been sent, so any error in building or sending the
            // analytics event is only logged.
            Log.e("bookmark error", e);
        }
    }

    /**
     * Works like the overload above, with three differences. The snackbar falls back to the icon
     * itself when there is no window. The failure handler also calls
     * bookmarkListener.bookmark(false). The analytics chain also maps NewPoiListActivity and
     * MmsActivity.
     */
    public static void bookmark(final BookmarkableModel bookmarkableModel, final int regionIdOfBookmarkIn,
                                final List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiBookmarkCategoryModels,
                                boolean isPrivate, final View bookmarkIcon, final BookmarkListener bookmarkListener) {

        if (bookmarkIcon == null || poiBookmarkCategoryModels == null || bookmarkableModel == null) {
            return;
        }

        StringBuilder bookmarkCategoriesBuilder = new StringBuilder();
        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel : poiBookmarkCategoryModels) {
            if (poiBookmarkCategoryModel != null) {
                if (bookmarkCategoriesBuilder.length() > 0) {
                    bookmarkCategoriesBuilder.append(',');
                }
                bookmarkCategoriesBuilder.append(poiBookmarkCategoryModel.getBookmarkCategoryId());
            }
        }
        bookmarkIcon.setEnabled(false);

        IResponseHandler<PoiBookmarkCategoryRootModel> handler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {

            @Override
            public void onSuccess(int requestId, int serialNumber, byte[] sessionAuthCookie, PoiBookmarkCategoryRootModel model) {
                mPoiBookmarkCategoryRootModel = model;

                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                if (activity == null || activity.isFinishing())
                    return;

                bookmarkableModel.isBookmarked = true;
                bookmarkIcon.setEnabled(true);

                if (model != null) {
                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> allCategories = model.getBookmarkCategories();
                    List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories = new ArrayList<>();

                    if (allCategories != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : poiBookmarkCategoryModels) {
                            if (category != null && allCategories.contains(category)) {
                                selectedCategories.add(allCategories.get(allCategories.indexOf(category)));
                            }
                        }
                    }
                    if (activity.getWindow() != null) {
                        showToast(selectedCategories, activity.getWindow().getDecorView());
                    } else {
                        // Without a window, the icon becomes the snackbar anchor.
                        showToast(selectedCategories, bookmarkIcon);
                    }
                }

                if (bookmarkListener != null) {
                    bookmarkListener.bookmark(true);
                }
            }

            @Override
            public void onFailure(int requestId, int serialNumber, Exception error, PoiBookmarkCategoryRootModel model) {
                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                if (activity == null || activity.isFinishing())
                    return;

                bookmarkIcon.setEnabled(true);
                bookmarkableModel.setBookmarkedUserCount(bookmarkableModel.getBookmarkedUserCount() - 1);
                setBookmarkCount(bookmarkIcon, bookmarkableModel, false);

                bookmarkIcon.setSelected(false);

                // Lets the caller restore its own state after the optimistic update was rolled
                // back.
                if (bookmarkListener != null) {
                    bookmarkListener.bookmark(false);
                }
            }
        };

        bookmarkableModel.setBookmarkedUserCount(bookmarkableModel.getBookmarkedUserCount() + 1);
        setBookmarkCount(bookmarkIcon, bookmarkableModel, true);

        bookmarkIcon.setSelected(true);

        BookmarkManager.getInstance().
            bookmark(regionIdOfBookmarkIn, bookmarkableModel.poiId, bookmarkCategoriesBuilder.toString(), isPrivate, false, handler);

        AppCompatActivity activity = AppUtil.findActivityFromView(bookmarkIcon);
        try {
            String sr = "";
            if (activity instanceof Sr2Activity) {
                sr = "sr2";
            } else if (activity instanceof SpListActivity) {
                sr = "list";
            } else if (activity instanceof Sr1ListActivity || activity instanceof NewPoiListActivity) {
                sr = "sr1";
            } else if (activity instanceof ChartActivity) {
                sr = "chart";
            } else if (activity instanceof HomeActivity) {
                sr = "Newsfeed";
            } else if (activity instanceof MmsActivity) {
                // Checked before ThemeListingActivity, so an MMS screen reports "mmsSr1".
                sr = "mmsSr1";
            } else if (activity instanceof ThemeListingActivity) {
                sr = "themesr1";
            } else {
                sr = "Others";
            }
            if (isQRMode) {
                isQRMode = false;
                sr = "qr";
            }
            if (!StringUtils.isEmpty(mGASr)) {
                sr = mGASr;
            }
            String boostDimensions = "";
            if (bookmarkableModel instanceof PoiModel) {
                PoiModel poiModel = (PoiModel) bookmarkableModel;
                if (poiModel.isBoosted) {
                    boostDimensions = "; Type:Boost" + "; BoostID:" + poiModel.boostId;
                }
            }
            // Label format, for example "POIID:12; CityID:3; Sr:list", with any boost suffix
            // appended.
            AnalyticsTracker.getInstance().trackEvent(bookmarkIcon.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                "POIID:" + bookmarkableModel.poiId + "; CityID:" + regionIdOfBookmarkIn + "; Sr:" + sr + boostDimensions);
            mGASr = "";
        } catch (Exception e) {
            Log.e("bookmark error", e);
        }
    }

    /**
     * Retry counter shared by every loadPoiCategories(int) call; only a successful load resets it
     * to 0.
     */
    public static int triedCount = 0;
    public static int maxRetry = 3;

    /**
     * Fetches the categories for a region into the shared cache and retries on failure. With
     * maxRetry 3, a first call that keeps failing sends 4 requests in total. After that triedCount
     * stays at 3, so later failures are not retried until some load succeeds.
     */
    public static void loadPoiCategories(final int regionId) {
        RestaurantManager.getInstance().getRestaurantCategories("", String.valueOf(regionId), new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onSuccess(int requestId, int serialNumber, byte[] sessionAuthCookie,
                                  PoiBookmarkCategoryRootModel result) {
                mPoiBookmarkCategoryRootModel = result;
                triedCount = 0;
            }

            @Override
            public void onFailure(int requestId, int serialNumber, Exception error, PoiBookmarkCategoryRootModel result) {
                // The retry is sent right away from inside the failure callback, with no delay
                // between attempts.
                if (triedCount < maxRetry) {
                    triedCount++;
                    loadPoiCategories(regionId);
                }
            }
        }, "");
    }

    /**
     * Builds a new root model and new category objects, so callers can change names, selection or
     * the lists without touching the cache. A null source gives an empty root model, and null
     * entries are dropped.
     */
    private static PoiBookmarkCategoryRootModel copyPoiBookmarkCategoryRootModel(PoiBookmarkCategoryRootModel copyFrom) {
        PoiBookmarkCategoryRootModel poiBookmarkCategoryModelCopy = new PoiBookmarkCategoryRootModel();
        if (copyFrom == null) {
            return poiBookmarkCategoryModelCopy;
        }
        // Only the private flag and the two category lists are copied onto the new root.
        poiBookmarkCategoryModelCopy.setIsPrivate(copyFrom.isPrivate());

        if (copyFrom.getBookmarkCategories() != null) {
            ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiCats = new ArrayList<>();
            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiCat : copyFrom.getBookmarkCategories()) {
                if (poiCat != null) {
                    PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiCatCopy = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                    poiCatCopy.setBookmarkCategoryId(poiCat.getBookmarkCategoryId());
                    poiCatCopy.setName(poiCat.getName());
                    poiCatCopy.setIsBookmarked(poiCat.isBookmarked());
                    poiCatCopy.setIsSelected(poiCat.isSelected());
                    poiCatCopy.setIconUrl(poiCat.getIconUrl());
                    poiCatCopy.isVirtual = poiCat.isVirtual;
                    poiCatCopy.isDefaultCategory = poiCat.isDefaultCategory;
                    // The poi field is assigned by reference, so the copy and the cache share that
                    // object.
                    poiCatCopy.poi = poiCat.poi;
                    poiCatCopy.count = poiCat.count;
                    poiCats.add(poiCatCopy);
                }
            }
            poiBookmarkCategoryModelCopy.setBookmarkCategories(poiCats);
        }
        // The latest-categories list is copied the same way as the main list.
        if (copyFrom.getLatestBookmarkCategories() != null) {
            ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiCats = new ArrayList<>();
            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiCat : copyFrom.getLatestBookmarkCategories()) {
                if (poiCat != null) {
                    PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiCatCopy = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                    poiCatCopy.setBookmarkCategoryId(poiCat.getBookmarkCategoryId());
                    poiCatCopy.setName(poiCat.getName());
                    poiCatCopy.setIsBookmarked(poiCat.isBookmarked());
                    poiCatCopy.setIsSelected(poiCat.isSelected());
                    poiCatCopy.setIconUrl(poiCat.getIconUrl());
                    poiCatCopy.isVirtual = poiCat.isVirtual;
                    poiCatCopy.isDefaultCategory = poiCat.isDefaultCategory;
                    poiCatCopy.poi = poiCat.poi;
                    poiCatCopy.count = poiCat.count;
                    poiCats.add(poiCatCopy);
                }
            }
            poiBookmarkCategoryModelCopy.setLatestBookmarkCategories(poiCats);
        }
        return poiBookmarkCategoryModelCopy;
    }

    /**
     * To load poi categories and return result.
     *
     * @param regionId - city id
     * @param callback
     */
    public static void loadPoiCategories(int regionId, ImageLoadingTimeControllerListener<PoiBookmarkCategoryRootModel> callback) {

        // A cache hit calls back synchronously with a copy, and the regionId is not used; the
        // cache is not refreshed for a different region.
        if (mPoiBookmarkCategoryRootModel != null) {
            if (callback != null) {
                callback.onCallback(copyPoiBookmarkCategoryRootModel(mPoiBookmarkCategoryRootModel));
            }
        } else {
            RestaurantManager.getInstance().getRestaurantCategories("", String.valueOf(regionId), new IResponseHandler<PoiBookmarkCategoryRootModel>() {
                @Override
                public void onSuccess(int requestId, int serialNumber, byte[] sessionAuthCookie,
                                      PoiBookmarkCategoryRootModel result) {
                    // The uncopied result is cached, and the callback gets a copy, so the caller
                    // cannot change the cache through it.
                    mPoiBookmarkCategoryRootModel = result;
                    if (callback != null) {
                        callback.onCallback(copyPoiBookmarkCategoryRootModel(result));
                    }
                }

                @Override
                public void onFailure(int requestId, int serialNumber, Exception error, PoiBookmarkCategoryRootModel result) {
                    // On failure the server's result is passed through as is, without copying or
                    // caching.
                    if (callback != null) {
                        callback.onCallback(result);
                    }
                }
            }, "");
        }
    }

    /**
     * Inserts into the cached main list at the given position, which must be in the range 0 to
     * size; if nothing is cached, the category is dropped.
     */
    public static void addPoiCategory(int position, PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel newCategory) {
        if (newCategory == null) {
            return;
        }

        if (mPoiBookmarkCategoryRootModel != null) {
            // Only the main list gets the new category; the latest-categories list is left
            // unchanged.
            mPoiBookmarkCategoryRootModel.getBookmarkCategories().add(position, newCategory);
        }
    }

    /**
     * Removes the first category with the given id from the main list and from the latest list, if
     * there is one; if nothing is cached, nothing happens.
     */
    public static void removePoiCategory(int categoryId) {
        if (mPoiBookmarkCategoryRootModel != null) {
            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkCategories = mPoiBookmarkCategoryRootModel.getBookmarkCategories();
            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> latestBookmarkCategories = mPoiBookmarkCategoryRootModel.getLatestBookmarkCategories();

            // The loop breaks right after the removal, so the foreach iterator is not advanced
            // over a list that has changed.
            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : bookmarkCategories) {
                if (categoryModel.getBookmarkCategoryId() == categoryId) {
                    bookmarkCategories.remove(categoryModel);
                    break;
                }
            }

            // The latest list may be null, while the main list above is used without a null check.
            if (latestBookmarkCategories != null) {
                for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : latestBookmarkCategories) {
                    if (categoryModel.getBookmarkCategoryId() == categoryId) {
                        latestBookmarkCategories.remove(categoryModel);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Renames the first category with the given id in each cached list, so both lists show the new
     * name; a null name is ignored.
     */
    public static void renamePoiCategory(int categoryId, String newName) {
        if (newName == null) {
            return;
        }

        if (mPoiBookmarkCategoryRootModel != null) {
            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkCategories = mPoiBookmarkCategoryRootModel.getBookmarkCategories();

            for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : bookmarkCategories) {
                if (categoryModel.getBookmarkCategoryId() == categoryId) {
                    categoryModel.setName(newName);
                    break;
                }
            }

            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> latestBookmarkCategories = mPoiBookmarkCategoryRootModel.getLatestBookmarkCategories();

            if (latestBookmarkCategories != null) {
                for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel : latestBookmarkCategories) {
                    if (categoryModel.getBookmarkCategoryId() == categoryId) {
                        categoryModel.setName(newName);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Writes each item of the new top list into the cached main list at that item's index in the
     * new list. For a 3-item top list and a 5-item cache, slots 0 to 2 are replaced and slots 3
     * and 4 stay as they were.
     */
    public static void reorderPoiCategory(ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> newCRMSTopList) {
        if (newCRMSTopList == null) {
            return;
        }

        if (mPoiBookmarkCategoryRootModel != null) {
            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkCategories = mPoiBookmarkCategoryRootModel.getBookmarkCategories();

            // A top list longer than the cache is ignored entirely, which keeps set() within
            // bounds.
            if (newCRMSTopList.size() <= bookmarkCategories.size()) {
                for (int i = 0, len = newCRMSTopList.size(); i < len; i++) {
                    PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel topItem = newCRMSTopList.get(i);
                    // indexOf finds the first equal item, so if the top list holds duplicates, the
                    // later copies overwrite the first one's slot.
                    bookmarkCategories.set(newCRMSTopList.indexOf(topItem), topItem);
                }
            }
        }
    }

    /**
     * Groups two int ids and a category model, all set through the constructor.
     */
    class ActionItemInfo {
        int mResId;
        int mStringId;
        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel mPoiBookmarkCategoryModel;

        ActionItemInfo(int resId, int stringId, PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel categoryModel) {
            mResId = resId;
            mStringId = stringId;
            mPoiBookmarkCategoryModel = categoryModel;
        }
    }

    /**
     * Shows a long snackbar naming the categories added. It does nothing for a null or empty list
     * or a null anchor.
     */
    public static void showToast(List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> selectedCategories, View anchorView) {
        if (selectedCategories != null && !selectedCategories.isEmpty() && anchorView != null) {
            String text = "";

            // Removes duplicates through a HashSet, so equal categories are counted once; the
            // resulting order follows the set, not the caller's list.
            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> clonedList = new ArrayList<>(new HashSet<>(selectedCategories));
            int size = clonedList.size();
            // One category uses the single-name message; if its name is null, the text stays empty
            // and the snackbar is still shown.
            if (size == 1) {
                // {cat 1} added to bookmark
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = clonedList.get(0);
                if (category != null && category.getName() != null) {
                    text = String.format(anchorView.getResources().getString(R.string.bookmark_cat_alert_message),
                        category.getName());
                }
            } else if (size == 2) {
                // {cat 1} and {cat 2} added to Bookmarks
                String categoryName1;
                String categoryName2;

                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category1 = clonedList.get(0);
                if (category1 != null && category1.getName() != null) {
                    categoryName1 = category1.getName();
                } else {
                    categoryName1 = "";
                }

                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category2 = clonedList.get(1);
                if (category2 != null && category2.getName() != null) {
                    categoryName2 = category2.getName();
                } else {
                    categoryName2 = "";
                }

                // With two categories, a missing name becomes an empty string, so the message
                // still formats.
                text = String.format(anchorView.getResources().getString(R.string.bookmark_cats_alert_message),
                    categoryName1, categoryName2);
            } else {
                //// (size > 2)
                // {cat 1} and {# more} added to Bookmarks
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = clonedList.get(0);
                // With more than two, the first name plus a count of the rest is shown: five
                // distinct categories give the first name and "4".
                if (category != null && category.getName() != null) {
                    text = String.format(anchorView.getResources().getString(R.string.bookmark_cat_alert_grouped_message),
                        category.getName(), String.valueOf(clonedList.size() - 1));
                }
            }

            // The text may be empty if the first category has no name.
            Snackbar snackbar = Snackbar.make(anchorView, text, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();

            TextView sbText = sbView.findViewById(R.id.snackbar_text);

            if (sbText != null) {
                // The text style and background color are applied on top of the default snackbar
                // look before it is shown.
                TextViewCompat.setTextAppearance(sbText, R.style.W14N);
            }
            sbView.setBackgroundColor(ContextCompat.getColor(anchorView.getContext(), R.color.br));


            snackbar.show();
        }
    }

    /**
     * Stores the view whose click clickBookmarkIcon will replay; only a weak reference is kept.
     */
    public static void setBookmarkIcon(View bookmarkIcon) {
        mBookmarkIconWr = new WeakReference<>(bookmarkIcon);
    }

    /**
     * Replays a click on the remembered icon, for example after login. Nothing happens if no icon
     * was stored, if the view has been collected, or if its activity is gone or finishing.
     */
    public static void clickBookmarkIcon() {
        if (mBookmarkIconWr == null) {
            return;
        }
        View bookmarkIcon = mBookmarkIconWr.get();
        if (bookmarkIcon == null) {
            return;
        }
        Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
        // callOnClick runs the view's click listener directly, without a touch event.
        if (activity != null && !activity.isFinishing()) {
            bookmarkIcon.callOnClick();
        }
    }

    /**
     * An instance method that writes the static label, so it affects the next bookmark call from
     * any helper.
     */
    public void setGASr(String targetGASr) {
        BookmarkWidgetHelper.mGASr = targetGASr;
    }

    /**
     * Removes the bookmark with an optimistic update. The count drops by one and the icon is
     * deselected and disabled before the request. On success isBookmarked is cleared and the
     * listener gets bookmark(false). On failure the count and selection are restored.
     */
    private void unBookmark(final BookmarkableModel bookmarkableModel, final int regionIdOfBookmarkIn, final View bookmarkIcon) {
        if (bookmarkIcon == null || bookmarkableModel == null) {
            return;
        }

        bookmarkIcon.setEnabled(false);
        IResponseHandler<Boolean> handler = new IResponseHandler<Boolean>() {

            @Override
            public void onSuccess(int requestId, int serialNumber, byte[] sessionAuthCookie, Boolean result) {

                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                // A screen that has closed or is finishing gets no updates, and its icon stays
                // disabled.
                if (activity == null || activity.isFinishing())
                    return;

                bookmarkableModel.isBookmarked = false;
                bookmarkIcon.setEnabled(true);
                // The listener is only told on success; a failure is shown only by the restored
                // icon and count.
                if (mBookmarkListener != null) {
                    mBookmarkListener.bookmark(false);
                }

            }

            @Override
            public void onFailure(int requestId, int serialNumber, Exception error, Boolean result) {
                Activity activity = AppUtil.findActivityFromView(bookmarkIcon);
                if (activity == null || activity.isFinishing())
                    return;

                bookmarkIcon.setEnabled(true);
                // Restores the count and selection removed before the request; a count of 5 shown
                // as 4 goes back to 5.
                bookmarkableModel.setBookmarkedUserCount(bookmarkableModel.getBookmarkedUserCount() + 1);
                setBookmarkCount(bookmarkIcon, bookmarkableModel, true);

                bookmarkIcon.setSelected(true);
            }
        };

        // The count is lowered before the request, so the label updates at once.
        bookmarkableModel.setBookmarkedUserCount(bookmarkableModel.getBookmarkedUserCount() - 1);
        setBookmarkCount(bookmarkIcon, bookmarkableModel, false);
        bookmarkIcon.setSelected(false);

        BookmarkManager.getInstance().unBookmark(regionIdOfBookmarkIn, bookmarkableModel.poiId, handler);
    }

    /**
     * Returns the comma list of category ids, skipping null entries, for example "3,7"; the list
     * itself must not be null.
     */
    public static String getBookmarkSelectedCategories(List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> poiBookmarkCategoryModels) {
        StringBuilder bookmarkCategoriesBuilder = new StringBuilder();
        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiBookmarkCategoryModel : poiBookmarkCategoryModels) {
            if (poiBookmarkCategoryModel != null) {
                if (bookmarkCategoriesBuilder.length() > 0) {
                    bookmarkCategoriesBuilder.append(',');
                }
                bookmarkCategoriesBuilder.append(poiBookmarkCategoryModel.getBookmarkCategoryId());
            }
        }
        return bookmarkCategoriesBuilder.toString();
    }

    /**
     * Collects the bookmarked categories from both the main and latest lists of a root model.
     * Equal entries found in both lists appear once. The order follows the set, not the lists.
     */
    public static ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> getSelectedPoiBookMarkModelList(PoiBookmarkCategoryRootModel rootModel) {
        if (rootModel != null) {
            Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> uniqueSelectedSet = new HashSet<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>();

            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkCategories = rootModel.getBookmarkCategories();
            if (bookmarkCategories != null) {
                for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiCat : bookmarkCategories) {
                    if (poiCat != null && poiCat.isBookmarked()) {
                        uniqueSelectedSet.add(poiCat);
                    }
                }
            }

            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> latestBookmarkCategories = rootModel.getLatestBookmarkCategories();
            if (latestBookmarkCategories != null) {
                for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel poiCat : latestBookmarkCategories) {
                    if (poiCat != null && poiCat.isBookmarked()) {
                        uniqueSelectedSet.add(poiCat);
                    }
                }
            }

            // A root model with no lists, or with no bookmarked entries, gives an empty list.
            return new ArrayList<>(uniqueSelectedSet);
        }

        // Only a null root model gives null.
        return null;
    }
}
