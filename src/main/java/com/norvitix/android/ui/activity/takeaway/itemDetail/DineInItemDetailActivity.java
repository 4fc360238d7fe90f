/*
 * Dine-in variant of the takeaway item detail screen. It keeps the parent's layout and flow but
 * swaps in DineInItemDetailFragment and recolours the basket bar with the dine-in background. It
 * also fetches the item through EMenuManger's dine-in combo call instead of the parent's takeaway
 * request, which additionally carries a pickup date, a pickup time and an API path.
 */
package com.norvitix.android.ui.activity.takeaway.itemDetail;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.EMenuManger;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment;
import com.belritec.util.Log;

public class DineInItemDetailActivity extends TakeAwayItemDetailActivity {
    /**
     * The fragment returned here reads its basket from DineInBasketManager rather than from the
     * takeaway basket manager.
     */
    @Override
    public EMenuItemDetailFragment createItemDetailFragment() {
        return new DineInItemDetailFragment();
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This must run after super.initView, because that is where basketBar is looked up and
        // given its click listener; before that call the field is still null.
        basketBar.setBackground(ContextCompat.getDrawable(this, R.drawable.dinein_basket_btn_bg));
    }

    @Override
    protected void loadItemDetail(int poiId, final String itemId) {
        // Success handling matches the takeaway version: "model" and "poi_id" are set on both
        // fragments before they replace their containers. A retry after failure calls
        // loadItemDetail(), which reads the intent again and refetches.
        EMenuManger.getInstance().getDineInComboItem(mRegionID, poiId, itemId, new IResponseHandler<MenuCateGoryModel.MenuItemModel>() {
            @Override
            public void onFailure(int statusCode, int regionId, Exception e, MenuCateGoryModel.MenuItemModel mClazz) {
                handleFailure(statusCode, regionId, e, mClazz);
            }

            @Override
            public void onSuccess(int statusCode, int regionId, byte[] responseBody, MenuCateGoryModel.MenuItemModel mClazz) {
                handleSuccess(statusCode, regionId, responseBody, mClazz);
            }

            // Nothing happens once the activity is finishing, so no fragment transaction is
            // committed on a closing screen. A null model only hides the loading view and leaves
            // both containers empty.
            public void handleSuccess(int statusCode, int regionId, byte[] responseBody, MenuCateGoryModel.MenuItemModel mClazz) {
                try {
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
                        //update Data
                        if (mClazz != null) {
                            // Keeping itemModel makes the parent's onBackPressed return it as the
                            // activity result instead of performing a plain back.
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
                    // Any exception thrown while updating the UI is logged rather than passed back
                    // to the network callback.
                    Log.e("Error", e);
                }
            }

            public void handleFailure(int statusCode, int regionId, Exception e, MenuCateGoryModel.MenuItemModel mClazz) {
                try {
                    if (!isFinishing()) {
                        showLoadingView(View.GONE);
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
        });
    }
}
