/*
 * Abstract base for the menu item detail screen. It lays the window out under the status bar, then
 * fetches one item using the intent's "poi_id" and "item_id". On success it places the subclass's
 * detail fragment and a header fragment, both given the same arguments bundle. A failed fetch
 * shows a connection error whose retry runs the whole load again. isScrolled is shared state: the
 * detail fragment's scroll listener writes it.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.EMenuManger;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailHeadFragment;
import com.belritec.util.Log;

import unnamed.CountFormatter;

public abstract class EMenuItemDetailActivity extends NorviTixSuperActivity {

    public EMenuItemDetailFragment itemDetailFragment;
    public EMenuItemDetailHeadFragment headFragment;
    private ImageView navIconView;
    /**
     * Written by EMenuItemDetailFragment's scroll listener. It is true once the list's first fully
     * visible row is no longer row 0.
     */
    public boolean isScrolled;

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_emenu_item_detail);
        // Subclasses choose the concrete detail fragment here, once for each initView call.
        itemDetailFragment = createItemDetailFragment();
        headFragment = new EMenuItemDetailHeadFragment();

        // "has_photo" defaults to false when the extra is absent, which gives the opaque status
        // bar colour.
        boolean hasPhoto = getIntent().getBooleanExtra("has_photo", false);

        // let the content draw behind the status bar
        Window w = getWindow();
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content extend behind the status bar.
        // Clearing the translucent flag and adding DRAWS_SYSTEM_BAR_BACKGROUNDS makes
        // setStatusBarColor take effect.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hasPhoto) {
            // Colour 0 is fully transparent as an ARGB int, so the photo shows through the status
            // bar.
            setStatusBarColor(0);
        } else {
            setStatusBarColor(getResources().getColor(R.color.dg_status_bg));
        }

        loadItemDetail();
    }

    /**
     * Load item detail
     */
    protected void loadItemDetail() {
        final int poiId = getIntent().getIntExtra("poi_id", -1);
        final int itemId = getIntent().getIntExtra("item_id", -1);
        // If either id is missing, the method returns before the loading view appears, and the
        // screen stays without any fragments.
        if (poiId == -1 || itemId == -1) {
            return;
        }

        showLoadingView(View.VISIBLE);
        EMenuManger.getInstance().getComboItem(mRegionID, poiId, itemId, new IResponseHandler<MenuCateGoryModel.MenuItemModel>() {
            @Override
            public void onFailure(final int reqType, final int statusCode, final Exception exception, final MenuCateGoryModel.MenuItemModel obj) {
                try {
                    // Checking isFinishing avoids touching the views of an activity that is
                    // closing when the response arrives late.
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
                        showConnectionError(reqType, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A retry runs the whole method again: it reads the extras once
                                // more and shows the loading view again.
                                loadItemDetail();
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }

            @Override
            public void onSuccess(final int reqType, final int statusCode, final byte[] data, final MenuCateGoryModel.MenuItemModel obj) {
                try {
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
                        // A null model hides the loader but adds no fragments.
                        if (obj != null) {
                            // One bundle serves both fragments. The detail fragment reads "model"
                            // and "poi_id" from it in loadData.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("model", obj);
                            bundle.putInt("poi_id", poiId);
                            headFragment.setArguments(bundle);
                            itemDetailFragment.setArguments(bundle);
                            // Unlike the listing activity, this uses a plain commit. After the
                            // state has been saved, commit throws IllegalStateException, which the
                            // surrounding catch logs.
                            getSupportFragmentManager().beginTransaction().replace(R.id.layout_combo, itemDetailFragment).commit();
                            getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment).commit();
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }
        });

    }

    /**
     * Called from initView before any data loads, so the returned fragment must not need arguments
     * yet.
     */
    protected abstract EMenuItemDetailFragment createItemDetailFragment();

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.profile_back_arrow_wt);
            Drawable drawable = toolbar.getNavigationIcon();
            // The image button is looked up by the navigation drawable that was just set. If there
            // is no toolbar, navIconView stays null.
            navIconView = CountFormatter.findToolbarImageButton(toolbar, drawable);
        }
        setTitle("");
    }

    /**
     * Returns null until initTitleBar has run with a toolbar present.
     */
    public ImageView getNavIconView() {
        return navIconView;
    }
}
