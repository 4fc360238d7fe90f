/*
 * Item detail screen for takeaway ordering. loadItemDetail() reads poi_id, item_id and an optional
 * item_model from the intent. A supplied model opens edit mode, where both fragments are built
 * straight from the intent's extras. Otherwise the item is fetched through TakeAwayManager, using
 * the pickup slot and takeaway type from the shared TakeAwayBasketManager. Tapping the basket bar
 * settles the basket's pending takeaway type and then asks the detail fragment to recompute its
 * quantity state. The fragments drive the bar and the total through package-private hooks.
 * Pressing back returns any loaded item as the result.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.emenu.activity.EMenuItemDetailActivity;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import unnamed.TakeAwayBasketManager;
import unnamed.FormatUtils;
import unnamed.SnackbarBuilder;

public class TakeAwayItemDetailActivity extends EMenuItemDetailActivity {
    /**
     * Protected so that subclasses can restyle the bar after initView has assigned it.
     */
    protected View basketBar;
    private TextView costView;
    /**
     * Currency symbol for mRegionID, read once in initView and prefixed to every total shown.
     */
    private String priceLabel;
    /**
     * Key of the result extra that carries the item back to the caller.
     */
    public static final String MENU_ITEM_MODEL_KEY = "menuItemModel";
    protected MenuCateGoryModel.MenuItemModel itemModel;
    /**
     * True only when the intent already carried an item_model, which switches the bar's label to
     * the update text.
     */
    private boolean isEditMode;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        priceLabel = RegionManager.getInstance(this).getCurrencySymbol(mRegionID);
        basketBar = findViewById(R.id.takeaway_add_to_basket_bar);
        basketBar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When isInitialized() holds, the basket is not empty and its takeaway type
                // (getPendingTakeawayType()) differs from getTakeawayType(), the user confirms first.
                // Confirming also clears the basket (clearPoiItems()), while declining does nothing.
                // Otherwise the type is taken at once.
                TakeAwayBasketManager builder = TakeAwayBasketManager.getInstance();
                int quantity = builder.getTotalQuantity(true);
                if (builder.isInitialized() && (quantity > 0) && builder.getPendingTakeawayType() != builder.getTakeawayType()) {
                    ChooseOperationDialogFragment dialog = showChooseOperationDialog(getString(R.string.tas_party_food_add_promoptmsg, (itemModel.name)), getString(R.string.tas_party_food_add_promoptmsg_yes), getString(R.string.tas_party_food_add_promoptmsg_no),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The pending type is set before the basket is cleared, and
                                    // only then does the fragment recompute its quantity state
                                    // against the cleared basket.
                                    builder.setPendingTakeawayType(builder.getTakeawayType());
                                    builder.clearPoiItems();
                                    refreshFragment();
                                }
                            }, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            }, true);
                    // The message names the item through itemModel.name, so itemModel must already
                    // be set by the time the bar is tapped.
                    dialog.setMessageTextAppearance(R.style.BGY16N);
                    dialog.setLineSpacing(8, 1.0f);
                } else {
                    builder.setPendingTakeawayType(builder.getTakeawayType());
                    refreshFragment();
                }
            }
        });
        costView = (TextView) findViewById(R.id.cost);
    }

    /**
     * The cast holds because both createItemDetailFragment overrides in this code return a
     * TakeAwayItemDetailFragment or its dine-in subclass.
     */
    private void refreshFragment() {
        ((TakeAwayItemDetailFragment) itemDetailFragment).updateQuantityState(false);
    }

    /**
     * Worked example: with priceLabel "€" and formatDecimalAuto returning "12.5", the cost view
     * shows "€12.5".
     */
    void updateTotalPrice(double totalPrice) {
        String text = priceLabel + FormatUtils.formatDecimalAuto(totalPrice);
        costView.setText(text);
    }

    void setBasketBarVisible(boolean showed) {
        basketBar.setVisibility(showed ? View.VISIBLE : View.GONE);
    }

    /**
     * The item fragments enable the add-to-basket bar only while more of the item may be added.
     */
    void setAddToCartEnabled(boolean enabled) {
        basketBar.setEnabled(enabled);
    }

    /**
     * Despite its name, the parameter is the message text itself. It is shown in a long Snackbar
     * over R.id.base, with the error icon and the R.color.o background.
     */
    void showToast(String stringResId) {
        SnackbarBuilder banner = new SnackbarBuilder(getApplicationContext(), findViewById(R.id.base));
        banner.setBackground(R.color.o).show(Snackbar.LENGTH_LONG, stringResId, R.drawable.common_toast_error);
    }

    @Override
    public EMenuItemDetailFragment createItemDetailFragment() {
        return new TakeAwayItemDetailFragment();
    }

    @Override
    public void loadItemDetail() {
        // If poi_id is missing (it defaults to -1) or item_id is null, nothing is loaded and no
        // loading view appears. When both are present, an absent item_model means a network fetch
        // and a present one means edit mode.
        Intent intent = getIntent();
        int poiId = intent.getIntExtra("poi_id", -1);
        itemModel = getIntent().getParcelableExtra("item_model");
        String itemId = intent.getStringExtra("item_id");
        if (poiId != -1 && itemId != null) {
            showLoadingView(View.VISIBLE);
            if (itemModel == null) {
                loadItemDetail(poiId, itemId);
            } else {
                isEditMode = true;
                setUpdateText();
                showLoadingView(View.GONE);
                // Both fragments receive every intent extra plus model, isEdit and poi_id, and
                // they share the same Bundle object.
                Bundle args = getIntent().getExtras();
                args.putParcelable("model", itemModel);
                args.putBoolean("isEdit", isEditMode);
                args.putInt("poi_id", poiId);
                headFragment.setArguments(args);
                itemDetailFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_combo, itemDetailFragment).commit();
                getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment).commit();
            }
        }
    }

    private void setUpdateText() {
        ((TextView) findViewById(R.id.basket_text)).setText(getString(R.string.update));
    }

    /**
     * The NORMAL type's ordinal selects "takeaway"; every other type, party food included, selects
     * "takeaway/partyfood".
     */
    protected String getApiPath() {
        TakeAwayBasketManager builder = TakeAwayBasketManager.getInstance();
        return (builder.getTakeawayType() == TakeawayTypeEnum.NORMAL.ordinal()) ? "takeaway" : "takeaway/partyfood";
    }

    protected TakeAwayBasketManager getBuilder() {
        return TakeAwayBasketManager.getInstance();
    }

    protected void loadItemDetail(int poiId, String itemId) {
        // The request carries the basket's pickup date and time plus getApiPath(). The trailing
        // argument is "takeaway/partyfood" only for the party-food type and null otherwise.
        TakeAwayManager.getInstance().getTakeAwayItemDetail(mRegionID, poiId, itemId, getBuilder().getPickUpDate(), getBuilder().getPickUpTime(), getApiPath(), new IResponseHandler<MenuCateGoryModel.MenuItemModel>() {
            @Override
            public void onFailure(int statusCode, int regionId, Exception e, MenuCateGoryModel.MenuItemModel mClazz) {
                handleFailure(statusCode, regionId, e, mClazz);
            }

            @Override
            public void onSuccess(int statusCode, int regionId, byte[] responseBody, MenuCateGoryModel.MenuItemModel mClazz) {
                handleSuccess(statusCode, regionId, responseBody, mClazz);
            }

            public void handleSuccess(int statusCode, int regionId, byte[] responseBody, MenuCateGoryModel.MenuItemModel mClazz) {
                try {
                    if (!isFinishing()) {
                        // Hiding the loader comes first, so it is cleared even when the response
                        // model is null and no fragments get added.
                        showLoadingView(View.GONE);
                        //update Data
                        if (mClazz != null) {
                            // From this point onBackPressed returns this model as the activity
                            // result.
                            itemModel = mClazz;
                            Bundle args = new Bundle();
                            args.putParcelable("model", mClazz);
                            args.putInt("poi_id", poiId);
                            headFragment.setArguments(args);
                            itemDetailFragment.setArguments(args);
                            getSupportFragmentManager().beginTransaction().replace(R.id.layout_combo, itemDetailFragment).commit();
                            getSupportFragmentManager().beginTransaction().replace(R.id.header, headFragment).commit();
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            }

            public void handleFailure(int statusCode, int regionId, Exception e, MenuCateGoryModel.MenuItemModel mClazz) {
                try {
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
                        // Retrying calls loadItemDetail(), which repeats the intent checks before
                        // loading again.
                        showConnectionError(statusCode, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                loadItemDetail();
                            }
                        });
                    }
                } catch (Exception ex) {
                    Log.e("Error", ex);
                }
            }
        }, TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal() ? "takeaway/partyfood" : null);
    }

    @Override
    public void onBackPressed() {
        // itemModel is null until the detail has loaded or has arrived through the intent. After
        // that, back always sends RESULT_OK with the model, even if nothing changed, instead of
        // the default back.
        if (itemModel == null) {
            super.onBackPressed();
        } else {
            setResultWithItem();
            finish();
        }
    }

    /**
     * This only sets the result; callers finish the activity themselves, as onBackPressed does.
     */
    public void setResultWithItem() {
        Intent result = new Intent();
        result.putExtra(MENU_ITEM_MODEL_KEY, itemModel);
        setResult(RESULT_OK, result);
    }
}
