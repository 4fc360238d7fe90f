package com.norvitix.android.ui.activity.quicksearch;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.QuickSearchPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;

import unnamed.UserDataStore$3;
import unnamed.badPositionIndexes;
import unnamed.GpsOpener;
import unnamed.GpsPermissionCallback;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

/**
 * Handles taps on suggestion rows and on clear-recent. It also serves as the location callback for
 * searches started from the default case.
 */
final class QuickSearchFragment$13 implements View.OnClickListener, GpsPermissionCallback {
   private QuickSearchFragment fragment;

   QuickSearchFragment$13(QuickSearchFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View v) {
      if(v.getId() != R.id.clear_recent) {
         QuickSearchItemData item = (QuickSearchItemData)v.getTag();
         if(item != null) {
            // A where-side row that is not flagged mIsMatch becomes the
            // where selection and moves focus to the what field. Every other row is searched or
            // opened.
            if(item.mIsWhere && !item.mIsMatch) {
               this.fragment.selectedItem = item;
               QuickSearchPoiModel.ItemModel model = item.mItem;
               // A type 2 row searches at once, using only the where selection.
               if(model != null && model.type == 2) {
                  UserDataStore$3.IconCompatParcelizer(this.fragment, null, this.fragment.selectedItem, null, null, null, this.fragment.mRegionID);
                  return;
               }

               if(model != null) {
                  String name = model.name;
                  if(!StringUtils.isEmpty(name)) {
                     // Only the first line of a multi-line name fills the where field.
                     String[] names = name.split("\n");
                     int regionId = this.fragment.regionManager.getDetectedRegionId();
                     // Picking Nearby while regionManager reports a different valid region that
                     // has a name offers to switch to that region.
                     if(regionId >= 0 && regionId != this.fragment.mRegionID && !StringUtils.isEmpty(this.fragment.regionManager.getRegionName(regionId)) && this.fragment.getString(R.string.nearby).equals(names[0])) {
                        QuickSearchFragment.showGpsDialog(this.fragment, this.fragment.regionManager.getDetectedRegionName());
                     }

                     this.fragment.whereEditText.setText(names[0], true);
                  }
               }

               this.fragment.whatEditText.requestFocus();
               if(this.fragment.getActivity() != null) {
                  InputMethodManager imm = (InputMethodManager)this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                  if(imm != null) {
                     imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                  }
               }

               return;
            }

            this.fragment.lastItem = item;
            QuickSearchPoiModel.ItemModel model = item.mItem;
            if(model != null) {
               if(QuickSearchFragment.getSearchHistory(this.fragment) == null) {
                  this.fragment.searchHistory = new QuickSearchRecent();
               }

               // History is saved with the current where text and no what text.
               QuickSearchFragment.getSearchHistory(this.fragment).write(this.fragment.getActivity(), this.fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, this.fragment.mRegionID);
               // Type 9 opens a restaurant, type 10 opens an offer, and types 11 and 12 open the
               // row's short link. Any other type runs a search. lastItem is cleared once each
               // action starts.
               switch(model.type) {
               case 9: {
                  Fragment host = this.fragment;
                  int id = model.id;
                  boolean isPaidAccount = model.isPaidAccount;
                  if(host != null) {
                     Intent intent = new Intent(host.getActivity(), Sr2Activity.class);
                     Bundle bundle = new Bundle();
                     bundle.putParcelable("PARAM_POI_MODEL_KEY", new PoiModel(id, "", isPaidAccount));
                     bundle.putInt("PoiID", id);
                     bundle.putBoolean("isRMS", isPaidAccount);
                     if(!AuthStore.getIsGuest()) {
                        bundle.putBoolean("savehistory", true);
                     }

                     intent.putExtras(bundle);
                     host.startActivityForResult(intent, 123);
                  }

                  this.fragment.lastItem = null;
                  break;
               }
               case 10: {
                  Fragment host = this.fragment;
                  int id = model.id;
                  boolean isPaidAccount = model.isPaidAccount;
                  if(host != null) {
                     Intent intent = new Intent(host.getActivity(), OfferDetailActivity.class);
                     Bundle bundle = new Bundle();
                     bundle.putInt("couponId", id);
                     intent.putExtra("GASource", "Others");
                     bundle.putBoolean("isRMS", isPaidAccount);
                     if(!AuthStore.getIsGuest()) {
                        bundle.putBoolean("savehistory", true);
                     }

                     intent.putExtras(bundle);
                     host.startActivityForResult(intent, 123);
                  }

                  this.fragment.lastItem = null;
                  break;
               }
               case 11:
               case 12:
                  UserDataStore$3.read(this.fragment, model.shortenUrl);
                  this.fragment.lastItem = null;
                  break;
               default:
                  if(GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
                     // Location is available: search once the current location has been requested
                     GpsOpener lock = GpsOpener.INSTANCE;
                     NorviTixSuperActivity activity = this.fragment.getNorviTixSuperActivity();
                     synchronized (lock) {
                        // Passes itself as the callback. onGpsAndPermissionSuccess searches with the
                        // location, and the two failure callbacks search without one.
                        GpsOpener.INSTANCE.fetchGpsNoFragment(activity, this);
                     }
                  } else {
                     UserDataStore$3.IconCompatParcelizer(this.fragment, null, this.fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, QuickSearchFragment.getRegionIdForWhere(this.fragment));
                     this.fragment.lastItem = null;
                  }
               }
            }
         }
      } else {
         // For signed-in users the section is removed in the server response handler, not here.
         if(!AuthStore.getIsGuest()) {
            this.fragment.showLoadingView(0);
            if(this.fragment.isWhereMode) {
               QuickSearchFragment.deleteWhereHistory(this.fragment);
            } else {
               QuickSearchFragment.deleteSearchHistory(this.fragment);
            }

            return;
         }

         // Guests keep their recent searches in a local file
         if(this.fragment.isWhereMode) {
            QuickSearchRecent history = QuickSearchFragment.getSearchHistory(this.fragment);
            Context context = this.fragment.getActivity();
            int regionId = QuickSearchFragment.getRegionIdForGps(this.fragment);
            if(context != null) {
               context.deleteFile("quick_search_recent_" + regionId);
               history.getWhere().clear();
               if(!history.getWhat().isEmpty()) {
                  Gson gson = new Gson();
                  try {
                     QuickSearchRecent.setRecent(context, gson.toJson(history), regionId);
                  } catch (JsonIOException e) {
                     ;
                  }
               }
            }
         } else {
            QuickSearchRecent history = QuickSearchFragment.getSearchHistory(this.fragment);
            Context context = this.fragment.getActivity();
            int regionId = this.fragment.mRegionID;
            if(context != null) {
               context.deleteFile("quick_search_recent_" + regionId);
               history.getWhat().clear();
               if(!history.getWhere().isEmpty()) {
                  Gson gson = new Gson();
                  try {
                     QuickSearchRecent.setRecent(context, gson.toJson(history), regionId);
                  } catch (JsonIOException e) {
                     ;
                  }
               }
            }
         }

         // For guests the recent section is removed at once, after the local file has been
         // updated.
         NorviTixRecyclerViewAdapter adapter = QuickSearchFragment.getAdapter(this.fragment);
         NorviTixRecyclerViewItem recentSection = QuickSearchFragment.getRecentSection(this.fragment);
         adapter.getFullList().remove(recentSection);
         adapter.getDisplayList().remove(recentSection);
         QuickSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
      }
   }

   /**
    * Location failure falls back to a search without coordinates.
    */
   public final void onEnableGpsFailed() {
      onPermissionRequestFailed();
   }

   public final void onLoadingShowing() {
   }

   /**
    * Searches with the GPS manager's location and then clears lastItem.
    */
   public final void onGpsAndPermissionSuccess(NorviTixLocation location) {
      QuickSearchFragment fragment = this.fragment;
      UserDataStore$3.IconCompatParcelizer(fragment, fragment.gpsManager.getBestLocation(), this.fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, QuickSearchFragment.getRegionIdForLocation(this.fragment));
      this.fragment.lastItem = null;
   }

   public final void onPermissionRequestFailed() {
      QuickSearchFragment fragment = this.fragment;
      UserDataStore$3.IconCompatParcelizer(fragment, null, fragment.selectedItem, this.fragment.lastItem, this.fragment.whereEditText.getText().toString(), null, QuickSearchFragment.getRegionIdForSearch(this.fragment));
      this.fragment.lastItem = null;
   }

   public final void onLoadingDissmiss() {
   }
}
