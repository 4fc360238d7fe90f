/*
 * Hosts BookmarkPoiFragment and runs a bookmark-categorising flow for one POI. onPoiLoaded stores
 * the POI and shows a dialog that closes itself. The dialog's button fetches the POI's categories
 * through RestaurantManager, and a non-empty result opens Sr2CategoryActivity with request code
 * 2666. onActivityResult joins the IDs of the categories marked bookmarked and sends them with
 * BookmarkManager. On success the fragment updates the stored POI's categories, and the poiModel
 * field links that update back to the first step.
 */
package com.norvitix.android.ui.activity.profile.bookmarkPoi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.belritec.util.Log;

import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.StringUtils;

public final class BookmarkPoiActivity extends NorviTixSuperActivity {
    /**
     * Created in initView; the bookmark success handler calls updateBookmarkedCategories on it, so
     * it must exist before a bookmark response arrives.
     */
    private BookmarkPoiFragment fragment;
    /**
     * Set by onPoiLoaded, even to null, and read only when a bookmark succeeds; if it is null
     * then, the fragment's update does nothing because that method checks the POI for null.
     */
    private PoiModel poiModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bookmark_poi);

        // Each initView call builds a new fragment that gets the activity's intent extras as its
        // arguments; replace() swaps out any fragment already in R.id.container.
        fragment = new BookmarkPoiFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle("");
    }

    public void onPoiLoaded(final PoiModel poi) {
        poiModel = poi;
        try {
            // A null POI or a finishing activity shows nothing, though poiModel has already been
            // overwritten.
            if (!isFinishing() && poi != null) {
                // The dialog closes itself after 3000 ms, can be cancelled, and has no dismiss
                // callback; the title_bookmarked string becomes its body text.
                showChooseCategoriesDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog comes from the button's tag, set in
                        // showChooseCategoriesDialog; if loadCategories throws, the dismiss is
                        // skipped and the dialog stays open until its timed dismiss.
                        try {
                            loadCategories(poi.poiId);
                            ((Dialog) v.getTag()).dismiss();
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                }, null,
                        getString(R.string.title_bookmarked),
                        getString(R.string.button_categorize_bookmarked),
                        true, 3000, true);
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    /**
     * Shows the loading view, then requests the POI's categories by POI ID and the inherited
     * mRegionID, both as strings; each outcome hides the loading view only while the activity is
     * not finishing.
     */
    private void loadCategories(final int poiId) throws Exception {
        showLoadingView(View.VISIBLE);
        RestaurantManager.getInstance().getRestaurantCategories
                (String.valueOf(poiId), String.valueOf(mRegionID),
                        new IResponseHandler<PoiBookmarkCategoryRootModel>() {
                            @Override
                            public void onFailure(int requestCode, int responseCode, Exception ex,
                                                  PoiBookmarkCategoryRootModel poiCategoryRoot) {
                                showNetworkError(requestCode, responseCode, ex, poiCategoryRoot);
                            }

                            @Override
                            public void onSuccess(int requestCode, int responseCode, byte[]
                                    responseBody, PoiBookmarkCategoryRootModel poiCategoryRoot) {
                                showCategories(requestCode, responseCode, responseBody,
                                        poiCategoryRoot);
                            }

                            public void showNetworkError
                                    (int requestCode, int responseCode, Exception ex,
                                     PoiBookmarkCategoryRootModel poiCategoryRoot) {
                                try {
                                    // A response that arrives after the activity started finishing
                                    // is ignored, so no toast or view change reaches a closing
                                    // screen.
                                    if (!isFinishing()) {
                                        Toast.makeText(BookmarkPoiActivity.this,
                                                R.string.empty_network_unavailable_title,
                                                Toast.LENGTH_LONG).show();
                                        showLoadingView(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                }
                            }

                            public void showCategories(int requestCode, final int responseCode,
                                                        byte[] responseBody,
                                                        PoiBookmarkCategoryRootModel poiCategoryRoot) {
                                try {
                                    if (!isFinishing()) {
                                        showLoadingView(View.GONE);
                                        // Only a non-null root with a non-empty category list
                                        // opens the chooser; a null root, a null list or an empty
                                        // list all end in the short "No categories" toast.
                                        if (poiCategoryRoot != null && poiCategoryRoot
                                                .getBookmarkCategories() != null &&
                                                !poiCategoryRoot.getBookmarkCategories().isEmpty
                                                        ()) {
                                            Intent intent = new Intent(BookmarkPoiActivity.this,
                                                    Sr2CategoryActivity.class);
                                            Bundle args = new Bundle();
                                            // onActivityResult reads the same "poiId" and
                                            // "categories" keys back from the returned data.
                                            args.putInt("poiId", poiId);
                                            args.putString("title", getString(R.string
                                                    .bookmark_change_category));
                                            args.putParcelable("categories", poiCategoryRoot);
                                            intent.putExtras(args);
                                            startActivityForResult(intent, 2666);
                                        } else {
                                            Toast.makeText(BookmarkPoiActivity.this, "No " +
                                                    "categories", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                }
                            }
                        }, null);
    }

    /**
     * Builds a dialog with no title from dialog_sr2_choose_categories_view, using the given text
     * and button label. Nothing is shown when title or btnText is null or the activity is
     * finishing. onDismissListener is called, with null, only by the timed dismiss, never when the
     * button or a cancel closes the dialog.
     */
    private void showChooseCategoriesDialog(
            View.OnClickListener onClickListener,
            final ImageLoadingTimeControllerListener<String> onDismissListener, String title, String btnText,
            final boolean isAutoDismiss, final int dismissTimeMs, final boolean isCancelable) throws Exception {
        if (title != null && btnText != null && !isFinishing()) {
            final Dialog dialog = new Dialog(BookmarkPoiActivity.this);

            int layoutId = R.layout.dialog_sr2_choose_categories_view;
            View contentView = getLayoutInflater().inflate(layoutId, null);
            TextView contentTv = contentView.findViewById(R.id.content);
            contentTv.setText(title);

            dialog.setCancelable(isCancelable);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.setContentView(contentView);

            Button btn = contentView.findViewById(R.id.btn_choose_categories);
            btn.setText(btnText);
            // Storing the dialog as the button's tag lets the click listener, which was created
            // before the dialog, dismiss it.
            btn.setTag(dialog);
            btn.setOnClickListener(onClickListener);

            dialog.show();

            if (isAutoDismiss) {
                // The delayed task checks isShowing, so a dialog already closed by its button is
                // not dismissed again and the listener does not fire.
                contentView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (!isFinishing() && dialog.isShowing()) {
                                dialog.dismiss();
                                if (onDismissListener != null) {
                                    onDismissListener.onCallback(null);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", e);
                        }
                    }
                }, dismissTimeMs);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code submits nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2666) {
                // Missing data or extras end the handling without a submit.
                if (data == null || data.getExtras() == null) {
                    return;
                }

                PoiBookmarkCategoryRootModel root = data.getExtras().getParcelable("categories");
                // A null or empty returned category list also submits nothing.
                if (root != null && root.getBookmarkCategories() != null && !root
                        .getBookmarkCategories().isEmpty()) {
                    // Joins the IDs of bookmarked categories with commas and skips null entries:
                    // categories 4 (bookmarked), 7 (not) and 9 (bookmarked) give "4,9". If none
                    // are bookmarked, an empty string is still submitted.
                    StringBuilder bookmarkCategories = new StringBuilder();
                    for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : root.getBookmarkCategories()) {
                        if (category != null && category.isBookmarked()) {
                            if (bookmarkCategories.length() > 0) {
                                bookmarkCategories.append(",");
                            }
                            bookmarkCategories.append(category.getBookmarkCategoryId());
                        }
                    }


                    // The POI ID comes from the returned extras, 0 if absent, not from poiModel.
                    // The full category list, bookmarked or not, is passed along, and the fragment
                    // filters it after success.
                    submitBookmark(data.getExtras().getInt("poiId"), bookmarkCategories.toString(), root
                            .isPrivate(), getString(R.string.bookmark_have_bookmarked), root
                            .getBookmarkCategories());
                }
            }
            else if (requestCode == 1118) {
                // This request reads no returned data; any OK result triggers the widget helper.
                BookmarkWidgetHelper.clickBookmarkIcon();
            }
        }
    }

    /**
     * Sends the joined category IDs and the root's private flag through BookmarkManager for the
     * inherited mRegionID. The message also acts as a gate: an empty message means no fragment
     * update and no toast on success.
     */
    private void submitBookmark(final int poiId, String bookmarkCategoryId, boolean isPrivate,
                                final String message,
                                final List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkedCategories) {

        IResponseHandler<PoiBookmarkCategoryRootModel> responseHandler = new IResponseHandler<PoiBookmarkCategoryRootModel>() {
            @Override
            public void onFailure(int i, int i1, Exception e, PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel) {
                onBookmarkError(i, i1, e, poiBookmarkCategoryRootModel);
            }

            @Override
            public void onSuccess(int i, int i1, byte[] bytes, PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel) {
                onBookmarkSuccess(i, i1, bytes, poiBookmarkCategoryRootModel);
            }

            public void onBookmarkSuccess(int requestCode, int responseCode,
                                           byte[] responseBody,
                                           PoiBookmarkCategoryRootModel responseModel) {
                // The response model is not read; the fragment is updated with the stored poiModel
                // and the category list captured when submitting.
                if (!BookmarkPoiActivity.this.isFinishing() && !StringUtils.isEmpty(message)) {
                    fragment.updateBookmarkedCategories(bookmarkedCategories, poiModel);
                    Toast.makeText(BookmarkPoiActivity.this, message,
                            Toast.LENGTH_LONG).show();
                }
            }

            public void onBookmarkError(int requestCode, int responseCode,
                                         Exception e,
                                         PoiBookmarkCategoryRootModel responseModel) {

            }
        };
        BookmarkManager.getInstance().bookmark(mRegionID, poiId, bookmarkCategoryId, isPrivate, false, responseHandler);
    }
}
