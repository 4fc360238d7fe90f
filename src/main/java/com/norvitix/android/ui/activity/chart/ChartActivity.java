/*
 * Shows a full-screen ChartFragment under a toolbar pushed below the status bar, and handles
 * bookmarking items picked from it. openBookmarkCategories remembers the tapped view and starts a
 * category picker with request code 2666. onActivityResult reads back the chosen categories, or
 * falls back to the region's default bookmark category. It then hands them, with the model from
 * the remembered view's tag, to BookmarkWidgetHelper. A full-screen ad is set up once, on the
 * first onStart, with its unit chosen per build and region by getFullAdsUnit.
 */
package com.norvitix.android.ui.activity.chart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClassResolver;

public class ChartActivity extends NorviTixSuperActivity {
    /**
     * Set by openBookmarkCategories and read again in onActivityResult, where its poi_model tag
     * supplies the model to bookmark; null if no picker was opened from this instance.
     */
    private View bookmarkView;
    /**
     * Initialize the UI of an activity
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout draws behind the status bar; initTitleBar offsets the toolbar by the status
        // bar height to make up for it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_chart);

        ChartFragment chartFragment = new ChartFragment();
        Bundle args = new Bundle();
        if(getIntent().getStringExtra("chart_restuarant_ga_src")!=null) {
            args.putString("chart_restuarant_ga_src", getIntent().getStringExtra("chart_restuarant_ga_src"));
        }
        // -1 is passed when the intent carries no chart type.
        args.putInt("chart_type_id", getIntent().getIntExtra("chart_type_id", -1));
        chartFragment.setArguments(args);
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a duplicate; the new chartFragment is then left unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, chartFragment, ChartFragment.class.getName()).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, getStatusBarHeight(), 0, 0);
        // Both titles start empty, but updateTitle then writes the fixed chart title and leaves
        // only the subtitle empty.
        setTitle("");
        updateTitle("");
    }

    /**
     * A plain field, so it resets to false when the activity is recreated; within one instance it
     * limits initSplashAD to the first onStart.
     */
    private boolean adInitialized = false;
    @Override
    public void onStart() {
        super.onStart();
        if (!adInitialized) {
            adInitialized = true;
            initSplashAD(getFullAdsUnit());
        }
    }

    public void updateTitle(String subTitle) {
        ((TextView)toolbar.findViewById(R.id.title)).setText(getString(R.string.title_restaurant_chart));
        ((TextView)toolbar.findViewById(R.id.sub_title)).setText(subTitle);
    }

    /**
     * Returns without effect if either argument is null.
     */
    public void openBookmarkCategories(PoiBookmarkCategoryRootModel bookmarkCategories, View view) {
        if (bookmarkCategories == null || view == null) {
            return;
        }
        bookmarkView = view;
        BookmarkableModel model = (BookmarkableModel) bookmarkView.getTag(R.id.poi_model);

        Intent intent = new Intent(this, Sr2CategoryActivity.class);
        Bundle bundle = new Bundle();
        if (model != null) {
            // poiId is left out when the view has no poi_model tag.
            bundle.putInt("poiId", model.poiId);
        }
        bundle.putString("title", getString(R.string.bookmark_button_categorize));
        bundle.putParcelable("categories", bookmarkCategories);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2666);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2666) {
            if (data != null) {
                Bundle detailBundle = data.getExtras();
                PoiBookmarkCategoryRootModel bookmarkCategoryDetail = detailBundle.getParcelable("categories");
                if (bookmarkCategoryDetail != null) {
                    // A set, so a category listed in both the full list and the latest list is
                    // added once, as far as the category model's equality treats the two entries
                    // as equal.
                    Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> categories = new HashSet<>();
                    if (bookmarkCategoryDetail.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel bM : bookmarkCategoryDetail.getBookmarkCategories()) {
                            if (bM != null && bM.isBookmarked()) {
                                categories.add(bM);
                            }
                        }
                    }

                    if (bookmarkCategoryDetail.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel bM : bookmarkCategoryDetail.getLatestBookmarkCategories()) {
                            if (bM != null && bM.isBookmarked()) {
                                categories.add(bM);
                            }
                        }
                    }

                    BookmarkableModel model = null;
                    if (bookmarkView != null) {
                        model = (BookmarkableModel) bookmarkView.getTag(R.id.poi_model);
                    }

                    // No bookmarked category came back, so the region's default category is used
                    // instead; nothing is bookmarked if the region has no country model.
                    if (categories.isEmpty()) {
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel privateModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel localListsubCountries = RegionManager.getInstance(getApplicationContext()).getCountryModel(mRegionID);
                        if (localListsubCountries != null) {
                            privateModel.setBookmarkCategoryId(localListsubCountries.defaultBookmarkPoiCategoryId);
                            categories.add(privateModel);
                            BookmarkWidgetHelper.bookmark(model, mRegionID, new ArrayList<>(categories), bookmarkCategoryDetail.isPrivate(), bookmarkView, null);
                        }
                    } else {
                        // For example, two ticked categories give a two-item list, and privacy is
                        // taken from the picker's result.
                        BookmarkWidgetHelper.bookmark(model, mRegionID, new ArrayList<>(categories), bookmarkCategoryDetail.isPrivate(), bookmarkView, null);
                    }
                }
            } else {
                // No result data: bookmark into the region's default category
                List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> categories = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel privateModel = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel localListsubCountries = RegionManager.getInstance(getApplicationContext()).getCountryModel(mRegionID);
                if (localListsubCountries != null) {
                    privateModel.setBookmarkCategoryId(localListsubCountries.defaultBookmarkPoiCategoryId);
                    categories.add(privateModel);
                    // Privacy is false here because there is no picker result to read it from.
                    BookmarkWidgetHelper.bookmark(bookmarkView != null ? (BookmarkableModel) bookmarkView.getTag(R.id.poi_model) : null, mRegionID, categories, false, bookmarkView, null);
                }
            }
        } else if (requestCode == 1118 && resultCode == RESULT_OK) {
            BookmarkWidgetHelper.clickBookmarkIcon();
        }
    }

    @Override
    public String getFullAdsUnit() {
        try {
            // HMS builds choose by region ID 0 or 1, else by country ID 2, each with a production
            // or test variant from is_production. For example, region 3 with country 2 gives the
            // COUNTRY2 unit, and region 3 with country 5 gives an empty string.
            if (getResources().getBoolean(R.bool.is_hms)) {
                if (mRegionID == 0) {
                    return getResources().getBoolean(R.bool.is_production) ? "HMS_AD_UNIT_ID_REGION0_PROD" : "HMS_AD_UNIT_ID_REGION0_TEST";
                } else if (mRegionID == 1) {
                    return getResources().getBoolean(R.bool.is_production) ? "HMS_AD_UNIT_ID_REGION1_PROD" : "HMS_AD_UNIT_ID_REGION1_TEST";
                } else if (mCountryId == 2) {
                    return getResources().getBoolean(R.bool.is_production) ? "HMS_AD_UNIT_ID_COUNTRY2_PROD" : "HMS_AD_UNIT_ID_COUNTRY2_TEST";
                } else {
                    return "";
                }
            } else {
                // Non-HMS builds read the ad unit from a reflectively resolved class
                return (String) ((Class) ClassResolver.resolve(View.getDefaultSize(0, 0) + 12,
                        Drawable.resolveOpacity(0, 0), (char) (Color.argb(0, 0, 0, 0) + 13489)))
                        .getField("ViewDataBinding1").get(null);
            }
        } catch (Throwable t) {
            // Any failure, including reflection errors, is rethrown as-is rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, leaves a
     * method that does not declare it. The RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
